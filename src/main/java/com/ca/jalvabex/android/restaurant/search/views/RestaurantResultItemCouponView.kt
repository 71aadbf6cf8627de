/*
 * Renders one coupon guide: a styled discount amount, up to two single-line rule texts and an
 * optional super-coupon logo. initData hides the view unless the data has a non-blank fixed amount
 * or percentage. It builds the amount text with the top-level
 * getRestaurantListCouponDiscountString, then rebuilds the rule rows. That function prefers the
 * percentage over the fixed amount. It returns a SpannedString in which the number is large and
 * bold and the units are small.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.text.style.MetricAffectingSpan
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantResultItemCouponViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.model.restaurant.list.RestaurantCouponGuideData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.singleLine
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import ca.jalvabex.android.common.sp2px
import ca.jalvabex.common.cache.ApplicationMemory

class RestaurantResultItemCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<RestaurantResultItemCouponViewLayoutBinding, RestaurantCouponGuideData>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): RestaurantResultItemCouponViewLayoutBinding =
        RestaurantResultItemCouponViewLayoutBinding.inflate(context.inflater,this)

    override fun initViews() {
        orientation = LinearLayout.VERTICAL
    }

    override fun initData(data: RestaurantCouponGuideData?) {
        // Data that has rules but blank price fields still yields null here, so the whole view is
        // hidden.
        val validData = data?.takeIf {
            it.fixedDisplay.isNotNullOrEmptyOrBlank() || it.percentString.isNotNullOrEmptyOrBlank()
        }

        if (validData != null) {
            visibility = View.VISIBLE
            viewBinding.tvCouponPrice.text =
                getRestaurantListCouponDiscountString(context,
                    validData.fixedDisplay,
                    validData.currency,
                    validData.percentString
                )

            updateCouponRulesViews(validData.descList)

            viewBinding.ivSuperCouponLogo.isVisible =
                validData.superCoupon ?: false
        } else {
            visibility = View.GONE
        }
    }

    private fun updateCouponRulesViews(couponRules: List<String>?) {
        // The rules are cleared on every bind. A null or empty list leaves no rule rows, and three
        // rules show only the first two.
        viewBinding.llCouponRules.removeAllViews()
        couponRules?.take(2)
            ?.ifEmpty { null }
            ?.forEach {
                viewBinding.llCouponRules.addView(getCouponRuleView(it))
            }
    }

    private fun getCouponRuleView(ruleDesc: String): AppCompatTextView {
        return AppCompatTextView(context).apply {
            text = ruleDesc
            singleLine = true
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            horizontalPadding = 2.dp2px()
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            setTextColor(context.getCompatColor(R.color.common_color_FB4E44))
        }
    }
}

fun getRestaurantListCouponDiscountString(
    context: Context,
    fixedDisplay: String?,
    currency: String?,
    percentString: String?
):SpannedString{
    // AbsoluteSizeSpan(int) takes pixels, so both sizes are converted from sp up front.
    val bigSize = 18.sp2px()
    val smallSize = 10.sp2px()

    return SpannableStringBuilder().apply {

        // 按比例优惠
        if (percentString.isNotNullOrEmptyOrBlank()){
            // The percentage is large and bold, followed by the resource suffix in the small size.
            // For example, "15" is drawn big, then the suffix small.
            arrayOf<MetricAffectingSpan>(
                AbsoluteSizeSpan(bigSize),
                StyleSpan(Typeface.BOLD),
            ).let {
                // start is captured before appending so that each span covers only the new text.
                // INCLUSIVE_EXCLUSIVE keeps later appended text from inheriting the style.
                val start = length
                append(percentString)
                it.forEachIndexed { _, span ->
                    setSpan(span,start,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            val spanPercent = AbsoluteSizeSpan(smallSize)
            val startPercent = length
            append(context.getString(R.string.restaurant_list_coupon_percent))
            setSpan(spanPercent,startPercent,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        }else if (fixedDisplay.isNotNullOrEmptyOrBlank()){
            // 减免优惠

            // 货币单位
            arrayOf<MetricAffectingSpan>(
               AbsoluteSizeSpan(smallSize),
               StyleSpan(Typeface.NORMAL),
            ).let {
                val start = length

                // A null currency and a blank currency both fall back to the application's price
                // unit. Whichever unit is used is drawn small and non-bold.
                if (currency != null){
                    currency.takeIf { it.isNotNullOrEmptyOrBlank() }
                        ?.let { append(it) }
                        ?: append(ApplicationMemory.getInstance().getPriceUnit())
                }else{
                    append(ApplicationMemory.getInstance().getPriceUnit())
                }

                it.forEachIndexed { _, span ->
                    setSpan(span,start,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

            }

            // 减免金额
            val indexPoint = fixedDisplay?.indexOf(".") ?: -1

            // The fixed amount is split at its first "." and the point goes into the small part.
            // For example, "12.50" gives indexPoint 2, so "12" is drawn big and bold and ".50"
            // small and bold. An amount with no point, such as "12", is drawn big and bold as a
            // whole.
            if (indexPoint == -1){
                arrayOf<MetricAffectingSpan>(
                    AbsoluteSizeSpan(bigSize),
                    StyleSpan(Typeface.BOLD),
                ).let {
                    val start = length
                    append(fixedDisplay)
                    it.forEachIndexed { _, span ->
                        setSpan(span,start,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }else{
                arrayOf<MetricAffectingSpan>(
                    AbsoluteSizeSpan(bigSize),
                    StyleSpan(Typeface.BOLD)
                ).let {
                    val start = length
                    append(fixedDisplay?.substring(0,indexPoint))
                    it.forEachIndexed { _, span ->
                        setSpan(span,start,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                arrayOf<MetricAffectingSpan>(
                    AbsoluteSizeSpan(smallSize),
                    StyleSpan(Typeface.BOLD)
                ).let {
                    val start = length
                    append(fixedDisplay?.substring(indexPoint,fixedDisplay.length))
                    it.forEachIndexed { _, span ->
                        setSpan(span,start,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }


        }

    }.let {
        // The builder is copied into an immutable SpannedString. If neither price field is
        // non-blank, the result is empty.
        SpannedString(it)
    }
}
