/*
 * Fetches a restaurant list page, turns its raw blocks into UI modules, and can cache the leading
 * restaurant blocks. getObserver picks the endpoint overload by trace id, map fills uiModuleBeans
 * from the blocks in place, and doOnNext stores up to six restaurant blocks as JSON when
 * ApplicationMemory enables home page caching. The static convertUIModule is public and maps each
 * recognised block kind to a UIModuleBean, skipping nulls and blocks that lack the data their kind
 * needs.
 */
package com.ca.jalvabex.customer.app.restaurants.usecase;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowListAdwareBannerBlockBean;
import com.ca.jalvabex.customer.app.p_main.home.common.cache.FlowListCacheManager;
import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi;
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.BannerModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendCategoryModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.RestGoodsPagerModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity;
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class QueryRestaurantListUseCase extends LoadingNetUseCase<RestaurantListRequestEntity, InformationListBean, ExtraData> {
    public QueryRestaurantListUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<InformationListBean, ExtraData>> getObserver(RestaurantListRequestEntity request) {
        // The conversion mutates the response's own data and returns the same response object, so
        // callers see both blocks and uiModuleBeans.
        return queryInformationListObserver(request).map(response -> {
            if (response != null && response.getData() != null) {
                response.getData().setUiModuleBeans(convertUIModule(response.getData().getBlocks()));
            }
            return response;
        }).doOnNext(response -> {

            // The cache is written only when blocks exist and are non-empty and the cache flag is
            // on. It is built from raw blocks, not the converted UI modules.
            if (response.getData() != null && response.getData().getBlocks() != null && !response.getData().getBlocks().isEmpty() && ApplicationMemory.getInstance().isCacheHomePageData()) {

                // 缓存前 6 个店铺模块
                List<InformationModuleBean> list = response.getData().getBlocks().stream().filter(bean -> (bean.isNormalRestaurantModule() || bean.isNormalRestaurantGoodsModule())).collect(Collectors.toList());
                // Example: 10 matching blocks cache the first 6, and 3 cache all 3. If no block
                // matches, an empty list is still passed to the cache.
                List<InformationModuleBean> subList = list.subList(0, Math.min(6, list.size()));
                FlowListCacheManager.INSTANCE.cacheEnFlowData(JsonParseUtils.parseObjectToJson(subList));
            }
        });
    }

    protected Observable<BaseResponse2<InformationListBean, ExtraData>> queryInformationListObserver(RestaurantListRequestEntity request) {

        // Without a trace id the single-argument overload is used; otherwise the trace id goes
        // along as a second argument.
        if (TextUtils.isEmpty(request.getRTraceId())) {
            return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class).queryRestaurantList(request);
        } else {
            return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class).queryRestaurantList(request, request.getRTraceId());
        }
    }

    public static List<UIModuleBean> convertUIModule(List<InformationModuleBean> informationModuleBeans) {
        // An empty subPageType means no restaurant data gets setSubPageType called on it.
        return convertUIModule(informationModuleBeans, "");
    }

    public static List<UIModuleBean> convertUIModule(List<InformationModuleBean> informationModuleBeans, String subPageType) {
        List<UIModuleBean> uiModuleBeans = new ArrayList<>();
        // A null or empty input returns an empty list, never null.
        if (!CollectionUtils.checkCollectionEmpty(informationModuleBeans)) {
            for (InformationModuleBean informationModuleBean : informationModuleBeans) {
                if (informationModuleBean == null) {
                    continue;
                }
                if (informationModuleBean.isVideoRestaurantModule()) {
                    // For the three restaurant kinds, a non-empty subPageType is written onto the
                    // input's restaurant data, so the caller's beans are changed.
                    if (informationModuleBean.getRestaurantData() != null && !TextUtils.isEmpty(subPageType)) {
                        informationModuleBean.getRestaurantData().setSubPageType(subPageType);
                    }
                    uiModuleBeans.add(UIModuleBean.createVideoRestaurantModule(informationModuleBean.getRestaurantData(), informationModuleBean.getBusiness(), informationModuleBean.getDataTracking()));
                } else if (informationModuleBean.isNormalRestaurantModule()) {
                    if (informationModuleBean.getRestaurantData() != null && !TextUtils.isEmpty(subPageType)) {
                        informationModuleBean.getRestaurantData().setSubPageType(subPageType);
                    }
                    uiModuleBeans.add(UIModuleBean.createNormalRestaurantModule(informationModuleBean.getRestaurantData(), informationModuleBean.getBusiness(), true, informationModuleBean.getDataTracking()));
                } else if (informationModuleBean.isNormalRestaurantGoodsModule()) {
                    if (informationModuleBean.getRestaurantData() != null && !TextUtils.isEmpty(subPageType)) {
                        informationModuleBean.getRestaurantData().setSubPageType(subPageType);
                    }
                    uiModuleBeans.add(UIModuleBean.createNormalRestaurantGoodsModule(informationModuleBean.getRestaurantData(), informationModuleBean.getBusiness(), informationModuleBean.getDataTracking()));
                } else if (informationModuleBean.isDoubleBannerModule() &&
                        !CollectionUtils.checkCollectionEmpty(informationModuleBean.getBannerList())
                        && informationModuleBean.getBannerList().size() >= 2) {
                    // This branch is reached only with at least 2 banners. A double-banner block
                    // with 0 or 1 banners falls through to the remaining type checks.
                    uiModuleBeans.add(UIModuleBean.createDoubleBannerModule(BannerModuleBean.convert(informationModuleBean)));
                } else if (informationModuleBean.isDoubleThreeBannerModule() &&
                        !CollectionUtils.checkCollectionEmpty(informationModuleBean.getBannerList())
                        && informationModuleBean.getBannerList().size() >= 5) {
                    // The double-three layout needs at least 5 banners, for example 2 plus 3.
                    // Fewer skips this branch.
                    uiModuleBeans.add(UIModuleBean.createDoubleThreeBannerModule(BannerModuleBean.convert(informationModuleBean)));
                } else if (informationModuleBean.isRecommendCategoryModule() &&
                        !CollectionUtils.checkCollectionEmpty(informationModuleBean.getCategoryList())) {
                    uiModuleBeans.add(UIModuleBean.createRecommendCategoryModule(RecommendCategoryModuleBean.convert(informationModuleBean)));
                } else if (informationModuleBean.isRestaurantPagerModule() &&
                        !CollectionUtils.checkCollectionEmpty(informationModuleBean.getRestaurantList())) {
                    uiModuleBeans.add(UIModuleBean.createRestaurantPagerModule(RestGoodsPagerModuleBean.convert(informationModuleBean)));
                } else if (informationModuleBean.isWelfareModule()) {
                    // A welfare module is added whatever getCouponPackage returns, unlike the
                    // membership task below, which needs a non-null bean.
                    uiModuleBeans.add(UIModuleBean.createWelfareModule(informationModuleBean.getCouponPackage()));
                } else if (informationModuleBean.isMemberShipOrderTaskModule()) {
                    if (informationModuleBean.getMemberShipOrderTaskBean() != null) {
                        uiModuleBeans.add(UIModuleBean.createMemberShipOrderTaskModule(informationModuleBean.getMemberShipOrderTaskBean()));
                    }
                } else if (informationModuleBean.isMarketingAdsBannerModule()) {
                    List<MarketingAdsBannerModel> marketingAdsBanner = informationModuleBean.getMarketingAdsBanner();
                    if (marketingAdsBanner != null) {
                        // The banner list is wrapped together with the block's auto-play interval.
                        // A null list adds nothing, but an empty one is still added.
                        HomeFlowListAdwareBannerBlockBean banner2AdwareBanner = new HomeFlowListAdwareBannerBlockBean(informationModuleBean.autoPlayInterval(), marketingAdsBanner);
                        uiModuleBeans.add(UIModuleBean.createMarketingAdsBannerModule(banner2AdwareBanner));
                    }
                }
            }
        }
        // Output keeps input order. Blocks of any other kind, and those failing their checks, are
        // left out.
        return uiModuleBeans;
    }
}
