/*
 * Runs a restaurant search and, when the server asks for it, appends recommended restaurants to
 * the same list. The search result comes either from cached base info or from the list endpoint.
 * It is converted into an EnRestaurantsResultModel, and only a successful result with
 * needRecommend true triggers the recommend call. The recommend reply is merged into the search
 * response in place: header row, converted items, session id and paging flag. Failures of the
 * search pass through untouched, while failures of the recommendation only end paging.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.RestaurantListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.listpage.en.ktx.enRestaurantsResultConvertData
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.adapter.EnRestaurantsResultType
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.model.EnRestaurantsResultModel
import com.ca.jalvabex.customer.app.pickupv2.model.PickUpRestaurantsListBean
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendLineModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.SearchEmptyModuleBean
import com.ca.jalvabex.customer.app.restaurants.usecase.SearchResultRestaurantsListUseCase
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

import io.reactivex.Observable

/**
 * Both helper use cases below are bound to the same lifecycle owner as this one.
 */
class RestaurantsResultAndRecommendAndFanDealsGoodsUseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<SearchResultRestaurantsListUseCase.Request, EnRestaurantsResultModel, ExtraData>(owner) {

    private val queryRestaurantListUseCase: RestaurantListUseCase =
        RestaurantListUseCase(owner, RestaurantCommonApiRepository())


    private val pickUpRecommendRestaurantsListUseCase: PickUpRecommendRestaurantsListUseCase =
        PickUpRecommendRestaurantsListUseCase(owner)

    /**
     * Preconditions: resultRequest must be non-null, or the !! below throws. recommendRequest is
     * only used when the search asks for recommendations.
     */
    override fun getObserver(request: SearchResultRestaurantsListUseCase.Request): Observable<BaseResponse2<EnRestaurantsResultModel, ExtraData>> {
        val searchResultRequest = request.resultRequest
        val pickUpRecommendRequest =
            request.recommendRequest
        val searchResultBaseInfo = request.searchResultBaseInfo

        // Search rows are converted with "0" and recommendation rows with "1". The FanDeals banner
        // is always null on this path.
        return getSearchResultObservable(searchResultRequest!!, searchResultBaseInfo)
            .map {
                val result =
                    EnRestaurantsResultModel(
                        informationModel = (it.data as InformationListBean?)?.let {model->
                            model.enRestaurantsResultConvertData("0")
                        },
                        fanDealsSearchGoodsBannerModel = null,
                        needRecommend = (it.data as InformationListBean?)?.isNeedRecommend,
                        spellCheckVo = (it.data as InformationListBean?)?.spellCheckVo
                    )

                // Only the search code is carried, and the flatMap below uses it to decide
                // success.
                val response = BaseResponse2<EnRestaurantsResultModel, ExtraData>().apply {
                    code = it.code
                    data = result
                }
                response
            }//商家搜索接口返回结果
            .flatMap {
                val observable: Observable<BaseResponse2<EnRestaurantsResultModel, ExtraData>>
                // A failed search is emitted as is, so no recommend call is made.
                if (!it.isSuccess) {
                    observable = Observable.just(it)
                } else if (it.data?.needRecommend == true) {
                    if (pickUpRecommendRequest != null) {
                        // The search session id is handed to the recommend request so both queries
                        // share one session.
                        pickUpRecommendRequest.setSessionId(it.data?.informationModel?.sessionId)
                    }
                    val pickUpRecommendObservable: Observable<BaseResponse2<PickUpRestaurantsListBean, ExtraData>> =
                        pickUpRecommendRestaurantsListUseCase.queryRecommendRestaurantsList(
                            pickUpRecommendRequest)
                    observable = pickUpRecommendObservable//商家推荐接口返回结果
                        .onErrorReturn {
                            BaseResponse2<PickUpRestaurantsListBean, ExtraData>().apply {
                                code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                            }
                        }
                        .map { observableResponse ->

                            if (observableResponse.isSuccess) {
                                // Success with a null or empty item list ends paging and adds no
                                // rows.
                                val restaurantBeanList =
                                    observableResponse.data?.restaurantItems//推荐商家list
                                if (!restaurantBeanList.isNullOrEmpty()) {
                                    // The list is copied into a mutable one and written back into
                                    // the model, so the rows added below are part of the returned
                                    // response. If informationModel is null, every add is skipped.
                                    val informationList = it.data?.informationModel?.let { model -> model.dataList?.toMutableList()?.also { list -> model.dataList = list } }
                                    if (informationList.isNullOrEmpty()) {
                                        // With no search hits and active filters, an empty-state
                                        // row goes first. For example, zero hits plus a filter
                                        // plus three recommendations give SEARCH_EMPTY,
                                        // RECOMMEND_LINE and then three rows.
                                        if (pickUpRecommendRequest.isHaveFilter) {
                                            val emptyModuleBean = SearchEmptyModuleBean(true)
                                            informationList?.add(
                                                EnHomeInformationModuleBean(
                                                    EnRestaurantsResultType.SEARCH_EMPTY.type,
                                                    emptyModuleBean,
                                                    null
                                                )
                                            )
                                        }
                                    }

                                    //Recommendations line
                                    val title =
                                        FTApplication.getApplication().resources.getString(R.string.pick_up_recommendations)
                                    // The header row always sits after any search rows and before
                                    // the recommendations.
                                    val recommendLineModuleBean = RecommendLineModuleBean(title)
                                    informationList?.add(
                                        EnHomeInformationModuleBean(
                                            EnRestaurantsResultType.RECOMMEND_LINE.type,
                                            recommendLineModuleBean,
                                            null
                                        )
                                    )
                                    val recommendList =
                                        observableResponse.data?.restaurantItems?.enRestaurantsResultConvertData(
                                            "1")
                                    if (!recommendList.isNullOrEmpty()) {
                                        informationList?.addAll(recommendList)
                                    }

                                    // From here on, the session and paging follow the
                                    // recommendation source, and a missing isHasNext counts as
                                    // false.
                                    it.data?.informationModel?.sessionId =
                                        observableResponse.data?.sessionId
                                    it.data?.informationModel?.hasNext =
                                        observableResponse.data?.isHasNext ?: false
                                } else {
                                    it.data?.informationModel?.hasNext = false
                                }
                            } else {
                                // The recommend call failed (or was mapped from an error), so
                                // further pages are switched off.
                                it.data?.informationModel?.hasNext = false
                            }
                            // The same search response object is emitted, now mutated.
                            it
                        }
                } else {
                    // This is the success path without a recommendation request.
                    observable = Observable.just(it)
                }
                observable
            }

    }

    /**
     * Cached base info of type InformationListBean skips the network and is wrapped as a synthetic
     * success. Any other or null value queries the list endpoint.
     */
    private fun getSearchResultObservable(searchResultRequest: RestaurantListRequestEntity, cacheData: SearchResultBaseInfo?): Observable<BaseResponse2<InformationListBean, ExtraData>> {
        return if (cacheData != null && cacheData is InformationListBean) {
            val response = BaseResponse2<InformationListBean, ExtraData>()
            response.data = cacheData
            response.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            return Observable.just(response)
        } else {
            queryRestaurantListUseCase.queryInformationListObserver(searchResultRequest)
        }
    }

    /**
     * Pairs a search request with a recommendation request for callers that build both together.
     */
    data class Request(
        val resultRequest: RestaurantListRequestEntity,
        val recommendRequest: PickUpRecommendRestaurantsListUseCase.Request
    ) : BaseRequest()
}
