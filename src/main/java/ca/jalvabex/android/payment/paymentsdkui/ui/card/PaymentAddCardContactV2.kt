/*
 * Defines the version 2 add-card contract, which adds issuing-country handling to the bind flow.
 * The Presenter binds a card from a Stripe channel config and card input, and separately resolves
 * the issuing country from a card bin. The View gets one of three bind outcomes (success with card
 * id, failure object, or a dialog message), then either a resolved country or a request to show a
 * picker. It can also get a zip code from the bin result.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindCardFailure
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindCardInputData
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindChannelConfig

/**
 * 添加银行卡 v2：在绑卡流程上增加发卡国处理。
 */
interface PaymentAddCardContactV2 {
    interface View : IView {
        fun showLoadingDialog()
        fun dismissLoadingDialog()
        fun onBindCardSuccess(cardId: String, bizNo: String?)
        fun onBindCardFailed(failure: PaymentStripeBindCardFailure)
        fun onBindCardDialog(message: String)
        fun onIssuingCountryResolved(issuingCountry: String)
        /**
         * Called when the bin lookup cannot settle the country; pageCountryId may be null.
         */
        fun onIssuingCountryPickerRequired(pageCountryId: String?)

        /**
         * 根据卡段结果更新订单邮编。
         */
        fun updateOrderZipCodeFromBin(zipCode: String?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * origin, clientSecretKey and txnNo are all nullable and are passed through as given.
         */
        fun bindCard(
            channelConfig: PaymentStripeBindChannelConfig,
            cardInput: PaymentStripeBindCardInputData,
            origin: String?,
            clientSecretKey: String?,
            txnNo: String?,
        )

        /**
         * 根据卡段（bin）请求发卡国；无法确定时由 [View.onIssuingCountryPickerRequired] 让用户选择。
         */
        fun requestCardIssuingCountryByBin(
            bin: String,
            requestId: String?,
            countryId: String?,
            origin: String?,
            clientSecretKey: String?,
            txnNo: String?,
        )
    }
}
