/*
 * Loads a restaurant's goods categories through RestaurantDetailApiService and yields a
 * RestaurantGoodsCategoryBean. It extends NetUseCase, not the loading or login-check bases the
 * neighbouring use cases use. Callers fill CategoriesRequest through its Builder. Only rTraceId is
 * pulled out as a separate call argument; gTraceId, goodsIdList and sessionId stay ordinary fields
 * of the request.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.NetUseCase;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.api.RestaurantDetailApiService;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean;

import io.reactivex.Observable;

import java.util.List;

public class QueryGoodsCategoryUseCase extends NetUseCase<QueryGoodsCategoryUseCase.CategoriesRequest, RestaurantGoodsCategoryBean, ExtraData> {

    public QueryGoodsCategoryUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<RestaurantGoodsCategoryBean, ExtraData>> getObserver(CategoriesRequest request) {
        // Only rTraceId goes out as its own argument. gTraceId remains a plain field of the
        // request rather than a separate argument as in GetGoodsDetailUseCase.
        return FTRetrofitClientV3.INSTANCE
                .getService(RestaurantDetailApiService.class)
                .requestCategories(request, request.rTraceId);
    }

    public static class CategoriesRequest extends BaseRequest {
        private String restaurantId;
        private String sn;
        /**
         * Held as a String here, while the keyword search and recommend requests hold shippingType
         * as an int.
         */
        private String shippingType;
        /**
         * Transient, so Java serialization skips it. getObserver passes it explicitly instead.
         */
        private transient String rTraceId;
        /**
         * Stores the builder's list reference, not a copy, so changes made later to that list
         * appear in the request.
         */
        private List<String> goodsIdList;
        private String gTraceId;
        private String sessionId;

        public String getRestaurantId() {
            return restaurantId;
        }

        public String getShippingType() {
            return shippingType;
        }

        /**
         * Public but takes a Builder. Every field is copied without checks, and any value not set
         * on the builder stays null.
         */
        public CategoriesRequest(Builder builder) {
            this.restaurantId = builder.restaurantId;
            this.sn = builder.sn;
            this.shippingType = builder.shippingType;
            this.rTraceId = builder.rTraceId;
            this.goodsIdList = builder.goodsIdList;
            this.gTraceId = builder.gTraceId;
            this.sessionId = builder.sessionId;
        }

        public String getSn() {
            return sn;
        }

        public String getrTraceId() {
            return rTraceId;
        }

        public static class Builder {
            private String restaurantId;
            private String sn;
            private String shippingType;
            private String rTraceId;
            private List<String> goodsIdList;
            private String gTraceId;
            private String sessionId;

            public Builder setRestaurantId(String restaurantId) {
                this.restaurantId = restaurantId;
                return this;
            }

            public Builder setSn(String sn) {
                this.sn = sn;
                return this;
            }

            public Builder setShippingType(String shippingType) {
                this.shippingType = shippingType;
                return this;
            }

            public Builder setRTraceId(String rTraceId) {
                this.rTraceId = rTraceId;
                return this;
            }

            public Builder setGoodsIdList(List<String> goodsIdList) {
                this.goodsIdList = goodsIdList;
                return this;
            }

            public Builder setGTraceId(String gTraceId) {
                this.gTraceId = gTraceId;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            /**
             * Creates a fresh request on each call from the builder's current values.
             */
            public CategoriesRequest build() {
                return new CategoriesRequest(this);
            }
        }
    }
}
