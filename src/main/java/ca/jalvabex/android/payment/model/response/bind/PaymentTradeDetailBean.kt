package ca.jalvabex.android.payment.model.response.bind

import androidx.annotation.Keep

/**
 * 创建一笔交易绑卡页面所需的交易明细数据
 */
@Keep
data class PaymentTradeDetailBean(
    val detailTitle: String?,
    val detailAmount: String?
)
