/*
 * Loads restaurant landing data through a use case tied to the presenter's lifecycle, as a first
 * load or as a load-more page. Both build their request from the sub view and send results back to
 * it, but they handle failure differently. The first load switches the base view to an
 * activity-ended screen on business errors and to a service-error screen on API errors. Load-more
 * hands the sub view null on either failure instead. The two observers otherwise share the same
 * toast, login and server-error settings.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.presenter.PursuitRestaurantLandingPresenter
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.model.PursuitRestLandingBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase.PursuitRecommendLandingUseCase
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.view.EnPursuitRestLandingIView

import jalvabex.common.android.prompt.toast.FTToast

class EnPursuitRestaurantLandingPresenter : PursuitRestaurantLandingPresenter() {

    //追单首页UseCase
    private val pursuitRecommendLandingUseCase by lazy {
        // Built on first use, so lifecycleOwnerCompat must be ready by the first load call.
        PursuitRecommendLandingUseCase( lifecycleOwnerCompat )
    }

    override fun getRestLandingData() {
        // If the view is not an EnPursuitRestLandingIView, the request passed here is null and the
        // success result goes nowhere.
        pursuitRecommendLandingUseCase.execute( getSubView()?.createRecommendLandingRequest() ,object :
            BizResultObserver<PursuitRestLandingBean, ExtraData>(){

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }

            // Every throwable is reported as a server error, whatever its type.
            override fun isServerError(t: Throwable?): Boolean {
                return true
            }

            override fun onBusinessError(
                code: Int,
                errorMsg: String?,
                result: BaseResponse2<PursuitRestLandingBean,ExtraData>?
            ) {
                // Uses the base view rather than the sub view, so this screen shows even when the
                // view is not the En type.
                view?.showActivityEndView()
            }

            override fun success(result: BaseResponse2<PursuitRestLandingBean,ExtraData>?) {
                // The view receives result.data, which may be null when the response or its data
                // is missing.
                getSubView()?.getLandingDataComplete( result?.data )
            }

            override fun onApiError(code: Int, errMsg: String?, t: Throwable?) {
                view?.showServiceErrorView()
            }

            override fun isErrorToast(code: Int): Boolean {
                // Only the ERROR_TOAST status code takes the toast path through onErrorToast.
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                // A null message shows no toast.
                msg?.let {
                    FTToast.showToast( BaseApplication.getApplication(), it )
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

        } )
    }

    override fun loadMoreRestLandingData() {
        pursuitRecommendLandingUseCase.execute( getSubView()?.createRecommendLandingRequest(), object :
            BizResultObserver<PursuitRestLandingBean, ExtraData>(){

            override fun isApiErrorAutoToast(): Boolean {
                return true
            }

            override fun isSupportLogin(): Boolean {
                return true
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun isServerError(t: Throwable?): Boolean {
                return true
            }

            override fun onBusinessError(
                code: Int,
                errorMsg: String?,
                result: BaseResponse2<PursuitRestLandingBean,ExtraData>?
            ) {
                // Null tells the view the page failed, the same value it would get from a success
                // with no data.
                getSubView()?.loadMoreLandingDataComplete( null )
            }

            override fun success(result: BaseResponse2<PursuitRestLandingBean,ExtraData>?) {
                getSubView()?.loadMoreLandingDataComplete( result?.data )
            }

            override fun onApiError(code: Int, errMsg: String?, t: Throwable?) {
                // API failures during paging leave the current screen in place and only end the
                // load-more through this null.
                getSubView()?.loadMoreLandingDataComplete( null )
            }

            override fun isErrorToast(code: Int): Boolean {
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                msg?.let {
                    FTToast.showToast( BaseApplication.getApplication(), it )
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

        } )
    }

    /**
     * Returns null for any other view type, which makes every sub view call in this class do
     * nothing.
     */
    private fun getSubView():EnPursuitRestLandingIView?{
        if(mView is EnPursuitRestLandingIView ){
            return mView as EnPursuitRestLandingIView
        }
        return null
    }

}
