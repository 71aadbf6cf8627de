/*
 * Lists payment methods in a selection dialog, one checkable row each, and keeps the chosen method
 * in mSelPayment. For CARD, convert fills the bank name, card text, card type badge and logo; for
 * other types it fills only the display name. In both cases it toggles the visibility of those
 * views. The setNewData overloads reconcile the selection with each new list, and convert checks
 * the row whose item equals the selection.
 */
package ca.jalvabex.android.payment.dropin.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.pay.PaymentMethod;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaymentSelectCardDialogAdapter extends BaseQuickAdapter<PaymentMethod, BaseViewHolder> {

    private String bindType;
    /**
     * When true and nothing is selected yet, setNewData selects the first item marked checked.
     */
    private boolean beforePayment;
    /**
     * Matched by equals, so the selection can carry over to a new list that holds an equal object.
     */
    private PaymentMethod mSelPayment;

    public PaymentSelectCardDialogAdapter(String bindType, boolean beforePayment) {
        super(R.layout.payment_dialog_select_card_item);
        this.bindType = bindType;
        this.beforePayment = beforePayment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PaymentMethod item) {
        if ("CARD".equals(bindType)) {
            helper.setGone(R.id.payment_item_card, true);
            helper.setGone(R.id.payment_item_card_type, true);
            helper.setGone(R.id.payment_item_logo, true);

            helper.setText(R.id.payment_item_name, item.getBankName());
            helper.setText(R.id.payment_item_card, item.getDisplayName());
            helper.setText(R.id.payment_item_card_type, item.getCardTypeName());
            // Colours are parsed only when the strings are non-empty; otherwise the badge keeps
            // whatever colour the view already has.
            if (!TextUtils.isEmpty(item.getCardTypeNameColor())) {
                helper.setTextColor(R.id.payment_item_card_type, Color.parseColor(item.getCardTypeNameColor()));
            }
            if (!TextUtils.isEmpty(item.getCardTypeBackColor())) {
                helper.setBackgroundColor(R.id.payment_item_card_type, Color.parseColor(item.getCardTypeBackColor()));
            }
            GlideImageViewCompat imageViewCompat = helper.getView(R.id.payment_item_logo);
            imageViewCompat.load(item.getIcon(), null, null, null);
        } else {
            helper.setGone(R.id.payment_item_card, false);
            helper.setGone(R.id.payment_item_card_type, false);
            helper.setGone(R.id.payment_item_logo, false);
            helper.setText(R.id.payment_item_name, item.getDisplayName());
        }

        ImageView checkbox = helper.getView(R.id.payment_item_check_box);
        // The check mark follows equals against mSelPayment, so changing the selection shows only
        // after the rows are bound again.
        checkbox.setImageResource(item.equals(mSelPayment) ? R.drawable.payment_ic_checked : R.drawable.payment_ic_unchecked);
    }

    /**
     * When payMethod is in data, the list's own equal instance becomes the selection. For example,
     * a copy of the second method selects data.get(1). Otherwise the one-argument overload runs
     * and keeps or clears the earlier selection.
     */
    public void setNewData(List<PaymentMethod> data, PaymentMethod payMethod) {
        if (data != null && payMethod != null && data.contains(payMethod)) {
            final int indexOf = data.indexOf(payMethod);
            mSelPayment = data.get(indexOf);
            super.setNewData(data);
        } else {
            this.setNewData(data);
        }
    }

    @Override
    public void setNewData(List<PaymentMethod> data) {
        // A null or empty list is ignored: the old items and the old selection both stay.
        if (data != null && !data.isEmpty()) {
            if (mSelPayment != null) {
                // A kept selection is swapped for the equal instance in the new list, or cleared
                // if the list no longer contains it.
                int selIndex = data.indexOf(mSelPayment);
                if (selIndex == -1) {
                    mSelPayment = null;
                } else {
                    mSelPayment = data.get(selIndex);
                }
            } else if (beforePayment) {
                for (PaymentMethod payMethod : data) {
                    if (payMethod.isChecked()) {
                        mSelPayment = payMethod;
                        break;
                    }
                }
            }
            super.setNewData(data);
        }
    }

    //设置选中的bind对象
    public void setSelData(PaymentMethod selPayment) {
        this.mSelPayment = selPayment;
    }

    public PaymentMethod getSelData() {
        return mSelPayment;
    }
}
