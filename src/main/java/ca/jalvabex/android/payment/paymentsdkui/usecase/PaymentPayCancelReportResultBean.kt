package ca.jalvabex.android.payment.paymentsdkui.usecase

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity

/**
 * 取消支付上报的结果
 */
internal class PaymentPayCancelReportResultBean : PaymentBaseEntity()
