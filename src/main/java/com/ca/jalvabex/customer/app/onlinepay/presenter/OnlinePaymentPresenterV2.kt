/*
 * Loads patch-order info, confirms payment and then drives pre-payment through the view's payment
 * service. attachView must run first, because it creates both lateinit use cases from the view's
 * lifecycle owner; calling a request method earlier throws. requestPatchOrder hands its data to
 * the view or shows the reload page on any error. requestConfirmPay passes its result to
 * startPrePay, where every fail or cancel path ends in payFailResult.
 */
package com.ca.jalvabex.customer.app.onlinepay.presenter

import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner

import com.ca.jalvabex.customer.app.onlinepay.bean.ConfirmPayOrderBean
import com.ca.jalvabex.customer.app.onlinepay.bean.PatchOrderInfoBean
import com.ca.jalvabex.customer.app.onlinepay.contact.OnlinePaymentContact
import com.ca.jalvabex.customer.app.onlinepay.usecase.ConfirmPayOrderRequest
import com.ca.jalvabex.customer.app.onlinepay.usecase.ConfirmPayOrderUseCase
import com.ca.jalvabex.customer.app.onlinepay.usecase.GetPatchOrderInfoRequest
import com.ca.jalvabex.customer.app.onlinepay.usecase.GetPatchOrderInfoUseCase
import com.ca.jalvabex.customer.app.payment.checkOrderPaySuccessResult
import com.ca.jalvabex.customer.app.payment.convertPayData as paymentConvertPayData
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean
import com.ca.jalvabex.model.order.detail.OrderTxnBean

class OnlinePaymentPresenterV2 : BasePresenter<OnlinePaymentContact.View>(),
    OnlinePaymentContact.Presenter {

    private lateinit var getPatchOrderInfoUseCase: GetPatchOrderInfoUseCase

    private lateinit var confirmPayOrderUseCase: ConfirmPayOrderUseCase

    override fun attachView(view: OnlinePaymentContact.View) {
        super.attachView(view)
        // Both use cases are rebuilt on each attach, so each one is built from the current view's
        // lifecycle owner.
        getPatchOrderInfoUseCase = GetPatchOrderInfoUseCase(view.lifecycleOwner)
        confirmPayOrderUseCase = ConfirmPayOrderUseCase(view.lifecycleOwner)
    }

    override fun requestPatchOrder(
        orderSn: String?,
        metaData: String?,
        paymentType: String?,
        tips: String?,
        tipCategory: Int?
    ) {
        getPatchOrderInfoUseCase.ktxExecute2Inner(UseCaseExecuteOption<GetPatchOrderInfoRequest, PatchOrderInfoBean, ExtraData>().apply {
            request = GetPatchOrderInfoRequest.Builder()
                .setOrderSn(orderSn)
                .setMetaData(metaData)
                .setPaymentType(paymentType)
                .setTips(tips)
                .setTipsCategory(tipCategory)
                .build()
            // A null response or null data is ignored, and the view is left unchanged.
            onSuccess = {
                it?.data?.apply {
                    view?.getPatchOrderInfoSuccess(this)
                }
            }
            supportLogin = false
            // Business and API errors are handled alike: the view shows its reload page, and
            // automatic API error toasts are off.
            businessError = { code, msg, response ->
                view?.showReloadPage()
            }
            apiError = { error, message, code ->
                view?.showReloadPage()
            }
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = RequestPatchOrderBizCommonToast
            errorToast = RequestPatchOrderErrorToast
        })
    }

    override fun requestConfirmPay(requestData: ConfirmPayOrderRequest?) {
        confirmPayOrderUseCase.ktxExecute2Inner(UseCaseExecuteOption<ConfirmPayOrderRequest, ConfirmPayOrderBean, ExtraData>().apply {
            request = requestData
            // No error handlers are set on this request; a null body or null data still reaches
            // startPrePay, which returns early.
            onSuccess = {
                val data: ConfirmPayOrderBean? = it?.data
                startPrePay(data)
            }
            supportLogin = false
            apiErrorAutoToast = false
            supportLogin = false
            bizCommonToast = RequestConfirmPayBizCommonToast
            errorToast = RequestConfirmPayErrorToast
        })
    }

    /**
     * Delegates to the payment extension of the same name, which is imported under an alias to
     * keep it apart from this method.
     */
    fun convertPayData(result: PaymentMethodResult?): PayDataBean {
        return result.paymentConvertPayData()
    }


    /**
     * 第二步： 开始预支付
     */
    private fun startPrePay(bean: ConfirmPayOrderBean?) {
        // Without a bean and a paymentOrderId nothing happens, and the view gets no failure
        // callback.
        bean ?: return
        val paymentOrderId = bean.paymentOrderId ?: return
        try {
            // Built before doPrePay so that the success callback can check the pay result by
            // payment id, patch sn and order sn.
            val orderTxnBean =
                OrderTxnBean(bean.paymentOrderId, bean.orderPatchSn, bean.orderSn)
            // If the view or its payment service is null, no pre-payment starts and no callback is
            // sent.
            view?.paymentPayService?.apply {
                // A reported success is checked again by checkOrderPaySuccessResult, which reports
                // failure through failCallback; fail and cancel both call payEnd before notifying
                // the view.
                doPrePay(paymentOrderId, successBlock = { payment, method ->
                    orderTxnBean.checkOrderPaySuccessResult(
                        view?.context,
                        null,
                        failCallback = {
                            view?.payFailResult()
                        })
                }, failBlock = { th, previous, payEnd ->
                    payEnd()
                    view?.payFailResult()
                }, cancelBlock = { s, previous, payEnd ->
                    payEnd()
                    view?.payFailResult()
                })
            }
        } catch (e: Exception) {
            // Catches only what is thrown while this block runs, not errors raised later inside
            // the callbacks.
            view?.payFailResult()
        }
    }
}
