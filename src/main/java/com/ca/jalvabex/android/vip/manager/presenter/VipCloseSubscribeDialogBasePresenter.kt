/*
 * Base presenter for the dialogs that close a VIP subscription. Subclasses build their own use
 * cases on its protected repository. continueToUseVip sends its request with login support and
 * automatic error toasts turned off, and it does not report back to the view. closeSubscribeVip
 * reports every outcome through onCloseVipSubscribeSuccess, with a different argument for each
 * case. The use cases are created on first use, so getLifecycleOwnerCompat is read at that point.
 */
package com.ca.jalvabex.android.vip.manager.presenter

import ca.jalvabex.android.login.R
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.android.vip.manager.VipCancelSubscribeContact
import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.domain.vip.VipCloseSubscribeUseCase
import com.ca.jalvabex.domain.vip.VipCloseVipSubscribeRequest
import com.ca.jalvabex.domain.vip.VipContinueToUseRequest
import com.ca.jalvabex.domain.vip.VipContinueToUseUseCase

open class VipCloseSubscribeDialogBasePresenter<V : VipCancelSubscribeContact.VipCloseSubscribeBaseIView> : BasePresenter<V>(),
    VipCancelSubscribeContact.Presenter<V> {

    /**
     * This is protected so that subclass use cases, such as the reward use case, share this one
     * repository instance.
     */
    protected val repository: VipApiRepository by lazy {
        VipApiRepository()
    }

    private val vipContinueToUseUseCase by lazy {
        // Unlike the other use cases, this one gets null in place of the lifecycle owner.
        VipContinueToUseUseCase(null, repository)
    }

    override fun continueToUseVip(source: String) {
        vipContinueToUseUseCase.ktxExecute2 {
            request = VipContinueToUseRequest(source)
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = {
                false
            }
            errorToast = {
                false
            }
        }
    }


    private val vipCloseSubscribeUseCase by lazy {
        VipCloseSubscribeUseCase(getLifecycleOwnerCompat(), repository)
    }

    override fun closeSubscribeVip(closeVipSubscribeRequest: VipCloseVipSubscribeRequest) {
        vipCloseSubscribeUseCase.ktxExecute2 {
            request = closeVipSubscribeRequest
            onSuccess {
                view?.onCloseVipSubscribeSuccess(R.string.vip_manager_close_subscribe_success_desc)
            }
            // Business errors also reach the success callback. Code 20000 shows the free-variant
            // success text, and any other code passes the server message through.
            businessError { code, msg, _ ->

                if (20000 == code) {
                    view?.onCloseVipSubscribeSuccess(R.string.vip_manager_close_subscribe_success_desc_free)
                } else {
                    view?.onCloseVipSubscribeSuccess(msg)
                }
            }
            // API errors call the same callback with no argument, so the view is notified on every
            // path.
            apiError { _, _, _ ->
                view?.onCloseVipSubscribeSuccess()
            }
        }
    }

}
