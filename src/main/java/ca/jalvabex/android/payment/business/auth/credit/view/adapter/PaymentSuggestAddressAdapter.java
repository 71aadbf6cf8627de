/*
 * Binds each suggested address into one row of the suggestion list. When the item has a business
 * address, the row shows it with the detail address on the street line beneath it; otherwise it
 * shows only the full address and switches the street line off. The trailing spacer view is set by
 * whether the row's item is the last one in the adapter's data.
 */
package ca.jalvabex.android.payment.business.auth.credit.view.adapter;

import android.text.TextUtils;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.model.response.auth.PaymentSuggestAddressBean;
import ca.jalvabex.android.utils.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaymentSuggestAddressAdapter extends BaseQuickAdapter<PaymentSuggestAddressBean, BaseViewHolder> {

    public PaymentSuggestAddressAdapter(List<PaymentSuggestAddressBean> list) {
        super(R.layout.payment_item_suggest_address_list, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentSuggestAddressBean data) {
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.businessAddress)) {
            holder.setGone(R.id.tv_address_street,false);
            holder.setText(R.id.tv_address_format_search, data.fullAddress);
        } else {
            holder.setGone(R.id.tv_address_street,true);
            holder.setText(R.id.tv_address_format_search, data.businessAddress);
            holder.setText(R.id.tv_address_street, data.detailAddress);
        }
        // Only the row whose item sits at the final index of getData() passes false for the
        // spacer; every other row, and any row when the data is empty, passes true.
        if (!CollectionUtils.checkCollectionEmpty(getData()) && getData().indexOf(data) == getData().size() - 1) {
            holder.setGone(R.id.view_space, false);
        }else{
            holder.setGone(R.id.view_space, true);
        }
    }
}
