/*
 * Declares the empty MVP view and presenter contracts that the Google Pay screen uses.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView

interface PaymentAdyenGooglePayContract {
    interface Presenter: IPresenter<View>

    interface View: IView {
    }
}
