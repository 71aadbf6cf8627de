/*
 * Drives the dine-in restaurant search result list: a first request loads results through the
 * search use case, and later load-more calls page on through either that same use case or the
 * recommend use case. The choice between them is held in the shared isLoadMoreForRecommend flag,
 * which the first-page success handler writes along with page and sessionId, and which
 * loadMoreRestaurantList reads when building the next request. Every outcome goes back to the view
 * as a list refresh, an append, an empty page or a server error.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.presenter

import ca.jalvabex.common.ktx.createUseCaseExeOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.ca.jalvabex.customer.app.restaurantssearch.model.NewDineInSearchData
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantsResultNewDPFragmentView
import com.ca.jalvabex.domain.restaurant.search.NewDineInListRequest
import com.ca.jalvabex.domain.restaurant.search.NewDineInRecommendListUseCase
import com.ca.jalvabex.domain.restaurant.search.NewDineInSearchResultListUseCase

class RestaurantResultNewDineInPresenter :
    RestaurantsResultTakeoutBasePresenter<RestaurantsResultNewDPFragmentView>() {
    /**
     * Both use cases are built on first use and bound to the presenter's lifecycleOwnerCompat.
     */
    private val searchNewResultUseCase by lazy {
        NewDineInSearchResultListUseCase(lifecycleOwnerCompat)
    }

    private val recommendNewUseCase by lazy {
        NewDineInRecommendListUseCase(lifecycleOwnerCompat)
    }

    override fun requestResultAndRecommendRestaurantsData(
        isEmptyFilter: Boolean,
        isShowLoading: Boolean?,
        useCacheData: Boolean
    ) {
        // Without a view there is nothing to show a result on, so no request is sent and paging
        // state is not reset.
        view ?: return
        //重置当前请求需要的信息-分页信息
        resetRequestInfo()
        // load2Net
        searchNewResultUseCase.setShowLoading(!useCacheData)
        // The loading indicator is hidden when cached data is used. The request carries keyword,
        // sessionId, source, page as text, tab type, tab business list and theme code, and only
        // this first-page request attaches the view's cache data.
        searchNewResultUseCase.ktxExecute2Inner(
            createUseCaseExeOption {
                request = NewDineInListRequest(
                    view?.getParamModel()?.keywordValue, sessionId,view?.getParamModel()?.source, page.toString(),view?.currentTabType,(view as RestaurantsResultNewDPFragmentView).currentTabBusinessList,
                    view?.getParamModel()?.themeCode
                ).apply {
                    cacheData = view?.getCacheData()
                }
                onSuccess = {
                    resultAndRecommendRestaurantsSuccess(it)
                }
                // Business and API failures both end on the same server-error page, whatever the
                // code or message.
                businessError = { code, message, extraData -> view?.showServerError() }
                apiError = { code, message, throwable -> view?.showServerError() }
            }
        )
    }

    private fun resultAndRecommendRestaurantsSuccess(result: BaseResponse2<NewDineInSearchData, ExtraData>?) {
        if (null == view ?: return) {
            return
        }
        result ?: return
        // A response that reached onSuccess can still carry a failure flag, and that is shown as a
        // server error rather than as an empty page.
        if (!result.isSuccess) {
            view?.showServerError()
            return
        }
        // Null data and an empty uiList both lead to the empty page and return before any paging
        // state is written, so sessionId and page keep their reset values.
        var resultData: NewDineInSearchData? =
            result.data ?: //空数据页
            kotlin.run {
                view?.showSearchViewEmpty()
                return
            }

        if ((resultData ?: return).uiList.size == 0) { //无数据，展示空页面
            view?.showSearchViewEmpty()
            return
        }

        //保存搜索历史
        view?.saveHistoryKeyword(isHaveSearchResult(resultData?.uiList))

        //列表滚动到顶部
        view?.moveToTop()

        //刷新搜索结果
        view?.refreshSearchResult((resultData?: return).uiList)

        //展示猜你想找
        view?.showSpellCheck((resultData?: return).spellCheckVo)

        //加载到底部
        view?.loadMoreEnd(!(resultData?: return).hasNextData())

        //保存分页数据
        sessionId = (resultData?: return).sessionId

        // When the response asks for recommendations, later load-more calls go to the recommend
        // use case starting at page 2; otherwise the search use case continues with the next page,
        // e.g. page 1 becomes 2.
        isLoadMoreForRecommend = (resultData?: return).needRecommend()
        if (isLoadMoreForRecommend) {
            page = 2
        } else {
            page++
        }
    }

    /**
     * 是否有搜索结果
     */
    private fun isHaveSearchResult(listData: List<MultipleDineInListData>?): Boolean {
        // A single EMPTY_VIEW item anywhere in the list marks the search as having no hits; a null
        // or item-free list counts as having results.
        listData?.forEach {
            if (it.viewType == DineInResultViewType.EMPTY_VIEW) {
                return false
            }
        }
        return true
    }

    override fun requestFilter() {

    }


    override fun refreshResultAndRecommendRestaurantsData() {

    }

    override fun loadMoreRestaurantList() {
        if (null == view) {
            return
        }
        // The flag set by the last first-page response picks the use case. Both paths hide the
        // loading indicator, send the current page and sessionId, and feed the same success
        // handler.
        if (isLoadMoreForRecommend) {
            recommendNewUseCase.setShowLoading(false)
            recommendNewUseCase.ktxExecute2Inner(
                createUseCaseExeOption {
                    request = NewDineInListRequest(
                        view?.getParamModel()?.keywordValue, sessionId,view?.getParamModel()?.source, page.toString(),view?.currentTabType,(view as RestaurantsResultNewDPFragmentView).currentTabBusinessList,
                        view?.getParamModel()?.themeCode
                    )
                    onSuccess = {
                        loadMoreRestaurantListSuccess(it)
                    }
                    businessError = { code, message, extraData -> view?.showServerError() }
                    apiError = { code, message, throwable -> view?.showServerError() }
                }
            )
        } else {
            searchNewResultUseCase.setShowLoading(false)
            searchNewResultUseCase.ktxExecute2Inner(
                createUseCaseExeOption {
                    request = NewDineInListRequest(
                        view?.getParamModel()?.keywordValue, sessionId,view?.getParamModel()?.source, page.toString(),view?.currentTabType,(view as RestaurantsResultNewDPFragmentView).currentTabBusinessList,
                        view?.getParamModel()?.themeCode
                    )
                    onSuccess = {
                        loadMoreRestaurantListSuccess(it)
                    }
                    businessError = { code, message, extraData -> view?.showServerError() }
                    apiError = { code, message, throwable -> view?.showServerError() }
                }
            )
        }
    }

    /**
     * 加载更多
     */
    private fun loadMoreRestaurantListSuccess(result: BaseResponse2<NewDineInSearchData, ExtraData>?) {
        if (null == view ?: return) {
            return
        }
        // With null data the safe calls yield null, and null != false is true, so a missing
        // result, a missing list or an empty list all end paging with loadMoreEnd(true).
        if (null == result || result.data?.uiList?.isEmpty() != false) {
            view?.loadMoreEnd(true)
            return
        }
        val resultData: NewDineInSearchData? = result.data
        // sessionId and page only advance when items arrived, so an empty page or an error
        // callback leaves the next request's page unchanged.
        sessionId = (resultData?: return).sessionId
        page++

        //追加搜索结果
        view?.loadMoreSearchResult((resultData?: return).uiList)

        //加载到底部
        view?.loadMoreEnd(!(resultData?: return).hasNextData())
    }



}
