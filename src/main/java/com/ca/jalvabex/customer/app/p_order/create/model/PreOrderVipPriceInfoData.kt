/*
 * Holds a pre-order VIP price configuration with its price options and discount amount, and builds
 * a two-colour description from the renewal text and the plain description. The renewal part
 * always comes first, then the description, each under its own colour span.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.content.Context
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getCompatColor
import com.ca.jalvabex.customer.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreOrderVipPriceInfoData(
    val configId: String?,
    val description: String?,
    val renewalDescription: String?,
    val vipConfigPrices: List<PreOrderVipPriceData>?,
    val discountAmount: String?
) : Parcelable {

    /**
     * 续费说明与描述拼接为带颜色的文案
     */
    fun getRenewalDescCompat(context: Context):SpannedString{
        //拼接最终的文案
        val descSpannableBuilder = SpannableStringBuilder()
        // Skipped when null, empty or blank, so the result may hold only the description, or be
        // empty.
        if (renewalDescription.isNotNullOrEmptyOrBlank()) {
            //设置第一个字段span
            val operatorSubSpan = ForegroundColorSpan(context.getCompatColor(R.color.common_color_565656))
            val firstHeadIndex = descSpannableBuilder.length//span首索引
            descSpannableBuilder.append(renewalDescription)
            // Appended before the end index is read, so the period string takes the renewal colour
            // too.
            descSpannableBuilder.append(context.getString(R.string.order_confirm_operator_period))
            val firstLastIndex = descSpannableBuilder.length//span尾索引
            descSpannableBuilder.setSpan(operatorSubSpan, firstHeadIndex, firstLastIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//标签样式
        }
        if (description.isNotNullOrEmptyOrBlank()) {
            //设置第二个字段span
            val operatorSubSpan = ForegroundColorSpan(context.getCompatColor(R.color.common_color_A9AAAF))
            // Starts at the current length: right after the renewal part, or at 0 when that part
            // was skipped.
            val firstHeadIndex = descSpannableBuilder.length//span首索引
            descSpannableBuilder.append(description)
            val firstLastIndex = descSpannableBuilder.length//span尾索引
            descSpannableBuilder.setSpan(operatorSubSpan, firstHeadIndex, firstLastIndex,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//标签样式
        }
        // Copied into an immutable SpannedString so callers can't change the builder's text or
        // spans.
        return SpannedString(descSpannableBuilder)

    }
}
