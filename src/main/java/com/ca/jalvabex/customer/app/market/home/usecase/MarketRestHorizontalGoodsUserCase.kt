/*
 * Loads the horizontal market goods block and copies the server's code, message and data into a
 * new response. Before it is returned, the goods list inside the data is wrapped item by item into
 * cards of type 0 and stored as goodsTypeList.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.home.model.MarketRestHomeHorizontalBean
import com.ca.jalvabex.customer.app.market.home.model.MarketRestStaggeredGoodsTypeBean
import com.ca.jalvabex.customer.app.market.request.MarketHorizontalGoodsRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import io.reactivex.Observable

class MarketRestHorizontalGoodsUserCase constructor(owner : LifecycleOwner?) : NetUseCase<MarketHorizontalGoodsRequest, MarketRestHomeHorizontalBean, ExtraData>(owner){

    override fun getObserver(request: MarketHorizontalGoodsRequest?): Observable<BaseResponse2<MarketRestHomeHorizontalBean, ExtraData>> {
       return FTRetrofitClientV3.getService(MarketRestHorizontalGoodsListApi::class.java)
           .getMarketHorizontalGoodsList(request, request?.rTraceId)
            .map {
                // Only code, message and data are copied into this fresh response.
                val bean  = BaseResponse2<MarketRestHomeHorizontalBean, ExtraData>()
                bean.code = it.code
                bean.message = it.message

                val data = it.data
                if (data != null) {
                    // Null goods entries are dropped, and a null or empty goods list gives an
                    // empty mutable list rather than null.
                    data.goodsTypeList = convertList(data.goodsList).filterNotNull().toMutableList()
                }
                bean.data = data
                return@map bean
            }
    }


    /**
     * Returns a new list with one type-0 card per non-null goods item, in the original order.
     */
    private fun convertList(goodsList : List<GoodsDetailsBean>?): List<MarketRestStaggeredGoodsTypeBean?> {
        if(goodsList.isNullOrEmpty()){
            return ArrayList()
        }
        val resultList = ArrayList< MarketRestStaggeredGoodsTypeBean?>()
        goodsList?.filterNotNull()?.forEach { itemInfo ->
                val item = MarketRestStaggeredGoodsTypeBean(0,itemInfo)
                item.let {
                    resultList.add(it)
                }
        }

        return resultList
    }
}
