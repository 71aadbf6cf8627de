/*
 * Presenter for the VIP management screen. It runs three use cases on one shared repository and
 * forwards their results to the view: management info, retention info and the unsubscribe refund
 * result. Each use case is created lazily on its first request with the presenter's lifecycle
 * owner. Only success results reach the view. A failed unsubscribe instead shows its error message
 * as a toast.
 */
package com.ca.jalvabex.android.vip.manager.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.android.vip.manager.VipManagerContact
import com.ca.jalvabex.customer.app.p_user.vip.model.VipRefundResultData
import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.domain.vip.VipDoUnsubscribeUseCase
import com.ca.jalvabex.domain.vip.VipManagerInfoUseCase
import com.ca.jalvabex.domain.vip.VipRetentionInfoUseCase
import com.ca.jalvabex.model.vip.VipRetentionInfoData

class VipManagerPresenter : BasePresenter<VipManagerContact.VipManagerIView>(), VipManagerContact.VipManagerIPresenter {

    private val repository: VipApiRepository by lazy {
        VipApiRepository()
    }

    private val vipRetentionInfoUseCase by lazy {
        VipRetentionInfoUseCase(getLifecycleOwnerCompat(), repository)
    }

    private val vipDoUnsubscribeUseCase by lazy {
        VipDoUnsubscribeUseCase(getLifecycleOwnerCompat(), repository)
    }

    private val vipManagerInfoUseCase by lazy {
        VipManagerInfoUseCase(getLifecycleOwnerCompat(), repository)
    }

    /**
     * it?.data can be null and is passed on as-is, so updateListData gets null when the response
     * or its data is missing.
     */
    override fun requestVipManagerInfo() {
        vipManagerInfoUseCase.ktxExecute2 {
            onSuccess {
                view?.updateListData(it?.data)
            }
        }
    }

    /**
     * The retention data is forwarded even when it is null, in the same way as the management
     * info.
     */
    override fun queryVipRetentionInfo() {
        vipRetentionInfoUseCase.ktxExecute2 {
            onSuccess {
                view?.onVipRetentionInfoSuccess(it?.data)
            }
        }
    }

    /**
     * The refund callback runs only when the response data is non-null. A successful response with
     * no data produces no view call.
     */
    override fun doVipUnsubscribe(vipRecordId: String) {
        vipDoUnsubscribeUseCase.ktxExecute2 {
            request = vipRecordId
            onSuccess {
                it?.data?.let { vipRefundResultData ->
                    view?.onDoVipRefundSuccess(vipRefundResultData)
                }
            }
            // A toast is shown only when the error message is non-null.
            onErrorToast = {
                it?.let { showToast(it) }
            }
        }
    }

}
