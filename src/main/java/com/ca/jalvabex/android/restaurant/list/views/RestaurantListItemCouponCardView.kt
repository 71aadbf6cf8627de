/*
 * Renders a coupon-style discount card inside a restaurant list item. The card is hidden unless
 * the data has a fixed amount or a percent string. When shown, it displays the discount text, up
 * to two single-line rule rows and, for super coupons, a logo. initViews sets the static
 * backgrounds, and initData rebuilds the rule rows and logo on every bind. Callers can also switch
 * the info block's height with setCouponInfoLayoutParams.
 */
package com.ca.jalvabex.android.restaurant.list.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantListCouponCardViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.restaurant.search.views.getRestaurantListCouponDiscountString
import com.ca.jalvabex.model.restaurant.list.RestaurantCouponGuideData
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.singleLine

/**
 * Restaurant List 列表Item 优惠卡片（优惠券的样式）
 */
class RestaurantListItemCouponCardView : KTXSupportConstraintLayout<RestaurantListCouponCardViewBinding, RestaurantCouponGuideData> {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initViews() {
        // Uses the single-argument setPadding, so the card gets the same 2dp inset on all four
        // sides.
        setPadding(2.dp2px())
        // The card background is a rectangle with 7dp corners and a two-color linear gradient
        // running top to bottom.
        setBackground(shapeDrawable {
            cornerRadius = 7f.dp2px()
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FF6535),
                ContextCompat.getColor(context, R.color.common_color_FD2441),
            )
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            shape = GradientDrawable.RECTANGLE
        })
        // To Use 去使用 Bg
        viewBinding.tvToUseCoupon.background = shapeDrawable {
            setStroke(0.5f.dp2px().toInt(), context.getCompatColor(R.color.common_color_FFBBAE))
            cornerRadius = 8f.dp2px()
        }
    }

    override fun createViewBinding(): RestaurantListCouponCardViewBinding {
        return RestaurantListCouponCardViewBinding.inflate(
            getInflater(context),
            this
        )
    }

    override fun initData(data: RestaurantCouponGuideData?) {
        // Either field alone is enough to show the card. When both are null or blank, the card is
        // set to GONE and returns before any child view is touched.
        if (data?.fixedDisplay.isNotNullOrEmptyOrBlank()
            || data?.percentString.isNotNullOrEmptyOrBlank()
        ) {
            visibility = VISIBLE
        } else {
            visibility = GONE
            return
        }
        // Fixed amount, currency and percent string are passed through as-is, and
        // getRestaurantListCouponDiscountString decides how to combine them.
        viewBinding.tvCouponPrice.text = getRestaurantListCouponDiscountString(
                context,
                data?.fixedDisplay,
                data?.currency,
                data?.percentString
        )
        updateCouponRulesViews(data?.descList)
        // A null superCoupon counts as false. The logo also gets descList because its top margin
        // depends on how many rules there are.
        updateSuperCouponLogo(data?.superCoupon?:false,data?.descList)
    }

    private fun updateSuperCouponLogo(isSuperCoupon: Boolean, descList: List<String>?) {
        // The logo shows only when the coupon is super and has at least one rule line. A super
        // coupon with a null or empty descList keeps the logo hidden.
        if (descList.isNullOrEmpty() || !isSuperCoupon) {
            viewBinding.ivSuperCouponLogo.isVisible = false
            return
        }
        viewBinding.ivSuperCouponLogo.isVisible = true
        (viewBinding.ivSuperCouponLogo.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
            // The margin is 2dp when two or more rules exist and 5dp for exactly one. For example,
            // three rules give 2dp, and only two of them are rendered. If the layout params are
            // not LinearLayoutCompat.LayoutParams, the safe cast skips the margin change.
            it.topMargin = if(descList.size >= 2) 2.dp2px() else 5.dp2px()
        }
    }

    private fun updateCouponRulesViews(couponRules: List<String>?) {
        // The container is cleared first, so binding the same view again replaces the rows instead
        // of appending to them.
        viewBinding.llCouponRules.removeAllViews()
        // At most two rules are rendered; for example, ["a","b","c"] produces rows for "a" and
        // "b". A null list leaves the container empty.
        couponRules?.take(2)?.takeIf { it.isNullOrEmpty().not() }?.forEach {
            viewBinding.llCouponRules.addView(getCouponRuleView(it))
        }
    }

    /**
     * Builds one rule row: full width, wrap height, single line, centered, with 2dp horizontal
     * padding and no font padding.
     */
    private fun getCouponRuleView(ruleDesc: String): AppCompatTextView {
        return AppCompatTextView(context).also { view ->
            view.text = ruleDesc
            view.singleLine = true
            view.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.horizontalPadding = 2.dp2px()
            view.gravity = Gravity.CENTER
            view.includeFontPadding = false
            // The size is in sp, so the 10sp text follows the user's font scale setting.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            view.setTextColor(context.getCompatColor(R.color.common_color_FB4E44))
        }
    }

    /**
     * 设置优惠卡片的 LayoutParams 是否填满整个卡片的高度
     * @param isFillParent true 表示 填满高度，false 表示 auto高度
     */
    fun setCouponInfoLayoutParams(isFillParent: Boolean) {
        // Height 0 is the value the doc comment describes as filling the card height. The existing
        // params object is changed in place.
        viewBinding.llCouponInfoLayout.layoutParams.height =
            if (isFillParent) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
