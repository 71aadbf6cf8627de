/*
 * Bottom dialog that lists saved payment methods and reports the one the user taps. Both
 * constructors store the list, bindType and beforePayment; only the five-argument form also stores
 * an initially selected method. initView builds a PaymentSelectCardDialogAdapter from bindType and
 * beforePayment, marks the stored selection if there is one, then loads the list into a
 * RecyclerView. A tap on a valid row hands that PaymentMethod to the OnCardSelect listener when
 * set. The dialog then closes, both after a row tap and after a tap on the close icon.
 */
package ca.jalvabex.android.payment.dropin.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.view.adapter.PaymentSelectCardDialogAdapter;
import ca.jalvabex.android.payment.dropin.widget.PaymentDialogDecoration;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethod;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PaymentSelectCardDialog extends CustomBottomDialog implements View.OnClickListener {
    private List<PaymentMethod> paymentMethodList;
    private OnCardSelect cardSelect;
    /**
     * Stays null with the four-argument constructor, in which case initView does not call
     * setSelData and the adapter gets no preselected item.
     */
    private PaymentMethod selPayment = null;
    /**
     * bindType and beforePayment are not read here; they are only passed unchanged to the
     * adapter's constructor.
     */
    private String  bindType;
    private boolean beforePayment;

    public PaymentSelectCardDialog(Context context, List<PaymentMethod> paymentMethods, String bindType, boolean beforePayment) {
        super(context);
        this.paymentMethodList = paymentMethods;
        this.bindType = bindType;
        this.beforePayment = beforePayment;
    }

    public PaymentSelectCardDialog(Context context, List<PaymentMethod> paymentMethods, PaymentMethod sel,String bindType,boolean beforePayment) {
        super(context);
        this.paymentMethodList = paymentMethods;
        this.selPayment = sel;
        this.bindType = bindType;
        this.beforePayment = beforePayment;
    }

    /**
     * Read at tap time by the item click handler, so it may be set at any point; with no listener
     * a tap just closes the dialog.
     */
    public void setCardSelect(OnCardSelect cardSelect) {
        this.cardSelect = cardSelect;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismissDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.payment_dialog_select_card;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.rv_card_items);
        PaymentSelectCardDialogAdapter paymentSelectCardDialogAdapter = new PaymentSelectCardDialogAdapter(bindType,beforePayment);
        // The selection is handed to the adapter before setNewData supplies the rows. The null
        // check keeps setSelData from being called when no selection was given.
        if (selPayment != null) {
            paymentSelectCardDialogAdapter.setSelData(selPayment);
        }
        paymentSelectCardDialogAdapter.setNewData(paymentMethodList);
        recyclerView.setAdapter(paymentSelectCardDialogAdapter);
        recyclerView.addItemDecoration(new PaymentDialogDecoration(getContext()));
        paymentSelectCardDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards get(position) against an index outside the adapter's current data; an
                // invalid position skips the callback but still dismisses below.
                if (CollectionUtils.checkPositionInCollection(paymentSelectCardDialogAdapter.getData(), position)) {
                    if (cardSelect != null) {
                        cardSelect.onSelect((PaymentMethod) paymentSelectCardDialogAdapter.getData().get(position));
                    }
                }
                dismissDialog();
            }
        });
    }

    /**
     * Callback receiving the tapped method, invoked before the dialog dismisses itself.
     */
    public interface OnCardSelect {
        void onSelect(PaymentMethod paymentMethod);
    }
}
