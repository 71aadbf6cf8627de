/*
 * Marker annotation that keeps nested drawable DSL blocks from implicitly reaching outer
 * receivers.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.ktx

@DslMarker
annotation class DrawableDsl
