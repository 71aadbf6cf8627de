/*
 * Loads restaurant landing-page data through a use case and passes the results to the view, with a
 * first-page request and a load-more request. Both requests share the paging state inherited from
 * the base presenter, page and sessionId. The first request resets that state and shows a loading
 * indicator. Each successful response moves page forward by one and keeps the returned session id,
 * which the next request sends back. On the first load a failure swaps the page for an error view,
 * while a failed load-more only reports the failure.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.LandingPageIView
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.RestaurantAndGoodLandingPageIView
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantLandingPageBean
import jalvabex.common.android.prompt.toast.FTToast

class ChRestaurantAndGoodLandingPagePresenter : ChLandingPageBasePresenter() {

    /**
     * Built on first use and shared by both requests, so the loading flag set by one call stays
     * until the other call sets it again.
     */
    private val mRestaurantListCase: RestaurantLandingUseCase by lazy {
        RestaurantLandingUseCase(
            lifecycleOwnerCompat
        )
    }
    
    override fun requestRestaurantsList(isHasFilter: Boolean) {
        // Reset happens before the request is built because createRequestEntity reads page and
        // sessionId at that moment; reversing the two steps would send the old paging values.
        resetRequestInfo()
        var request = createRequestEntity(isHasFilter)
        mRestaurantListCase.setShowLoading(true)
        mRestaurantListCase.execute(
            request,
            object : BizResultObserver<RestaurantLandingPageBean?, ExtraData?>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }

                // Every throwable is reported to the base observer as a server error.
                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RestaurantLandingPageBean?, ExtraData?>?
                ) {
                    // Any business error on the first page replaces the content with the error
                    // view, whatever the code.
                    view?.showServerErrorView()
                }

                override fun success(result: BaseResponse2<RestaurantLandingPageBean?, ExtraData?>?) {
                    if (result != null && result.data != null) {
                        val restaurantListBean: RestaurantLandingPageBean? = result.data
                        // Only a non-null empty list leads to the empty view; a null uiModuleBeans
                        // makes the comparison false, so the else-if branch runs and passes null
                        // on to updateRestaurantListView.
                        if (restaurantListBean?.uiModuleBeans?.isEmpty() == true) {
                            view?.showAllEmptyView()
                        } else if (restaurantListBean != null) {
                            updateRequestInfo(page + 1, restaurantListBean.sessionId)
                            // The list is replaced, not appended, and the view is then told
                            // loading has ended when isHasNext is false.
                            subView?.updateRestaurantListView(restaurantListBean.uiModuleBeans)

                            (mView as LandingPageIView?)?.onLoadMoreEnd(!restaurantListBean.isHasNext)
                        }
                    } else {
                        view?.showAllEmptyView()
                    }
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.showServerErrorView()
                }

                override fun isErrorToast(code: Int): Boolean {
                    // Only the ERROR_TOAST status code is routed to onErrorToast.
                    return code == ApiStatusCode.ERROR_TOAST.getApiStatusCode()
                }

                override fun onErrorToast(msg: String?) {
                    // A null message shows nothing; the toast uses the application context rather
                    // than the view.
                    msg?.let { FTToast.showToast(BaseApplication.getApplication(), it) }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }
            })
    }

    /**
     * Selected items are sent only when isHasFilter is true; the area ids are read from
     * ApplicationMemory each time a request is built.
     */
    private fun createRequestEntity(isHasFilter: Boolean): RestaurantLandingUseCase.Request {
        return RestaurantLandingUseCase.Request.Builder()
            .setPage(page)
            .setSessionId(sessionId)
            .setItems(if (isHasFilter) view?.getSelectedItems() else null)
            .setFilterV4(view?.getFilterV4())
            .setLink(view?.getLink())
            .setAreaId(ApplicationMemory.getInstance().getAreaId())
            .setTopSpeedAreaId(ApplicationMemory.getInstance().getSpeedyAreaId())
            .build()
    }

    override fun loadMoreRestaurantList() {
        // Load-more always passes true, so the current selected items go with every later page.
        val request = createRequestEntity(true)
        // No loading indicator while appending.
        mRestaurantListCase.setShowLoading(false)
        mRestaurantListCase.execute(
            request,
            object : BizResultObserver<RestaurantLandingPageBean?, ExtraData?>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<RestaurantLandingPageBean?, ExtraData?>?
                ) {
                    // A failure here only marks load-more as failed and keeps the list already
                    // shown.
                    view?.loadMoreFail()
                }

                override fun success(result: BaseResponse2<RestaurantLandingPageBean?, ExtraData?>?) {
                    if (result != null && result.data != null) {
                        val restaurantListBean: RestaurantLandingPageBean? = result.data
                        // An empty or null list appends nothing, but the end-of-list state and
                        // paging below are still updated.
                        if (restaurantListBean?.uiModuleBeans?.isNotEmpty() == true) {
                            subView?.appendRestaurantList(restaurantListBean.uiModuleBeans)
                        }
                        (mView as LandingPageIView?)?.onLoadMoreEnd(
                            !restaurantListBean!!.isHasNext
                        )
                        // Page moves forward by one after the end signal, for example from 2 to 3,
                        // with the newest session id; when result or data is missing, the else
                        // branch treats it as the end of the list.
                        updateRequestInfo(page + 1, restaurantListBean?.sessionId)
                    } else {
                        (mView as LandingPageIView?)?.onLoadMoreEnd(true)
                    }
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    // An API error is handled the same as a business error here.
                    view?.loadMoreFail()
                }

                override fun isErrorToast(code: Int): Boolean {
                    return code == ApiStatusCode.ERROR_TOAST.getApiStatusCode()
                }

                override fun onErrorToast(msg: String?) {
                    msg?.let { FTToast.showToast(BaseApplication.getApplication(), it) }
                }

                override fun isBizCommonToast(code: Int): Boolean {
                    return true
                }
            })
    }

    /**
     * The safe cast gives null when the view is not this type, so list updates are skipped; the
     * cast runs on every access, so it follows the current mView.
     */
    private val subView: RestaurantAndGoodLandingPageIView? get() = (mView as? RestaurantAndGoodLandingPageIView)
}
