/*
 * Empty pre-pay request model, adding nothing to PaymentServiceModel.
 */
package ca.jalvabex.android.payment.paymentsdkui.servieaction

import ca.jalvabex.android.payment.paymentsdkui.model.PaymentServiceModel

class PaymentPrePayRequestData constructor() : PaymentServiceModel()
