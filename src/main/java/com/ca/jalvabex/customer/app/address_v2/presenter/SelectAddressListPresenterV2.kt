/*
 * Runs the flow for changing an order's delivery address: it loads the selectable addresses,
 * requests an address change, then commits that change and opens a payment page when the commit
 * result needs payment. Each method builds a UseCaseExecuteOption with the request, result
 * callbacks and error/toast settings, then runs it with ktxExecute2Inner on a use case bound to
 * lifecycleOwnerCompat. Results reach the screen only through the nullable view. The
 * updateRecordId from the update step is handed to the view's dialogs, and the commit step takes
 * such an id together with the order number.
 */
package com.ca.jalvabex.customer.app.address_v2.presenter

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.address_v2.module.AddressListDataModel
import com.ca.jalvabex.customer.app.address_v2.module.UpdateAddressResultBean
import com.ca.jalvabex.customer.app.address_v2.module.UpdateOrderAddressCommitResultBean
import com.ca.jalvabex.customer.app.address_v2.usecase.LoadAddressListUseCase
import com.ca.jalvabex.customer.app.address_v2.usecase.UpdateAddressUseCase
import com.ca.jalvabex.customer.app.address_v2.usecase.UpdateOrderAddressCommitUseCase
import com.ca.jalvabex.customer.app.orderdetail.OrderModifyDeliveryInfoContact
import com.ca.jalvabex.customer.app.payment.checkOrderPaySuccessResult
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.order.detail.OrderTxnBean
import jalvabex.common.android.prompt.toast.FTToast

class SelectAddressListPresenterV2 : BasePresenter<OrderModifyDeliveryInfoContact.View?>(),
    OrderModifyDeliveryInfoContact.Presenter {

    /**
     * Each use case is built on first access, so lifecycleOwnerCompat is read only when that
     * request first runs.
     */
    private val mGetAddressListCase: LoadAddressListUseCase by lazy { LoadAddressListUseCase(lifecycleOwnerCompat) }
    private val mUpdateOrderAddressCase: UpdateAddressUseCase by lazy { UpdateAddressUseCase(lifecycleOwnerCompat) }
    private val mUpdateOrderAddressCommitCase: UpdateOrderAddressCommitUseCase by lazy { UpdateOrderAddressCommitUseCase(lifecycleOwnerCompat) }

    override fun loadAddressList(orderSn: String) {
        val requestData = LoadAddressListUseCase.Request(orderSn)
        val option = UseCaseExecuteOption<LoadAddressListUseCase.Request, AddressListDataModel, ExtraData>()
        option.request = requestData
        // All three view updates read the same nullable response, so a missing data object passes
        // null to each of them.
        option.onSuccess { baseResponse2 ->
            view?.updateWaringLayout(baseResponse2?.data?.alert)
            view?.updateAddressGroupLayout(baseResponse2?.data?.addressViewTypeModel)
            view?.updatePageView(baseResponse2?.data)
        }
        // On a business error the warning and address-group areas are cleared with null, and
        // updatePageView is not called.
        option.businessError { _, _, _ ->
            view?.updateWaringLayout(null)
            view?.updateAddressGroupLayout(null)
        }
        // API errors clear the same two areas in the same way as business errors.
        option.apiError { _, _, _ ->
            view?.updateWaringLayout(null)
            view?.updateAddressGroupLayout(null)
        }
        // All options are set before ktxExecute2Inner runs, because the call reads the finished
        // option.
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = {
            false
        }
        option.errorToast = {
            false
        }
        mGetAddressListCase.ktxExecute2Inner(option)
    }

    override fun doUpdateOrderAddress(orderSn: String, addressId: String) {
        val requestData = UpdateAddressUseCase.Request(orderSn, addressId)
        val option = UseCaseExecuteOption<UpdateAddressUseCase.Request, UpdateAddressResultBean, ExtraData>()
        option.request = requestData
        // If the response has no data, no dialog is shown. isNeedPay picks the pay dialog over the
        // plain prompt, and both get the same payPrompt, addressId and updateRecordId.
        option.onSuccess { baseResponse2 ->
            baseResponse2?.data?.let { bean ->
                if (bean.isNeedPay) {
                    view?.showModifyAddressPayDialog(bean.payPrompt,
                        addressId,
                        bean.updateRecordId)
                } else {
                    view?.showModifyAddressPromptDialog(bean.payPrompt,
                        addressId,
                        bean.updateRecordId)
                }
            }
        }
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = {
            false
        }
        option.errorToast = {
            false
        }
        mUpdateOrderAddressCase.ktxExecute2Inner(option)
    }

    override fun doUpdateOrderAddressCommit(orderSn: String, updateRecordId: String) {
        // This Request takes updateRecordId first and orderSn second, the reverse of this method's
        // parameter order.
        val requestData = UpdateOrderAddressCommitUseCase.Request(updateRecordId, orderSn)
        val option = UseCaseExecuteOption<UpdateOrderAddressCommitUseCase.Request, UpdateOrderAddressCommitResultBean, ExtraData>()
        option.request = requestData
        option.onSuccess {
            val data = it?.data
            // A null response or null data closes the screen and skips payment.
            if (it == null || data == null) {
                view?.finishActivity()
                return@onSuccess
            }
            // When the result reports that no payment is needed, the screen is closed.
            if (!data.shouldPaymentOrder()) {
                view?.finishActivity()
                return@onSuccess
            }
            // If the view has no pageActivity, nothing happens and the screen stays open.
            view?.pageActivity?.let {
                // The payment order id, patch number and order number come from the commit result,
                // but only paymentOrderId goes into the post-pay request.
                val orderTxnBean = OrderTxnBean(
                    data.paymentOrderId,
                    data.orderPatchSn,
                    data.orderSn
                )
                // Every result block calls closeFunc first. On success, the activity is passed to
                // checkOrderPaySuccessResult, whose callback gives a message string.
                try {
                    FTPaymentSDK.with(it)
                        .createPostPayService()
                        .showPostPaymentPage()
                        .withData(PaymentPostPayRequestData(orderTxnBean.paymentOrderId))
                        .setResultBlock(successBlock = { map, closeFunc ->
                            closeFunc.invoke()
                            orderTxnBean.checkOrderPaySuccessResult(it) {
                                // Only a message that is not null, empty or blank is shown as a
                                // toast.
                                if (it.isNotNullOrEmptyOrBlank()) {
                                    FTToast.showToast(FTApplication.getApp(), it)
                                }
                            }
                        }, failBlock = { errCode, errMsg, closeFunc ->
                            closeFunc.invoke()
                        }, cancelBlock = { errCode, errMsg, closeFunc ->
                            closeFunc.invoke()
                        })
                        .doAction()
                } catch (e: Exception) {
                    // An exception thrown while building or starting the payment page is passed to
                    // PaymentResultManager with its localized message.
                    val errorResultManager = PaymentResultManager(it)
                    errorResultManager.doPayRequestError(e.localizedMessage)
                }
            }
        }
        option.supportLogin = false
        option.apiErrorAutoToast = false
        option.supportLogin = false
        option.bizCommonToast = {
            false
        }
        option.errorToast = {
            false
        }
        // The option is only run after all of its callbacks and flags are set.
        mUpdateOrderAddressCommitCase.ktxExecute2Inner(option)
    }
}
