/*
 * Shows one PackagesModel as a coupon card: a tinted card background with rounded corners, a type
 * label with its own shape, the estimated price, the quantity, the rule and the description.
 * initData hides the whole card for a null model and shows it again for a non-null one.
 * getQuantityNumber formats the quantity through a string resource, then puts a large size span on
 * the leading number and a smaller one on the rest.
 */
package com.ca.jalvabex.customer.app.p_coupon.deitypack.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.DeityPackCouponCardLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.PackagesModel

/**
 * 天将背包卡卷样式
 */
class DeityPackCouponCardView : KTXSupportConstraintLayout<DeityPackCouponCardLayoutBinding, PackagesModel> {
    /**
     * Each shorter constructor passes null attrs or a zero defStyle down to the three-argument
     * one.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Inflates the card layout with this view as its parent.
     */
    override fun createViewBinding(): DeityPackCouponCardLayoutBinding {
        return DeityPackCouponCardLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FEF5F5))
            cornerRadius = 12f.dp2px()
        }
        // The first four values give zero x and y radii for the top-left and top-right corners.
        viewBinding.tvCouponCardType.background = shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFEAE6))
            // 仅底部两角为圆角
            cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f,
                6f.dp2px(), 6f.dp2px(),
                6f.dp2px(), 6f.dp2px()
            )
        }
    }

    override fun initData(data: PackagesModel?) {
        if (data == null) {
            visibility = GONE
            return
        }
        // Setting VISIBLE here undoes a GONE left by an earlier call with a null model.
        visibility = VISIBLE
        data.run {
            viewBinding.tvCouponCardType.text = data.title
            // Currency and the fixed amount go to getEstimatePrice along with 14 and 24.
            viewBinding.tvCouponPrice.text = getEstimatePrice(currency, fixed, 14, 24)
            viewBinding.tvCouponNumber.text = getQuantityNumber(context,quantity)
            viewBinding.tvCouponRule.text = rule
            viewBinding.tvCouponExplain.text = desc
        }
    }


    /**
     * 计算折扣券数量显示
     */
    private fun getQuantityNumber(
        context: Context,
        quantity: Int?,
        smallSize: Int = 14,
        bigSize: Int = 24
    ): SpannableStringBuilder {
        val number = quantity ?: 1 //为空以1张显示
        val numberStr = number.toString()
        // The resource string must place the number at its start, because the spans below are set
        // by position.
        val builder = String.format(
            context.resources.getString(R.string.ui_coupon_deity_pack_count),
            numberStr
        )
        val spannableStringBuilder = SpannableStringBuilder(builder)
        val bigSizeSpan = AbsoluteSizeSpan(bigSize.dp2px())
        // The large span covers the first numberStr.length characters, e.g. the characters 0 to 2
        // for a quantity of 12.
        spannableStringBuilder.setSpan(
            bigSizeSpan,
            0,
            numberStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The small span is added only when text follows the number. For example, with a formatted
        // text 5 characters long and a quantity of 12, characters 2 to 5 get 14 dp.
        if (builder.length > numberStr.length) {
            val smallSizeSpan = AbsoluteSizeSpan(smallSize.dp2px())
            spannableStringBuilder.setSpan(
                smallSizeSpan,
                numberStr.length,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }


}
