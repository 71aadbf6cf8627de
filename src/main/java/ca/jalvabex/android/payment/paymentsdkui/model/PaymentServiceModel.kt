package ca.jalvabex.android.payment.paymentsdkui.model

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity

/**
 * 业务model 实体
 */
open class PaymentServiceModel :PaymentBaseEntity()
