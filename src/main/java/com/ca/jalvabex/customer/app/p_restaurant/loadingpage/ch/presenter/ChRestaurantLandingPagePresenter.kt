/*
 * Loads restaurant lists for a landing page: requestRestaurantsList reloads the list from the
 * start, and loadMoreRestaurantList fetches the next page and appends it. Both build a request
 * from page, sessionId and the view's selected items, filter and link, then run it through one
 * shared use case. On a non-empty success, each load passes page + 1 and the returned session id
 * to updateRequestInfo, so every load-more builds on the state left by the response before it.
 * Results reach the screen through view, mView and subView.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.usecase.ChLandingPageRestaurantListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.RestaurantLandingPageIView
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantLandingUseCase
import jalvabex.common.android.prompt.toast.FTToast

class ChRestaurantLandingPagePresenter : ChLandingPageBasePresenter() {
    /**
     * Created on first use with lifecycleOwnerCompat and shared by both loads, so each load sets
     * the loading flag right before it calls execute.
     */
    private val mRestaurantListCase: ChLandingPageRestaurantListUseCase by lazy {
        ChLandingPageRestaurantListUseCase(
                lifecycleOwnerCompat
        )
    }

    /**
     * Selected items are sent only when isHasFilter is true, while filter and link are always read
     * from the view; page and sessionId are read at call time.
     */
    private fun createRequestEntity(isHasFilter: Boolean): RestaurantLandingUseCase.Request {
        return RestaurantLandingUseCase.Request.Builder()
                .setPage(page)
                .setSessionId(sessionId)
                .setItems(if (isHasFilter) view?.getSelectedItems() else null)
                .setFilterV4(view?.getFilterV4())
                .setLink(view?.getLink())
                .build()
    }

    override fun requestRestaurantsList(isHasFilter: Boolean) {
        // Runs before the request is built, so the reload starts from whatever page and session
        // state resetRequestInfo leaves.
        resetRequestInfo()
        val request = createRequestEntity(isHasFilter)
        // The full reload shows the loading indicator, and load-more turns it off.
        mRestaurantListCase.setShowLoading(true)
        mRestaurantListCase.execute(request, object : BizResultObserver<MiniRestaurantListBean, ExtraData>() {
            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }

            // Reports every throwable to the observer as a server error.
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            // In the reload, business errors and API errors both switch the screen to the
            // server-error view.
            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<MiniRestaurantListBean, ExtraData>?) {
                view?.showServerErrorView()
            }

            override fun success(result: BaseResponse2<MiniRestaurantListBean, ExtraData>?) {
                val data = result?.data
                // Null data and an empty list both show the all-empty view, and neither calls
                // updateRequestInfo.
                if (data == null) {
                    view?.showAllEmptyView()
                } else {
                    if (data.restaurantList1.isEmpty()) {
                        view?.showAllEmptyView()
                    } else {
                        subView?.updateRestaurantListView(data.restaurantList1)
                        // For example, on page 1 this passes 2 together with the session id from
                        // the response.
                        updateRequestInfo(page + 1, data.sessionId)
                        // A null hasNext counts as false, so true is passed and the view is told
                        // that no more pages follow.
                        mView?.onLoadMoreEnd(!(data.hasNext ?: false))
                    }
                }
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                view?.showServerErrorView()
            }

            override fun isErrorToast(code: Int): Boolean {
                // Only the ERROR_TOAST status code is routed to onErrorToast.
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                // A null message shows nothing, and the toast uses the application context rather
                // than the view.
                msg?.let {
                    FTToast.showToast(BaseApplication.getApplication(), it)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }
        })
    }

    override fun loadMoreRestaurantList() {
        // Load-more always sends the selected items, whereas the reload sends them only when
        // isHasFilter is true.
        val request = createRequestEntity(true)
        mRestaurantListCase.setShowLoading(false)
        mRestaurantListCase.execute(request, object : BizResultObserver<MiniRestaurantListBean, ExtraData>() {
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

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<MiniRestaurantListBean, ExtraData>?) {
                // Errors here only mark the load-more as failed and leave the list already shown
                // in place.
                view?.loadMoreFail()
            }

            override fun success(result: BaseResponse2<MiniRestaurantListBean, ExtraData>?) {
                val data = result?.data
                if (data == null) {
                    // Null data ends paging and leaves page and session unchanged.
                    mView?.onLoadMoreEnd(true)
                } else {
                    // An empty page appends nothing but still updates the end flag and passes page
                    // + 1 to updateRequestInfo.
                    if (!data.restaurantList1.isEmpty()) {
                        subView?.appendRestaurantList(data.restaurantList1)
                    }
                    mView?.onLoadMoreEnd(!(data.hasNext ?: false))
                    updateRequestInfo(page + 1, data.sessionId)
                }
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                view?.loadMoreFail()
            }

            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                msg?.let {
                    FTToast.showToast(BaseApplication.getApplication(), it)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

        })
    }

    // The attached view, only when it is a restaurant landing page view
    val subView: RestaurantLandingPageIView?
        get() = if (mView is RestaurantLandingPageIView) mView as RestaurantLandingPageIView else null

}
