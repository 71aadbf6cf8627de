/*
 * Requests fan-deals search results for the landing page and passes the server response through
 * unchanged. getObserver only forwards to the public request method, so the same stream can also
 * be built by calling that method directly.
 */
package com.ca.jalvabex.customer.app.p_goods.group.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsApi
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean

import io.reactivex.Observable

class LandingFanDealsSearchGoodsResultUseCase(owner: LifecycleOwner): NetUseCase<LandingGroupGoodsRequest, LandingFanDealsSearchGoodsResultBean, ExtraData>(owner){
    override fun getObserver(request: LandingGroupGoodsRequest?): Observable<BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>> {
        return requestLandingFanDealsSearchGoodsResultObserver(request)
    }
    /**
     * Unlike the goods list use case, this applies no doOnNext processing, and a null request is
     * handed to the API as is.
     */
    fun requestLandingFanDealsSearchGoodsResultObserver(requestQueryLanding: LandingGroupGoodsRequest?): Observable<BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>> = FTRetrofitClientV3.getService(
        FanDealsGoodsApi::class.java)
        .queryLandingFanDealsSearchGoodsResult(requestQueryLanding)
}
