/*
 * Clears the mini cart through ChRestaurantApiService and yields the resulting MiniShopCartBean.
 * Callers build a ClearShopCartRequest with its Builder, which copies cartId, institutionId and a
 * transient trace id. getObserver sends the request with that trace id as a separate argument.
 * isShowLoading is overridden to false for this call.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService;

import io.reactivex.Observable;

public class QueryClearShopCartUseCase extends CheckLoginUseCase<QueryClearShopCartUseCase.ClearShopCartRequest, MiniShopCartBean, ExtraData> {

    public QueryClearShopCartUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<MiniShopCartBean, ExtraData>> getObserver(ClearShopCartRequest request) {
       return FTRetrofitClientV3.INSTANCE.getService(ChRestaurantApiService.class)
                .clearMiniCart(request,request.getTraceId());
    }

    /**
     * Overrides the base class's loading flag to false, so this clear call does not ask for a
     * loading display.
     */
    @Override
    protected boolean isShowLoading() {
        return false;
    }

    public static class ClearShopCartRequest extends BaseRequest{

        private String cartId;
        private String institutionId;

        /**
         * Transient, so Java serialization skips it. getObserver passes it to clearMiniCart
         * explicitly.
         */
        private transient String rTraceId;

        public String getTraceId() {
            return rTraceId;
        }

        /**
         * Copies the builder's fields as they are. Any setter left uncalled leaves its field null,
         * and nothing is validated.
         */
        public ClearShopCartRequest(Builder builder) {
            this.cartId = builder.cartId;
            this.rTraceId = builder.rTraceId;
            this.institutionId = builder.institutionId;
        }

        /**
         * Each setter returns this so calls chain. build creates a new request every time, so one
         * builder can produce several requests with the same values.
         */
        public static class Builder{
            private String cartId;
            private String rTraceId;
            private String institutionId;

            public Builder setTraceId(String traceId){
                this.rTraceId = traceId;
                return this;
            }

            public Builder setCartId(String cartId){
                this.cartId = cartId;
                return this;
            }

            public Builder setInstitutionId(String institutionId) {
                this.institutionId = institutionId;
                return this;
            }

            public ClearShopCartRequest build(){
                return new ClearShopCartRequest(this);
            }
        }
    }
}
