/*
 * Binds one restaurant row of the goods list on the restaurant landing page, using the landing
 * layout and RestaurantGoodsLandingWidget under the same view type as RestaurantGoodsItemProvider.
 * A tap on a goods entry inside the widget reaches the flow click listener as a goods click. A tap
 * on the row itself reaches it as a restaurant click through onClick.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.GoodsDetailModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.NormalRestaurantGoodsModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantGoodsLandingWidget;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 商户落地页商品列表item
 */
public class RestaurantGoodsLandingItemProvider extends RestaurantListBaseItemProvider<UIModuleBean, RestaurantGoodsLandingItemProvider.RestGoodsHolder> {



    @Override
    public int getViewType() {
        return Constants.InformationFlowItemType.RESTAURANT_GOODS.getTypeValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.restaurant_landing_with_goods_item_layout;
    }

    @Override
    public void convertData(RestGoodsHolder helper, UIModuleBean item, int position) {
        NormalRestaurantGoodsModuleBean moduleData = item.getRestaurantGoodsData();
        // The anonymous listener captures this bind's moduleData and reads mFlowClickListener only
        // when a goods entry is tapped, so a listener set later still applies. The position it
        // passes on is the widget's adapterPosition, not this bind's position.
        if (moduleData != null) {
            ((RestaurantGoodsLandingWidget)helper.itemView).bindData(moduleData, getViewType(), position);
            ((RestaurantGoodsLandingWidget) helper.itemView).setOnViewClickListener(new RestaurantGoodsLandingWidget.OnViewClickListener() {
                @Override
                public void onGoodsItemClick(View v, GoodsDetailModuleBean goodsData, int adapterPosition) {
                    if (mFlowClickListener != null){
                        mFlowClickListener.onRestaurantGoodsItemClick(adapterPosition,moduleData.getData(),goodsData);
                    }
                }
            });
        }
    }

    @Override
    public RestGoodsHolder getBaseViewHolder(View view) {
        RestGoodsHolder holder = new RestGoodsHolder(view);
        return holder;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the provider that created it.
     */
    public class RestGoodsHolder extends BaseViewHolder {
        public RestGoodsHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onClick(RestGoodsHolder helper, UIModuleBean data, int position) {
        super.onClick(helper, data, position);

        NormalRestaurantGoodsModuleBean moduleData = data.getRestaurantGoodsData();
        if (mFlowClickListener != null && moduleData != null){
            mFlowClickListener.onRestaurantItemClick(position,moduleData.getData());
        }
    }
}
