/*
 * Loads the restaurant landing page and turns its raw information blocks into UI module beans
 * before the response reaches subscribers. getObserver delegates to
 * getRestaurantLandingListObservable, which calls queryRestaurantSimpleList and maps each response
 * through convertUIModule. Requests are assembled with the nested Builder. The method is protected
 * so that subclasses can change how the landing data is fetched.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi;
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean;
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean;
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RestaurantLandingUseCase extends LoadingNetUseCase<RestaurantLandingUseCase.Request, RestaurantLandingPageBean, ExtraData> {

    public RestaurantLandingUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<BaseResponse2<RestaurantLandingPageBean, ExtraData>> getObserver(Request request) {
        return getRestaurantLandingListObservable(request);
    }

    protected Observable<BaseResponse2<RestaurantLandingPageBean, ExtraData>>
    getRestaurantLandingListObservable(Request request) {
        // The map step runs on every emitted response. It writes the converted list back onto the
        // same data bean, so subscribers read getUiModuleBeans rather than converting the blocks
        // themselves.
        return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class).queryRestaurantSimpleList(request)
                .map(response -> {
                    // A response without data, such as a failed call, passes through unchanged,
                    // and no UI modules are set on it.
                    if (response.getData() != null) {
                        response.getData().setUiModuleBeans(
                                convertUIModule(response.getData().getBlocks()));
                    }
                    return response;
                });
    }

    /**
     * Builds a fresh list in block order. A null or empty input returns an empty list, never null.
     * Null entries are skipped, and blocks that are neither normal-restaurant nor restaurant-goods
     * modules are dropped. For example, [normal, null, goods, unknown] yields two UI modules.
     */
    public List<UIModuleBean> convertUIModule(List<InformationModuleBean> modules) {
        List<UIModuleBean> uiModuleBeans = new ArrayList<>();
        if (CollectionUtils.checkCollectionEmpty(modules)) {
            return uiModuleBeans;
        }
        for (InformationModuleBean module : modules) {
            if (module == null) {
                continue;
            }
            if (module.isNormalRestaurantModule()) {
                // Normal restaurant modules use a factory that takes an extra boolean, passed here
                // as true. The goods factory below takes no such flag.
                uiModuleBeans.add(UIModuleBean.createNormalRestaurantModule(module.getRestaurantData(),
                        module.getBusiness(), true, module.getDataTracking()));
            } else if (module.isNormalRestaurantGoodsModule()) {
                uiModuleBeans.add(UIModuleBean.createNormalRestaurantGoodsModule(module.getRestaurantData()
                        , module.getBusiness(), module.getDataTracking()));
            }
        }
        return uiModuleBeans;
    }

    /**
     * Holds the query fields for queryRestaurantSimpleList. It is built only through Builder,
     * which copies each field once at construction.
     */
    public static class Request extends BaseRequest {
        private int page;
        private String sessionId;
        private String link;
        private List<RestaurantListSelectedFilterItems> items;
        private String areaId;
        private String topSpeedAreaId;
        private String filterV4;

        public Request(Builder builder) {
            page = builder.page;
            sessionId = builder.sessionId;
            link = builder.link;
            items = builder.items;
            areaId = builder.areaId;
            topSpeedAreaId = builder.topSpeedAreaId;
            filterV4 = builder.filterV4;
        }

        public static class Builder {
            private int page;
            private String sessionId;
            private String link;
            /**
             * The items list defaults to an empty list, so a request built without setItems
             * carries an empty list rather than null. Calling setItems(null) still stores null.
             */
            private List<RestaurantListSelectedFilterItems> items = new ArrayList<>();
            private String areaId;
            private String topSpeedAreaId;
            private String filterV4;

            public Builder setPage(int page) {
                this.page = page;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            public Builder setLink(String link) {
                this.link = link;
                return this;
            }

            public Builder setItems(List<RestaurantListSelectedFilterItems> items) {
                this.items = items;
                return this;
            }

            public Builder setAreaId(String areaId) {
                this.areaId = areaId;
                return this;
            }

            public Builder setTopSpeedAreaId(String topSpeedAreaId) {
                this.topSpeedAreaId = topSpeedAreaId;
                return this;
            }

            public Builder setFilterV4(String filterV4) {
                this.filterV4 = filterV4;
                return this;
            }

            /**
             * Each call creates a new Request from the builder's current values, so one builder
             * can produce several requests.
             */
            public Request build() {
                return new Request(this);
            }
        }
    }
}
