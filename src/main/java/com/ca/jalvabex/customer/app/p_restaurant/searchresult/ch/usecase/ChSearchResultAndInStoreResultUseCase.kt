/*
 * Loads search results, either from a cached result or from the search endpoint, and when the
 * search reports needRecommend it fetches a recommendation list and appends it below the search
 * rows. getObserver chains the two steps, and errors in either call become unknown-error
 * responses, so the stream emits a response instead of failing. The recommend request gets the
 * search sessionId before it is sent. A successful, non-empty recommend reply is merged into the
 * search response object itself, and that object is then emitted. Two small helpers build the
 * separator row and the empty-state row as tagged UI module beans.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ChSearchResultRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.convertSearchResultUIModule
import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantsSearchInformationBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.RestaurantsSearchResultViewTag
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendLineModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.SearchEmptyModuleBean
import com.ca.jalvabex.customer.app.restaurants.usecase.SearchResultRestaurantsListUseCase
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

import io.reactivex.Observable

/**首先请求店铺搜索，然后如果需要，调用推荐搜索。
将数据组合成最终要用的格式
 */
class ChSearchResultAndInStoreResultUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<SearchResultRestaurantsListUseCase.Request, ChRestaurantsSearchInformationBean, ExtraData>(owner) {

    /**
     * resultRequest must be non-null, and recommendRequest must be non-null whenever the search
     * reply asks for recommendations, because both are dereferenced with !!.
     */
    override fun getObserver(request: SearchResultRestaurantsListUseCase.Request): Observable<BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>> {
        val resultRequest = request.resultRequest
        val recommendRequest = request.recommendRequest
        val searchResultCache = request.searchResultBaseInfo
        //优先使用搜索结果的服务，然后会根据需求，自动调用推荐服务
        return queryInnerInformationListObserver(resultRequest!!, searchResultCache)
            .onErrorReturn {
                //请求失败，返回未知错误码
                BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>().apply {
                    // Only the error code is filled in; message and data are left as the
                    // constructor leaves them.
                    code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                }
            }
            .flatMap { searchResultResponse ->
                if (searchResultResponse.isSuccess && searchResultResponse.data?.needRecommend == true) {
                    // The search sessionId is copied onto the recommend request, so the recommend
                    // call is sent with the search session; a null recommendRequest throws here.
                    recommendRequest!!.setSessionId(searchResultResponse.data.sessionId)
                    //搜索结果成功&需要请求推荐的情况
                    getRecommendRestaurantsListObserver(recommendRequest, searchResultResponse)
                } else {
                    // Failed searches, and successful ones that do not need recommendations, are
                    // emitted as they are.
                    Observable.just(searchResultResponse)
                }
            }
    }

    /**
     * 有缓存时直接使用缓存数据，
     * 否则通过接口请求；
     */
    private fun queryInnerInformationListObserver(
        request: RestaurantListRequestEntity,
        cacheData: SearchResultBaseInfo?
    )
            : Observable<BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>> {
        // The cache is used only when it is a ChSearchResultRestaurantListBean; null or any other
        // SearchResultBaseInfo type falls through to the network call, and then request is the
        // only input.
        if (cacheData is ChSearchResultRestaurantListBean) {
            //使用缓存
            val result = BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>()
            // The cached path reports SUCCESS_CODE_JAVA with no message, so it goes through the
            // same needRecommend check as a live reply.
            result.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            result.data = ChRestaurantsSearchInformationBean(
                sessionId = cacheData.sessionId,
                hasNext = cacheData.hasNext,
                needRecommend = cacheData.needRecommend,
                spellCheckVo = cacheData.spellCheckVo,
                uiList = cacheData.restaurantList.convertSearchResultUIModule(subPageType = "0")
            )
            return Observable.just(result)
        }
        // This network branch matches
        // ChRestaurantsSearchResultListUseCase.queryInformationListObserver, including subPageType
        // "0".
        return FTRetrofitClientV3.getService(ChRestaurantsSearchResultListApiService::class.java)
            .queryFlowList(request, request.rTraceId)
            .flatMap {
                val result = BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>()
                result.code = it.code
                result.message = it.message
                result.data = ChRestaurantsSearchInformationBean(
                    sessionId = it.data?.sessionId,
                    hasNext = it.data?.hasNext,
                    needRecommend = it.data?.needRecommend,
                    spellCheckVo = it.data?.spellCheckVo,
                    uiList = it.data?.restaurantList.convertSearchResultUIModule(subPageType = "0")
                )
                Observable.just(result)
            }
    }

    /**
     * Wraps a label bean in a UI module tagged RECOMMEND_LINE, which is placed between the search
     * rows and the recommendations.
     */
    private fun createRecommendLineModule(data: RecommendLineModuleBean): ChRestaurantPickUpUIModuleBean {
        return ChRestaurantPickUpUIModuleBean(
            tag = RestaurantsSearchResultViewTag.RECOMMEND_LINE.code,
            data = data
        )
    }

    /**
     * Wraps an empty-state bean in a UI module tagged SEARCH_EMPTY; it is used only when the
     * search returned no rows and the recommend request has a filter.
     */
    private fun createEmptyModule(data: SearchEmptyModuleBean): ChRestaurantPickUpUIModuleBean {
        return ChRestaurantPickUpUIModuleBean(
            tag = RestaurantsSearchResultViewTag.SEARCH_EMPTY.code,
            data = data
        )
    }

    /** 内店推荐接口，字段需要适配 */
    private fun getRecommendRestaurantsListObserver(
        request: PickUpRecommendRestaurantsListUseCase.Request,
        searchResultResponse: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>
    ): Observable<BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>> {
        // A failed recommend call becomes an unknown-error response, so the search result is
        // kept.
        return FTRetrofitClientV3.getService(RecommendRestaurantsListApiService::class.java)
            .queryRecommendRestaurantsList(request)
            .flatMap {
                // The recommend reply is rebuilt with subPageType "1" rows, its sessionId and its
                // hasNext; it only carries data into the merge below and is never emitted itself.
                val result = BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>()
                result.code = it.code
                result.message = it.message
                result.data = ChRestaurantsSearchInformationBean(
                    sessionId = it.data?.sessionId,
                    hasNext = it.data?.hasNext,
                    uiList = it.data?.restaurantList.convertSearchResultUIModule(subPageType = "1")
                )
                Observable.just(result)
            }.onErrorReturn {
                BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>().apply {
                    code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                }
            }.map {
                // Merging happens only when the recommend reply succeeds with at least one row;
                // otherwise, including after a recommend error, the search response is returned
                // untouched.
                if (it.isSuccess && it.data?.uiList.isNullOrEmpty().not()) {
                    val uiList: MutableList<ChRestaurantPickUpUIModuleBean> = mutableListOf()
                    //搜索结果的uiList
                    uiList.addAll(searchResultResponse.data.uiList)
                    // Example: no search rows with a filter gives [empty module, recommend line,
                    // recommend rows]; no search rows without a filter gives [recommend line,
                    // recommend rows]; three search rows give [3 rows, recommend line, recommend
                    // rows].
                    if (searchResultResponse.data.uiList.isEmpty()) {
                        //搜索的过滤没搜索出来 && 搜索的词没搜索出来（这一步前端不知道）
                        //展示过滤无结果
                        if (request.isHaveFilter)
                            uiList.add(createEmptyModule(SearchEmptyModuleBean(true)))
                        uiList.add(
                            createRecommendLineModule(
                                RecommendLineModuleBean(
                                    BaseApplication.getApplication().resources.getString(R.string.pick_up_recommendations)
                                )
                            )
                        )
                    } else {
                        //搜索到东西了，推荐要展示在搜索下面
                        uiList.add(createRecommendLineModule(RecommendLineModuleBean(BaseApplication.getApplication().resources.getString(R.string.pick_up_recommendations))))
                    }
                    // it.data is non-null here because the check above required a non-empty
                    // uiList.
                    uiList.addAll(it.data!!.uiList)
                    //设置uiList到搜索结果中；设置sessionId到搜索结果中；设置hasNext到搜索结果中
                    searchResultResponse.data.uiList = uiList
                    searchResultResponse.data.sessionId = it.data!!.sessionId
                    searchResultResponse.data.hasNext = it.data!!.hasNext
                }
                searchResultResponse
            }

    }
}
