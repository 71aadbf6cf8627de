/*
 * Defines the add-card screen contract: the Presenter starts a card bind with provider data and
 * params and reports bind errors, while the View shows loading, error and condition states and
 * receives channel errors or follow-up actions.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView
import ca.jalvabex.android.payment.business.bind.credit.IPaymentCreditCardParams

interface PaymentAddCardContact {
    interface View : IView {
        fun dismissLoadingDialog()
        fun showErrorView()
        fun showLoadingDialog()
        fun showPaymentCardCondition()

        /**
         * Has an empty default body, so a View only overrides it when the flow can return an
         * action string.
         */
        fun handleAction(actionString: String, requestId: String?){

        }

        fun getBindCardChannelError(errorMsg: String)
    }

    interface Presenter : IPresenter<View> {
        fun <T> startBindCard(needShowLoading: Boolean, dataInfo: T, params: IPaymentCreditCardParams)

        /**
         * Only errorMsg must be given; dataInfo and errorCode default to null.
         */
        fun <T> sendBindCardErrorMsg(dataInfo: T? = null, errorCode: String? = null, errorMsg: String?)
    }
}
