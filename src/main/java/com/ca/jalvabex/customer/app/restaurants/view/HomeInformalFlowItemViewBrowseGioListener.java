/*
 * Sends GrowingIO exposure events for the modules in a home information-flow page, layered over
 * the base view-browse listener. The English and Chinese page models are each walked by their own
 * entry method. Each module's list index becomes its feed position, and the module type picks
 * which browse hook to fire. Modules with missing or empty data are skipped. Every overridden hook
 * first calls the base method and then sends an extra event through `GioBaseEventTrackerV2` or
 * `MarketingAdsBannerGioTracker`.
 */
package com.ca.jalvabex.customer.app.restaurants.view;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerGioTracker;

import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTrackerV2;
import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType;
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.EnHomeInformationExtensionKt;
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModel;
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean;
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean;
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeInformationBean;
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag;
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.BannerModuleBean;
import com.ca.jalvabex.model.common.BannerItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：GrowingIO，首页信息流一级页面内的item曝光
 */
public class HomeInformalFlowItemViewBrowseGioListener extends InformationFlowViewBrowseListener {

    /**
     * Handles only category, restaurant-pager, double-banner and double-three-banner types. Other
     * types produce no event. The page argument is not read.
     */
    public void gioAnalyticsEn(EnHomeInformationModel data, int page) {
        if (data == null || CollectionUtils.checkCollectionEmpty(data.getDataList())) {
            return;
        }
        for (int i = 0; i < data.getDataList().size(); i++) {
            InformationModuleBean originalData = data.getDataList().get(i).getOriginalData();
            // Items without their underlying module data are skipped, and they still use up their
            // index as a feed position.
            if (originalData == null) {
                continue;
            }
            int type = data.getDataList().get(i).getType();
            if (type == EnHomeInformationComponentType.RECOMMEND_CATEGORY.getType()) {
                // The category event carries only the module's index, as a string.
                onCateRestsViewBrowse(String.valueOf(i));
            } else if (type == EnHomeInformationComponentType.PAGER_RESTAURANT.getType()) {
                List<RestaurantListItemBean> restaurantList = originalData.getRestaurantList();
                if (CollectionUtils.checkCollectionEmpty(restaurantList)) {
                    continue;
                }
                // The restaurant ids come from the pager's restaurant list, which is checked to be
                // non-empty first.
                List<String> restaurantIdList = EnHomeInformationExtensionKt.getRestaurantIdList(restaurantList);
                onRestaurantPagerViewBrowse(restaurantIdList, i);
            } else if (type == EnHomeInformationComponentType.DOUBLE_BANNER.getType()) {
                List<BannerItemBean> bannerList = originalData.getBannerList();
                if (CollectionUtils.checkCollectionEmpty(bannerList)) {
                    continue;
                }
                // Option keys, values and titles are each flattened from the banner list into one
                // string argument. The info style is always 1 for these calls.
                onDoubleBannerViewBrowse(originalData.getBusiness(),
                        EnHomeInformationExtensionKt.getOptionKeyList(bannerList),
                        EnHomeInformationExtensionKt.getOptionValueList(bannerList),
                        String.valueOf(i),
                        EnHomeInformationExtensionKt.getTitleList(bannerList),
                        1
                );
            } else if (type == EnHomeInformationComponentType.DOUBLE_THREE_BANNER.getType()) {
                List<BannerItemBean> bannerList = originalData.getBannerList();
                if (CollectionUtils.checkCollectionEmpty(bannerList)) {
                    continue;
                }
                // Same as the double-banner case except for the hook called. Both share the
                // empty-banner-list skip.
                onDoubleThreeBannerViewBrowse(
                        originalData.getBusiness(),
                        EnHomeInformationExtensionKt.getOptionKeyList(bannerList),
                        EnHomeInformationExtensionKt.getOptionValueList(bannerList),
                        String.valueOf(i),
                        EnHomeInformationExtensionKt.getTitleList(bannerList),
                        1
                );
            }
        }
    }


    /**
     * Chinese-layout counterpart of the English entry method. Banner modules supply ready-made
     * key, value and title values from their `BannerModuleBean`. The page argument is again not
     * read.
     */
    public void gioAnalyticsCh(ChHomeInformationBean data, int page) {
        if (data == null || CollectionUtils.checkCollectionEmpty(data.getUiList())) {
            return;
        }
        for (int i = 0; i < data.getUiList().size(); i++) {
            ChHomeFlowListUIModuleBean uiModuleBean = data.getUiList().get(i);
            if (uiModuleBean == null) {
                continue;
            }
            int type = uiModuleBean.getType();
            // Type codes come from `HomeFlowViewTag`, not from the English component types.
            if (type == HomeFlowViewTag.DOUBLE_BANNER.getCode()) {
                BannerModuleBean bannerModuleData = uiModuleBean.getBannerModuleData();
                if (bannerModuleData == null) {
                    continue;
                }
                onDoubleBannerViewBrowse(
                        bannerModuleData.getBusiness(),
                        bannerModuleData.getOptionKeyList(),
                        bannerModuleData.getOptionValueList(),
                        String.valueOf(i),
                        bannerModuleData.getTitleList(),
                        1
                );
            } else if (type == HomeFlowViewTag.DOUBLE_THREE_BANNER.getCode()) {
                BannerModuleBean bannerModuleData = uiModuleBean.getBannerModuleData();
                if (bannerModuleData == null) {
                    continue;
                }
                onDoubleThreeBannerViewBrowse(
                        bannerModuleData.getBusiness(),
                        bannerModuleData.getOptionKeyList(),
                        bannerModuleData.getOptionValueList(),
                        String.valueOf(i),
                        bannerModuleData.getTitleList(),
                        1
                );
            } else if (type == HomeFlowViewTag.RESTAURANT_GOODS.getCode()) {
                MiniRestaurantItemBean restaurantGoodsData = uiModuleBean.getRestaurantGoodsData();
                if (restaurantGoodsData == null) {
                    continue;
                }
                // A restaurant-goods module holds one restaurant, so it is wrapped in a
                // one-element list to reuse the pager hook. Example: index 4 with id r1 reports
                // ["r1"] at feed position 4.
                List<String> restaurantIdList = new ArrayList<>();
                restaurantIdList.add(restaurantGoodsData.getRestaurantId());
                onRestaurantPagerViewBrowse(restaurantIdList, i);
            }
        }
    }

    @Override
    public void onRestaurantPagerViewBrowse(List<String> restIdList, int feedPosition) {
        super.onRestaurantPagerViewBrowse(restIdList, feedPosition);
        // The id list is sent as a JSON string, or an empty string when null or empty. The
        // position is sent as its decimal string.
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.reportV2HomeRestsGoodsCompoView(
                CollectionUtils.checkCollectionEmpty(restIdList) ? "" :
                        JsonParseUtils.parseObjectToJson(restIdList), String.valueOf(feedPosition)));
    }

    @Override
    public void onDoubleBannerViewBrowse(
            String business,
            String urlTypeList,
            String urlList,
            String feedPosition,
            String statisticsTitle,
            int infoStyle) {
        super.onDoubleBannerViewBrowse(business,
                urlTypeList,
                urlList,
                feedPosition,
                statisticsTitle,
                infoStyle);
        // The business argument is passed only to the base method. The tracker gets key "2", and
        // the title comes before the feed position in its argument order.
        MarketingAdsBannerGioTracker.INSTANCE.reportHomeBannerViewEvent(
                "2",
                urlTypeList,
                urlList,
                statisticsTitle,
                feedPosition,
                infoStyle
        );
    }

    @Override
    public void onDoubleThreeBannerViewBrowse(
            String business,
            String urlTypeList,
            String urlList,
            String feedPosition,
            String statisticsTitle,
            int infoStyle) {
        super.onDoubleThreeBannerViewBrowse(business,
                urlTypeList,
                urlList,
                feedPosition,
                statisticsTitle,
                infoStyle);
        // Mirrors the double-banner report with key "3".
        MarketingAdsBannerGioTracker.INSTANCE.reportHomeBannerViewEvent(
                "3",
                urlTypeList,
                urlList,
                statisticsTitle,
                feedPosition,
                infoStyle
        );
    }

    @Override
    public void onCateRestsViewBrowse(String feedPosition) {
        super.onCateRestsViewBrowse(feedPosition);
        // Forwards the already-stringified feed position as the category exposure event.
        GrowingIOUtils.initGrowingIo(GioBaseEventTrackerV2.V2HomeCateRestsView(feedPosition));
    }
}
