/*
 * Fetches search-autocomplete suggestions for a typed keyword and hands them, or an error state,
 * back to the view together with that keyword. Each request runs through one lazily built use case
 * with an inline observer whose overrides decide which failures raise toasts and how errors reach
 * the view.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.contact.RestaurantsAssociateContact
import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchAssociativeData
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.SearchAssociativeUseCase
import jalvabex.common.android.prompt.toast.FTToast

class RestaurantsAssociatePresenter : BasePresenter<RestaurantsAssociateContact.View>(),
    RestaurantsAssociateContact.Presenter<RestaurantsAssociateContact.View> {
    private val searchAssociativeUseCase by lazy {
        SearchAssociativeUseCase(lifecycleOwnerCompat)
    }

    override fun attachView(view: RestaurantsAssociateContact.View) {
        super.attachView(view)

    }

    /**
     * 搜索补全接口请求
     */
    override fun requestAssociateList(keyword: String?, shippingType:String?) {
        // dispose runs before the null check, so a null keyword still disposes the use case and
        // then requests nothing.
        searchAssociativeUseCase.dispose()
        keyword ?: return
        searchAssociativeUseCase.execute(
            SearchAssociativeUseCase.SearchAssociativeRequest(keyword,shippingType),
            object : BizResultObserver<MutableList<SearchAssociativeData>, ExtraData>() {
                override fun isApiErrorAutoToast(): Boolean {
                    return true
                }

                override fun isSupportLogin(): Boolean {
                    return true
                }

                override fun isServerError(throwable: Throwable?): Boolean {
                    return true
                }

                override fun onBusinessError(
                    code: Int,
                    errMsg: String?,
                    result: BaseResponse2<MutableList<SearchAssociativeData>, ExtraData>?
                ) {
                    // Business and API errors both pass the requested keyword to showErrorView.
                    view?.showErrorView(keyword)
                }

                override fun success(result: BaseResponse2<MutableList<SearchAssociativeData>, ExtraData>?) {
                    // A null response is dropped, but a response with null data is still
                    // forwarded, so the view can receive a null list.
                    result ?: return
                    view?.updateAssociateList(result?.data,keyword)
                }

                override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
                    view?.showErrorView(keyword)
                }
                override fun isErrorToast(code: Int): Boolean {
                    // Only the ERROR_TOAST status code is treated as needing an error toast.
                    return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onErrorToast(msg: String?) {
                    // A null message shows no toast; any other message is shown with the
                    // application context, which does not depend on the view being attached.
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
