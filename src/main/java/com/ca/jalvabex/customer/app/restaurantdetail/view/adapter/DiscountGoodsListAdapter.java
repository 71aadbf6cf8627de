/*
 * Binds each goods item to a row of the recommend-goods layout and sends every tap in that row to
 * one OnGoodsItemClickListener set through setOnGoodsItemClickListener. convert fills the photo,
 * name, price, struck-through original price and tags, then runs three helpers: the appoint-time
 * section (which falls back to the badge marker when hidden), the add/reduce widget and the
 * estimated-price container. The couldCommitOrder flag is read during each bind and handed to the
 * add/reduce widget, so rows already on screen only see a new value after they are bound again.
 * Holder looks each child view up once per row view, and recycled rows reuse those views.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.jalvabex.android.utils.NoDoubleClickListener;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodAddAndReduceView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.GoodsEstimatedPriceView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.card.RestaurantRecommendGoodsCardView;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.GoodTagsView;
import com.ca.jalvabex.customer.widget.StrickTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @description: 商家套餐商品列表
 **/
@Deprecated
public class DiscountGoodsListAdapter extends BaseQuickAdapter<GoodsDetailsBean, DiscountGoodsListAdapter.Holder> {

    /**
     * Read only inside convert, through initAddAndReduceView, so changing it has no effect on a
     * row until that row is rebound.
     */
    private boolean couldCommitOrder;
    /**
     * Stays null until setOnGoodsItemClickListener is called, and every callback checks for null,
     * so taps before then are dropped.
     */
    private RestaurantRecommendGoodsCardView.OnGoodsItemClickListener listener;

    public void setCouldCommitOrder(boolean couldCommitOrder){
        this.couldCommitOrder = couldCommitOrder;
    }

    public DiscountGoodsListAdapter() {
        super(R.layout.restaurant_detail_recommend_goods_iem_layout);
    }


    @Override
    protected void convert(Holder holder, GoodsDetailsBean data) {
        // The click listener is replaced on every bind so a recycled row captures its current
        // item, and the layout position is read when the tap happens rather than when the row was
        // bound.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(listener != null){
                    // The start location comes from the add/reduce widget for this item and is
                    // passed on unchanged with the item and its position.
                    int[] startLocation = holder.goodAddAndReduceView.getStartLocation(data);
                    listener.onItemClick(data, holder.getLayoutPosition(), startLocation);
                }
            }
        });
        //图片
        holder.mGoodsPhoto.setErrorHolder(R.mipmap.ph_goods)
                .setPlaceHolder(R.mipmap.ph_goods)
                .loadThumbnail(data.getPhoto());

        //商品名称
        holder.mGoodsName.setText(data.getName());

        //商品价格
        holder.mGoodsPrice.setText(data.getDisplayPrice());

        // The colour is set on every bind so a recycled row never keeps the price colour of the
        // item it showed before.
        holder.mGoodsPrice.setTextColor(data.getPriceColor());

        //原价：删除线
        holder.mGoodsDashPrice.setText(data.getDisplayDashPrice());
        // Visibility is tested on the raw dash price while the text uses the display form, and
        // INVISIBLE keeps the view's space so the row layout does not shift when there is no
        // original price.
        holder.mGoodsDashPrice.setVisibility(TextUtils.isEmpty(data.getDashPrice()) ? View.INVISIBLE : View.VISIBLE);

        //商品标签
        holder.mGoodsTagLayout.updateTagView(data.getGoodsTags());

        //特指时间可享受的商品
        initAppointTimeGood(holder, data);

        //加减商品
        initAddAndReduceView(holder, holder.goodAddAndReduceView, data, holder.getLayoutPosition());

        //初始化预估价
        initEstimatedPrice(holder, data);
    }

    /**
     * Called only from the hidden branch of initAppointTimeGood, so while the appoint-time section
     * is shown the marker keeps whatever visibility it had from an earlier bind.
     */
    private void initGoodsMarker(Holder helper, GoodsDetailsBean data) {
        if (data == null) {
            return;
        }
        String badges = data.getBadges();
        if (TextUtils.isEmpty(badges)) {
            helper.mGoodsMarker.setVisibility(View.GONE);
        } else {
            helper.mGoodsMarker.setVisibility(View.VISIBLE);
            helper.mGoodsMarker.setScaleType(ImageView.ScaleType.FIT_CENTER);
            helper.mGoodsMarker.setErrorHolder(0)
                    .setPlaceHolder(0)
                    .loadImageSource(badges);
        }
    }

    /**
     * There are three cases. If the price is hidden, the container is emptied so the next visible
     * bind builds a new child. If a child already exists, only its visibility follows
     * isShowEstimated. If there is no child, one is created and bound to this item.
     */
    private void initEstimatedPrice(Holder helper, GoodsDetailsBean data) {
        if (data.isGoneEstimated()) {
            helper.goodsEstimatedContainerView.setVisibility(View.GONE);
            helper.goodsEstimatedContainerView.removeAllViews();
        } else {
            helper.goodsEstimatedContainerView.setVisibility(View.VISIBLE);
            // An existing child is not bound again here; bindData only runs in the branch where
            // the view is first created.
            if (helper.goodsEstimatedContainerView.getChildCount() > 0) {
                for (int i = 0; i < helper.goodsEstimatedContainerView.getChildCount(); i++) {
                    helper.goodsEstimatedContainerView.getChildAt(i).setVisibility(data.isShowEstimated() ? View.VISIBLE : View.INVISIBLE);
                }
            } else {
                GoodsEstimatedPriceView mPriceView = new GoodsEstimatedPriceView(helper.itemView.getContext());
                mPriceView.bindData(data);
                mPriceView.setVisibility(data.isShowEstimated() ? View.VISIBLE : View.INVISIBLE);
                helper.goodsEstimatedContainerView.addView(mPriceView);
            }
        }
    }

    /**
     * Shows the appoint-time section and its warning text when isShowGoodTime is true, and
     * otherwise hides it and shows the badge marker instead.
     */
    private void initAppointTimeGood(Holder helper, GoodsDetailsBean data) {

        TextView tvAppointTime = helper.getView(R.id.tv_appoint_time);
        LinearLayout llAppointTime = helper.getView(R.id.ll_appoint_time);
        if (data.isShowGoodTime()) {
            //预警商品
            TextView tvAppointTimeWarning = helper.getView(R.id.tv_appoint_time_warning);
            if (helper.itemView.getContext() != null) {
                // The warning text is appoint_time_war when isAppointTimeGood is true, and
                // appoint_time_selling otherwise.
                tvAppointTimeWarning.setText(helper.itemView.getContext().getString(data.isAppointTimeGood()?R.string.appoint_time_war:R.string.appoint_time_selling));
            }

            tvAppointTime.setVisibility(View.VISIBLE);
            llAppointTime.setVisibility(View.VISIBLE);
            // This click listener is only attached in this branch, but in the other branch the
            // layout is GONE, so it cannot be tapped.
            llAppointTime.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onGoodsAppointTimeClick(data);
                }
            });
        } else {
            tvAppointTime.setVisibility(View.GONE);
            llAppointTime.setVisibility(View.GONE);
            initGoodsMarker(helper, data);
        }
    }

    /**
     * 加减商品
     *
     * @param goodAddAndReduceView 加减控件
     * @param data                 商品数据
     */
    private void initAddAndReduceView(Holder holder, GoodAddAndReduceView goodAddAndReduceView, GoodsDetailsBean data, int position) {
        // The position given here is the one at bind time, while the attribute callback below
        // reads the holder's position again when it fires.
        goodAddAndReduceView.initData(data, position, couldCommitOrder);
        // A new listener is attached on every bind so each callback reports the item currently
        // bound to this row.
        goodAddAndReduceView.setGoodAddAndReduceViewListener(new GoodAddAndReduceView.GoodAddAndReduceViewListener() {

            @Override
            public void onGoodsAddClick(View view, GoodsDetailsBean data, int position, int[] location) {
                if(null != listener){
                    listener.onAddGoodsToCart(data, position, location);
                }
            }

            @Override
            public void onGoodsReduceClick(View view, GoodsDetailsBean data, int position) {
                if(null != listener){
                    listener.onReduceGoodsToCart(data, position);
                }
            }

            @Override
            public void onAttributeClick(View view, boolean isShowAttribute) {
                if(listener != null){
                    int[] startLocation = holder.goodAddAndReduceView.getStartLocation(data);
                    listener.onGoodsAttributeClick(data, holder.getLayoutPosition(), startLocation);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and the new one applies to every row, including rows bound
     * before the call.
     */
    public void setOnGoodsItemClickListener(RestaurantRecommendGoodsCardView.OnGoodsItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Looks up every child view once in the constructor, so convert never repeats a findViewById
     * for these fields.
     */
    public static class Holder extends BaseViewHolder {

        private final GlideImageView mGoodsPhoto;
        private final TextView mGoodsName;
        private final TextView mGoodsPrice;
        private final StrickTextView mGoodsDashPrice;
        private final GoodTagsView mGoodsTagLayout;
        private final GlideImageView mGoodsMarker;
        private final GoodAddAndReduceView goodAddAndReduceView;
        private final FrameLayout goodsEstimatedContainerView;

        public Holder(View itemView) {
            super(itemView);

            mGoodsPhoto = itemView.findViewById(R.id.goods_photo);
            mGoodsName = itemView.findViewById(R.id.goods_name);
            mGoodsPrice = itemView.findViewById(R.id.goods_price);
            mGoodsDashPrice = itemView.findViewById(R.id.goods_dash_price);
            mGoodsTagLayout = itemView.findViewById(R.id.goods_tags_layout);
            mGoodsMarker = itemView.findViewById(R.id.mark_icon);
            //加减商品
            goodAddAndReduceView = itemView.findViewById(R.id.goods_add_and_reduce);
            //预估价
            goodsEstimatedContainerView = itemView.findViewById(R.id.goods_estimated_price);
        }
    }
}
