/*
 * Presenter for the Google Pay screen, adding nothing beyond the MVP base presenter.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import ca.jalvabex.android.mvp.presenter.MVPBasePresenter

class PaymentAdyenGooglePayPresenter :
    MVPBasePresenter<PaymentAdyenGooglePayContract.View>(),
    PaymentAdyenGooglePayContract.Presenter {
}
