package ca.jalvabex.android.payment.paymentsdkui.ui.widget

/**
 * view placeholder type
 */
enum class PaymentPlaceHolderType {
    /**
     * NET_ERROR selects the error layout; CONTENT_EMPTY selects the empty layout.
     */
    NET_ERROR, CONTENT_EMPTY
}
