/*
 * Holds raw point strings for the evaluation-success reward card and exposes each one only when it
 * parses to a positive number, otherwise an empty string.
 */
package com.ca.jalvabex.android.evaluate.view.card

import java.math.BigDecimal

/*
 * 评价成功页的奖励卡片数据
 * */
data class EvaluateSuccessRewardPointCardData(
    private val _platformPoints: String?,
    private val _restaurantPoints: String?,
) {


    /**
     * "12.5" is returned unchanged. Null, "0", "-5" or "abc" all give "", because unparsable text
     * counts as zero.
     */
    val platformPoints: String
        get() = _platformPoints?.takeIf { t -> (t.toBigDecimalOrNull() ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0 }?: ""

    /**
     * Same positive-only rule, applied to the restaurant points.
     */
    val restaurantPoint: String
        get() = _restaurantPoints?.takeIf { t -> (t.toBigDecimalOrNull() ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) > 0 }?: ""
}
