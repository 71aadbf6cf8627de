package ca.jalvabex.android.payment.model.response.bind

import androidx.annotation.Keep

/**
 * One trade record of a card's transaction list; isExpand keeps whether its details are shown.
 */
@Keep
data class PaymentTradeInfoBean(
    val tradeTitle: String?,
    val tradeTime: String?,
    val tradeAmount: String?,
    val expiryTime: String?,
    val tradeDetailList: List<PaymentTradeDetailBean>?,
    var isExpand: Boolean = false
)
