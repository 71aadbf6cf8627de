/*
 * Base for list presenters. It holds the paging state and builds the three blank-page views
 * (filter reset, plain empty, and server error). page starts at 1. Subclasses reset it with
 * resetRequestInfo before a fresh load and advance it with updateRequestInfo after each successful
 * response. The reset and retry buttons call requestFilter and then requestRestaurantsList(false),
 * so they reload both the filter data and the first page.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.presenter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.widgets.emptyview.BlankPageView
import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.RestaurantsListFragmentContact

abstract class RestaurantsListFragmentPresenter : BasePresenter<RestaurantsListFragmentContact.View>(),
    RestaurantsListFragmentContact.Presenter {

    companion object {
        private const val PAGE_NUM = 1
        const val RESTAURANT_LIST_PAGE_KEY = "RESTAURANT_LIST_PAGE"
        const val RESTAURANT_RECOMMEND_PAGE_KEY = "RESTAURANT_RECOMMEND_PAGE"
    }

    /**
     * The setter is restricted to subclasses, but updateRequestInfo is public, so any caller can
     * still move the page.
     */
    var page: Int = PAGE_NUM
        protected set

    /**
     * Starts as null and becomes an empty string after a reset, so a fresh load after a reset
     * sends an empty string rather than null.
     */
    protected var sessionId: String? = null

    /**
     * Stores the sessionId exactly as the server returned it, including null.
     */
    fun updateRequestInfo(page: Int, sessionId: String?) {
        this.page = page
        this.sessionId = sessionId
    }

    protected fun resetRequestInfo() {
        page = PAGE_NUM
        sessionId = ""
    }

    /**
     * Unlike the plain empty view, this one shows a reset button that restyles with the shared
     * button colour and background.
     */
    override fun getSearchEmptyLayout(context: Context): View =
        BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(context.resources.getString(R.string.restaurant_filter_reset_v2))
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
            .isShowSureBtn(true)
            .setSureButtonStyle(
                ContextCompat.getColor(context, R.color.common_color_FFFFFF),
                R.drawable.bg_13c2c2_angle_22
            )
            .setSureBtnContent(context.resources.getString(R.string.ch_screen_reset)) {
                // The filter request comes first so the filter bar is rebuilt, then the list
                // reloads with isHasFilter false.
                requestFilter()
                requestRestaurantsList(false)
            }.build(context)

    /**
     * Has no button, so the user cannot start a reload from this view.
     */
    override fun getEmptyLayout(context: Context): View =
        BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(context.resources.getString(R.string.restaurant_search_empty_text_v2))
            .setIcon(R.mipmap.restaurant_information_flow_empty_icon)
            .build(context)

    override fun getServerErrorLayout(context: Context): View =
        BlankPageView.Builder()
            .setIconBtnMarginTop(125)
            .setContent(context.resources.getString(R.string.restaurant_load_fail_v2))
            .setIcon(R.drawable.common_server_empty_icon)
            .setSureButtonStyle(
                ContextCompat.getColor(context, R.color.common_color_FFFFFF),
                R.drawable.bg_13c2c2_angle_22
            )
            .isShowSureBtn(true)
            .setSureBtnContent(context.resources.getString(R.string.home_loadAgain)) {
                // Retry reloads the filter data as well, because a failed first load may have left
                // the filter bar empty.
                requestFilter()
                requestRestaurantsList(false)
            }.build(context)
}
