/*
 * Reports GrowingIO click events from the home information-flow feed, layered over the base click
 * listener. Most overrides call the base method first and then log an extra event through
 * `GioBaseEventTrackerV2` or `CouponPackageBannerTrack`. The two banner overrides skip the base
 * method and report through `MarketingAdsBannerGioTracker` with a fixed key.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerGioTracker;

import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2;
import com.ca.jalvabex.customer.app.homev2.model.BannerCouponPackage;
import com.ca.jalvabex.customer.app.homev2.model.Coupon;
import com.ca.jalvabex.customer.app.restaurants.Constants;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurants.view.track.CouponPackageBannerTrack;
import com.ca.jalvabex.model.common.BannerItemBean;

import java.util.List;

/**
 * 说明：GrowingIO，首页信息流首页内的点击事件监听
 */
public class HomeInformalFlowItemClickGioListener extends InformationFlowClickGioListener {


    /**
     * The base method is not called here. When the item has no tracking data, its option key,
     * value and title are sent as empty strings.
     */
    @Override
    public void V2HomeDoubleBannerClick(BannerItemBean entity, int position, int infoStyle) {
        String key = "2";
        MarketingAdsBannerGioTracker.INSTANCE.reportHomeBannerClickEvent(
                key,
                entity.getItemTracking() != null ? entity.getItemTracking().getOptionKey() : "",
                entity.getItemTracking() != null ? entity.getItemTracking().getOptionValue() : "",
                entity.getItemTracking() != null ? entity.getItemTracking().getOptionTitle() : "",
                position,
                infoStyle
        );
    }

    @Override
    public void V2HomeDoubleThreeBannerClick(BannerItemBean entity, int position, int infoStyle) {
        // Same report as the double-banner click, but with key "3".
        String key = "3";
        MarketingAdsBannerGioTracker.INSTANCE.reportHomeBannerClickEvent(
                key,
                entity.getItemTracking() != null ? entity.getItemTracking().getOptionKey() : "",
                entity.getItemTracking() != null ? entity.getItemTracking().getOptionValue() : "",
                entity.getItemTracking() != null ? entity.getItemTracking().getOptionTitle() : "",
                position,
                infoStyle
        );
    }

    @Override
    public void V2HomeCateRestsClick(InformationModuleBean.CategoryItemBean data, int position) {
        super.V2HomeCateRestsClick(data, position);
        // The click position is sent as its decimal string.
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeCateRestsClick(String.valueOf(position)));
    }

    @Override
    public void V2HomeMoreCompoClick(String business) {
        super.V2HomeMoreCompoClick(business);
        // The business value is mapped through `Constants.getTopic` before it is reported.
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeMoreCompoClick(Constants.getTopic(business)));
    }


    @Override
    public void V2HomeAllRestsClick(RestaurantListItemBean data, int position) {
        super.V2HomeAllRestsClick(data, position);
        // The first two fields are fixed ("0" and an empty string). A null item sends empty
        // shipping type and restaurant id rather than failing.
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.restListClick(
                "0",
                "",
                (data != null ? String.valueOf(data.getShippingType()) : ""),
                (data != null ? data.getRestaurantId() : ""),
                String.valueOf(position)
        ));

    }

    @Override
    public void reportV2HomeRestsGoodsCompoClick(List<String> restIdList, int feedPosition) {
        super.reportV2HomeRestsGoodsCompoClick(restIdList, feedPosition);
        // Restaurant ids are sent as one JSON string. A null or empty list sends an empty string.
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.reportV2HomeRestsGoodsCompoClick(CollectionUtils.checkCollectionEmpty(restIdList) ? "" : JsonParseUtils.parseObjectToJson(restIdList), String.valueOf(feedPosition)));
    }

    @Override
    public void reportViewDetailButtonClickfromCouponBanner(BannerCouponPackage bannerCouponPackage) {
        // The base listener is notified before the null check, so it also sees null packages. Only
        // the extra coupon-banner event is skipped for null.
        super.reportViewDetailButtonClickfromCouponBanner(bannerCouponPackage);
        if (null == bannerCouponPackage) {
            return;
        }
        CouponPackageBannerTrack.INSTANCE.viewDetailButtonClickFromCouponBanner(
                bannerCouponPackage.getBannerType(),
                bannerCouponPackage.getCouponPackageId()
        );
    }

    @Override
    public void reportUseButtonClickfromCouponBanner(Coupon coupon) {
        super.reportUseButtonClickfromCouponBanner(coupon);
        // Reports the coupon's card id and kind from the use button.
        CouponPackageBannerTrack.INSTANCE.useButtonClickFromCouponBanner(
                coupon.getCardId(),
                coupon.getKind()
        );
    }

}
