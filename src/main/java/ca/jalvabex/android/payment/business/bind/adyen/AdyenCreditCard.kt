/*
 * Reports the outcome of binding an Adyen credit card by turning card ids, bind numbers and error
 * details into add-payment-method states, which it passes to setAddPaymentMethodResult inherited
 * from AbsPaymentCreditCard. A success carries a PaymentMethodCardData tagged with the provider
 * string "ADYEN". A failure carries the error code and message, and the public overload also
 * attaches an error body with request and config ids. The provider it reports is the
 * AdyenCreditCard entry of PaymentMethodProvider.
 */
package ca.jalvabex.android.payment.business.bind.adyen

import androidx.appcompat.app.AppCompatActivity

import ca.jalvabex.android.payment.business.PaymentProviderConstants
import ca.jalvabex.android.payment.business.bind.credit.AbsPaymentCreditCard
import ca.jalvabex.android.payment.business.bind.credit.IPaymentCreditCardParams
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState
import ca.jalvabex.android.payment.model.bean.PaymentMethodCardData
import ca.jalvabex.android.payment.model.request.bind.PaymentBindChannelErrorBody

class AdyenCreditCard :
    AbsPaymentCreditCard<AdyenCreditCardBindParams>() {

    override fun init(activity: AppCompatActivity, countryId: String?, requestId: String?) {
        super.init(activity, countryId, requestId)
    }

    override fun bindCardSuccess(cardId: String?, bizNo: String?) {
        // bindCardType comes from the base class, while cardId and bizNo pass through as given,
        // including null.
        setAddPaymentMethodResult(
            PaymentAddPaymentMethodState.Success(
                PaymentMethodCardData(cardId, bindCardType, "ADYEN", bizNo)
            )
        )
    }

    override fun addCreditCard(
        params: AdyenCreditCardBindParams,
        paymentCreditCardParams: IPaymentCreditCardParams
    ) {
    }

    override fun sendCreditCardBindErrorMsg(
        params: AdyenCreditCardBindParams,
        errorCode: String?,
        errorMsg: String?
    ) {
        // This override ignores params and sends only the code and message, without an error body.
        setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(errorCode, errorMsg))
    }

    /**
     * 绑卡失败，携带错误详情回调结果
     */
    fun sendCreditCardBindErrorMsg(errorCode: String? = null, errorMsg: String? = null, configId: Int? = null, requestId: String? = null) {
        // Unlike the override above, this builds a PaymentBindChannelErrorBody, so the failure
        // result also carries the request and config ids.
        val body = PaymentBindChannelErrorBody().also {
            it.errorCode = errorCode
            it.errorMessage = errorMsg
            it.requestId = requestId
            // A missing configId is stored as 0; for example, sendCreditCardBindErrorMsg("E1")
            // gives a body with errorCode "E1", configId 0 and a null requestId.
            it.configId = configId ?: 0
        }
        setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(errorCode, errorMsg), body)
    }

    override fun getPaymentMethodProvider(): PaymentProviderConstants.PaymentMethodProvider {
        return PaymentProviderConstants.PaymentMethodProvider.AdyenCreditCard
    }

}
