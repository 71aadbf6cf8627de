/*
 * Runs dine-in restaurant searches for a result fragment view and feeds pages of results into it.
 * A first request or a refresh resets the request info, then calls the search use case with a
 * request built from the view's parameter model plus the current page and sessionId. On success
 * the first page is shown, and the presenter decides whether later pages come from the search use
 * case or the recommend use case. loadMoreRestaurantList picks the use case by
 * isLoadMoreForRecommend, and each successful page advances page and replaces sessionId, so these
 * fields carry state from one call to the next.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.presenter

import ca.jalvabex.android.utils.CollectionUtils
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInResultViewType
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchInfoData
import com.ca.jalvabex.customer.app.restaurantssearch.model.DineInSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.MultipleDineInListData
import com.ca.jalvabex.customer.app.restaurantssearch.view.fragment.RestaurantsResultDPFragmentView
import com.ca.jalvabex.domain.restaurant.search.DineInRecommendListUseCase
import com.ca.jalvabex.domain.restaurant.search.DineInSearchResultListUseCase
import jalvabex.common.android.prompt.toast.FTToast

class RestaurantsResultDineInPresenter : RestaurantsResultTakeoutBasePresenter<RestaurantsResultDPFragmentView>() {

    /**
     * Both use cases are created on first access. The search one serves the first page, the
     * refresh and search paging. The recommend one serves load-more only while
     * isLoadMoreForRecommend is true.
     */
    private val searchResultUseCase by lazy { DineInSearchResultListUseCase(lifecycleOwnerCompat) }
    private val recommendUseCase by lazy { DineInRecommendListUseCase(lifecycleOwnerCompat) }

    /**
     * Filter requests do nothing for dine-in results.
     */
    override fun requestFilter() {}

    override fun requestResultAndRecommendRestaurantsData(
        isEmptyFilter: Boolean, isShowLoading: Boolean?, useCacheData: Boolean
    ) {
        view ?: return
        // This must run before the request is built, because createRecommendRequest reads page and
        // sessionId at the moment it is called.
        resetRequestInfo()
        // The first page always shows the loading indicator; load-more calls turn it off.
        searchResultUseCase.setShowLoading(true)
        // The request builder's name says recommend, but it is used for every call here, including
        // this plain search.
        searchResultUseCase.execute(
            createRecommendRequest(),
            object : BizResultObserver<DineInSearchInfoData, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                // Every throwable is classed as a server error.
                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun success(result: BaseResponse2<DineInSearchInfoData, ExtraData>?) {
                    resultAndRecommendRestaurantsSuccess(result)
                }

                override fun onApiError(
                    code: Int, errMsg: String?, throwable: Throwable?
                ) {
                    // A failed first page replaces the screen with the server error view.
                    view?.showServerError()
                }

                override fun onBusinessError(
                    code: Int, errMsg: String?, result: BaseResponse2<DineInSearchInfoData, ExtraData>?
                ) {
                    view?.showServerError()
                }

                // Only the ERROR_TOAST status code is routed to onErrorToast, which shows the
                // message as a toast. A null message shows nothing.
                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String?) {
                    msg ?: return
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }
            }
        )
    }

    /**
     * Sends the same request as the first page and shares the same success path, but its errors
     * are handled differently.
     */
    override fun refreshResultAndRecommendRestaurantsData() {
        view ?: return
        resetRequestInfo()
        searchResultUseCase.setShowLoading(true)
        searchResultUseCase.execute(
            createRecommendRequest(),
            object : BizResultObserver<DineInSearchInfoData, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun success(result: BaseResponse2<DineInSearchInfoData, ExtraData>?) {
                    resultAndRecommendRestaurantsSuccess(result)
                }

                // On a refresh, API and business errors are ignored, so whatever list is already
                // on screen stays.
                override fun onApiError(
                    code: Int, errMsg: String?, throwable: Throwable?
                ) {
                }

                override fun onBusinessError(
                    code: Int, errMsg: String?, result: BaseResponse2<DineInSearchInfoData, ExtraData>?
                ) {
                }

                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onErrorToast(msg: String?) {
                    msg ?: return
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }
            }
        )
    }

    /**
     * Handles a first page or a refresh. The checks run in order: a missing view or response stops
     * quietly, a non-success response shows the server error view, and null data or an empty list
     * shows the empty view. In none of these cases do page or sessionId change.
     */
    private fun resultAndRecommendRestaurantsSuccess(result: BaseResponse2<DineInSearchInfoData, ExtraData>?) {
        view ?: return
        result ?: return

        if (!result.isSuccess) {
            view?.showServerError()
            return
        }

        result.data?.let {

            if (CollectionUtils.checkCollectionEmpty(it.listData)) {
                view?.showSearchViewEmpty()
                return
            }

            // The keyword is saved with false when any item in the list has the EMPTY_VIEW type,
            // and with true otherwise.
            view?.saveHistoryKeyword(isHaveSearchResult(it.listData))
            // Scrolls to the top before the list is replaced, so the new results are shown from
            // their start.
            view?.moveToTop()
            view?.refreshSearchResult(it.listData)
            view?.showSpellCheck(it.spellCheckVo)
            // hasNext false tells the view that no further pages exist.
            view?.loadMoreEnd(!it.hasNext)
            // The stored sessionId is sent with the next load-more request.
            sessionId = it.sessionId
            // This decides which use case serves the following load-more calls.
            isLoadMoreForRecommend = it.isNeedRecommend()

            // recommend paging continues from the second page
            if (isLoadMoreForRecommend) {
                // With recommend paging, page is forced to 2 whatever page was just sent. With
                // search paging, a first request sent with page 1 moves to page 2.
                page = 2
            } else {
                page += 1
            }

        } ?: view?.showSearchViewEmpty()
    }

    /**
     * Loads the next page without a loading indicator, from the source chosen by the last
     * first-page result. Both branches send the same request shape and share the same success
     * handler.
     */
    override fun loadMoreRestaurantList() {
        view ?: return

        if (isLoadMoreForRecommend) {
            recommendUseCase.setShowLoading(false)
            recommendUseCase.execute(
                createRecommendRequest(),
                object : BizResultObserver<DineInSearchInfoData, ExtraData>() {
                    override fun isApiErrorAutoToast(): Boolean {
                        return true
                    }

                    override fun isServerError(throwable: Throwable?): Boolean {
                        return true
                    }

                    override fun isSupportLogin(): Boolean {
                        return true
                    }

                    override fun success(result: BaseResponse2<DineInSearchInfoData, ExtraData>?) {
                        loadMoreRestaurantListSuccess(result)
                    }

                    override fun onApiError(
                        code: Int, errMsg: String?, throwable: Throwable?
                    ) {
                        // A failure leaves page and sessionId as they were, so a retry asks for
                        // the same page again.
                        view?.loadMoreFail()
                    }

                    override fun onBusinessError(
                        code: Int, errMsg: String?, result: BaseResponse2<DineInSearchInfoData, ExtraData>?
                    ) {
                        view?.loadMoreFail()
                    }

                    override fun isErrorToast(code: Int): Boolean {
                        return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                    }

                    override fun onErrorToast(msg: String?) {
                        msg ?: return
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }

                    override fun isBizCommonToast(code: Int): Boolean {
                        return true
                    }
                }
            )
        } else {
            // Search paging continues from the page that was advanced after the previous success.
            searchResultUseCase.setShowLoading(false)
            searchResultUseCase.execute(
                createRecommendRequest(),
                object : BizResultObserver<DineInSearchInfoData, ExtraData>() {
                    override fun isApiErrorAutoToast(): Boolean {
                        return true
                    }

                    override fun isServerError(throwable: Throwable?): Boolean {
                        return true
                    }

                    override fun isSupportLogin(): Boolean {
                        return true
                    }

                    override fun success(result: BaseResponse2<DineInSearchInfoData, ExtraData>?) {
                        loadMoreRestaurantListSuccess(result)
                    }

                    override fun onApiError(
                        code: Int, errMsg: String?, throwable: Throwable?
                    ) {
                        view?.loadMoreFail()
                    }

                    override fun onBusinessError(
                        code: Int, errMsg: String?, result: BaseResponse2<DineInSearchInfoData, ExtraData>?
                    ) {
                        view?.loadMoreFail()
                    }

                    override fun isErrorToast(code: Int): Boolean {
                        return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                    }

                    override fun onErrorToast(msg: String?) {
                        msg ?: return
                        FTToast.showToast(BaseApplication.getApplication(), msg)
                    }

                    override fun isBizCommonToast(code: Int): Boolean {
                        return true
                    }
                }
            )
        }
    }

    /**
     * Each field taken from the view is null when the view or its parameter model is missing. Page
     * is sent as a string, so page 2 becomes "2".
     */
    private fun createRecommendRequest(): DineInSearchRequest {
        return DineInSearchRequest(
            keyword = view?.getParamModel()?.keyword,
            link = view?.getParamModel()?.link,
            page = page.toString(),
            sessionId = sessionId,
            controlSearchSource = view?.getParamModel()?.keywordSourceValue,
            source = view?.getParamModel()?.source,
            rTraceId = view?.getParamModel()?.rTraceId,
            themeCode = view?.getParamModel()?.themeCode
        )
    }

    /**
     * check listData temp api response have result
     */
    private fun isHaveSearchResult(listData: ArrayList<MultipleDineInListData>?): Boolean {
        // Returns false at the first EMPTY_VIEW item. A null list, or a list with no such item,
        // gives true.
        listData?.forEach {
            if (it.viewType == DineInResultViewType.EMPTY_VIEW) {
                return false
            }
        }
        return true

    }

    /**
     * Appends a load-more page. A null response or null data ends paging, and so does an empty
     * list.
     */
    private fun loadMoreRestaurantListSuccess(response: BaseResponse2<DineInSearchInfoData, ExtraData>?) {
        view ?: return

        if (response != null && response.data != null) {
            val data = response.data
            // An empty page ends paging without advancing page or changing sessionId.
            if (data!!.listData.isEmpty()) {
                view?.loadMoreEnd(true)
                return
            }

            // Example: after a first page that switched to recommend paging, page is 2. This call
            // sent "2", and page now moves to 3 for the next request.
            page += 1
            sessionId = data.sessionId
            view?.loadMoreSearchResult(data.listData)
            view?.loadMoreEnd(!data.hasNext)
        } else {
            // A missing response or missing data is treated as the end of the results, not as a
            // failure.
            view?.loadMoreEnd(true)
        }
    }

}
