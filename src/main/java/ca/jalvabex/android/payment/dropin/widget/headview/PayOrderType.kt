/*
 * Order types; the factory matches incoming type strings against these values.
 */
package ca.jalvabex.android.payment.dropin.widget.headview

enum class PayOrderType(val type: String) {
    MEMBER("MEMBER"),
    OTHER("OTHER")
}
