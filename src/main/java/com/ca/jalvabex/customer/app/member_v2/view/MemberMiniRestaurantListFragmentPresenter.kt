/*
 * Drives a paged restaurant list for the member screen, where the first-page request and the
 * load-more request both run through one lazily built use case backed by the restaurant API
 * repository. The page number and session id come from the inherited presenter.
 * requestRestaurantsList resets them before it builds its request, and each successful response
 * with data advances the page by one and stores the returned session id. The first-page path
 * replaces the whole list or shows an empty or server-error page, while load-more appends rows and
 * reports failure through loadMoreFailed. The buttons on the search-empty and server-error layouts
 * both clear the view's filters and reload without filters.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter.RestaurantsListFragmentPresenter
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import jalvabex.common.android.prompt.toast.FTToast

class MemberMiniRestaurantListFragmentPresenter : RestaurantsListFragmentPresenter(), MemberMiniRestaurantListFragmentIPresenter {

    private val restaurantCommonApiRepository by lazy {
        RestaurantCommonApiRepository()
    }

    /**
     * Built on first use, so getLifecycleOwnerCompat is read when the first request runs, not when
     * the presenter is constructed.
     */
    private val mRestaurantListCase: MemberMiniRestaurantListUseCase by lazy {
        MemberMiniRestaurantListUseCase(getLifecycleOwnerCompat(), restaurantCommonApiRepository)
    }

    /**
     * Null when no view is attached or the view lacks the member interface, so member-only calls
     * below are then silently skipped.
     */
    private fun getSubView(): MemberMiniRestaurantListFragmentIView? {
        return (this.mView as? MemberMiniRestaurantListFragmentIView)
    }

    override fun getSearchEmptyLayout(context: Context): View {
        return BlankPageView.Builder()
                .setContent(context.resources.getString(R.string.restaurant_filter_reset_v2))
                .setContentTextColor(R.color.common_color_333333)
                .isShowSureBtn(true)
                .setSureButtonStyle(ContextCompat.getColor(context, R.color.common_color_FFFFFF), R.drawable.member_restaurant_filter_item_selected_shape)
                .setSureBtnContent(context.resources.getString(R.string.ch_screen_reset)) {
                    // Clears the view's filter state before reloading, so the filter UI matches
                    // the unfiltered request that follows.
                    getSubView()?.resetFilter();
                    requestRestaurantsList(isHasFilter = false)
                }
                .build(context)

    }

    override fun getEmptyLayout(context: Context): View {
        return BlankPageView.Builder()
                .setContent(context.resources.getString(R.string.ranking_list_empty_info))
                .setContentTextColor(R.color.common_color_333333).build(context)
    }

    override fun getServerErrorLayout(context: Context): View {
        return BlankPageView.Builder()
                .setContent(context.resources.getString(R.string.restaurant_load_fail_v2))
                .setContentTextColor(R.color.common_color_333333)
                .setSureButtonStyle(ContextCompat.getColor(context, R.color.common_color_FFFFFF), R.drawable.member_restaurant_filter_item_selected_shape)
                .isShowSureBtn(true)
                .setSureBtnContent(context.resources.getString(R.string.home_loadAgain)) {
                    // Retry also drops filters instead of repeating the failed filtered request.
                    getSubView()?.resetFilter();
                    requestRestaurantsList(isHasFilter = false);
                }
                .build(context)
    }

    /**
     * Page is sent as a string, and items are null when no view is attached.
     */
    private fun createRequestEntity(isHasFilter: Boolean): RestaurantListRequestEntity {
        return RestaurantListRequestEntity.Builder()
                .setPage(this.page.toString())
                .setSessionId(sessionId)
                .setItems(getView()?.getItemsList(isHasFilter))
                .build()
    }

    override fun requestFilter() {

    }

    override fun requestRestaurantsList(isHasFilter: Boolean, isShowLoading: Boolean) {
        // Runs before page is captured and the entity is built, so both see the reset state.
        this.resetRequestInfo()
        // Snapshot of the requested page, so the stored next page is computed from it: a request
        // for page 1 stores 2 even if page changes while the call is in flight.
        val requestPage = page
        val entity = createRequestEntity(isHasFilter)
        this.mRestaurantListCase.setShowLoading(isShowLoading)
        mRestaurantListCase.ktxExecute2 {
            request = entity
            onSuccess = {
                val restaurantList = it?.data
                if (restaurantList == null) {
                    getView()?.showEmptyPage()
                } else {
                    // An empty list is handled like null data: the empty page is shown, the page
                    // does not advance, and onLoadMoreEnd is not called.
                    if (restaurantList.restaurantList1.isEmpty()) {
                        getView()?.showEmptyPage();
                    } else {
                        updateRequestInfo(requestPage + 1, restaurantList.sessionId)
                        getSubView()?.updateRestaurantListView(restaurantList.restaurantList1)
                        // A null hasNext counts as no further pages, so onLoadMoreEnd receives
                        // true.
                        mView?.onLoadMoreEnd(!(restaurantList.hasNext ?: false));
                    }
                }
            }
            // Business and API errors both show the same server-error page, whose button retries
            // without filters.
            businessError = { code, msg, result ->
                getView()?.showServerErrorPage();
            }
            apiError = { code, msg, e ->
                getView()?.showServerErrorPage();
            }
        }
    }

    /**
     * Does not reset paging, so it requests the current page and session, with filters included
     * and no loading indicator.
     */
    override fun loadMoreRestaurantList() {
        val requestEntity = createRequestEntity(true);
        this.mRestaurantListCase.setShowLoading(false)
        // Uses a full observer instead of ktxExecute2 so that the toast, login and error hooks can
        // be overridden.
        mRestaurantListCase.execute(requestEntity, object : BizResultObserver<MiniRestaurantListBean, ExtraData>() {
            override fun success(result: BaseResponse2<MiniRestaurantListBean, ExtraData>?) {
                val data = result?.data
                if (data == null) {
                    // Missing data ends load-more as if no pages remain, and the page does not
                    // advance.
                    mView?.onLoadMoreEnd(true)
                    return;
                }
                // An empty page appends nothing, but the page still advances and hasNext still
                // decides whether loading ends.
                if (data.restaurantList1.isNotEmpty()) {
                    getSubView()?.appendRestaurantList(data.restaurantList1)
                }
                mView?.onLoadMoreEnd(!(data.hasNext ?: false))
                // Reads page at response time rather than from a snapshot taken when the request
                // was sent.
                this@MemberMiniRestaurantListFragmentPresenter.updateRequestInfo((page + 1), data.sessionId)
            }

            override fun isErrorToast(code: Int): Boolean {
                // Only the ERROR_TOAST status code routes the message to onErrorToast.
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                msg?.let {
                    FTToast.showToast(BaseApplication.getApplication(), it)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                // This hook and the three that follow return true for every input.
                return true
            }

            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<MiniRestaurantListBean, ExtraData>?) {
                // On business and API failures the loaded rows are kept and the view is told
                // load-more failed, with no error layout shown.
                getView()?.loadMoreFailed()
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                getView()?.loadMoreFailed()
            }
        })
    }


}
