/*
 * Loads the market home waterfall goods and turns the raw response into a staggered goods bean.
 * Each item is wrapped in a card of type 0, and the session id, has-next flag and sorts are copied
 * over. A response not marked success becomes an empty one with the unknown-error code, so the
 * server's code and message are lost.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsTypeBean
import com.ca.jalvabex.customer.app.market.request.MarketRestWaterfallGoodsRequest
import io.reactivex.Observable

class MarketRestGoodsListUseCase constructor(owner : LifecycleOwner?) : NetUseCase<MarketRestWaterfallGoodsRequest, MarketRestStaggeredGoodsBean, ExtraData>(owner){
    override fun getObserver(request: MarketRestWaterfallGoodsRequest?): Observable<BaseResponse2<MarketRestStaggeredGoodsBean, ExtraData>> {
       return FTRetrofitClientV3.getService(MarketRestGoodsListApi::class.java)
            .getMarketGoodsList(request , request?.rTraceId)
            .map{ response ->
                return@map if(response.isSuccess){
                    // Stays empty when data or its list is null, so a successful response with no
                    // goods still yields a bean.
                    val cardList = ArrayList<MarketRestStaggeredGoodsTypeBean>()
                    response.data?.list?.forEach{ item ->
                        cardList.add(MarketRestStaggeredGoodsTypeBean(0, item))
                    }

                    // hasNext defaults to false when absent; session id and sorts stay null in
                    // that case.
                    val bean = MarketRestStaggeredGoodsBean(response.data?.sessionId, response.data?.hasNext?: false, response.data?.sorts, cardList)
                    BaseResponse2<MarketRestStaggeredGoodsBean, ExtraData>().apply {
                        // A fresh response is built with the Java success code, so nothing from
                        // the server response but the data reaches the caller.
                        this.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                        data = bean
                    }
                }else{
                    BaseResponse2<MarketRestStaggeredGoodsBean, ExtraData>().apply {
                        this.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                    }
                }
            }
    }
}
