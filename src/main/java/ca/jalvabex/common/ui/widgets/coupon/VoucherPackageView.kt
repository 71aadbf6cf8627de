/*
 * Renders one voucher package as a fixed-width card bound to a VoucherPackagesBean through the
 * base layout's view-binding hooks. createViewBinding inflates the layout into this view,
 * initViews applies the card's own styling, and initData copies the bean's fields onto the bound
 * text views. A null bean hides the whole card, and the title and tip bubble are hidden whenever
 * their text is blank.
 */
package ca.jalvabex.common.ui.widgets.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiCouponVoucherPackageViewLayoutBinding
import com.ca.jalvabex.domain.restaurant.ktx.getEstimatePrice
import com.ca.jalvabex.model.coupon.VoucherPackagesBean

class VoucherPackageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : KTXSupportConstraintLayout<UiCouponVoucherPackageViewLayoutBinding, VoucherPackagesBean>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): UiCouponVoucherPackageViewLayoutBinding {
        return UiCouponVoucherPackageViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Lets child views draw beyond this card's bounds and padding instead of being cut off.
        clipChildren = false
        clipToPadding = false
        // Fixes the card at 144dp wide with height following content, replacing any layout params
        // set before this call.
        layoutParams = ViewGroup.LayoutParams(dp2px(144), ViewGroup.LayoutParams.WRAP_CONTENT)
        background = shapeDrawable {
            setStroke(dp2px(1), ContextCompat.getColor(context, R.color.common_color_FFDDD6))
            setColor(ContextCompat.getColor(context, R.color.common_color_FFF7F5))
            cornerRadius = dp2px(12f)
        }
        viewBinding.tvVoucherPackageTitle.background = shapeDrawable {
            setColor(
                ContextCompat.getColor(BaseApplication.getApplication(), R.color.common_color_FFDDD6)
            )
            // The eight values are radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the bottom corners round by 6dp.
            cornerRadii = floatArrayOf(
                0f, 0f, 0f, 0f, dp2px(6f), dp2px(6f), dp2px(6f), dp2px(6f)
            )
        }
        viewBinding.tvBubble.showAsLocation(
            bubbleCorner = dp2px(3f),
            leftOffset = dp2px(10f),
            bubbleTriangleSize = dp2px(4f),
            triangleColorResId = R.color.common_color_FE6327
        )
    }

    override fun initData(data: VoucherPackagesBean?) {
        // A null bean sets GONE, so the card takes no layout space.
        if (data == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            viewBinding.apply {
                // The text is still assigned when hidden, so the view stays in step with the bean.
                tvVoucherPackageTitle.isVisible = data.storeOnly.isNotNullOrEmptyOrBlank()
                tvVoucherPackageTitle.text = data.storeOnly
                tvCouponPrice.text = getEstimatePrice( data?.currency, data?.coupon?.card?.fixedDisplay, 14, 24)
                // A null totalQuantity is shown as 1 by getCouponQuantityNumber.
                tvCouponNumber.text = data.totalQuantity.getCouponQuantityNumber(context, 14, 24,R.string.ui_coupon_deity_pack_count)
                tvVoucherPackageRule.text = data.threshold
                tvBubble.isVisible = data.tips.isNotNullOrEmptyOrBlank()
                tvBubble.text = data.tips
            }
        }
    }

}
