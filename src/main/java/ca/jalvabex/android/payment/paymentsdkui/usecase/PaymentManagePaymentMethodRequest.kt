/*
 * Request holding a mutable, nullable country id for managing payment methods.
 */
package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.net.base.usecase.PaymentBaseRequest

class PaymentManagePaymentMethodRequest(var countryId: String?) : PaymentBaseRequest()
