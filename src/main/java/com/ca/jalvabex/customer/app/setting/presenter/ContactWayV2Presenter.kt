/*
 * Loads contact ways for a wechat id through QueryContactWayUseCase and passes a non-empty list to
 * the view. A null id sends no request. The use case is created in attachView, so that must run
 * first. The anonymous BizResultObserver answers the base observer's questions about how to treat
 * errors. Only messages flagged as error toasts are shown to the user, and business and API errors
 * never reach the view.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.setting.model.ContactWayV2BeanItem
import com.ca.jalvabex.customer.app.setting.usecase.QueryContactWayUseCase
import com.ca.jalvabex.customer.app.setting.view.ContactWatV2IView
import jalvabex.common.android.prompt.toast.FTToast

class ContactWayV2Presenter : BasePresenter<ContactWatV2IView>(),ContactWayV2IPresenter {

    /**
     * Lateinit and set in attachView; calling requestContactWays before attachView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queryContactWayUseCase: QueryContactWayUseCase

    override fun attachView(view: ContactWatV2IView?) {
        super.attachView(view)
        queryContactWayUseCase = QueryContactWayUseCase(lifecycleOwnerCompat)
    }

    override fun requestContactWays(wechatId: Int?) {
        // With no id there is nothing to query, so the view gets no callback at all.
        if (wechatId == null) return
        queryContactWayUseCase.execute(wechatId,object :BizResultObserver<List<ContactWayV2BeanItem>,ExtraData>(){

            // These flag overrides return true for every input; only isErrorToast below depends on
            // the code.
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

            override fun success(result: BaseResponse2<List<ContactWayV2BeanItem>, ExtraData>?) {
                // The reply can arrive after the view has detached, so the view is checked before
                // it is used.
                if (!checkViewAttached()) return
                // For example, a null data or an empty list gives no callback, while a list of two
                // items is passed on as it is.
                if (result != null && !(result.data.isNullOrEmpty()) ) {
                    view.getContactWaySuccess(result.data as List<ContactWayV2BeanItem>)
                }
            }

            override fun isErrorToast(code: Int): Boolean {
                // True only when the code equals the apiStatusCode of ApiStatusCode.ERROR_TOAST.
                return code == ApiStatusCode.ERROR_TOAST.apiStatusCode
            }

            override fun onErrorToast(msg: String?) {
                // A null message shows nothing. Otherwise the toast uses the application context,
                // so it does not depend on the view.
                if (msg != null) {
                    FTToast.showToast(BaseApplication.getApplication(), msg)
                }
            }

            override fun isBizCommonToast(code: Int): Boolean {
                return true
            }

            // Left empty, so a business error gives the view no callback.
            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<List<ContactWayV2BeanItem>, ExtraData>?
            ) {
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            }

        })
    }

}
