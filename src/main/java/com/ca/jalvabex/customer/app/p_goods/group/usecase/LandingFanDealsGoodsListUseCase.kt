/*
 * Requests a page of landing fan-deals goods and adjusts each goods item on success before
 * subscribers receive it. getObserver only forwards to the public request method, so the same
 * stream can also be built by calling that method directly. Each non-null goods item gets its
 * favourable tag data converted using the application context. The item whose goodsId matches the
 * request's clickGoodsId is flagged for highlighting.
 */
package com.ca.jalvabex.customer.app.p_goods.group.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsApi
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsGoodsListBean
import com.ca.jalvabex.customer.app.p_goods.group.model.convertFavourableTagDataForLanding
import com.ca.jalvabex.customer.base.FTApplication

import io.reactivex.Observable

class LandingFanDealsGoodsListUseCase(owner: LifecycleOwner): NetUseCase<LandingGroupGoodsRequest, LandingFanDealsGoodsListBean, ExtraData>(owner){
    override fun getObserver(request: LandingGroupGoodsRequest?): Observable<BaseResponse2<LandingFanDealsGoodsListBean, ExtraData>> {
        return requestLandingFanDealsGoodsListObserver(request)
    }
    fun requestLandingFanDealsGoodsListObserver(requestQueryLanding: LandingGroupGoodsRequest?): Observable<BaseResponse2<LandingFanDealsGoodsListBean, ExtraData>> = FTRetrofitClientV3.getService(
        FanDealsGoodsApi::class.java)
        .queryLandingFanDealsGoodsList(requestQueryLanding).doOnNext { baseResponse ->
            if (baseResponse?.isSuccess() == true) {
                // Null entries in the list are skipped, and a failed or empty response is passed
                // on untouched.
                baseResponse?.data?.list?.filterNotNull()?.forEach { goods ->
                    goods.customFavourableTagData = goods.convertFavourableTagDataForLanding(FTApplication.getApp())

                    // A null clickGoodsId also matches a goods item whose goodsId is null, because
                    // == treats two nulls as equal; likewise the default empty string matches an
                    // empty goodsId.
                    if (requestQueryLanding?.clickGoodsId == goods.goodsId) {
                        goods.setLandingHighLightShow(true)
                    }
                }
            }
        }
}
