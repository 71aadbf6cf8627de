/*
 * Fetches recommended goods and collocation goods for an evaluation with two service calls and
 * merges them into one response. getObserver builds both observables from the same request and
 * zips them. The combined response is emitted only after each call has emitted, and an error from
 * either call fails the whole result. The code and message come from the recommend response alone.
 * The data holds the collocation list and title as received, plus the recommend goods wrapped into
 * goods list view-type items by convertGoodsData.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module.EvaluateCollocationGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module.EvaluateRecommendAndCollocationGoodsBean
import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module.EvaluateRecommendGoodsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import io.reactivex.Observable

class EvaluateRecommendAndCollocationGoodsUseCase(owner: LifecycleOwner) : LoadingNetUseCase<EvaluateRecommendAndCollocationGoodsRequest, EvaluateRecommendAndCollocationGoodsBean, ExtraData>(owner) {

    /**
     * 获取Observable
     */
    override fun getObserver(request: EvaluateRecommendAndCollocationGoodsRequest): Observable<BaseResponse2<EvaluateRecommendAndCollocationGoodsBean, ExtraData>> {
        val recommendGoodsObservable = getRecommendGoodsObservable(request)
        val collocationGoodsObservable = getCollocationGoodsObservable(request)
        val combineResult: Observable<BaseResponse2<EvaluateRecommendAndCollocationGoodsBean, ExtraData>> = Observable.zip(recommendGoodsObservable,collocationGoodsObservable) {
            recommendGoodsResponse: BaseResponse2<EvaluateRecommendGoodsBean, ExtraData>, collocationGoodsResponse: BaseResponse2<EvaluateCollocationGoodsBean, ExtraData> ->
            val response = BaseResponse2<EvaluateRecommendAndCollocationGoodsBean, ExtraData>()
            // Status comes only from the recommend response, and the collocation response adds
            // just its data.
            response.code = recommendGoodsResponse.code
            response.message = recommendGoodsResponse.message
            val collocationGoodsData = collocationGoodsResponse.data
            val recommendGoodsData = recommendGoodsResponse.data
            // If either response has null data, that side's fields become null, except the
            // recommend goods, which become an empty list through convertGoodsData.
            response.data = EvaluateRecommendAndCollocationGoodsBean(collocationGoodsData?.list, convertGoodsData(recommendGoodsData?.list), collocationGoodsData?.title)
            response
        }
        return combineResult
    }

    private fun getRecommendGoodsObservable(request: EvaluateRecommendAndCollocationGoodsRequest): Observable<BaseResponse2<EvaluateRecommendGoodsBean, ExtraData>> {
        // Each call fetches the service from FTRetrofitClientV3 for ChRestaurantApiService and
        // passes the whole request unchanged.
        return FTRetrofitClientV3.getService(ChRestaurantApiService::class.java).queryRestaurantEvaluateRecommendGoods(request)
    }

    private fun getCollocationGoodsObservable(request: EvaluateRecommendAndCollocationGoodsRequest): Observable<BaseResponse2<EvaluateCollocationGoodsBean, ExtraData>> {
        return FTRetrofitClientV3.getService(ChRestaurantApiService::class.java).queryRestaurantEvaluateCollocationGoods(request)
    }

    private fun convertGoodsData(goodsListData: List<GoodsDetailsBean>?): List<GoodsListViewTypeBean> {
        val list = mutableListOf<GoodsListViewTypeBean>()
        // Null entries are skipped, and each remaining goods item is built with its own categoryId
        // and the fixed arguments shown, so three non-null goods give three items in the same
        // order.
        goodsListData?.filterNotNull()?.forEach {
            val item = GoodsListViewTypeBean.createGoodsItemBean(it, it.categoryId, "", 102)
            list.add(item!!)
        }
        return list
    }
}
