/*
 * Supplies the network observable for the middle goods block. The NetUseCase base class calls
 * getObserver with the request, which builds the Retrofit service and forwards both the body and
 * its trace id.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.market.home.model.MarketRestMiddleGoodsBean
import com.ca.jalvabex.customer.app.market.request.MarketBaseRequest

import io.reactivex.Observable

/**
 * 餐厅详情 -- 中间商品布局
 */
class MarketRestMiddleGoodsUseCase(
  lifecycleOwner: LifecycleOwner?
) : NetUseCase<MarketBaseRequest, List<MarketRestMiddleGoodsBean>, ExtraData>(lifecycleOwner) {

  override fun getObserver(param: MarketBaseRequest?): Observable<BaseResponse2<List<MarketRestMiddleGoodsBean>, ExtraData>> {
    // With a null param, both the body and the rTraceId argument are null.
    return FTRetrofitClientV3.getService(MarketRestMiddleGoodsApi::class.java)
      .getMarketMiddleGoods(param, param?.rTraceId)
  }
}
