/*
 * Builds and binds the double-banner row of the restaurant information flow. The base provider
 * reports this provider's view type and layout to the adapter, and getBaseViewHolder wraps the
 * inflated view. convertData then hands the item's banner data and the shared click listeners to
 * the DoubleBannerWidget at the layout's root, and reports the banners for ad tracking.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;

import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.ui.BannerModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DoubleBannerWidget;
import com.chad.library.adapter.base.BaseViewHolder;

public class DoubleBannerItemProvider extends RestaurantListBaseItemProvider<UIModuleBean, DoubleBannerItemProvider.BannerViewHolder> {


    @Override
    protected int getViewType() {
        return Constants.InformationFlowItemType.DOUBLE_BANNER.getTypeValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.restaurant_list_module_double_banner_item_layout;
    }

    @Override
    protected void convertData(BannerViewHolder helper, UIModuleBean item, int position) {
        BannerModuleBean bannerModuleData = item.getBannerModuleData();
        // Without banner data nothing is bound, so a recycled row keeps its previous content. The
        // cast assumes the layout's root view is a DoubleBannerWidget.
        if (bannerModuleData != null){
            ((DoubleBannerWidget) helper.itemView).bindData(bannerModuleData,getViewType(),position);
            ((DoubleBannerWidget) helper.itemView).setOnInformationFlowClickGioListener(mFlowClickGioListener,position);
            ((DoubleBannerWidget) helper.itemView).setInformationFlowClickListener(mFlowClickListener);
            // This runs on every bind that has data, so scrolling a row back into view reports its
            // banners again.
            DcmAdsTracker.INSTANCE.reportFlowListDoubleBannerAds(bannerModuleData.getBannerList());
        }
    }

    @Override
    protected BannerViewHolder getBaseViewHolder(View view) {
        BannerViewHolder bannerViewHolder = new BannerViewHolder(view);
        return bannerViewHolder;
    }

    public static class BannerViewHolder extends BaseViewHolder {

        public BannerViewHolder(View view) {
            super(view);
        }
    }
}
