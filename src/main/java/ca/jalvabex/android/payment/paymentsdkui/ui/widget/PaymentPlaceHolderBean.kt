/*
 * Mutable settings for one placeholder screen; only the type is fixed, and everything else
 * defaults to null.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget

class PaymentPlaceHolderBean(val type: PaymentPlaceHolderType) {
    var icon: Int? = null
    var backgroundColor: Int? = null
    var title: String? = null
    var desc: String? = null
    var btnContent: String? = null
    var btnClick: (() -> Unit)? = null
}
