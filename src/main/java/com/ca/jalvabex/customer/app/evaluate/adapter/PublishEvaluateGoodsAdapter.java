/*
 * Shows each ordered goods item of a PublishEvaluateBean restaurant as one
 * publish_evaluate_goods_key_board_item_layout row, with the goods name as the text of tv_goods.
 */
package com.ca.jalvabex.customer.app.evaluate.adapter;

import android.widget.TextView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PublishEvaluateGoodsAdapter extends BaseQuickAdapter<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO, BaseViewHolder> {
    public PublishEvaluateGoodsAdapter(List<PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO> data) {
        super(R.layout.publish_evaluate_goods_key_board_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublishEvaluateBean.RestaurantInfoDTO.OrderGoodsInfoDTO data) {
        TextView tvGoodsName = holder.getView(R.id.tv_goods);
        // No null check comes first, so every entry in the list must be non-null.
        tvGoodsName.setText(data.getGoodsName());
    }
}
