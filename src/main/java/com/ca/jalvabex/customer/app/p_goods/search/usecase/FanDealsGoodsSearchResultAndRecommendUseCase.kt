/*
 * Runs a goods search and, if it yields fewer than two display modules, fetches recommended goods
 * and merges them into one response. getObserver sets the request's source to SEARCH and calls the
 * landing search use case. It turns any error into an unknown-error response and converts the
 * results into UI modules with createSearchResultModule. If there are enough modules it returns
 * them directly. Otherwise it changes the same request object (clears the keyword, switches the
 * source) and calls getRecommendGoodsListObserver. mergeRecommendResponse then joins the two lists
 * with title modules between them and sets which source later paging follows.
 */
package com.ca.jalvabex.customer.app.p_goods.search.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.common.FanDealsGoodsApi
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchResultListBean
import com.ca.jalvabex.customer.app.p_goods.group.usecase.FanDealsGoodsRequestSource
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanDealsSearchGoodsResultUseCase
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingGroupGoodsRequest
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchGoodsListBean
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchUIModuleBean
import com.ca.jalvabex.customer.app.p_goods.search.model.LoadMoreGoodsStyle

import io.reactivex.Observable

class FanDealsGoodsSearchResultAndRecommendUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<LandingGroupGoodsRequest,
            FanDealsGoodsSearchGoodsListBean, ExtraData>(owner) {
    /**
     * Created on the first getObserver call and reused after that, sharing the owner passed to
     * this use case.
     */
    private val landingFanDealsSearchGoodsResultUseCase by lazy {
        LandingFanDealsSearchGoodsResultUseCase(owner)
    }

    override fun getObserver(request: LandingGroupGoodsRequest): Observable<BaseResponse2<FanDealsGoodsSearchGoodsListBean, ExtraData>> {
        request.source = FanDealsGoodsRequestSource.SEARCH.source
        return landingFanDealsSearchGoodsResultUseCase
            .requestLandingFanDealsSearchGoodsResultObserver(requestQueryLanding = request)
            .onErrorReturn {
                BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>().apply {
                    this.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                }
            }.flatMap {
                val searchResultBean = it.data
                var searchRecommendBaseResponse =
                    (BaseResponse2<FanDealsGoodsSearchGoodsListBean, ExtraData>())
                // The final response keeps the search call's code, even when recommendations are
                // merged in later.
                searchRecommendBaseResponse.code = it.code
                val searchGoodsListModule = createSearchResultModule(searchResultBean?.list, true)
                // One item (flash sale or not) gives one module, so recommendations are fetched.
                // Two or more items are returned as plain search results with the SEARCH_RESULT
                // paging style.
                if (searchGoodsListModule.size >= 2) {
                    searchRecommendBaseResponse.data =
                        FanDealsGoodsSearchGoodsListBean(
                            searchResultBean?.hasNext,
                            searchResultBean?.sessionId,
                            searchGoodsListModule,
                            LoadMoreGoodsStyle.SEARCH_RESULT
                        )
                    return@flatMap Observable.just(searchRecommendBaseResponse)
                }
                // Too few search results: append recommended goods instead
                request.keyword = null
                // On this path data has not been assigned yet, so the recommendation request is
                // sent with a null sessionId.
                request.sessionId = searchRecommendBaseResponse.data?.sessionId
                request.source = FanDealsGoodsRequestSource.SEARCH_RECOMMEND.source
                // The request object was changed in place above, so the caller's instance now has
                // no keyword and the SEARCH_RECOMMEND source.
                return@flatMap getRecommendGoodsListObserver(request).onErrorReturn {
                        BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>().apply {
                            this.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                        }
                    }.map { searchRecommendResponse ->
                mergeRecommendResponse(searchResultBean, searchGoodsListModule,
                        searchRecommendBaseResponse,
                        searchRecommendResponse)
            }
        }
    }

    private fun mergeRecommendResponse(
        searchResultBean: LandingFanDealsSearchGoodsResultBean?,
        searchGoodsListModule: MutableList<FanDealsGoodsSearchUIModuleBean>,
        searchRecommendBaseResponse: BaseResponse2<FanDealsGoodsSearchGoodsListBean, ExtraData>,
        searchRecommendResponse: BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>,
    ): BaseResponse2<FanDealsGoodsSearchGoodsListBean, ExtraData> {
        val recommendResultBean = searchRecommendResponse.data
        // If there are no recommendations, only the search modules (possibly none) are returned,
        // and hasNext is false so paging stops.
        if (recommendResultBean?.list.isNullOrEmpty()) {
            searchRecommendBaseResponse.data = FanDealsGoodsSearchGoodsListBean(false,
                searchResultBean?.sessionId,
                searchGoodsListModule,
                LoadMoreGoodsStyle.RECOMMEND)
            return searchRecommendBaseResponse
        }

        val recommendGoodsListModule =
            createSearchResultModule(recommendResultBean?.list, false)
        val resultList = mutableListOf<FanDealsGoodsSearchUIModuleBean>()
        // Zero search modules give [2, 3, recommendations…]. One search module gives [search
        // module, 3, recommendations…].
        if (searchGoodsListModule.isEmpty()) {
            // Type 2: recommend title, type 3: all goods title
            resultList.add(
                FanDealsGoodsSearchUIModuleBean(2))
            resultList.add(
                FanDealsGoodsSearchUIModuleBean(3))
            resultList.addAll(recommendGoodsListModule)
        } else {
            resultList.addAll(searchGoodsListModule)
            resultList.add(FanDealsGoodsSearchUIModuleBean(3))
            resultList.addAll(recommendGoodsListModule)
        }
        // Later paging follows the recommendation response's hasNext and sessionId, not the
        // search's.
        searchRecommendBaseResponse.data = FanDealsGoodsSearchGoodsListBean(
            recommendResultBean?.hasNext,
            recommendResultBean?.sessionId,
            resultList,
            LoadMoreGoodsStyle.RECOMMEND
        )
        return searchRecommendBaseResponse
    }
}

private fun createSearchResultModule(
    resultList: List<LandingFanDealsSearchResultListBean?>?,
    isResultGoods: Boolean,
): MutableList<FanDealsGoodsSearchUIModuleBean> {
    val searchResultModuleList = mutableListOf<FanDealsGoodsSearchUIModuleBean>()
    // A null list or null entries add nothing; the remaining entries keep their order.
    resultList?.filterNotNull()?.forEach {
        if (it.isFlashSaleType()) {
            // Type 4: flash sale item
            searchResultModuleList.add(FanDealsGoodsSearchUIModuleBean(4, it.flashSale))
        } else {
            // Type 0: search result goods, type 1: recommended goods
            searchResultModuleList.add(FanDealsGoodsSearchUIModuleBean(
            if (isResultGoods) 0 else 1,
                it.fanDeal))
        }
    }
    return searchResultModuleList
}

/**
 * Sends the request straight to the service that FTRetrofitClientV3 provides for FanDealsGoodsApi.
 */
private fun getRecommendGoodsListObserver(request: LandingGroupGoodsRequest?): Observable<BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>> = FTRetrofitClientV3.getService(
    FanDealsGoodsApi::class.java).queryLandingFanDealsSearchGoodsResult(request)
