/*
 * DSL marker limiting configuration lambdas to their nearest annotated receiver.
 */
package ca.jalvabex.android.payment.paymentsdkui

@DslMarker
annotation class ConfigurationDsl
