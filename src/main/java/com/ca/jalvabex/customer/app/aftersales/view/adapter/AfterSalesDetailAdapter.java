/*
 * Binds each refund record to a list row built from three cards: a status card, a progress card
 * and a goods-and-info card. All three read from the same RefundInfosModel inside convert. The
 * status card is handed the listener passed to the constructor. Progress-card clicks are relayed
 * through an anonymous listener that checks the adapter's listener for null first. The nested
 * interface lists the callbacks the hosting screen must handle.
 */
package com.ca.jalvabex.customer.app.aftersales.view.adapter;

import com.ca.jalvabex.android.aftersale.view.AfterSaleDetailProgressCardView;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.aftersales.view.card.AfterSalesDetailInfoCard;
import com.ca.jalvabex.customer.app.p_order.services.view.card.OrderAfterSalesDetailStatusCard;
import com.ca.jalvabex.model.order.aftersale.AfterSalesRefundStatus;
import com.ca.jalvabex.model.order.aftersale.RefundInfosModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.view.View;

import java.util.List;

public class AfterSalesDetailAdapter extends BaseQuickAdapter<RefundInfosModel, BaseViewHolder> {

    /**
     * May be null. The progress relays check it before each call and skip the callback when it is
     * null.
     */
    private AfterSalesDetailItemClickListener itemClickListener;

    public AfterSalesDetailAdapter(List<RefundInfosModel> data, AfterSalesDetailItemClickListener itemClickListener) {
        super(R.layout.item_after_sales_detail_layout, data);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundInfosModel item) {
        OrderAfterSalesDetailStatusCard statusView = helper.getView(R.id.after_sales_detail_status_layout);
        // The status card is only shown and refreshed when status info exists; otherwise it is hidden
        // so a recycled row does not show the previous item's status.
        if (item.getRefundStatusInfo() != null) {
            statusView.setVisibility(View.VISIBLE);
            statusView.updateViewWithData(item);
            statusView.setItemClickListener(this.itemClickListener);
        } else {
            statusView.setVisibility(View.GONE);
        }

        AfterSaleDetailProgressCardView statusProgressView = helper.getView(R.id.after_sales_detail_progress_layout);
        statusProgressView.updateViewWithData(item);
        // A fresh relay is created on every bind. It reads the adapter's field when the click
        // happens, not when the row is bound.
        statusProgressView.setAfterSaleDetailProgressListener(new AfterSaleDetailProgressCardView.AfterSaleDetailProgressListener() {
            @Override
            public void onProgressClick(String refundNo, AfterSalesRefundStatus refundStatus) {
                if(itemClickListener != null) {
                    itemClickListener.onProgressDesClick(refundNo, refundStatus);
                }
            }

            @Override
            public void onContactMerchantClick(String merchantMobile) {
                if(itemClickListener != null) {
                    itemClickListener.onContactMerchantClick(merchantMobile);
                }
            }
        });

        AfterSalesDetailInfoCard detailGoodCard = helper.getView(R.id.after_sales_detail_goods_layout);
        // Goods lines and base-info rows go to the info card, which hides itself when both lists
        // are empty.
        detailGoodCard.bindData(item.getRefundGoodsInfos(), item.getRefundBaseInfo());

    }

    /**
     * Only onProgressDesClick and onContactMerchantClick are invoked in this adapter. The status
     * card receives the whole listener.
     */
    public interface AfterSalesDetailItemClickListener {
        void onApplyBtnClick(String refundNo, AfterSalesRefundStatus status);

        void onProgressDesClick(String refundNo, AfterSalesRefundStatus status);

        void onReturnAccountClick(String refundNo, String enterHelpUrl);

        void onContactMerchantClick(String merchantMobile);

    }
}
