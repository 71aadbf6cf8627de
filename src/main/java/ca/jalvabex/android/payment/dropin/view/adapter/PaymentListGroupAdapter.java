/*
 * Supplies a single header row that shows a group name, used as a section title among other
 * adapters.
 */
package ca.jalvabex.android.payment.dropin.view.adapter;

import androidx.annotation.NonNull;

import ca.jalvabex.android.payment.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;

public class PaymentListGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PaymentListGroupAdapter(String groupName) {
        // The data is a one-item list, so this adapter contributes exactly one row.
        super(R.layout.payment_item_pay_list_header, Collections.singletonList(groupName));
        setHasStableIds(true);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The Type_Group tag lets code that reads view tags tell header rows from other rows.
        helper.itemView.setTag(ConcatUtil.ItemType.Type_Group);
        helper.setText(R.id.payment_list_header, item);
    }
}
