/*
 * Open base type that payment use-case requests must extend, through the R bound.
 */
package ca.jalvabex.android.payment.net.base.usecase

import ca.jalvabex.android.mvp.usecase.Request

open class PaymentBaseRequest : Request()
