/*
 * Shows section header rows whose text comes from its String items. Each row is tagged Type_Group
 * so that code reading tags can tell headers from method rows, and every position reports the
 * header layout id as its view type.
 */
package ca.jalvabex.android.payment.dropin.view.adapter;

import androidx.annotation.NonNull;

import ca.jalvabex.android.payment.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PaymentSelectGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PaymentSelectGroupAdapter() {
        super(R.layout.payment_item_select_method_header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.itemView.setTag(ConcatUtil.ItemType.Type_Group);
        helper.setText(R.id.cashier_payment_list_header, item);
        int bindingAdapterPosition = helper.getBindingAdapterPosition();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.payment_item_select_method_header;
    }
}
