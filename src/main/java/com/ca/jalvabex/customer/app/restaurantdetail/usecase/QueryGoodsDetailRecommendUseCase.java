/*
 * Requests recommended goods through GoodsDetailApi and yields a RecommendGoodsListBean.
 * getObserver only delegates to the protected getDataRequestObserver, which subclasses such as
 * QueryGoodsDetailRecommendCachedCase override to supply data another way. Unlike the other
 * requests here, Request carries no trace id, and the service call takes the request alone.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.base.request.BaseRequest;
import ca.jalvabex.common.base.usecase.NetUseCase2;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.api.GoodsDetailApi;
import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean;

import io.reactivex.Observable;

/**
 * 商品详情页推荐商品
 */
public class QueryGoodsDetailRecommendUseCase  extends NetUseCase2<QueryGoodsDetailRecommendUseCase.Request, RecommendGoodsListBean, ExtraData> {



    public QueryGoodsDetailRecommendUseCase(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected Observable<BaseResponse2<RecommendGoodsListBean, ExtraData>> getObserver(Request request) {
        // Delegating keeps the data source in one overridable method, so subclasses change where
        // data comes from without touching getObserver.
        return getDataRequestObserver(request);
    }

    //获取推荐商品
    protected Observable<BaseResponse2<RecommendGoodsListBean, ExtraData>> getDataRequestObserver(Request request){
        return FTRetrofitClientV3.INSTANCE
                .getService(GoodsDetailApi.class)
                .getGoodsDetailRecommendData(request);
    }

    /**
     * All four fields are final and set only by the constructor, so a request cannot change after
     * it is created.
     */
    public static class Request extends BaseRequest {

        private final String cartId;
        private final String restaurantId;
        private final String goodsId;
        private final int shippingType;

        public Request(String cartId,String restaurantId,String goodsId,int shippingType) {
            this.cartId=cartId;
            this.restaurantId=restaurantId;
            this.goodsId=goodsId;
            this.shippingType=shippingType;
        }

    }
}
