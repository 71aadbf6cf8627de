/*
 * Loads the fan-deals landing data and the seckill data with two requests and merges them into one
 * response. getObserver builds both streams and zips them, so a merged response is emitted only
 * once each stream has emitted, and an error on either stream ends the zip. The fan-deals stream
 * first sets default selections on the filters in each category when its response succeeds. The
 * merge reports failure only when neither code is success.
 */
package com.ca.jalvabex.customer.app.p_goods.group.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsApi
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsAndSeckillBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSeckillBean

import io.reactivex.Observable

class LandingFanDealsAndSeckillUseCase(owner: LifecycleOwner) : NetUseCase<Void, LandingFanDealsAndSeckillBean, ExtraData>(owner){

    override fun getObserver(request: Void?): Observable<BaseResponse2<LandingFanDealsAndSeckillBean, ExtraData>> {
        val fanDealsObservable = getFanDealsBeanObservable()
        val seckillObservable = getSeckillBeanObservable()

        return Observable.zip(fanDealsObservable, seckillObservable) { t1, t2 ->
            val baseResponse = BaseResponse2<LandingFanDealsAndSeckillBean, ExtraData>()
            // If just one side fails, the result still counts as success: for example, fan deals
            // succeeding while seckill fails gives SUCCESS_CODE_JAVA, with the failed side's data
            // placed in the bean as is.
            if (t1.code != ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode && t2.code != ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
                baseResponse.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                return@zip baseResponse
            }
            baseResponse.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            baseResponse.data = LandingFanDealsAndSeckillBean(t1.data, t2.data)
            baseResponse
        }
    }


    private fun getFanDealsBeanObservable(): Observable<BaseResponse2<LandingFanDealsBean, ExtraData>> {
        // doOnNext runs before zip receives the item, so the merged bean already holds the
        // default-selected filters.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, FanDealsGoodsApi::class.java).queryLandingFanDeals().doOnNext { baseResponse ->
            if (baseResponse?.isSuccess() == true) {
                // 为各分类下的过滤器初始化默认选中
                baseResponse?.data?.categories?.filterNotNull()?.forEach { categoriesItem ->
                    categoriesItem.filters?.filterNotNull()?.forEach { filtersItem ->
                        filtersItem.initDataDefaultSelected()
                    }
                }
            }
        }
    }

    private fun getSeckillBeanObservable(): Observable<BaseResponse2<LandingFanDealsSeckillBean, ExtraData>> {
        // Sends a default LandingFanSeckillRequest, whose source is 0.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, FanDealsGoodsApi::class.java).querySeckill(LandingFanSeckillUseCase.LandingFanSeckillRequest())
    }
}
