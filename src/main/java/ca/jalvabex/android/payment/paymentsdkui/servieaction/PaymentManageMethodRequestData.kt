/*
 * Request data for that screen; countryId defaults to an empty string and cityId to null.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentServiceModel

class PaymentManageMethodRequestData (
    var countryId: String = "",
    var cityId: String? = null
) : PaymentServiceModel()
