/*
 * Serves recommended goods from data supplied at construction when that data is non-null.
 * Otherwise it falls back to the network request of QueryGoodsDetailRecommendUseCase. It overrides
 * only the getDataRequestObserver hook, so the parent's getObserver still routes through it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.net.observer.ApiStatusCode;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.restaurantdetail.module.RecommendGoodsListBean;

import io.reactivex.Observable;

public class QueryGoodsDetailRecommendCachedCase extends QueryGoodsDetailRecommendUseCase{


    /**
     * Set once in the constructor and never changed, so every call returns the same bean while it
     * is non-null.
     */
    private RecommendGoodsListBean cacheData;

    public QueryGoodsDetailRecommendCachedCase(LifecycleOwner lifecycleOwner, RecommendGoodsListBean cacheData) {
        super(lifecycleOwner);
        this.cacheData = cacheData;
    }

    @Override
    protected Observable<BaseResponse2<RecommendGoodsListBean, ExtraData>> getDataRequestObserver(Request request) {
        //有缓存拿缓存
        if (cacheData != null) {
            // Wraps the cached bean in a response carrying the Java success code, so observers
            // handle it like a successful network reply. Observable.just emits it once and
            // completes.
            BaseResponse2<RecommendGoodsListBean, ExtraData> baseResponse2 = new BaseResponse2<>();
            baseResponse2.setCode(ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode());
            baseResponse2.setData(cacheData);
            return Observable.just(baseResponse2);
        }
        //没有缓存
        return super.getDataRequestObserver(request);
    }
}
