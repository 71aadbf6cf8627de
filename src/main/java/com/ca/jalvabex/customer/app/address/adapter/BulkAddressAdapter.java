/*
 * Binds address beans into rows of a shared-delivery address list through BaseQuickAdapter. Each
 * row shows a 1-based number before the address, and a distance label's visibility depends on
 * whether the row is first.
 */
package com.ca.jalvabex.customer.app.address.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BulkAddressAdapter extends BaseQuickAdapter<BulkAddressBean, BaseViewHolder> {
    private Context context;

    public BulkAddressAdapter(Context context, List<BulkAddressBean> datas) {
        super(R.layout.item_confirm_order_shared_delivery_address, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BulkAddressBean item) {
        // A null item binds nothing, so the row keeps whatever its views already show.
        if (item == null){
            return;
        }
        int position = helper.getLayoutPosition();
        TextView tvItem = helper.getView(R.id.tv_full_address_shared_delivery);
        // The addition runs before the concatenation, so position 0 renders "1.  " followed by the
        // address.
        tvItem.setText(position + 1 + ".  " + item.getAddress());
        // Visibility of tv_distance_near follows position == 0, so only the first row differs from
        // the others.
        helper.setGone(R.id.tv_distance_near, position == 0);
    }
}
