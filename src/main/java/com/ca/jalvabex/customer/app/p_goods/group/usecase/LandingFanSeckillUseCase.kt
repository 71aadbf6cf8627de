/*
 * Queries seckill data for the landing page with a request supplied by the caller. The combined
 * fan-deals and seckill use case also builds the nested request class, using its default value.
 */
package com.ca.jalvabex.customer.app.p_goods.group.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsApi
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSeckillBean

import io.reactivex.Observable

class LandingFanSeckillUseCase(owner: LifecycleOwner): NetUseCase<LandingFanSeckillUseCase.LandingFanSeckillRequest, LandingFanDealsSeckillBean, ExtraData>(owner){

    override fun getObserver(request: LandingFanSeckillRequest?): Observable<BaseResponse2<LandingFanDealsSeckillBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, FanDealsGoodsApi::class.java).querySeckill(request)
    }

    /**
     * source is private, so it can be set only through the constructor; the no-argument form holds
     * 0.
     */
    class LandingFanSeckillRequest(private val source:Int? = 0) : BaseRequest()
}
