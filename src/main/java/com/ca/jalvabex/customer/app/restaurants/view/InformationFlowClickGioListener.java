/*
 * Defines a no-op base for reporting clicks on home feed pieces: restaurant components, double and
 * triple banners, category restaurants, "more" entries, coupon banner buttons and restaurant goods
 * rows. Every method body is empty, so a subclass overrides only the events it needs to send.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import com.ca.jalvabex.customer.app.homev2.model.BannerCouponPackage;
import com.ca.jalvabex.customer.app.homev2.model.Coupon;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.model.common.BannerItemBean;

import java.util.List;

public class InformationFlowClickGioListener {

    public void V2HomeRestsCompoClick(RestaurantListItemBean data, InformationModuleBean.DataTrackingBean dataTracking,
                                      String business, int position) {

    }
    
    public void V2HomeDoubleBannerClick(BannerItemBean data, int position, int bannerStyle) {}

    public void V2HomeDoubleThreeBannerClick(BannerItemBean data, int position, int bannerStyle) {}

    public void V2HomeAllRestsClick(RestaurantListItemBean data, int position) {

    }

    public void V2HomeCateRestsClick(InformationModuleBean.CategoryItemBean data, int position) {

    }

    public void V2HomeMoreCompoClick(String business) {

    }

    public void reportUseButtonClickfromCouponBanner(Coupon coupon) {
    }

    public void reportViewDetailButtonClickfromCouponBanner(BannerCouponPackage bannerCouponPackage) {
    }

    /**
     * Takes the feed position as an int, whereas the browse hooks elsewhere pass it as a string.
     */
    public void reportV2HomeRestsGoodsCompoClick(List<String> restIdList, int feedPosition) {

    }
}
