/*
 * Drives the bottom bar of a goods detail page, made of an action button plus a price line.
 * bindData chooses one state in a fixed order: sold out, shared-delivery error, ordering not
 * allowed, then normal. Only the normal state shows the price layout and forwards clicks to
 * OnAddToCartClickListener. The updateView overloads fill in the prices and hide the dash price
 * when it equals the total. sourceType only changes the button label in the normal state.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;

import jalvabex.common.android.prompt.toast.FTToast;

public class GoodsDetailAddToCartCardView extends LinearLayout {

    /**
     * Takes no arguments; the caller is expected to already hold the goods being added.
     */
    public interface OnAddToCartClickListener {
        void onClick();
    }

    protected TextView tvGoodsDetailAddCard;
    protected ConstraintLayout goodsDetailCardPriceLayout;
    protected TextView tvGoodsDetailSellPrice;
    protected TextView tvGoodsDetailDashPrice;
    protected TextView tvDashInfo;
    private ConstraintLayout goodsAddToCardLayout;
    private OnAddToCartClickListener onAddToCartClickListener;

    public GoodsDetailAddToCartCardView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsDetailAddToCartCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsDetailAddToCartCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GoodsDetailAddToCartCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.goods_detail_bottom_card_view, this, true);
        goodsAddToCardLayout = findViewById(R.id.goods_add_to_card_layout);
        tvGoodsDetailAddCard = findViewById(R.id.tv_goods_detail_add_card);
        goodsDetailCardPriceLayout = findViewById(R.id.goods_detail_card_price_layout);
        tvGoodsDetailSellPrice = findViewById(R.id.tv_goods_detail_sell_price);
        tvGoodsDetailDashPrice = findViewById(R.id.tv_goods_detail_dash_price);
        tvDashInfo = findViewById(R.id.dash_info_tv);
    }

    public void bindData(GoodsDetailsBean goodsDetailsBean, int sourceType) {
        // A null bean hides the whole bar and skips every other step.
        if (goodsDetailsBean == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // The status info is null-checked before isSelOut. Clearing the click listener leaves the
        // button inert.
        if (goodsDetailsBean.getGoodsStatusInfo() != null && goodsDetailsBean.getGoodsStatusInfo().isSelOut()) {
            //菜品售罄
            tvGoodsDetailAddCard.setText(getResources().getString(R.string.goods_soldout));
            goodsAddToCardLayout.setBackgroundResource(R.drawable.bg_good_details_sold_out);
            goodsDetailCardPriceLayout.setVisibility(GONE);
            goodsAddToCardLayout.setOnClickListener(null);
        } else if (goodsDetailsBean.isBulkRestaurant() && goodsDetailsBean.getBulk().isBulkError()) {
            // Label order: ended takes priority over already taken, which takes priority over not
            // available.
            if (goodsDetailsBean.getBulk().isBulkEnd()) {
                //拼团结束
                tvGoodsDetailAddCard.setText(getResources().getString(R.string.sharedDelivery_endedInfo));
            } else if (goodsDetailsBean.getBulk().isBulkOrdered()) {
                //已抢完
                tvGoodsDetailAddCard.setText(getResources().getString(R.string.sharedDelivery_soldOutInfo));
            } else {
                //暂不可用
                tvGoodsDetailAddCard.setText(getResources().getString(R.string.sharedDelivery_notAvalibe));
            }
            goodsAddToCardLayout.setBackgroundResource(R.drawable.bg_good_details_sold_out);
            goodsDetailCardPriceLayout.setVisibility(GONE);
            goodsAddToCardLayout.setOnClickListener(null);
        } else if (!goodsDetailsBean.shouldCommitOrder()) {
            tvGoodsDetailAddCard.setText(goodsDetailsBean.getCommitTitle());
            goodsAddToCardLayout.setBackgroundResource(R.drawable.bg_good_details_sold_out);
            goodsDetailCardPriceLayout.setVisibility(GONE);
            goodsAddToCardLayout.setOnClickListener(v -> FTToast.INSTANCE.showToast(v.getContext(), goodsDetailsBean.getCommitOrderMessage()));
        } else {
            //其他情况显示
            if (sourceType == 2) {
                tvGoodsDetailAddCard.setText(getResources().getString(R.string.goods_update_to_cart));
            } else if(sourceType == 3){
                tvGoodsDetailAddCard.setText(getResources().getString(R.string.new_people_goods_detail_buy_now));
                tvDashInfo.setVisibility(VISIBLE);
            }else{
                tvGoodsDetailAddCard.setText(getResources().getString(R.string.goods_addtocart));
            }
            goodsDetailCardPriceLayout.setVisibility(VISIBLE);
            goodsAddToCardLayout.setOnClickListener(v -> {
                if (onAddToCartClickListener != null) {
                    onAddToCartClickListener.onClick();
                }
            });
        }
    }

    public void setOnAddToCartClickListener(OnAddToCartClickListener onAddToCartClickListener) {
        this.onAddToCartClickListener = onAddToCartClickListener;
    }

    /**
     * "$12" with "$12" hides the dash price, while "$10" with "$12" shows it. TextUtils.equals
     * also counts two nulls as equal.
     */
    public void updateView(String totalPrice, String totalDashPrice) {
        tvGoodsDetailSellPrice.setText(totalPrice);
        tvGoodsDetailDashPrice.setText(totalDashPrice);
        if (TextUtils.equals(totalPrice, totalDashPrice)) {
            tvGoodsDetailDashPrice.setVisibility(GONE);
        } else {
            tvGoodsDetailDashPrice.setVisibility(VISIBLE);
        }
    }

    /**
     * Same rule as the two-argument form, but tvDashInfo is shown or hidden together with the dash
     * price.
     */
    public void updateView(String totalPrice, String totalDashPrice,String newUserDashPrice) {
        tvGoodsDetailSellPrice.setText(totalPrice);
        tvGoodsDetailDashPrice.setText(totalDashPrice);
        tvDashInfo.setText(newUserDashPrice);
        if (TextUtils.equals(totalPrice, totalDashPrice)) {
            tvGoodsDetailDashPrice.setVisibility(GONE);
            tvDashInfo.setVisibility(GONE);
        } else {
            tvGoodsDetailDashPrice.setVisibility(VISIBLE);
            tvDashInfo.setVisibility(VISIBLE);
        }
    }
}
