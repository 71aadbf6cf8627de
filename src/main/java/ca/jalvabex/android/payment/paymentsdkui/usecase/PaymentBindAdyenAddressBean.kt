/*
 * Billing address fields for Adyen card binding, all optional; only postalCode is mutable, so it
 * can be filled in after construction.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

class PaymentBindAdyenAddressBean(val city: String? = null,
                                  val country: String? = null,
                                  val houseNumberOrName: String? = null,
                                  var postalCode: String? = null,
                                  val stateOrProvince: String? = null,
                                  val street: String? = null) : PaymentBaseRequest()
