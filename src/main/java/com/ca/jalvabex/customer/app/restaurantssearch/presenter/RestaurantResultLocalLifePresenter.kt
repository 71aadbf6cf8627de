/*
 * Runs a local-life search for the view's keyword, loads further pages, and reports exposure
 * events for visible rows. requestLocalLifeData starts a fresh search with an empty session id.
 * Its success handler picks the error, empty or list state, then stores the returned session id
 * and whether later pages come from the recommend use case. loadMoreLocalLifeData uses that flag
 * to choose between the two use cases and sends the stored session id, and each successful page
 * replaces it. Tracking turns visible post and group-commodity rows into event maps on IO and
 * hands them to the tracker on Main.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.presenter

import androidx.lifecycle.lifecycleScope
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultLocalLifeContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.LocalLifeSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.ca.jalvabex.domain.restaurant.search.ResultLocalLifeRecommendListUseCase
import com.ca.jalvabex.domain.restaurant.search.ResultLocalLifeSearchListUseCase
import com.ca.jalvabex.domain.restaurant.search.SearchResultAdvertisementUIModuleBean
import com.ca.jalvabex.model.restaurant.search.LocalLifePostDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendGroupCommodityDataBean
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RestaurantResultLocalLifePresenter : BasePresenter<RestaurantsResultLocalLifeContact.View>(),
    RestaurantsResultLocalLifeContact.Presenter {

    /**
     * Sent with every request. It is reset on each fresh search and overwritten from each
     * successful response, so later pages continue the same session.
     */
    private var globalSessionId: String? = null

    //加载更多是推荐还是码头搜索标识  true：推荐  false：码头搜索
    private var isLoadMoreForRecommend: Boolean = false

    //码头搜索
    private val searchListUseCase: ResultLocalLifeSearchListUseCase by lazy {
        ResultLocalLifeSearchListUseCase(owner = lifecycleOwnerCompat)
    }

    //搜索结果推荐
    private val recommendListUseCase: ResultLocalLifeRecommendListUseCase by lazy {
        ResultLocalLifeRecommendListUseCase(owner = lifecycleOwnerCompat)
    }

    override fun requestLocalLifeData(useCacheData: Boolean) {
        // Cleared before the request is built so a new search does not reuse the session of the
        // previous keyword.
        globalSessionId = ""
        // With cached data the loading indicator is hidden, and the view's cache data is attached
        // to the request below.
        searchListUseCase.setShowLoading(!useCacheData)
        searchListUseCase.ktxExecute2 {
            // Only the fresh search passes true as the fourth argument. Load-more requests leave
            // it at its default.
            request = LocalLifeSearchRequest(
                view?.getSearchKeyword(),
                globalSessionId,
                view?.getEntranceSource(),
                true,
                view?.getThemeCode()
            ).apply {
                this.cacheData = view?.getCacheData()
            }
            onSuccess = {
                searchAndRecommendSuccess(it)
            }
            // Business and API errors both lead to the same server-error view.
            businessError = { _, _, _ ->
                view.showServerError()
            }
            apiError = { _, _, _ ->
                view.showServerError()
            }
        }
    }

    /**
     * 搜索结果以及推荐结果回调
     */
    private fun searchAndRecommendSuccess(result: BaseResponse2<SearchResultAdvertisementUIModuleBean?, ExtraData>?) {
        // A null response changes nothing on screen. A failed response shows the error, null data
        // or an empty uiList shows the empty view, and only a non-empty list is rendered.
        if (result == null) {
            return
        }
        if (!result.isSuccess) {
            view?.showServerError();
            return
        }
        val data = result.data
        if(data == null){
            view?.showEmptyView()
            return
        }
        if (data.uiList.isEmpty()) {
            //UI元素为空，则按空处理
            view?.showEmptyView()
            return
        }
        //添加、更新搜索历史
        view.saveHistoryKeyword(data.uiList.isNotEmpty())
        //刷新搜索列表
        view?.refreshSearchResult(data.uiList)
        // The flag is inverted. When hasNextData() is false, loadMoreEnd(true) stops further
        // paging.
        view?.loadMoreEnd(!data.hasNextData())

        globalSessionId = data.sessionId
        // Decides which use case serves every following load-more until the next fresh search,
        // since load-more success never changes it.
        isLoadMoreForRecommend = data.needRecommend()
    }

    /**
     * 加载更多
     */
    override fun loadMoreLocalLifeData() {
        // Neither branch sets error callbacks, so a failed page does not reach the view through
        // this presenter.
        if (isLoadMoreForRecommend) {
            //推荐
            recommendListUseCase.setShowLoading(false)
            recommendListUseCase.ktxExecute2 {
                request = LocalLifeSearchRequest(
                    view?.getSearchKeyword(),
                    globalSessionId,
                    view?.getEntranceSource(),
                    themeCode = view?.getThemeCode()
                )
                onSuccess = {
                    loadMoreRestaurantListSuccess(it)
                }
            }
        } else {
            //码头搜索
            searchListUseCase.setShowLoading(false)
            searchListUseCase.ktxExecute2 {
                request = LocalLifeSearchRequest(
                    view?.getSearchKeyword(),
                    globalSessionId,
                    view?.getEntranceSource(),
                    themeCode = view?.getThemeCode()
                )
                onSuccess = {
                    loadMoreRestaurantListSuccess(it)
                }
            }
        }
    }

    override fun convertAndReportTrackerEvent(visibleList: List<MultiTypeItemData<*>>) {
        // Runs in the lifecycle owner's scope, so the work ends with that lifecycle. Filtering and
        // mapping happen off the main thread.
        lifecycleOwnerCompat.lifecycleScope.launch(Dispatchers.IO) {
            // Only rows whose type is post or group commodity produce events. Every other row is
            // dropped.
            val events = visibleList.filter {
                it.type == ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.type || it.type == ResultLocalLifeSearchUIType.GROUP_COMMODITY.type
            }.map {
                // Every event has the same name, and null fields become empty strings. For
                // example, a post whose rTraceId is null sends "rTraceId" to "".
                Pair<String, Map<String, String>>(
                    "LOCAL_LIFE_LIST_VIEW", when (it.data) {
                        is LocalLifePostDataBean -> {
                            mutableMapOf(
                                "rTraceId" to ((it.data as LocalLifePostDataBean).rTraceId ?: ""),
                                "advertisementId" to ((it.data as LocalLifePostDataBean).advertisementId ?: ""),
                                "categoryId" to ((it.data as LocalLifePostDataBean).categoryId ?: ""),
                                "fineCategoryIds" to ((it.data as LocalLifePostDataBean).fineCategoryIds ?: ""),
                                "rootCategoryId" to ((it.data as LocalLifePostDataBean).rootCategoryId ?: "")
                            )
                        }
                        is RecommendGroupCommodityDataBean -> {
                            mutableMapOf(
                                "rTraceId" to ((it.data as RecommendGroupCommodityDataBean).rTraceId ?: ""),
                                "productId" to ((it.data as RecommendGroupCommodityDataBean).productId ?: ""),
                                "merchantId" to ((it.data as RecommendGroupCommodityDataBean).merchantId ?: "")
                            )
                        }
                        else -> {
                            // A row with a matching type but data of another class still yields an
                            // event, with an empty parameter map.
                            mutableMapOf<String, String>()
                        }
                    }
                )
            }
            // The tracker is not called when no visible row qualified.
            if (events.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    FTTracker.instance.trackEvent(events)
                }
            }
        }
    }

    private fun loadMoreRestaurantListSuccess(response: BaseResponse2<SearchResultAdvertisementUIModuleBean?, ExtraData>?) {
        // A null response or null data ends paging rather than showing an error.
        if (response?.data == null) {
            view?.loadMoreEnd(true)
            return
        }
        val data = response.data
        if (data!!.uiList.isEmpty()) {
            view?.loadMoreEnd(true)
            return
        }
        // Only the session id is refreshed here. The recommend flag stays as the fresh search set
        // it.
        globalSessionId = data.sessionId
        view?.loadMoreSearchResult(data.uiList)
        view?.loadMoreEnd(!data.hasNextData())
    }
}
