/*
 * Searches a restaurant's goods by keyword and yields a SearchGoodsListBean. execute first
 * disposes the base class's current Disposable if it is still active, then hands off to
 * LoadingNetUseCase. getObserver picks the service from the cached app language:
 * ChRestaurantApiService when it is Chinese, otherwise SearchGoodsApi. Both services get the same
 * request and trace id. A request can only be made through its Builder, because the request
 * constructor is private.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.LoadingNetUseCase;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.api.SearchGoodsApi;
import com.ca.jalvabex.customer.app.restaurantdetail.module.SearchGoodsListBean;
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService;
import com.ca.jalvabex.customer.base.FTApplication;

import io.reactivex.Observable;

public class QueryGoodsByKeywordsUseCase extends LoadingNetUseCase<QueryGoodsByKeywordsUseCase.QueryGoodsByKeywordsRequest, SearchGoodsListBean, ExtraData>  {

    public QueryGoodsByKeywordsUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void execute(QueryGoodsByKeywordsRequest request, BizResultObserver<SearchGoodsListBean,ExtraData> observer) {
        // The null check covers a base with no Disposable yet, and the isDisposed check skips one
        // already finished or cancelled.
        if (getDisposable() != null && !getDisposable().isDisposed()) {
            getDisposable().dispose();
        }
        // Disposing before super.execute stops any earlier subscription held by the base before
        // the new search is started, so two searches do not run side by side through it.
        super.execute(request, observer);
    }

    @Override
    protected Observable<BaseResponse2<SearchGoodsListBean, ExtraData>> getObserver(QueryGoodsByKeywordsRequest request) {
        // The language is checked on every call, so a language change takes effect on the next
        // search without recreating the use case.
        if (InternationalLanguageManager.Companion.getInstance().isCachedChineseLanguage(FTApplication.getApp())) {
            return
                    FTRetrofitClientV3.INSTANCE.getService(ChRestaurantApiService.class)
                            .queryGoodsListByKeyword(request, request.rTraceId);
        }else {
            return
                    FTRetrofitClientV3.INSTANCE.getService(SearchGoodsApi.class)
                            .queryGoodsListByKeyword(request, request.rTraceId);
        }
    }

    public static class QueryGoodsByKeywordsRequest extends BaseRequest{

        private String restaurantId;
        private String sessionId;
        private String sorts;
        private String keyword;
        private String cartId;
        private String sn;
        /**
         * An int, so it is 0 when setShippingType is never called on the builder.
         */
        private int shippingType;

        /**
         * Transient, so Java serialization skips it. getObserver passes it to whichever service is
         * chosen.
         */
        private transient String rTraceId;

        /**
         * Private, so the nested Builder is the only way to create a request. Fields are copied
         * without checks.
         */
        private QueryGoodsByKeywordsRequest(Builder builder) {
            this.restaurantId = builder.restaurantId;
            this.sessionId = builder.sessionId;
            this.sorts = builder.sorts;
            this.keyword = builder.keyword;
            this.cartId = builder.cartId;
            this.sn = builder.sn;
            this.shippingType = builder.shippingType;
            this.rTraceId = builder.rTraceId;
        }

        public static class Builder{

            private String restaurantId;
            private String sessionId;
            private String sorts;
            private String keyword;
            private String cartId;
            private String sn;
            private int shippingType;
            private transient String rTraceId;

            public Builder() {
            }

            public Builder setRestaurantId(String restaurantId) {
                this.restaurantId = restaurantId;
                return this;
            }

            public Builder setSessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            public Builder setSorts(String sorts) {
                this.sorts = sorts;
                return this;
            }

            public Builder setKeyword(String keyword) {
                this.keyword = keyword;
                return this;
            }

            public Builder setCartId(String cartId) {
                this.cartId = cartId;
                return this;
            }

            public Builder setSn(String sn) {
                this.sn = sn;
                return this;
            }

            public Builder setShippingType(int shippingType) {
                this.shippingType = shippingType;
                return this;
            }

            public Builder setRTraceId(String rTraceId) {
                this.rTraceId = rTraceId;
                return this;
            }

            /**
             * Returns a new request each call, with unset strings left null and shippingType 0.
             */
            public QueryGoodsByKeywordsRequest build(){

                return new QueryGoodsByKeywordsRequest(this);
            }
        }
    }
}
