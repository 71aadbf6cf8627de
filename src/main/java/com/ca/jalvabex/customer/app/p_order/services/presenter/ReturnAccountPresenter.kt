/*
 * Runs the refund step of a refund flow. One call sends the order number, refund phase, refund
 * number and business type. On success the view either closes or shows a dialog built from the
 * response's message. Error code ERROR_CODE carries its own dialog data in the response, which is
 * shown with false as the third argument, where success passes true. If that data or the view is
 * missing, a toast shows the server message, or a generic server-error string when there is no
 * message.
 */
package com.ca.jalvabex.customer.app.p_order.services.presenter

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.services.ReturnAccountContact
import com.ca.jalvabex.customer.app.p_order.services.usecase.ReturnAccountRequest
import com.ca.jalvabex.customer.app.p_order.services.usecase.ReturnAccountUseCase
import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.model.order.service.ReturnAccountEntity

/**
 * 退款流程的退款
 */
class ReturnAccountPresenter : BasePresenter<ReturnAccountContact.View>(), ReturnAccountContact.Presenter {
    private val mRepository: IOrderApiRepository = OrderApiRepository()

    /**
     * Lazy, so lifecycleOwnerCompat is read on the first returnAccount call.
     */
    private val mReturnAccountCase by lazy {
        ReturnAccountUseCase(lifecycleOwnerCompat, mRepository)
    }
    override fun returnAccount(
        orderSn: String?,
        orderRefundPhase: String?,
        refundNo: String?,
        businessType: Int?,
    ) {
        mReturnAccountCase.ktxExecute2 {
            // orderSn, orderRefundPhase and refundNo fill the first three positions in that order;
            // businessType is passed by name.
            request = ReturnAccountRequest(
                orderSn,
                orderRefundPhase,
                refundNo,
                businessType = businessType
            )
            // A missing level anywhere from the response down to its message finishes the
            // activity; only a full chain shows the title and content.
            onSuccess = { returnBean ->
                val entity: ReturnAccountEntity? = returnBean?.data
                val orderTip = entity?.message
                if (returnBean == null || entity == null || orderTip == null) {
                    view?.finishActivity()
                } else {
                    view?.displayReturnAccountDialog(orderTip.title, orderTip.content, true)
                }
            }
            //自定义错误类型弹窗
            businessError = { code: Int?, message: String?, response ->
                when (code) {
                    // Other codes match no branch, so this handler does nothing for them.
                    ERROR_CODE -> {
                        val entity: ReturnAccountEntity? = response?.data

                        val orderTip = entity?.message
                        // For example, code 3001 with a null data field and a blank message shows
                        // the common_server_error string.
                        if (response == null || entity == null || orderTip == null || view == null) {
                            //空指针或者view为null，用toast作异常提示
                            showToast(
                                if (message.isNotNullOrEmptyOrBlank()) message else BaseApplication.getApplication()
                                    .getString(R.string.common_server_error)
                            )
                        } else {
                            view?.displayReturnAccountDialog(orderTip.title, orderTip.content, false)
                        }
                    }
                }
            }
            //ERROR_CODE 由 businessError 自行提示，不弹通用toast
            bizCommonToast = { code ->
                when (code) {
                    // A code of 3001 yields false, and any other code yields true.
                    ERROR_CODE -> false
                    else -> true
                }
            }
        }
    }


    companion object {
        //error的状态码
        private const val ERROR_CODE = 3001
    }
}
