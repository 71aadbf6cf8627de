/*
 * Loads the mini shopping cart and the consolidation goods list together, then copies the list
 * into the cart data before emitting one combined response. getObserver zips the cart call with
 * the top-up call. The top-up side falls back to a response coded ERROR_UNKNOWN when the user is
 * logged out or the call fails, and the list is merged only on a success code. getTopUpRequest
 * builds the top-up request from the cart request's restaurant id, shipping type, bulk delivery sn
 * and trace id.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.TopUpInfoModel;
import com.ca.jalvabex.customer.app.p_restaurant.detail.usecase.TopUpInfoRequest;
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService;
import com.ca.jalvabex.model.restaurant.detail.ConsolidationGoodsPageSource;

import io.reactivex.Observable;

public class QueryMiniShopCartUseCase extends LoadingNetUseCase<QueryMiniShopCartUseCase.RestaurantShopCartRequest, MiniShopCartBean, ExtraData> {



    public QueryMiniShopCartUseCase(LifecycleOwner lifecycleOwner){
        super(lifecycleOwner);
    }
    @Override
    protected Observable<BaseResponse2<MiniShopCartBean,ExtraData>> getObserver(RestaurantShopCartRequest request) {
        // zip emits once for each pair of items from its two sources. An error from the cart call
        // still ends the stream, because only the top-up source has a fallback.
        return Observable.zip(getMiniShopCartObservable(request), getConsolidationGoodsListObservable(getTopUpRequest(request)),
                (miniShopCartBean, topUpInfoModel) -> {
                    // Example: a top-up code equal to SUCCESS_CODE_JAVA, non-null top-up data and
                    // non-null cart data cause the list to be copied onto the cart. With the
                    // ERROR_UNKNOWN fallback, the cart passes through untouched.
                    if (topUpInfoModel.getCode() == ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode() && topUpInfoModel.getData() != null && miniShopCartBean.getData() != null) {
                        miniShopCartBean.getData().setConsolidationGoodsList(topUpInfoModel.getData().getList());
                    }
                    // The cart response is returned in every branch; at most its data has gained
                    // the consolidation list.
                    return miniShopCartBean;
                });
    }

    private Observable<BaseResponse2<MiniShopCartBean,ExtraData>> getMiniShopCartObservable(RestaurantShopCartRequest request) {
        return FTRetrofitClientV3.INSTANCE.getService(ChRestaurantApiService.class).queryShoppingCart(request, request.getRTraceId());
    }
    private Observable<BaseResponse2<TopUpInfoModel,ExtraData>> getConsolidationGoodsListObservable(TopUpInfoRequest request) {
        // A new fallback is made for each call, coded ERROR_UNKNOWN, and it is used when the user
        // is logged out or the top-up call fails.
        BaseResponse2 observableReturned = new BaseResponse2<TopUpInfoModel,ExtraData>();
        observableReturned.setCode(ApiStatusCode.ERROR_UNKNOWN.getApiStatusCode());
        // Login is checked while getObserver runs, not when the stream is later subscribed.
        if (UserInfoHolder.getmInstance().isLogin()) {
            // onErrorReturn turns any top-up failure into the fallback, so the zip can still emit
            // the cart.
            return FTRetrofitClientV3.INSTANCE.getService(ChRestaurantApiService.class).queryTopUpInfoData(request, request.getRTraceId()).onErrorReturn(throwable -> observableReturned);
        } else {
            // Logged-out users skip the network call, and just emits the fallback at once.
            return Observable.just(observableReturned);
        }
    }

    private TopUpInfoRequest getTopUpRequest(RestaurantShopCartRequest request) {
       // String.valueOf on the String shipping type yields the text "null" when the field is
       // unset. The cart's trace id is reused for this call, and the page source tags it as the
       // shopping cart goods list.
       return new TopUpInfoRequest(request.getRestaurantId(), String.valueOf(request.getShippingType()),
               request.getBulkDeliverySn()
               , request.getRTraceId(),  ConsolidationGoodsPageSource.SHOPPING_CART_GOODS_LIST.getType());
    }

    /**
     * The private constructor means only Builder creates it. Restaurant id, shipping type and cart
     * id can still be changed afterwards, while the transient trace id is passed separately by
     * getMiniShopCartObservable.
     */
    public static class RestaurantShopCartRequest extends BaseRequest {

        private String restaurantId;
        private String shippingType;
        private String cartId;
        private transient String rTraceId;
        private String bulkDeliverySn;
        private String showType;
        private String institutionId;

        private RestaurantShopCartRequest(Builder builder){
            this.restaurantId = builder.restaurantId;
            this.shippingType = builder.shippingType;
            this.cartId = builder.cartId;
            this.rTraceId = builder.rTraceId;
            this.bulkDeliverySn = builder.bulkDeliverySn;
            this.showType = builder.showType;
            this.institutionId = builder.institutionId;
        }

        public String getRTraceId() {
            return rTraceId;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        public void setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
        }

        public String getShippingType() {
            return shippingType;
        }

        public void setShippingType(String shippingType) {
            this.shippingType = shippingType;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getBulkDeliverySn() {
            return bulkDeliverySn;
        }

        public String getInstitutionId() {
            return institutionId;
        }

        /**
         * Sets the show type to the fixed value FAN_DEALS; no other show type can be set once the
         * request is built.
         */
        public void setFanDealsGoodShowType(){
            this.showType = "FAN_DEALS";
        }

        public static class Builder{
            private String restaurantId;
            private String shippingType;
            private String cartId;
            private String rTraceId;
            private String bulkDeliverySn;
            private String showType;
            private String institutionId;

            public Builder setInstitutionId(String institutionId){
                this.institutionId = institutionId;
                return this;
            }

            public Builder setRTraceId(String rTraceId) {
                this.rTraceId = rTraceId;
                return this;
            }

            public Builder setRestaurantId(String restaurantId) {
                this.restaurantId = restaurantId;
                return this;
            }

            public Builder setShippingType(String shippingType) {
                this.shippingType = shippingType;
                return this;
            }

            public Builder setCartId(String cartId) {
                this.cartId = cartId;
                return this;
            }

            public Builder setBulkDeliverySn(String bulkDeliverySn) {
                this.bulkDeliverySn = bulkDeliverySn;
                return this;
            }
            public Builder setShowType(String showType){
                this.showType = showType;
                return this;
            }
            public RestaurantShopCartRequest build(){
                return new RestaurantShopCartRequest(this);
            }
        }
    }

}
