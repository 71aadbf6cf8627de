package com.ca.jalvabex.android.restaurant.search.views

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
        // A coupon is shown only when it has a fixed amount or a percent text; without either the
        // view is hidden.
        val validData = data?.takeIf {
            it.fixedDisplay.isNotNullOrEmptyOrBlank() || it.percentString.isNotNullOrEmptyOrBlank()
        }

        if (validData != null) {
            visibility = View.VISIBLE
            viewBinding.tvCouponPrice.text =
                context.getRestaurantListCouponDiscountString(
                    validData.fixedDisplay,
                    validData.currency,
                    validData.percentString
                )

            updateCouponRulesViews(validData.descList)

            // A null superCoupon flag counts as false, so the logo stays hidden.
            viewBinding.ivSuperCouponLogo.isVisible =
                validData.superCoupon ?: false
        } else {
            visibility = View.GONE
        }
    }

    private fun updateCouponRulesViews(couponRules: List<String>?) {
        // Rules are cleared every time, so a null or empty list leaves the rule area blank.
        viewBinding.llCouponRules.removeAllViews()
        // Only the first two rule lines are shown.
        couponRules?.take(2)
            ?.ifEmpty { null }
            ?.forEach {
                viewBinding.llCouponRules.addView(getCouponRuleView(it))
            }
    }

    private fun getCouponRuleView(ruleDesc: String): AppCompatTextView {
        return AppCompatTextView(context).apply {
            text = ruleDesc
            // Each rule is kept to a single centred 10sp line, so long rules do not grow the
            // coupon's height.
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
