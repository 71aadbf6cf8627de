/*
 * Opens the Adyen add-card screen and turns that screen's result code and extras into an
 * add-payment-method state. goAwayToBind starts PaymentAdyenAddCardActivity through the inherited
 * bindCreditCardLauncher and sends the country id as the only extra. handleResult maps RESULT_OK
 * to Success, using card data read from the returned intent. RESULT_CANCELED becomes Cancel, and
 * any other code becomes Fail; every branch reports through setAddPaymentMethodResult.
 */
package ca.jalvabex.android.payment.business.bind.adyen

import android.app.Activity
import android.content.Intent

import ca.jalvabex.android.payment.business.PaymentProviderConstants
import ca.jalvabex.android.payment.business.bind.credit.CreditCardChannel
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState
import ca.jalvabex.android.payment.model.bean.PaymentMethodCardData
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyenAddCardActivity

class AdyenCreditCardBind :
    CreditCardChannel<AdyenCreditCardBindParams>() {

    /**
     * 去绑定
     */
    override fun goAwayToBind(params: AdyenCreditCardBindParams?) {
        val intent = Intent()
        intent.setClass(activity, PaymentAdyenAddCardActivity::class.java)
        // countryId comes from the base class and is sent under the key "key_country_code".
        intent.putExtra("key_country_code", countryId)
        bindCreditCardLauncher.launch(intent)
    }

    override fun getPaymentMethodProvider(): PaymentProviderConstants.PaymentMethodProvider =
        PaymentProviderConstants.PaymentMethodProvider.AdyenCreditCard

    override fun handleResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Starting from empty strings means the card data exists even when data is null,
                // and in that case Success carries four empty fields.
                val paymentMethodCard = PaymentMethodCardData("", "", "", "")
               data?.let {
                   // getStringExtra returns null for a missing key, so any of these four fields
                   // can become null and replace its empty-string default.
                   paymentMethodCard.cardId = it.getStringExtra("key_bind_payment_method_card_id")
                   paymentMethodCard.bindType = it.getStringExtra("key_bind_payment_method_type")
                   paymentMethodCard.bindProvider = it.getStringExtra("key_bind_payment_method_provider")
                   paymentMethodCard.bizNo = it.getStringExtra("key_bind_payment_method_bizno")
               }

                setAddPaymentMethodResult(
                    PaymentAddPaymentMethodState.Success(
                        paymentMethodCard
                    )
                )
            }
            Activity.RESULT_CANCELED -> {
                // A user who backs out of the add-card screen is reported as Cancel rather than
                // Fail.
                setAddPaymentMethodResult(PaymentAddPaymentMethodState.Cancel())
            }
            else -> {
                // Any other result code, such as RESULT_FIRST_USER, becomes Fail with no code or
                // message.
                setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail())
            }
        }
    }

}
