/*
 * Fetches the pick-up recommended restaurant list. A LoadingNetUseCase, bound to a LifecycleOwner,
 * asks getObserver for the network Observable. That method calls queryRecommendRestaurantsList,
 * which gets PickUpApi from the shared Retrofit client and picks the API overload based on whether
 * the request carries a trace id. The nested Request is filled in through chained setters, and its
 * non-transient fields form the POST body.
 */
package com.ca.jalvabex.customer.app.pickupv2.usecase;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.pickupv2.api.PickUpApi;
import com.ca.jalvabex.customer.app.pickupv2.model.LocationBean;
import com.ca.jalvabex.customer.app.pickupv2.model.PickUpRestaurantsListBean;
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems;

import io.reactivex.Observable;

import java.util.List;

public class PickUpRecommendRestaurantsListUseCase extends LoadingNetUseCase<PickUpRecommendRestaurantsListUseCase.Request, PickUpRestaurantsListBean, ExtraData> {

    public PickUpRecommendRestaurantsListUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<PickUpRestaurantsListBean, ExtraData>> getObserver(PickUpRecommendRestaurantsListUseCase.Request request) {
        return queryRecommendRestaurantsList(request);
    }

    public Observable<BaseResponse2<PickUpRestaurantsListBean, ExtraData>> queryRecommendRestaurantsList(Request request) {
        // The service is obtained from the client singleton on every call and is not cached in
        // this class.
        PickUpApi pickUpApi = FTRetrofitClientV3.INSTANCE.getService(PickUpApi.class);
        // TextUtils.isEmpty is true for both null and "". With no trace id or an empty one, the
        // overload without a query parameter is used. With an id such as "abc", the request is
        // sent with rTraceId=abc.
        if (TextUtils.isEmpty(request.getRTraceId())) {
            return pickUpApi.queryRecommendRestaurantsList(request);
        }
        return pickUpApi.queryRecommendRestaurantsList(request, request.getRTraceId());
    }

    /**
     * Request body for the recommend endpoint. Each setter returns this so calls can be chained.
     * The two transient fields are client-side values: rTraceId goes out only as the query
     * parameter, and isHaveFilter is just a flag read back through isHaveFilter().
     */
    public static class Request extends BaseRequest {

        /**
         * The page is kept as a String, not a number, and is sent as given.
         */
        private String page;        // 分页参数
        private String controlSearchSource;
        private String sessionId;     // 智能推荐用到
        private String link;
        private String source;      // 请求来源
        private LocationBean centerLocation;
        private String keyword;
        private List<LocationBean> cornerLocations;
        private List<RestaurantListSelectedFilterItems> items; // 筛选项
        private String shippingType;// 外卖方式
        private transient String rTraceId;
        /**
         * Defaults to false unless setIsHaveFilter is called. No code in this class reads it to
         * change the request.
         */
        private transient boolean isHaveFilter = false;

        public Request() {
        }

        public Request setRTraceId(String rTraceId) {
            this.rTraceId = rTraceId;
            return this;
        }

        public String getRTraceId() {
            return rTraceId;
        }

        /**
         * Reads from centerLocation without a null check. setLocationBeanCenter must be called
         * first, or this throws NullPointerException. The same holds for getLng.
         */
        public double getLat() {
            return centerLocation.getLat();
        }

        public double getLng() {
            // The longitude comes from LocationBean.getLon, so the name here differs from the
            // bean's.
            return centerLocation.getLon();
        }

        public boolean isHaveFilter() {
            return isHaveFilter;
        }

        public String getPage() {
            return page;
        }

        public Request setSource(String source) {
            this.source = source;
            return this;
        }

        public Request setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Request setShippingType(String shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public Request setLink(String link) {
            this.link = link;
            return this;
        }

        public Request setLocationBeanCenter(LocationBean centerLocation) {
            this.centerLocation = centerLocation;
            return this;
        }

        public Request setLocationBeanList(List<LocationBean> cornerLocations) {
            this.cornerLocations = cornerLocations;
            return this;
        }

        public Request setItems(List<RestaurantListSelectedFilterItems> items) {
            this.items = items;
            return this;
        }

        public Request setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Request setPage(String page) {
            this.page = page;
            return this;
        }

        public Request setControlSearchSource(String controlSearchSource) {
            this.controlSearchSource = controlSearchSource;
            return this;
        }

        public Request setIsHaveFilter(boolean isHaveFilter) {
            this.isHaveFilter = isHaveFilter;
            return this;
        }
    }
}
