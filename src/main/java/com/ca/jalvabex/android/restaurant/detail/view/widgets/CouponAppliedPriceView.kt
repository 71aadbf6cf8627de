/*
 * Shows a coupon-applied price and its caption, and hides the whole view when there is no model or
 * its price is blank. createViewBinding inflates the binding into this layout. initViews sets the
 * caption's default color by language. initData fills the styled price text and the caption from a
 * CouponAppliedPriceViewModel and picks VIP or default colors. getDescColor repeats the language
 * choice from initViews and lets a true VIP flag override it.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.inflater
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantDetailGoodsCouponAppliedPriceViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor

import com.ca.jalvabex.domain.restaurant.ktx.getSpannableStringPrice
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class CouponAppliedPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantDetailGoodsCouponAppliedPriceViewBinding, CouponAppliedPriceViewModel>(
    context, attrs, defStyleAttr
) {

    override fun createViewBinding(): RestaurantDetailGoodsCouponAppliedPriceViewBinding {
        return RestaurantDetailGoodsCouponAppliedPriceViewBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // Uses common_color_FB4E44 when the cached language is Chinese and common_color_9CA3AF
        // otherwise, the same choice getDescColor makes when the VIP flag is not true.
        val tvDescColor =
            if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
                context.getCompatColor(R.color.common_color_FB4E44)
            } else {
                context.getCompatColor(R.color.common_color_9CA3AF)
            }
        viewBinding.tvCouponAppliedPriceDesc.setTextColor(tvDescColor)
    }

    override fun initData(data: CouponAppliedPriceViewModel?) {
        // Only shown when a non-blank price is available
        val model = data?.takeIf { it.price.isNotNullOrEmptyOrBlank() }
        if (model != null) {
            // Visibility is restored here because an earlier call with no usable data may have
            // hidden the view.
            isVisible = true
            viewBinding.apply {
                tvCouponAppliedPrice.apply {
                    // The unit and the number are passed separately. For example, price "$12" with
                    // unit "$" becomes unit "$" and number "12", drawn at the default sizes 11 and
                    // 17.
                    text = getSpannableStringPrice(
                        model.getPrintUnitCompat(),
                        model.getPriceCompat(),
                        model.smallTextSize,
                        model.bigTextSize
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (model.isShowVipColor == true) {
                                R.color.common_color_AE6C28
                            } else {
                                R.color.common_color_FB4E44
                            }
                        )
                    )
                    isVisible = true
                }
                tvCouponAppliedPriceDesc.apply {
                    isVisible = true
                    // Uses the string resource when priceTitle is null, empty or blank.
                    text = if (model.priceTitle.isNotNullOrEmptyOrBlank()) model.priceTitle else context.getString(
                        R.string.restaurant_details_goods_coupon_applied_price
                    )
                    setTextColor(getDescColor(model.isShowVipColor))
                }
            }
        } else {
            // Only the container is hidden, so the children keep the visibility they were last
            // given.
            isVisible = false
        }
    }

    /**
     * A true VIP flag takes priority over the language. Any other value gives the same
     * language-dependent color as initViews.
     */
    private fun getDescColor(isShowVipColor: Boolean?): Int {
        return if (isShowVipColor == true) {
            context.getCompatColor(R.color.common_color_AE6C28)
        } else {
            if (InternationalLanguageManager.instance.isCachedChineseLanguage(context)) {
                context.getCompatColor(R.color.common_color_FB4E44)
            } else {
                context.getCompatColor(R.color.common_color_9CA3AF)
            }
        }
    }
}
