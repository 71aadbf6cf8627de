/*
 * Presenter for a member restaurant list that loads pages through MemberRestaurantListUseCase and
 * renders them via the base list presenter's view contract. requestRestaurantsList starts a fresh
 * list and loadMoreRestaurantList appends the next page. Both build the request from the view's
 * selected items plus the inherited page and sessionId. They advance the page through
 * updateRequestInfo only when a response carries at least one module. Empty, failure and
 * filter-reset pages come from BlankPageView builders whose buttons reset the filter and reload
 * from the start.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter.RestaurantsListFragmentPresenter
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

class MemberRestaurantListFragmentPresenter: RestaurantsListFragmentPresenter(), MemberRestaurantListFragmentIPresenter {
    /**
     * Created on first use and passed into the use case, so both share one repository instance.
     */
    val restaurantCommonApiRepository: RestaurantCommonApiRepository by lazy {
        RestaurantCommonApiRepository()
    }
    /**
     * Lazy so that lifecycleOwnerCompat from the base presenter is read when the first request
     * runs, not during construction.
     */
    private val mRestaurantListCase: MemberRestaurantListUseCase by lazy {
        MemberRestaurantListUseCase(lifecycleOwnerCompat, restaurantCommonApiRepository)
    }

    /**
     * Left empty, so calling it on this presenter sends no filter request.
     */
    override fun requestFilter() {

    }

    /**
     * Replaces the whole list: a null or empty response shows the empty page, and either error
     * callback shows the server error page.
     */
    override fun requestRestaurantsList(isHasFilter: Boolean, isShowLoading: Boolean) {
        resetRequestInfo()
        // Captured right after resetRequestInfo, so the next page is derived from the page this
        // request was built with.
        val requestPage = page
        val request = createRestaurantsListRequest(isHasFilter)
        mRestaurantListCase.setShowLoading(isShowLoading)
        mRestaurantListCase.ktxExecute2 {
            this.request = request
            onSuccess {
                val information: InformationListBean? = it?.data
                if(it == null || information == null){
                    view?.showEmptyPage()
                    return@onSuccess
                }
                val uiModuleBeans: MutableList<UIModuleBean>? = information.uiModuleBeans
                if(uiModuleBeans != null && uiModuleBeans.size>0){
                    // Example: a request for page 1 that returns modules sets the stored page to 2
                    // for the next load-more.
                    updateRequestInfo(requestPage+1, sessionId)
                    subView?.updateRestaurantListView(information.uiModuleBeans)
                    // Passes true when the server reports no further page, which ends paging in
                    // the view.
                    view?.onLoadMoreEnd(!information.isHasNext)
                }else{
                    view?.showEmptyPage()
                }
            }
            apiError { code, message, response ->
                view?.showServerErrorPage()
            }
            businessError { code, message, response ->
                view?.showServerErrorPage()
            }
        }
    }

    /**
     * Casts the attached view to RestaurantsListFragmentContact.View, so that view must implement
     * it; the page is sent as a string.
     */
    private fun createRestaurantsListRequest(isHasFilter: Boolean): RestaurantListRequestEntity {
        val request = RestaurantListRequestEntity.Builder()
            .setItems((view as RestaurantsListFragmentContact.View).getItemsList(isHasFilter))
            .setPage(page.toString())
            .setSessionId(sessionId)
            .build()
        return request
    }

    /**
     * Appends the next page without a loading indicator and always includes the filter items;
     * failures call loadMoreFailed instead of replacing the list.
     */
    override fun loadMoreRestaurantList() {
        if(getView() == null){
            return
        }
        val request = createRestaurantsListRequest(true)
        mRestaurantListCase.setShowLoading(false)
        mRestaurantListCase.ktxExecute2 {
            this.request = request
            onSuccess {
                val information: InformationListBean? = it?.data
                if(it == null || information == null){
                    view?.onLoadMoreEnd(true)
                    return@onSuccess
                }
                val uiModuleBeans: MutableList<UIModuleBean>? = information.uiModuleBeans
                if(uiModuleBeans != null && uiModuleBeans.size>0){
                    subView?.appendRestaurantList(information.uiModuleBeans)
                    // Reads page when the response arrives; with page 2 stored, a non-empty result
                    // moves it to 3.
                    updateRequestInfo(page+1, sessionId)
                    view?.onLoadMoreEnd(!information.isHasNext)
                }else{
                    // An empty or missing page is treated as the end of the list, not as an error.
                    view?.onLoadMoreEnd(true)
                }
            }
            apiError { code, message, response ->
                view?.loadMoreFailed()
            }
            businessError { code, message, response ->
                view?.loadMoreFailed()
            }
        }
    }

    /**
     * Null when the attached view lacks the member-specific interface, in which case every subView
     * call is skipped.
     */
    private val subView: MemberRestaurantListFragmentIView?
        get() = mView as? MemberRestaurantListFragmentIView

    override fun getEmptyLayout(context: Context): View {
        return BlankPageView.Builder()
            .setContent(context.resources.getString(R.string.ranking_list_empty_info))
            .setContentTextColor(R.color.common_color_333333)
            .build(context)
    }

    /**
     * The reload button clears the filter first, so the retry fetches the unfiltered list.
     */
    override fun getServerErrorLayout(context: Context): View {
        return BlankPageView.Builder()
            .setContent(context.resources.getString(R.string.restaurant_load_fail_v2))
            .setContentTextColor(R.color.common_color_333333)
            .setSureButtonStyle(ContextCompat.getColor(context, R.color.common_color_FFFFFF), R.drawable.member_restaurant_filter_item_selected_shape)
            .isShowSureBtn(true)
            .setSureBtnContent(context.resources.getString(R.string.home_loadAgain)) {
                subView?.resetFilter()
                requestRestaurantsList(false)
            }
            .build(context)
    }
    /**
     * Shown when the filtered result is empty; its button resets the filter and reloads in the
     * same way as the error page.
     */
    override fun getSearchEmptyLayout(context: Context): View {
        return BlankPageView.Builder()
            .setContent(context.resources.getString(R.string.restaurant_filter_reset_v2))
            .setContentTextColor(R.color.common_color_333333)
            .isShowSureBtn(true)
            .setSureButtonStyle(ContextCompat.getColor(context, R.color.common_color_FFFFFF), R.drawable.member_restaurant_filter_item_selected_shape)
            .setSureBtnContent(context.resources.getString(R.string.ch_screen_reset)) {
                subView?.resetFilter()
                requestRestaurantsList(false)
            }
            .build(context)
    }
}
