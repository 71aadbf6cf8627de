/*
 * Card-binding request: configId and the component JSON are fixed at construction, while
 * postalCode and browserUserAgent may be set afterwards.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

class PaymentBindAdyenRequest(val configId: Int?,
                              val paymentComponentJson: String?,
                              var postalCode: String? = null,
                              var browserUserAgent: String? = null) : PaymentBaseRequest()
