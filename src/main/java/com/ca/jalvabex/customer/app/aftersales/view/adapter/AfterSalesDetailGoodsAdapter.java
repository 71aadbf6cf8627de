/*
 * Fills one refunded-goods row with an image, name, attribute text, refund price, count and tag
 * chips. AfterSalesDetailInfoCard supplies the list, either folded or full. Each optional element
 * is hidden or cleared when its data is empty, so a recycled row does not keep the values of the
 * item it showed before.
 */
package com.ca.jalvabex.customer.app.aftersales.view.adapter;

import android.text.TextUtils;
import android.view.View;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.android.aftersale.adapter.AfterSaleGoodTagsAdapter;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.domain.logic.request.RequestUtils;
import com.ca.jalvabex.model.order.aftersale.RefundGoodsInfosModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AfterSalesDetailGoodsAdapter extends BaseQuickAdapter<RefundGoodsInfosModel, BaseViewHolder> {

    /**
     * Prefix for the quantity text, so a count of 2 reads "X2".
     */
    private static final String COUNT_UNIT = "X";

    public AfterSalesDetailGoodsAdapter(List<RefundGoodsInfosModel> data) {
        super(R.layout.item_after_sales_detail_goods_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundGoodsInfosModel item) {
        // A null item leaves the row exactly as it was last bound.
        if (item == null) {
            return;
        }

        GlideImageView goodsImg = helper.getView(R.id.detail_goods_icon);
        // The stored photo URL is passed through RequestUtils.assembleImageUrl before it is
        // loaded.
        goodsImg.loadImageByUrl(RequestUtils.assembleImageUrl(item.getGoodsPhotoUrl()));
        helper.setText(R.id.detail_goods_name, item.getGoodsName());
        helper.setText(R.id.detail_goods_attrs, item.getGoodsAttrDesc());
        // BaseViewHolder.setGone shows the view when its second argument is true, so the attribute
        // line appears only when it has text.
        helper.setGone(R.id.detail_goods_attrs, !TextUtils.isEmpty(item.getGoodsAttrDesc()));
        // With no refund amount the price text is cleared, so a recycled row does not keep
        // the previous item's price.
        if (!TextUtils.isEmpty(item.getGoodsRefundAmount())) {
            // The configured price unit is prepended, so unit "$" and amount "12.50" give
            // "$12.50".
            helper.setText(R.id.detail_price, FTApplication.getConfig().getPriceUnit() + item.getGoodsRefundAmount());
        } else {
            helper.setText(R.id.detail_price, "");
        }

        helper.setText(R.id.detail_goods_number, COUNT_UNIT + item.getGoodsCount());

        MaterialTagFlowLayout tagLayout = helper.getView(R.id.goods_tag_view);
        // Rows with no tags hide the tag layout. Rows with tags get a new tag adapter on each
        // bind.
        if (CollectionUtils.checkCollectionEmpty(item.getGoodTagsList())) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setTagFlowAdapter(new AfterSaleGoodTagsAdapter(item.getGoodTagsList()), -1);
        }




    }
}
