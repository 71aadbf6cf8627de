/*
 * Drives the takeout list on the search results screen: it builds search and recommendation
 * requests, runs them through three lazily created use cases, and pushes the results to the
 * fragment view. A first load or a refresh ends in resultAndRecommendRestaurantsSuccess, which
 * sets sessionId, page and isLoadMoreForRecommend. loadMoreRestaurantList reads
 * isLoadMoreForRecommend to pick the recommend or the search use case, and
 * loadMoreRestaurantListSuccess then advances page and sessionId. So paging follows whichever mode
 * the latest successful load or refresh chose. Errors on the first load show a server error, while
 * paging errors only call loadMoreFail.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.presenter

import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.pickup.ch.model.ChRestaurantPickUpUIModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantsSearchInformationBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase.ChRecommendRestaurantsListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase.ChSearchResultAndInStoreResultUseCase
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase.ChSearchResultAndRecommendListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.ChRestaurantsResultWMFragmentView
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.view.adapter.RestaurantsSearchResultViewTag
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.presenter.RestaurantsResultTakeoutPresenter
import com.ca.jalvabex.customer.app.restaurants.usecase.SearchResultRestaurantsListUseCase

import jalvabex.common.android.prompt.toast.FTToast

/**
 * 搜索结果页 外卖列表 presenter
 */
class ChRestaurantsResultTakeoutPresenter :
        RestaurantsResultTakeoutPresenter<ChRestaurantsResultWMFragmentView>() {

    /**
     * Created on first access with the inherited lifecycleOwnerCompat; only the initial load uses
     * it, through ktxExecute2Inner.
     */
    private val searchResultAndInStoreResultUseCase by lazy {
        ChSearchResultAndInStoreResultUseCase(lifecycleOwnerCompat)
    }

    /**
     * Shared by refresh and by search-mode load more, with each call passing its own observer.
     */
    private val searchResultUseCase by lazy {
        ChSearchResultAndRecommendListUseCase(lifecycleOwnerCompat)
    }

    /**
     * Used only while isLoadMoreForRecommend is true, to page the recommendation list.
     */
    private val recommendUseCase by lazy {
        ChRecommendRestaurantsListUseCase(lifecycleOwnerCompat)
    }

    override fun requestResultAndRecommendRestaurantsData(
        isEmptyFilter: Boolean,
        isShowLoading: Boolean?,
        useCacheData: Boolean,
    ) {
        // Without an attached view there is nothing to render, so no request is sent.
        view ?: return
        // Runs before the request entities are created, so they are built after the reset.
        resetRequestInfo()
        val request = SearchResultRestaurantsListUseCase.Request(
                createRestaurantListRequestEntity(isEmptyFilter), createRecommendRequestEntity(isEmptyFilter), view?.getCacheData())
        // A null isShowLoading means the loader is shown, so only an explicit false hides it.
        searchResultAndInStoreResultUseCase.setShowLoading(isShowLoading ?: true)
        searchResultAndInStoreResultUseCase.ktxExecute2Inner(
                UseCaseExecuteOption<SearchResultRestaurantsListUseCase.Request, ChRestaurantsSearchInformationBean, ExtraData>().apply {
                    this.request = request
                    onSuccess {
                        resultAndRecommendRestaurantsSuccess(it)
                    }
                    // Business and API errors both switch the page to the server error state,
                    // unlike the paging observers, which only mark load more as failed.
                    businessError { code, msg, response ->
                        view?.showServerError()
                    }
                    apiError { code, msg, e ->
                        view?.showServerError()
                    }
                }
        )
    }

    override fun refreshResultAndRecommendRestaurantsData() {
        view ?: return
        resetRequestInfo()
        val request = SearchResultRestaurantsListUseCase.Request(
                createRestaurantListRequestEntity(false), createRecommendRequestEntity(false), view?.getCacheData())
        // Refresh always shows the loader. RefreshResultObserver sends success into the same
        // handler as the first load, but its error callbacks are empty.
        searchResultUseCase.setShowLoading(true)
        searchResultUseCase.execute(request, RefreshResultObserver(true, true, true, this))
    }


    override fun loadMoreRestaurantList() {
        view ?: return
        // The mode set by the last full load picks the source: in recommend mode only the
        // recommendation entity is sent, to recommendUseCase.
        if (isLoadMoreForRecommend) {
            // Paging runs without the loader.
            recommendUseCase.setShowLoading(false)
            val request = createRecommendRequestEntity(false)
            recommendUseCase.execute(request,
                    LoadMoreRecommendObserver(true, true, true, this,
                            this, this))
            return
        }
        // Search mode sends both entities with null cached data, unlike the first load and
        // refresh, which pass view.getCacheData().
        searchResultUseCase.setShowLoading(false)
        val request = SearchResultRestaurantsListUseCase.Request(
                createRestaurantListRequestEntity(false), createRecommendRequestEntity(false),
                null)
        searchResultUseCase.execute(request, LoadMoreSearchObserver(true, true, true, this, this, this))
    }


    /**
     * Shared by the first load and by refresh. It renders a fresh list and resets the paging state
     * from the response, after checking the view, the response and result.isSuccess in that order.
     */
    fun resultAndRecommendRestaurantsSuccess(result: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>?) {
        val mView = view ?: return
        result ?: return
        if (!result.isSuccess) {
            mView.showServerError()
            return
        }
        // A null data block falls through to the run branch below and shows the empty state, just
        // as an empty uiList does.
        result.data?.run {
            if (CollectionUtils.checkCollectionEmpty(uiList)) {
                mView.showSearchViewEmpty()
                return
            }
            // The keyword is saved with true only when no row has the SEARCH_EMPTY type.
            mView.saveHistoryKeyword(isHaveSearchResult(uiList))
            view?.moveToTop()
            mView.refreshSearchResult(uiList)
            mView.showSpellCheck(spellCheckVo)
            // Passes true when isHasNext is false, which ends paging for this list.
            mView.loadMoreEnd(!isHasNext)
            this@ChRestaurantsResultTakeoutPresenter.sessionId = sessionId
            // This flag and the page set below decide what the next loadMoreRestaurantList
            // requests.
            isLoadMoreForRecommend = isNeedRecommend
            // In recommend mode the next request is page 2 of the recommendation list, whatever
            // page held before; otherwise page moves on by one, for example from 1 to 2.
            if (isLoadMoreForRecommend) {
                page = 2
            } else {
                page++
            }
        } ?: run {
            mView.showSearchViewEmpty()
        }
    }

    /**
     * Handles a page from either paging observer. It never changes isLoadMoreForRecommend, so the
     * mode stays fixed until the next full load.
     */
    fun loadMoreRestaurantListSuccess(response: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>?) {
        val lMView = view ?: return
        val data = response?.data
        // A missing data block and an empty list both end paging rather than report a failure, and
        // both leave page and sessionId untouched.
        if (data == null) {
            lMView.loadMoreEnd(true)
            return
        }
        if (CollectionUtils.checkCollectionEmpty(data.uiList)) {
            lMView.loadMoreEnd(true)
            return
        }
        // page and sessionId advance only after a non-empty page, so a retry after loadMoreFail
        // asks for the same page again.
        page++
        sessionId = data.sessionId
        lMView.loadMoreSearchResult(data.uiList)
        lMView.loadMoreEnd(!data.isHasNext)
    }


    /**
     *
     *  列表中含有 SEARCH_EMPTY 类型的条目时，视为没有搜索结果
     *
     */
    private fun isHaveSearchResult(informationList: List<ChRestaurantPickUpUIModuleBean>): Boolean {
        // Stops at the first SEARCH_EMPTY row. An empty list would return true, though the caller
        // has already returned on an empty uiList.
        informationList.forEach {
            if (it.type == RestaurantsSearchResultViewTag.SEARCH_EMPTY.code) {
                return false
            }
        }
        return true
    }

    /**
     * Routes recommend-mode paging results into loadMoreRestaurantListSuccess; the three flags are
     * handed back unchanged to the base observer.
     */
    private class LoadMoreRecommendObserver(
        private val autoToastOnApiError: Boolean,
        private val supportLogin: Boolean,
        private val serverError: Boolean,
        private val presenter: ChRestaurantsResultTakeoutPresenter,
        extraPresenter1: ChRestaurantsResultTakeoutPresenter,
        extraPresenter2: ChRestaurantsResultTakeoutPresenter,
    ) : BizResultObserver<ChRestaurantsSearchInformationBean, ExtraData>() {

        override fun isApiErrorAutoToast(): Boolean {
            return autoToastOnApiError
        }

        override fun isSupportLogin(): Boolean {
            return supportLogin
        }

        override fun isServerError(
            throwable: Throwable?,
        ): Boolean {
            return serverError
        }

        override fun success(response: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>?) {
            presenter.loadMoreRestaurantListSuccess(response)
        }

        /**
         * Only the ERROR_TOAST status code counts as a toast error, and onErrorToast skips a null
         * message.
         */
        override fun isErrorToast(code: Int): Boolean {
            return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
        }

        override fun onErrorToast(msg: String?) {
            msg?.let {
                FTToast.showToast(BaseApplication.getApplication(), msg)
            }
        }

        /**
         * Returns true for every code.
         */
        override fun isBizCommonToast(code: Int): Boolean {
            return true
        }

        /**
         * Both failure kinds only mark load more as failed and leave the loaded list in place.
         */
        override fun onBusinessError(
            code: Int,
            errMsg: String?,
            result: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>?,
        ) {
            presenter.view?.loadMoreFail()
        }

        override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            presenter.view?.loadMoreFail()
        }

    }

    /**
     * Behaves the same as LoadMoreRecommendObserver but serves search-mode paging; success also
     * goes to loadMoreRestaurantListSuccess.
     */
    private class LoadMoreSearchObserver(
        private val autoToastOnApiError: Boolean,
        private val supportLogin: Boolean,
        private val serverError: Boolean,
        private val presenter: ChRestaurantsResultTakeoutPresenter,
        extraPresenter1: ChRestaurantsResultTakeoutPresenter,
        extraPresenter2: ChRestaurantsResultTakeoutPresenter,
    ) : BizResultObserver<ChRestaurantsSearchInformationBean, ExtraData>() {


        override fun isApiErrorAutoToast(): Boolean {
            return autoToastOnApiError
        }

        override fun isSupportLogin(): Boolean {
            return supportLogin
        }

        override fun isServerError(
            throwable: Throwable?,
        ): Boolean {
            return serverError
        }
        override fun success(
            response: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>?,
        ) {
            presenter.loadMoreRestaurantListSuccess(response)
        }

        override fun isErrorToast(code: Int): Boolean {
            return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
        }

        override fun onErrorToast(msg: String?) {
            msg?.let {
                FTToast.showToast(BaseApplication.getApplication(), msg)
            }
        }

        override fun isBizCommonToast(code: Int): Boolean {
            return true
        }

        /**
         * As in the recommend observer, any failure calls loadMoreFail, but only if a view is
         * attached.
         */
        override fun onBusinessError(
            code: Int,
            errMsg: String?,
            response: BaseResponse2<ChRestaurantsSearchInformationBean, ExtraData>?,
        ) {
            presenter.view?.loadMoreFail()
        }

        override fun onApiError(
            code: Int,
            errMsg: String?,
            throwable: Throwable?,
        ) {
            presenter.view?.loadMoreFail()
        }
    }
}
