/*
 * Fetches the restaurant filter list for a landing page through the shared Retrofit client.
 * getObserver first normalizes the request's shipping type, then picks one of two
 * queryRestaurantFilterList calls depending on whether a trace id was attached. The caller sets
 * the trace id with setRTraceId before the use case runs.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurants.api.RestaurantApi;
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean;

import io.reactivex.Observable;

import java.util.List;

public class RestaurantFilterUseCase extends LoadingNetUseCase<RestaurantFilterUseCase.Request, List<RestaurantFilterBean>, ExtraData> {

    public RestaurantFilterUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<BaseResponse2<List<RestaurantFilterBean>, ExtraData>> getObserver(Request request) {
        // TextUtils.isEmpty is true for both null and "", so an empty shipping type is sent the
        // same way as an absent one. This mutates the caller's Request object.
        if (TextUtils.isEmpty(request.getShippingType())) {
            request.setShippingType(null);
        }
        return getRestaurantFilterListObservable(request);
    }

    private Observable<BaseResponse2<List<RestaurantFilterBean>, ExtraData>> getRestaurantFilterListObservable(Request request) {
        // With no trace id, the one-argument API call is used. Otherwise the id is passed as a
        // separate second argument next to the request.
        if (TextUtils.isEmpty(request.getRTraceId())) {
            return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class).queryRestaurantFilterList(request);
        } else {
            return FTRetrofitClientV3.INSTANCE.getService(RestaurantApi.class).queryRestaurantFilterList(request, request.getRTraceId());
        }
    }

    public static class Request extends BaseRequest {
        private String link;
        private String keyword;
        private String shippingType;
        private String source;

        /**
         * The field is transient, so serializers that honour the modifier leave it out of the
         * request fields. It reaches the API only as the explicit second argument in
         * getRestaurantFilterListObservable.
         */
        private transient String rTraceId;

        public Request(String link, String keyword, String shippingType) {
            this.link = link;
            this.keyword = keyword;
            this.shippingType = shippingType;
        }

        public Request(String link, String keyword, String shippingType, String source) {
            this.link = link;
            this.keyword = keyword;
            this.shippingType = shippingType;
            this.source = source;
        }

        public void setRTraceId(String traceId) {
            rTraceId = traceId;
        }

        public String getRTraceId() {
            return rTraceId;
        }

        public String getLink() {
            return link;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getShippingType() {
            return shippingType;
        }

        public void setShippingType(String shippingType) {
            this.shippingType = shippingType;
        }

        public String getSource() {
            return source;
        }
    }
}
