/*
 * Shows one voucher's restaurant, photo, package name and discount as a card. It inflates its
 * binding into itself as a vertical LinearLayout and builds its two shape backgrounds lazily, once
 * per view. initData may be called again with new data and rewrites every bound field. When data
 * is null it applies only the outer background.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import ca.jalvabex.common.ui.image.getDefaultGoodsImageRequestOptions

import com.ca.jalvabex.coupon.module.getPackageCouponName
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.VoucherDetailViewCouponsCardLayoutBinding

class VoucherDetailCouponsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportLinearLayoutCompat<VoucherDetailViewCouponsCardLayoutBinding, VoucherDetailCouponsCardViewModule>(context, attrs) {

    /**
     * A red rectangle with 12dp corners on every side, used as the whole card's background.
     */
    private val couponBgDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FE6149))
            setShape(GradientDrawable.RECTANGLE)
            setCornerRadius(dp2px(12F))
        }
    }

    /**
     * The radii array holds x/y pairs for top-left, top-right, bottom-right and bottom-left, so
     * only the top corners get 12dp. The white top section then lines up with the card's rounded
     * top edge and meets the red part in a straight line.
     */
    private val topViewDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            setShape(GradientDrawable.RECTANGLE)
            setCornerRadii(floatArrayOf(
                dp2px(12F), dp2px(12F),
                dp2px(12F), dp2px(12F),
                0F, 0F, 0F, 0F
            ))
        }
    }

    override fun createViewBinding(): VoucherDetailViewCouponsCardLayoutBinding {
        return VoucherDetailViewCouponsCardLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        orientation = VERTICAL
    }

    override fun initData(data: VoucherDetailCouponsCardViewModule?) {
        // Set before the null check, so even a card with no data keeps its rounded red background.
        background = couponBgDrawable
        data?.let {
            viewBinding.tvVoucherCouponsRestaurantName.text = it.restaurantName
            viewBinding.ivVoucherCouponsRestaurantPhoto.loadThumbnail(
                it.restaurantPhoto,
                options = getDefaultGoodsImageRequestOptions()
            )
            // The price line is built by getPackageCouponName from the package title, the fixed
            // value and the quantity, not taken from a single field.
            viewBinding.tvVoucherCouponsPriceInfo.text =
                getPackageCouponName(context, it.packageTitle, it.fixed, it.quantity)
            viewBinding.tvVoucherCouponsPriceDesc.text = it.discountInfo
            viewBinding.clVoucherCouponsTop.background = topViewDrawable
            // Selected only when the quantity parses to more than one. For example "3" selects the
            // bottom image and "1" does not; toInt2 is given 0 as its fallback.
            viewBinding.ivVoucherCouponsBottom.isSelected = it.quantity.toInt2(0) > 1
        }
    }
}
