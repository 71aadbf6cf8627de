/*
 * Requests a restaurant's hot recommended goods. getObserver, overridden from NetUseCase, turns
 * the fields of the nested Request into the restaurant-detail API call and returns its response
 * Observable.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.api.RestaurantDetailApiService;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRecommendGoodsBean;

import io.reactivex.Observable;

public class QueryHotRecommendGoodsListUseCase extends NetUseCase<QueryHotRecommendGoodsListUseCase.Request, RestaurantRecommendGoodsBean, ExtraData> {

    public QueryHotRecommendGoodsListUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<RestaurantRecommendGoodsBean, ExtraData>> getObserver(Request request) {
        // Arguments go in the order restaurant id, cart id, shipping type, sn and trace id, with
        // an empty string last; the Request's sessionId is not among them.
        return FTRetrofitClientV3.INSTANCE.getService(RestaurantDetailApiService.class)
                .queryHotRecommendGoodsList(request.getRestaurantId(), request.getCartId(), request.getShippingType(),
                        request.getSn(), request.getrTraceId(), "");
    }


    /**
     * Parameters for one query. Restaurant id, trace id and sessionId are fixed at construction.
     * Shipping type, sn and cart id have setters, so they can change before the request is passed
     * to the use case.
     */
    public static class Request extends BaseRequest {

        private String restaurantId;
        private String cartId;
        private int shippingType;
        private String rTraceId;
        private String sn;
        private String sessionId;

        public Request(String restaurantId, String cartId,
                       int shippingType, String rTraceId, String sn, String sessionId) {
            this.restaurantId = restaurantId;
            this.cartId = cartId;
            this.shippingType = shippingType;
            this.rTraceId = rTraceId;
            this.sn = sn;
            this.sessionId = sessionId;
        }

        public void setShippingType(int shippingType) {
            this.shippingType = shippingType;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getSn() {
            return sn;
        }

        public String getRestaurantId() {
            return this.restaurantId;
        }

        public String getCartId() {
            return this.cartId;
        }

        public int getShippingType() {
            return this.shippingType;
        }

        public String getrTraceId() {
            return this.rTraceId;
        }
    }
}
