/*
 * Loads the Ch pursuit restaurant landing page. The first load and load-more both run the same
 * lazily built use case with a request taken from the view, and both hand the returned bean back
 * to that view. The two paths differ only in failure handling: the first load switches to an end
 * view or a service-error view, while load-more passes null to its completion callback. Both show
 * a toast for the error-toast status code when a message is present.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.model.ChPursuitRestaurantBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.usecase.ChPursuitRestaurantListUseCase
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.view.ChPursuitRestLandingIView
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.presenter.PursuitRestaurantLandingPresenter

import jalvabex.common.android.prompt.toast.FTToast

/**
 * 推荐 landingPage
 */
class ChPursuitRestaurantLandingPresenter : PursuitRestaurantLandingPresenter() {

    /**
     * Created on first use with the presenter's lifecycle owner, then reused by both load paths.
     */
    private val mRestaurantListCase by lazy { ChPursuitRestaurantListUseCase(lifecycleOwnerCompat) }

    override fun getRestLandingData() {
        // The request comes from subView, which is null when mView is not a
        // ChPursuitRestLandingIView.
        mRestaurantListCase.setShowLoading(false)
        mRestaurantListCase.execute(subView?.createRecommendLandingRequest(), object :
            BizResultObserver<ChPursuitRestaurantBean, ExtraData>() {
            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<ChPursuitRestaurantBean, ExtraData>?) {
                // A business error on the first page shows the activity end view through the base
                // view, not through subView.
                view?.showActivityEndView()
            }
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun success(result: BaseResponse2<ChPursuitRestaurantBean, ExtraData>?) {
                subView?.getLandingDataComplete(result?.data)
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                view?.showServiceErrorView()
            }

            override fun isErrorToast(code: Int): Boolean {
                // Only the ERROR_TOAST status code is sent to onErrorToast, and a null message
                // shows nothing.
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }
        })
    }

    override fun loadMoreRestLandingData() {
        mRestaurantListCase.setShowLoading(false)
        mRestaurantListCase.execute(subView?.createRecommendLandingRequest(), object :
            BizResultObserver<ChPursuitRestaurantBean, ExtraData>() {
            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onBusinessError(code: Int, errMsg: String?, result: BaseResponse2<ChPursuitRestaurantBean, ExtraData>?) {
                // Load-more reports both business and API failures as a null result, through the
                // same callback used for success.
                subView?.loadMoreLandingDataComplete(null)
            }
            override fun isServerError(throwable: Throwable?): Boolean {
                return true
            }

            override fun success(result: BaseResponse2<ChPursuitRestaurantBean, ExtraData>?) {
                subView?.loadMoreLandingDataComplete(result?.data)
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                subView?.loadMoreLandingDataComplete(null)
            }

            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }
        })
    }

    private val subView: ChPursuitRestLandingIView?
        get() {
            // The as? cast gives null rather than an exception when the view is missing or of
            // another type, and every subView?. call is then skipped.
            return mView as? ChPursuitRestLandingIView
        }
}
