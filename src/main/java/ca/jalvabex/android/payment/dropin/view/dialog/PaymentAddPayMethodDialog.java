/*
 * Bottom dialog that lists payment methods the user can bind and reports the one tapped. The
 * constructor only stores the list. initView puts that list into a new adapter, attaches it to the
 * RecyclerView and installs the item click handler. A tap on a valid row passes that row's
 * PaymentBindMethod to the OnBindMethodSelect listener if one is set, and every tap then dismisses
 * the dialog. The close icon dismisses without any callback.
 */
package ca.jalvabex.android.payment.dropin.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.dropin.view.adapter.PaymentAddPayMethodDialogAdapter;
import ca.jalvabex.android.payment.dropin.widget.PaymentDialogDecoration;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindMethod;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PaymentAddPayMethodDialog extends CustomBottomDialog implements View.OnClickListener {
    private List<PaymentBindMethod> paymentBindMethods;
    private OnBindMethodSelect onBindMethodSelect;

    /**
     * The click handler reads this field when the tap happens, so the listener can be set before
     * or after initView. While it is null, taps only dismiss.
     */
    public void setOnBindMethodSelect(OnBindMethodSelect onBindMethodSelect) {
        this.onBindMethodSelect = onBindMethodSelect;
    }

    public PaymentAddPayMethodDialog(Context context, List<PaymentBindMethod> paymentMethods) {
        super(context);
        this.paymentBindMethods = paymentMethods;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.payment_dialog_add_method;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        RecyclerView jalvabexRvAddItems = findViewById(R.id.rv_add_items);
        PaymentAddPayMethodDialogAdapter adapter = new PaymentAddPayMethodDialogAdapter();
        adapter.setNewData(paymentBindMethods);
        jalvabexRvAddItems.setAdapter(adapter);
        jalvabexRvAddItems.addItemDecoration(new PaymentDialogDecoration( getContext()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                   // The position is checked against the adapter's current data before get, so an
                   // out-of-range index never reaches the list. The listener is called only when
                   // both checks pass, but dismissDialog below runs on every tap.
                   if (CollectionUtils.checkPositionInCollection(adapter.getData(),position) && onBindMethodSelect!=null){
                       onBindMethodSelect.onSelect((PaymentBindMethod)adapter.getData().get(position));
                   }
                    dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismissDialog();
        }
    }
    /**
     * Callback receiving the tapped bind method; it runs before the dialog is dismissed.
     */
    public interface OnBindMethodSelect{
        void onSelect(PaymentBindMethod paymentBindMethod);
    }
}
