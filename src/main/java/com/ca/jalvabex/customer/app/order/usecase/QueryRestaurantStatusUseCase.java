/*
 * Network use case that asks OrderApi for a restaurant's status by restaurant id and shipping type
 * and yields a RestaurantStatusEntity with ExtraData. The Request value object holds the two query
 * parameters, and getObserver turns them into the Retrofit call.
 */
package com.ca.jalvabex.customer.app.order.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.NetUseCase2;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.order.api.OrderApi;
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity;

import io.reactivex.Observable;

public class QueryRestaurantStatusUseCase extends NetUseCase2<QueryRestaurantStatusUseCase.Request, RestaurantStatusEntity, ExtraData> {

    public QueryRestaurantStatusUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<RestaurantStatusEntity, ExtraData>> getObserver(Request request) {
        // Reads the private Request fields directly, which works because Request is nested in this
        // class.
        return FTRetrofitClientV3.INSTANCE.getService(OrderApi.class).requestRestaurantStatus(request.restaurantId, request.shippingType);
    }

    /**
     * Immutable pair of query values; both are set once in the constructor.
     */
    public static class Request extends BaseRequest {
        private String restaurantId;

        private int shippingType;

        public Request(String restaurantId, int shippingType) {
            this.restaurantId = restaurantId;
            this.shippingType = shippingType;
        }
    }
}
