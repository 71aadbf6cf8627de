/*
 * Shows the coupon or promo code chosen at checkout and copies its ids into the order request.
 * initViews adds 12dp/8dp padding and a 1dp bordered, 6dp-rounded background. initData writes the
 * title and reduction amount. When data or its title is null, the title falls back to the
 * member_coupon_tab_code string. toRequestParams then reads the data held by the base class, so
 * what gets submitted follows the last bound data and the view's current visibility.
 */
package com.ca.jalvabex.android.vip.restaurant.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipSelectedCouponViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.vip.VipInfoRequest
import com.ca.jalvabex.model.vip.VipUseCouponData
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

/**结算阶段选中的优惠券或优惠码展示view
 *
 */
class VipSelectCouponView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipSelectedCouponViewBinding, VipUseCouponData>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): VipSelectedCouponViewBinding {
        return VipSelectedCouponViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        horizontalPadding = 12.dp2px()
        verticalPadding = 8.dp2px()
        background = shapeDrawable {
            setCornerRadius(6f.dp2px())
            setStroke(1.dp2px(), context.getCompatColor(R.color.common_color_D6D6D6))
        }
    }

    override fun initData(data: VipUseCouponData?) {
        // A null data object still yields the fallback title, while the discount text below
        // becomes null and shows empty.
        viewBinding.tvTitle.text =
            data?.title ?: context.getString(R.string.member_coupon_tab_code)
        viewBinding.tvDiscountPrice.text = data?.reductionAmount
    }

    /**
     * 添加选中参数，
     */
    fun toRequestParams(builder: VipInfoRequest.CreateOrderBuilder): VipInfoRequest.CreateOrderBuilder {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, counts as having no selection,
        // even if data was bound earlier.
        val selectedCoupon =
            viewData.takeIf { this.visibility == View.VISIBLE }
        // With no visible selection, the builder comes back unchanged, so cardId, couponId and
        // cardType keep any values the caller already set.
        selectedCoupon?.let { coupon ->
            builder.cardId = coupon.cardId
            builder.couponId = coupon.couponId
            builder.cardType = coupon.cardType
        }
        return builder
    }
}
