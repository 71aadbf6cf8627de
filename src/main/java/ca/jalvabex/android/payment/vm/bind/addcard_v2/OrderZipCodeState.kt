package ca.jalvabex.android.payment.vm.bind.addcard_v2

/**
 * 订单级邮编状态。
 */
data class OrderZipCodeState(
    val zipCode: String? = null,
)
