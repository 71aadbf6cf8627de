/*
 * Provides a price text whose currency and amount use separate absolute sizes, and a DSL entry
 * point that builds SuperCouponSwellData.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.cache.ApplicationMemory

/**
 * 币种与金额分别使用不同字号的价格文本
 */
fun getSuperCouponDisplayPrice(
    price: String? = "",
    currencySize: Int = 16.dp2px(),
    priceSize: Int = 30.dp2px(),
    currency: String? = ApplicationMemory.getInstance().getPriceUnit()
): SpannedString = buildSpannedString {
    // The sizes are pixel values. The currency span is appended first, so the currency always
    // comes before the amount.
    inSpans(AbsoluteSizeSpan(currencySize)) {
        append(currency)
    }
    inSpans(AbsoluteSizeSpan(priceSize)) {
        append(price)
    }
}

/**
 * SuperCoupon升级DSL
 */
@SwellDataDslMarker
inline fun createSwellData(builderAction: SuperCouponSwellDataBuilder.() -> Unit): SuperCouponSwellData {
    return SuperCouponSwellDataBuilder().apply(builderAction).build()
}
