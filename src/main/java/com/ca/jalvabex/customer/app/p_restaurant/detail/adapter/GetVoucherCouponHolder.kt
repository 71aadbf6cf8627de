/*
 * Binds one voucher coupon row. It paints the root with a rounded left-to-right gradient, fills
 * the name and receive texts through CouponInfo helpers using the row's context, and attaches a
 * debounced click that forwards to the caller's optional callback. It also shades and stills the
 * row when the coupon cannot be redeemed. Every property it touches is rewritten on each bind, so
 * a recycled view carries no leftovers from an earlier coupon.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponDisplayContent
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getVoucherCouponReceivedText
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.GetVoucherCouponItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.CouponInfo
import com.jalvabex.ca.common.widgets.basic.StreamerView

/**
 * 领取店铺代金券holder
 */
class GetVoucherCouponHolder(val viewBinding: GetVoucherCouponItemLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bindData(data: CouponInfo, block: ((Boolean, CouponClickAction) -> Unit)?) {
        // Both gradient colors are resolved through the application context rather than the row's
        // own context.
        viewBinding.root.background = shapeDrawable {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FE7E66),
                ContextCompat.getColor(FTApplication.getApp(), R.color.common_color_FF624A)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            // The radius is 5 dp converted to pixels for the screen density, for example 10 px at
            // density 2.0.
            cornerRadius = dp2px(5f)
        }
        viewBinding.tvVoucherCouponName.text = data.getCouponDisplayContent(viewBinding.root.context)
        viewBinding.tvVoucherCouponReceive.text = data.getVoucherCouponReceivedText(viewBinding.root.context)
        viewBinding.root.onNoDoubleClickListener {
            // This row always passes true and the voucher action, whatever the coupon data. If
            // block is null, the click does nothing.
            block?.invoke(true, CouponClickAction.ACTION_VOUCHER_COUPONS)
        }
        // One flag drives both effects in opposite directions: a non-redeemable coupon shows the
        // shade and disables the animation. The safe cast skips the animation call when the root
        // is not a StreamerView.
        viewBinding.vCouponShade.visibility = if (data.isCouponCannotRedeemable) View.VISIBLE else View.GONE
        (viewBinding.root as? StreamerView)?.setAllowAnimation(!data.isCouponCannotRedeemable)
    }
}
