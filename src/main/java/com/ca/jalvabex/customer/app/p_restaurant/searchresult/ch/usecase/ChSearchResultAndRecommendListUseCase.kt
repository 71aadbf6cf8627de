/*
 * Builds the data for a search result screen by chaining two network calls: a restaurant search
 * and, when the search reply asks for it, a recommended-restaurants call. getObserver runs the
 * search through ChRestaurantsSearchResultListUseCase and turns any stream error into an
 * ERROR_UNKNOWN response. It then either passes that response through or calls the recommend
 * endpoint with the search's session id. A usable recommend reply is spliced into the search
 * reply's uiList after a title row, and its session id and hasNext replace the search's.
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
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.convertSearchResultUIModule
import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantsSearchInformationBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.RestaurantsSearchResultViewTag
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendLineModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.SearchEmptyModuleBean
import com.ca.jalvabex.customer.app.restaurants.usecase.SearchResultRestaurantsListUseCase

import io.reactivex.Observable

class ChSearchResultAndRecommendListUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<SearchResultRestaurantsListUseCase.Request, ChRestaurantsSearchInformationBean, ExtraData>(
        owner
    ) {

    /**
     * Built on first use, with the same lifecycle owner as this use case.
     */
    private val restaurantsSearchResultListUseCase by lazy {
         ChRestaurantsSearchResultListUseCase(owner)
    }

    override fun getObserver(request: SearchResultRestaurantsListUseCase.Request): Observable<BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>> {
        // Both requests come from the one incoming Request; recommendRequest is held here because
        // its session id is only filled in later, inside flatMap, from the search reply.
        val resultRequest =
            request.resultRequest
        val recommendRequest = request.recommendRequest
        return restaurantsSearchResultListUseCase
            .queryInformationListObserver(resultRequest)
            .onErrorReturn {
                // A failed search call becomes a plain response with ERROR_UNKNOWN, so the
                // subscriber gets a response rather than a stream error.
                val error: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData> =
                    BaseResponse2()
                error.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                error
            }
            .flatMap { searchResultResponse: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData> ->
                if (!searchResultResponse.isSuccess
                    || searchResultResponse.data?.isNeedRecommend != true
                ) { //! isNeedRecommend => 没有推荐
                    // Unsuccessful replies, and successful ones whose isNeedRecommend is false or
                    // null, are emitted as they are, with no second request.
                    Observable.just(searchResultResponse)
                } else {
                    // The recommend call is sent with the session id the search just returned, so
                    // both calls share one session.
                    recommendRequest.setSessionId(searchResultResponse.data.sessionId)
                    // A failed recommend call becomes an ERROR_UNKNOWN response, like the search
                    // call. An unsuccessful or empty recommend response leaves the search result
                    // untouched.
                    getRecommendRestaurantsListObserver(recommendRequest).onErrorReturn {
                        val error: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData> =
                            BaseResponse2()
                        error.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                        error
                    }.map { recommendResponse: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData> ->
                        if (recommendResponse.isSuccess
                            && recommendResponse.data?.uiList?.isNotEmpty() == true
                        ) {
                            // Merged order is all search items, then an empty-result row only if
                            // the search list is empty and the recommend request has a filter,
                            // then the title row, then the recommend items. Example: 3 search
                            // items and 5 recommend items give 3 + 1 + 5 = 9 rows; 0 search items
                            // with a filter and 5 recommend items give 1 + 1 + 5 = 7.
                            val uiList: MutableList<ChRestaurantPickUpUIModuleBean> = mutableListOf()
                            uiList.addAll(searchResultResponse.data.uiList)
                            val baseUiList = searchResultResponse.data?.uiList
                            if (searchResultResponse.data != null
                                && baseUiList != null
                                && baseUiList.isEmpty()
                            ) {
                                //! base列表为空
                                if (recommendRequest.isHaveFilter)
                                //! 暂无结果，
                                    uiList.add(
                                        createEmptyModule(
                                            SearchEmptyModuleBean(
                                                true
                                            )
                                        )
                                    )
                                //! 推荐列表
                                uiList.add(
                                    createRecommendLineModule(
                                        RecommendLineModuleBean(
                                            BaseApplication.getApplication()
                                                .resources.getString(R.string.pick_up_recommendations)
                                        )
                                    )
                                )
                            } else
                            //! 适用于两种场景：1、base列表不为空 2、base列表为null（需要兜底推荐场景）
                                uiList.add(
                                    createRecommendLineModule(
                                        RecommendLineModuleBean(
                                            BaseApplication.getApplication()
                                                .resources.getString(R.string.pick_up_recommendations)
                                        )
                                    )
                                )

                            //! 加入推荐列表
                            uiList.addAll(recommendResponse.data.uiList)
                            // The merged list replaces the search reply's list in place, and that
                            // same search response object is what gets emitted.
                            searchResultResponse.data.uiList = uiList
                            // Taking the recommend call's session id and hasNext means later
                            // paging state follows the recommend list rather than the search.
                            searchResultResponse.data.sessionId = recommendResponse.data.sessionId
                            searchResultResponse.data.hasNext = recommendResponse.data.hasNext
                        }
                        // When the recommend reply is unsuccessful or has no items, this is the
                        // search reply exactly as it arrived.
                        searchResultResponse
                    }
                }
            }
    }

    /**
     * 推荐标题行
     */
    private fun createRecommendLineModule(data: RecommendLineModuleBean): ChRestaurantPickUpUIModuleBean {
        // Wraps the title bean in a UI module tagged with the RECOMMEND_LINE code.
        return ChRestaurantPickUpUIModuleBean(RestaurantsSearchResultViewTag.RECOMMEND_LINE.code, data)
    }

    /**
     * 搜索结果为空
     */
    private fun createEmptyModule(data: SearchEmptyModuleBean): ChRestaurantPickUpUIModuleBean {
        // Wraps the empty-state bean in a UI module tagged with the SEARCH_EMPTY code.
        return ChRestaurantPickUpUIModuleBean(RestaurantsSearchResultViewTag.SEARCH_EMPTY.code, data)
    }


    /**
     * 搜索为空之后，出现推荐餐厅列表
     */
    private fun getRecommendRestaurantsListObserver(request: PickUpRecommendRestaurantsListUseCase.Request): Observable<BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>> {
        // Calls the recommend endpoint and reshapes its MiniRestaurantListBean reply into the same
        // ChRestaurantsSearchInformationBean type the search returns, so the caller can merge the
        // two; stream errors are left to the caller's onErrorReturn.
        return FTRetrofitClientV3.getService(RecommendRestaurantsListApiService::class.java)
            .queryRecommendRestaurantsList(request)
            .flatMap { response: BaseResponse2<MiniRestaurantListBean, ExtraData> ->
                val informationResponse: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData> =
                    BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>()
                // Code and message are copied so the caller judges the recommend call by its own
                // status.
                informationResponse.code = response.code
                informationResponse.message = response.message
                // Null data or a null restaurantList still reaches convertSearchResultUIModule,
                // since it is an extension on the nullable list.
                val moduleList = response.data?.restaurantList.convertSearchResultUIModule(
                    "1",
                )
                // sessionId and hasNext are null when the reply has no data.
                informationResponse.data = ChRestaurantsSearchInformationBean(
                    sessionId = response.data?.sessionId,
                    hasNext = response.data?.hasNext,
                    uiList = moduleList)
                // Each reply yields exactly one converted response.
                Observable.just(informationResponse)
            }
    }

}
