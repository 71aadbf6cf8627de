/*
 * Fetches the fan deals goods list for a goods detail page as a network use case bound to a
 * LifecycleOwner. The response from GoodsDetailApi is returned unchanged, typed as BaseResponse2
 * of FanDealsDetailGoodsListBean.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.detail.entity.FanDealsDetailGoodsListBean
import com.ca.jalvabex.customer.app.restaurantdetail.api.GoodsDetailApi

import io.reactivex.Observable

class FanDealsDetailGoodsListUseCase(owner: LifecycleOwner) :
    NetUseCase<FanDealsDetailGoodsListRequestModel, FanDealsDetailGoodsListBean, ExtraData>(owner) {
    /**
     * The whole request is sent, and its two trace ids are also passed as separate arguments; a
     * null request yields null for both.
     */
    override fun getObserver(request: FanDealsDetailGoodsListRequestModel?): Observable<BaseResponse2<FanDealsDetailGoodsListBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient,
            GoodsDetailApi::class.java).queryFanDealsDetailGoodsList(request,request?.rTraceId,
            request?.gTraceId
        )
    }
}
