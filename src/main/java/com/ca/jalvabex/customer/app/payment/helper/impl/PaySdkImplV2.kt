/*
 * Adapts the payment SDK's pre-pay service to the app's IPaymentSelect interface and turns SDK
 * callbacks into calls on the app's own callback interfaces. initPaymentSelect must run first,
 * because it assigns the lateinit service that every other method uses. Loaded payment data is
 * mapped into a PayDataBean by onDataCallBack. paymentSDKParams is shared state: getPaymentParams
 * writes it, and onDataCallBack clears its bizNo when the SDK result has no selected method.
 */
package com.ca.jalvabex.customer.app.payment.helper.impl

import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService

import com.ca.jalvabex.customer.app.payment.helper.bean.PayDataBean
import com.ca.jalvabex.customer.app.payment.helper.bean.PayDiscountBean
import com.ca.jalvabex.customer.app.payment.helper.bean.PayItemBean
import com.ca.jalvabex.customer.app.payment.helper.bean.PaymentSDKParams
import com.ca.jalvabex.customer.app.payment.helper.inter.IPayDataCallBack
import com.ca.jalvabex.customer.app.payment.helper.inter.IPayMethodSelectCallBack
import com.ca.jalvabex.customer.app.payment.helper.inter.IPayResult
import com.ca.jalvabex.customer.app.payment.helper.inter.IPaymentSelect

class PaySdkImplV2 : IPaymentSelect {
    private var payDataCallBack: IPayDataCallBack? = null
    private var payMethodSelectCallBack: IPayMethodSelectCallBack? = null

    private lateinit var paymentPrePayService: PaymentPrePayService
    private var paymentSDKParams = PaymentSDKParams()

    override fun initPaymentSelect(
        context: AppCompatActivity,
        iPayMethodSelectCallBack: IPayMethodSelectCallBack?,
        iPayDataCallBack: IPayDataCallBack?
    ) {
        paymentPrePayService = FTPaymentSDK.with(context).createPaymentPrePayService()
        payDataCallBack = iPayDataCallBack
        payMethodSelectCallBack = iPayMethodSelectCallBack
    }

    /**
     * Does nothing when clientSecret is null, empty or blank, so no callback fires at all in that
     * case. A failure with a null code is reported as 0.
     */
    override fun UpdatePaymentListData(clientSecret: String?, isShowLoading: Boolean) {
        if (clientSecret.isNotNullOrEmptyOrBlank()) {
            paymentPrePayService.loadPaymentData(
                clientSecret!!,
                isShowLoading,
                { code, message ->
                    payDataCallBack?.getDataFailed(code ?: 0, message)
                },
                { paymentMethodResult, bizNo, merchantAccount ->
                    val data = onDataCallBack(paymentMethodResult)
                    // The bean is forwarded only when it has a discount or a selected item, so an
                    // all-empty result never reaches payDataCallBack.
                    if (data.payDiscountBean != null || data.payItemBean != null) {
                        payDataCallBack?.getPayData(onDataCallBack(paymentMethodResult))
                    }
                })
        }
    }

    /**
     * A cancel maps to onCancel. A selection passes the method type on, with an empty string in
     * place of the SDK's bankCode.
     */
    override fun selectPayMethod() {
        paymentPrePayService.selectPayMethod({
            payMethodSelectCallBack?.onCancel()
        }, { paymentMethodType, bankCode ->
            payMethodSelectCallBack?.onSelect(paymentMethodType, "")
        })
    }

    /**
     * Returns the same params instance on every call and overwrites its bizNo and clientMetadata,
     * so earlier references see the new values.
     */
    override fun getPaymentParams(): PaymentSDKParams {
        paymentSDKParams.bizNo = paymentPrePayService.getPaymentType()
        paymentSDKParams.clientMetadata = paymentPrePayService.getPaymentClientMetaData()
        return paymentSDKParams
    }

    /**
     * The failure and cancel paths hand the payment page context to payResult after notifying it.
     * A null errorCode becomes 0, and cancel drops the code and message.
     */
    override fun doPrePay(txn: String?, payResult: IPayResult?) {
        paymentPrePayService.doPrePay(txn, null, { context, errorCode, errorMessage ->
            payResult?.onFailed(errorCode ?: 0, errorMessage)
            payResult?.setPaymentPageContext(context)
        }, { context, errorCode, errorMessage ->
            payResult?.onCancel()
            payResult?.setPaymentPageContext(context)
        }, null, { map, closePage ->
            payResult?.onSuccess(map, closePage)
        })
    }

    override fun checkPaymentMethod(): Boolean {
        return paymentPrePayService.checkPaymentMethod()
    }

    /**
     * Fields stay null when the result or its parts are missing. A null result leaves
     * paymentSDKParams untouched, while a result without a selection clears bizNo.
     */
    private fun onDataCallBack(paymentMethodResult: PaymentMethodResult?): PayDataBean {
        val payDataBean = PayDataBean()

        paymentMethodResult?.let {
            it.discount?.let {
                val payDiscountBean = PayDiscountBean()
                payDiscountBean.discountDes = it.label
                payDiscountBean.discountIconUrl = it.icons
                payDiscountBean.discountDesColor = it.labelColor
                payDiscountBean.discountDesBgColor = it.labelBgColor
                payDataBean.payDiscountBean = payDiscountBean
            }
            it.selected?.let {
                val payItemBean = PayItemBean(it.bizNo, it.displayName)
                payItemBean.iconUrl = it.icon
                payDataBean.payItemBean = payItemBean
            }
            // 没有选中的支付方式时清空bizNo
            if (it.selected == null) {
                paymentSDKParams.bizNo = ""
            }
        }
        return payDataBean
    }
}
