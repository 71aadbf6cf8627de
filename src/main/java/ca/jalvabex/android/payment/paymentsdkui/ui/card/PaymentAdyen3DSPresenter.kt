/*
 * A presenter with no logic of its own; the activity performs all the 3DS handling.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import ca.jalvabex.android.mvp.presenter.MVPBasePresenter

internal class PaymentAdyen3DSPresenter : MVPBasePresenter<PaymentAdyen3DSContact.View>(),
    PaymentAdyen3DSContact.Presenter {

}
