/*
 * Abstract base for takeout search-result presenters that holds paging and session state and
 * builds the restaurant filter request from values the view supplies through getParamModel().
 * resetRequestInfo() puts page back to PAGE_NUM and sessionId to an empty string, so the next
 * request starts from the first page.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.en.usecase.RestaurantFilterUseCase
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsResultTakeoutContact

abstract class RestaurantsResultTakeoutBasePresenter<V : RestaurantsResultTakeoutContact.View> :
    BasePresenter<V>(), RestaurantsResultTakeoutContact.Presenter<V> {

    companion object {
        /**
         * 默认请求
         */
        const val PAGE_NUM = 1
    }

    protected var sessionId: String? = null

    /**
     * Paging starts at PAGE_NUM, so the first page is 1, not 0.
     */
    protected var page = PAGE_NUM

    /**
     * 推荐列表，是否有更多，是单独控制的
     */
    protected var isLoadMoreForRecommend: Boolean = false

    override fun attachView(view: V) {
        super.attachView(view)
    }

    protected fun resetRequestInfo() {
        page = PAGE_NUM
        // After a reset sessionId is an empty string rather than its initial null, so code testing
        // only for null treats a reset session as present.
        sessionId = ""
    }

    /**
     * Each value is read null-safely, so if getParamModel() returns null the request is still
     * built, with null link, keyword, shipping type and trace id.
     */
    protected fun createFilterRequestEntity(): RestaurantFilterUseCase.Request {
        val locationModel = view.getParamModel()?.linkValue
        val entity = RestaurantFilterUseCase.Request(
            locationModel,
            view.getParamModel()?.keywordValue,
            view.getParamModel()?.shippingTypeValue
        ).apply {
            // rTraceId is not a constructor argument, so it is set inside apply on the new
            // request.
            rTraceId = view.getParamModel()?.rTraceId
        }
        return entity
    }
}
