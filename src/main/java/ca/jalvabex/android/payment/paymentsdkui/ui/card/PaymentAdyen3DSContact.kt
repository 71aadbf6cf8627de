/*
 * Defines the view and presenter contracts for the 3DS screen; both declare no members of their
 * own.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.mvp.iml.IView

internal interface PaymentAdyen3DSContact {

    interface View : IView {

    }

    // 使用正常的 MVP 结构
    interface Presenter : IPresenter<View> {

    }

}
