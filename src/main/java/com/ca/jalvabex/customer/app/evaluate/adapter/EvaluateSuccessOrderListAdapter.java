/*
 * Binds each NotEvaluateOrder to one not_evaluate_order_item_layout row. It loads the photo URL
 * into a GlideImageView and sets the restaurant name and the goods description as text.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.order.evaluate.NotEvaluateOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateSuccessOrderListAdapter extends BaseQuickAdapter<NotEvaluateOrder, BaseViewHolder> {
    public EvaluateSuccessOrderListAdapter(List<NotEvaluateOrder> data) {
        super(R.layout.not_evaluate_order_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NotEvaluateOrder itemData) {
       // A null item returns before any binding, so the row keeps whatever its recycled views last
       // showed.
       if(itemData==null){
           return;
       }
       GlideImageView ivRestaurant = holder.getView(R.id.iv_restaurant);
       ivRestaurant.loadImageByUrl(itemData.getPhoto());
        holder.setText(R.id.tv_restaurant_name, itemData.getRestaurantName());
        holder.setText(R.id.tv_goods_name, itemData.getGoodsDesc());
    }
}
