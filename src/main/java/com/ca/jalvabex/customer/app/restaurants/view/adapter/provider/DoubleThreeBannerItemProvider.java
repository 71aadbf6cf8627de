/*
 * Follows the same flow as the double-banner provider, but for the double-three banner row.
 * convertData casts the root of its layout to DoubleThreeBannerWidget, passes it the banner data,
 * view type, position and the listeners held by the base provider, and reports the banner list to
 * DcmAdsTracker.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter.provider;

import android.view.View;

import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.ui.BannerModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.DoubleThreeBannerWidget;
import com.chad.library.adapter.base.BaseViewHolder;

public class DoubleThreeBannerItemProvider extends RestaurantListBaseItemProvider<UIModuleBean, DoubleThreeBannerItemProvider.BannerViewHolder> {


    /**
     * Widened to public from the protected abstract method in the base provider. The value comes
     * from the flow's item type constants and reaches the library through viewType().
     */
    @Override
    public int getViewType() {
        return Constants.InformationFlowItemType.DOUBLE_THREE_BANNER.getTypeValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.restaurant_list_module_double_three_banner_item_layout;
    }

    @Override
    public void convertData(BannerViewHolder helper, UIModuleBean item, int position) {
        BannerModuleBean bannerModuleData = item.getBannerModuleData();
        // A null banner module skips both binding and ad reporting. The listener fields are read
        // at bind time, so a listener set after this bind reaches the widget only on its next
        // bind.
        if (bannerModuleData != null){
            ((DoubleThreeBannerWidget) helper.itemView).bindData(bannerModuleData,getViewType(),position);
            ((DoubleThreeBannerWidget) helper.itemView).setOnInformationFlowClickGioListener(mFlowClickGioListener,position);
            ((DoubleThreeBannerWidget) helper.itemView).setInformationFlowClickListener(mFlowClickListener);
            DcmAdsTracker.INSTANCE.reportFlowListDoubleThreeBannerAds(bannerModuleData.getBannerList());
        }
    }

    @Override
    public BannerViewHolder getBaseViewHolder(View view) {
        BannerViewHolder bannerViewHolder = new BannerViewHolder(view);
        return bannerViewHolder;
    }

    public static class BannerViewHolder extends BaseViewHolder {
        public BannerViewHolder(View view) {
            super(view);
        }
    }
}
