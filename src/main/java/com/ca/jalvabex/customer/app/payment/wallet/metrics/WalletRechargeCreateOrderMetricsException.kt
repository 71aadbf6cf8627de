package com.ca.jalvabex.customer.app.payment.wallet.metrics

/**
 * 钱包充值 埋点自定义异常类
 *
 * @param cause Throwable? 异常原因
 */
open class WalletRechargeCreateOrderMetricsException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
