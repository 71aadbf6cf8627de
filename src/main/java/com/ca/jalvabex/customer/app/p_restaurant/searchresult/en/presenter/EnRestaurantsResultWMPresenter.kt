/*
 * Drives a restaurant search result page. It loads filter options, loads the first page of results
 * together with recommendations, loads further pages, and reports exposure events for visible
 * restaurants. A full load first resets paging. Its success handler then sets
 * isLoadMoreForRecommend, which decides whether later pages come from the search results or from
 * the recommendation list. page and sessionId are shared by both request builders, so each request
 * carries the paging state stored from the last successful response. Each use case is created
 * lazily with the presenter's lifecycle owner.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.presenter

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.EnRestaurantsResultWMContact
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.usecase.EnRestaurantsRecommendUseCase
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.en.usecase.RestaurantsResultAndRecommendAndFanDealsGoodsUseCase
import com.ca.jalvabex.customer.app.pickupv2.usecase.PickUpRecommendRestaurantsListUseCase
import com.ca.jalvabex.customer.app.restaurants.usecase.SearchResultRestaurantsListUseCase
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.stream.Collectors

class EnRestaurantsResultWMPresenter : BasePresenter<EnRestaurantsResultWMContact.View>(),
    EnRestaurantsResultWMContact.Presenter {
    private val restaurantFilterUseCase by lazy { RestaurantFilterUseCase(lifecycleOwnerCompat) }
    private val searchResultUseCase by lazy { RestaurantsResultAndRecommendAndFanDealsGoodsUseCase(lifecycleOwnerCompat) }
    private val recommendRestaurantsUseCase by lazy { EnRestaurantsRecommendUseCase(lifecycleOwnerCompat) }
    /**
     * When true, load-more goes to the recommendation use case instead of the search result use
     * case; it is set from needRecommend on every non-empty full load.
     */
    private var isLoadMoreForRecommend = false
    /**
     * Server session token sent with every list and recommendation request; cleared on a full load
     * and replaced from each successful non-empty response.
     */
    private var sessionId: String? = null
    /**
     * Page number sent with the next request; it is advanced only after a successful non-empty
     * response.
     */
    private var page = PAGE_NUM


    override fun requestFilter(pageModel: ResultListPageModel?) {
        // Filter options load without the loading indicator.
        restaurantFilterUseCase.setShowLoading(false)
        restaurantFilterUseCase.ktxExecute2 {
            request = RestaurantFilterUseCase.Request(
                pageModel?.linkValue,
                pageModel?.keywordValue,
                pageModel?.shippingTypeValue
            ).also {
                it.rTraceId = pageModel?.rTraceId
            }
            onSuccess {
                // Null entries are removed before the view receives the filter list.
                view?.updateRestaurantFilter(it?.data?.filterNotNull())
            }
        }
    }

    override fun requestResultAndRecommendRestaurantsData(
        pageModel: ResultListPageModel?,
        isEmptyFilter: Boolean,
        isRefresh: Boolean?,
        isShowLoading: Boolean?,
        useCacheData: Boolean?
    ) {
        // Paging restarts at page 1 and the session is cleared, so a new search never carries the
        // paging state of an earlier one.
        resetRequestInfo()
        // A null argument counts as showing the loading indicator.
        searchResultUseCase.setShowLoading(isShowLoading ?: true)
        searchResultUseCase.ktxExecute2 {
            // The view's cached data goes along with both request entities; load-more passes null
            // in this slot instead.
            request = SearchResultRestaurantsListUseCase.Request(
                createRestaurantListRequestEntity(
                    pageModel,
                    isEmptyFilter
                ),
                createRecommendRequestEntity(pageModel, isEmptyFilter),
                //使用缓存的数据
                view?.getCacheData(),
            )
            onSuccess {
                val data = it?.data
                if (data != null && data != null) {
                    // A missing or empty result list shows the empty page; only missing data shows
                    // the server error page.
                    if (data.informationModel?.dataList?.isNotEmpty() == true) {
                        view?.refreshSearchResult(data.informationModel?.dataList!!)
                        view?.showSpellCheck(data.spellCheckVo)
                        view?.loadMoreFinish(data.informationModel?.hasNext ?: false)
                        sessionId = data.informationModel?.sessionId
                        isLoadMoreForRecommend = data.needRecommend == true
                        // Example: after the reset, page is 1. With needRecommend true, page is
                        // set directly to 2; otherwise page++ also gives 2. The recommend branch
                        // sets 2 no matter what page held.
                        if (isLoadMoreForRecommend) {
                            page = 2
                        } else {
                            page++
                        }
                    } else {
                        view?.showEmptyPage()
                    }
                } else {
                    view?.showServerErrorPage()
                }
            }
            // During a refresh, business and API errors leave the current content on screen;
            // otherwise the server error page is shown.
            businessError { _, _, _ ->
                if (isRefresh != true) {
                    view?.showServerErrorPage()
                }
            }
            apiError { _, _, _ ->
                if (isRefresh != true) {
                    view?.showServerErrorPage()
                }
            }
        }
    }

    override fun loadMoreRestaurantList(pageModel: ResultListPageModel?) {
        // The source chosen by the last full load decides where further pages come from.
        if(isLoadMoreForRecommend){
            recommendRestaurantsUseCase.setShowLoading(false)
            recommendRestaurantsUseCase.ktxExecute2 {
                // isEmptyFilter is false here, so the view's selected items and filter flag are
                // always included.
                request = createRecommendRequestEntity(
                    pageModel,
                    false
                )
                onSuccess {
                    val data = it?.data
                    if (data != null && data.dataList.isNullOrEmpty().not()) {
                        view?.loadMoreSearchResult(data.dataList!!)
                        view?.loadMoreFinish(data.hasNext ?: false)
                        // Example: a request sent with page 3 stores page 4 and the returned
                        // session id. An empty result or an error leaves page unchanged, so the
                        // next attempt asks for page 3 again.
                        updateRequestInfo(page+1, data.sessionId)
                    } else {
                        // An empty or missing page stops further loading.
                        view?.loadMoreFinish(false)
                    }
                }
                businessError { _, _, _ ->
                    view?.loadMoreFinish(false)
                }
                apiError { _, _, _ ->
                    view?.loadMoreFinish(false)
                }
            }
        }else{
            // Search-result load-more hides the loading indicator and passes no cached data.
            searchResultUseCase.setShowLoading(false)
            searchResultUseCase.ktxExecute2 {
                request = SearchResultRestaurantsListUseCase.Request(
                    createRestaurantListRequestEntity(
                        pageModel,
                        false
                    ),
                    createRecommendRequestEntity(pageModel, false),
                    null
                )
                onSuccess {
                    val data = it?.data
                    if (data != null && data?.informationModel?.dataList.isNullOrEmpty().not()) {
                        view?.loadMoreSearchResult(data.informationModel?.dataList!!)
                        view?.loadMoreFinish(data?.informationModel?.hasNext ?: false)
                        updateRequestInfo( page + 1, data.informationModel?.sessionId)
                    } else {
                        view?.loadMoreFinish(false)
                    }
                }
                businessError { _, _, _ ->
                    view?.loadMoreFinish(false)
                }
                apiError { _, _, _ ->
                    view?.loadMoreFinish(false)
                }
            }
        }

    }

    override fun convertAndReportTrackerEvent(
        visibleList: MutableList<EnHomeInformationModuleBean>,
        pageModel: ResultListPageModel?
    ) {
        // Registered with the presenter's subscriptions; the mapping runs on the IO scheduler, and
        // errors go to the empty handler, so nothing is reported on failure.
        addSubscription(
            Observable.create<MutableList<EnHomeInformationModuleBean>> {
                it.onNext(
                    visibleList
                )
            }
                .map { uiModuleBeans ->
                    uiModuleBeans.stream().filter { uiModuleBean -> uiModuleBean.enRestaurantNormalModel != null }
                        .filter { bean -> bean != null }
                        .map { bean ->
                            val enRestaurantNormalModel = bean?.enRestaurantNormalModel
                            // Each entry that has an enRestaurantNormalModel becomes one map of
                            // exposure fields, paired with the RESTAURANT_SEARCH_RESULT event
                            // name; missing strings become empty through orEmpty.
                            val map = hashMapOf<String, String>()
                            map["restaurantId"] = enRestaurantNormalModel?.restaurantId.orEmpty()
                            map["rTraceId"] = bean?.originalData?.restaurantData?.rTraceId.orEmpty()
                            // This uses toString, so a null shipping type is sent as the text
                            // "null" rather than as an empty string.
                            map["shippingType"] = enRestaurantNormalModel?.shippingType.toString()
                            map["keyword"] = pageModel?.keywordValue.orEmpty()
                            map["controlSource"] = pageModel?.keywordSourceValue.orEmpty()
                            map["storeType"] = bean?.originalData?.restaurantData?.exposureStoreType.orEmpty()
                            map
                        }
                        .map { "RESTAURANT_SEARCH_RESULT" to it }.collect(Collectors.toList())
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // No tracker call is made when no visible entry has a normal restaurant model.
                    if (it.isEmpty()) {
                        return@subscribe
                    }
                    FTTracker.instance.trackEvent(it)
                }, {})
        )
    }

    /**
     * Builds the main search request from the page model and the current page and session; with
     * isEmptyFilter true, the view's selected items are left out.
     */
    private fun createRestaurantListRequestEntity(
        pageModel: ResultListPageModel?,
        isEmptyFilter: Boolean
    ): RestaurantListRequestEntity = RestaurantListRequestEntity.Builder()
        .setShippingType(pageModel?.shippingTypeValue)
        .setPage(page.toString())
        .setSessionId(sessionId)
        .setKeyword(pageModel?.keywordValue)
        .setControlSearchSource(pageModel?.keywordSourceValue)
        .setSource(pageModel?.sourceValue)
        .setThemeCode(pageModel?.themeCode)
        .setLink(pageModel?.linkValue)
        .setItems(if (isEmptyFilter) null else view.getSelectedItems())
        .setrTraceId(pageModel?.rTraceId)
        .build()

    /**
     * Carries the same paging fields as the list request; with isEmptyFilter true, the items are
     * left out and isHaveFilter is forced to false instead of being read from the view.
     */
    private fun createRecommendRequestEntity(
        pageModel: ResultListPageModel?,
        isEmptyFilter: Boolean
    ): PickUpRecommendRestaurantsListUseCase.Request = PickUpRecommendRestaurantsListUseCase.Request().setKeyword(pageModel?.keywordValue)
        .setShippingType(pageModel?.shippingTypeValue)
        .setLink(pageModel?.linkValue)
        .setItems(if (isEmptyFilter) null else view.getSelectedItems())
        .setControlSearchSource(pageModel?.keywordSourceValue)
        .setPage(page.toString())
        .setSessionId(sessionId)
        .setIsHaveFilter(if (isEmptyFilter) false else view.isHaveFilter())
        .setRTraceId(pageModel?.rTraceId)

    /**
     * Called only at the start of a full load.
     */
    private fun resetRequestInfo() {
        page = 1
        sessionId = ""
    }

    /**
     * Used by both load-more success paths to store the next page and the returned session id.
     */
    private fun updateRequestInfo(
        page: Int,
        sessionId: String? = ""
    ) {
        this.page = page
        this.sessionId = sessionId
    }

    companion object {
        /**
         * Initial page number before any request has been made.
         */
        private const val PAGE_NUM = 1
    }
}
