/*
 * Shared base for CH landing page presenters: holds the paging state and loads CH filter options
 * for the view. Subclasses record the next page and session with updateRequestInfo after a load,
 * and call resetRequestInfo to start again from the first page.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.common.net.observer.SilenceBizResultObserver

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.ChRestaurantFilterUseCase
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view.LandingPageIView

/**
 * 父类，用于接入CH筛选条件
 */
abstract class ChLandingPageBasePresenter : BasePresenter<LandingPageIView>(), RestaurantLandingIPresenter {
    companion object {
        /**
         * The first page number that paging starts from and returns to on reset.
         */
        private const val PAGE_NUM = 1
    }

    protected var page = PAGE_NUM
    protected var sessionId: String? = null

    /**
     * Created on first use and tied to lifecycleOwnerCompat, so requests follow the presenter's
     * lifecycle.
     */
    private val chRestaurantFilterUseCase: ChRestaurantFilterUseCase by lazy { ChRestaurantFilterUseCase(lifecycleOwnerCompat) }

    override fun requestFilter() {
        // The view builds the request; if the view is already detached, null is passed to the use
        // case.
        val request = getView()?.createChFilterRequest()
        chRestaurantFilterUseCase.execute(request, object : SilenceBizResultObserver<ChRestaurantFilterFlowBean, ExtraData>() {
            // Returning false means this request does not trigger the login flow.
            override fun isSupportLogin(): Boolean {
                return false
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun success(result: BaseResponse2<ChRestaurantFilterFlowBean, ExtraData>?) {
                // A response without data leaves the filter view unchanged.
                result?.data?. let { filterBean ->
                    getView()?.initFilterView(filterBean)
                }
            }

            // API and business errors are ignored here, so a failed load leaves the filter view
            // unchanged.
            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<ChRestaurantFilterFlowBean, ExtraData>?) {
            }
        })
    }

    protected fun updateRequestInfo(page: Int, sessionId: String?) {
        this.page = page
        this.sessionId = sessionId
    }

    /**
     * Returns to page 1 and clears the session before a fresh load.
     */
    protected fun resetRequestInfo() {
        page = PAGE_NUM
        sessionId = ""
    }
}
