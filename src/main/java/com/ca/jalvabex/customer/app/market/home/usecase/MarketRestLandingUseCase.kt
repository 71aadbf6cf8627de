/*
 * Loads the market landing block and copies the server's code, message and data into a new
 * response. The raw goods are converted into goods view-type beans via createGoodsItemBean and
 * stored as goodsTypeList. Unlike the horizontal block, an empty or missing goods list leaves
 * goodsTypeList null rather than empty.
 */
package com.ca.jalvabex.customer.app.market.home.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.market.home.model.MarketRestLandingBean
import com.ca.jalvabex.customer.app.market.request.MarketLandingRequest
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import io.reactivex.Observable

class MarketRestLandingUseCase constructor(owner : LifecycleOwner?) : NetUseCase<MarketLandingRequest, MarketRestLandingBean, ExtraData>(owner){
    override fun getObserver(request: MarketLandingRequest?): Observable<BaseResponse2<MarketRestLandingBean, ExtraData>> {
        return FTRetrofitClientV3.getService(MarketRestLandingApi::class.java)
            .getMarketRestLanding(request , request?.rTraceId)
            .map{
                // Only code, message and data are copied into this fresh response.
                val bean  = BaseResponse2<MarketRestLandingBean, ExtraData>()
                bean.code = it.code
                bean.message = it.message
                val data = it.data
                if (data != null) {
                    data.goodsTypeList = convertList(data.list)?.toMutableList()
                }
                bean.data = data
                return@map bean
            }
    }
    private fun convertList(goodsList : List<GoodsDetailsBean>?): List<GoodsListViewTypeBean>?{
        if(goodsList.isNullOrEmpty()){
            // Null, not an empty list, so readers of goodsTypeList must handle a missing value.
            return null
        }
        val resultList = ArrayList< GoodsListViewTypeBean>()
        // Null entries are skipped; each item gets its own category id, while the empty string and
        // 100 are passed as given.
        goodsList?.filterNotNull()?.forEach { itemInfo ->
            val item: GoodsListViewTypeBean =  GoodsListViewTypeBean.createGoodsItemBean(
                itemInfo,
                itemInfo.categoryId,
                "",
                100
            )

            resultList.add(item)
        }
        return resultList

    }
}
