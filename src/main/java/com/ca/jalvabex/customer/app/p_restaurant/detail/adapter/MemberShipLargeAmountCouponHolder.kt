/*
 * Binds one large-amount membership coupon row. Its look follows the coupon's received flag: that
 * flag sets the selected state of the root and icon, the icon background and the icon tint. Name
 * and receive texts come from CouponInfo helpers. A debounced click forwards isFromMerchantVoucher
 * and the shop-discount action to the optional callback. A shade over the row, with its animation
 * turned off, marks a coupon that cannot be redeemed.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponDisplayContent
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponReceivedText
import com.ca.jalvabex.customer.databinding.GetCouponMembershipLargeAmountItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.CouponInfo
import com.jalvabex.ca.common.widgets.basic.StreamerView

/**
 * 领取会员优惠：大额优惠券holder类
 */
class MemberShipLargeAmountCouponHolder(val viewBinding: GetCouponMembershipLargeAmountItemLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bindData(data: CouponInfo, block: ((Boolean, CouponClickAction) -> Unit)?) {
        // The selected state lets state-dependent drawables in the layout reflect whether the
        // coupon was already received.
        viewBinding.root.isSelected = data.isCouponReceived
        viewBinding.tvCouponName.text = data.getCouponDisplayContent(viewBinding.root.context)
        viewBinding.tvCouponReceive.text = data.getCouponReceivedText(viewBinding.root.context)
        val ivLargeDenominationCouponIcon = viewBinding.ivLargeDenominationCouponIcon
        ivLargeDenominationCouponIcon.isSelected = data.isCouponReceived
        // The icon's isSelected is set just above, so reading it back here and below means it and
        // data.isCouponReceived always agree.
        ivLargeDenominationCouponIcon.background = if(ivLargeDenominationCouponIcon.isSelected) selectedBackground else unSelectedBackground
        // A received coupon gets the 412815 tint and an unreceived one the FDDEBB tint, applied as
        // a single-color state list.
        val iconColor = if(ivLargeDenominationCouponIcon.isSelected) viewBinding.root.context.getCompatColor(R.color.common_color_412815) else viewBinding.root.context.getCompatColor(R.color.common_color_FDDEBB)
        ivLargeDenominationCouponIcon.imageTintList = ColorStateList.valueOf(iconColor)

        viewBinding.root.onNoDoubleClickListener {
            // Unlike the voucher holder, the first argument comes from the data, so the callback
            // can tell merchant vouchers apart.
            block?.invoke(data.isFromMerchantVoucher, CouponClickAction.ACTION_SHOP_DISCOUNT)
        }
        // A non-redeemable coupon shows the shade and stops the StreamerView animation. A root of
        // any other type only gets the shade.
        viewBinding.vCouponShade.visibility = if (data.isCouponCannotRedeemable) View.VISIBLE else View.GONE
        (viewBinding.root as? StreamerView)?.setAllowAnimation(!data.isCouponCannotRedeemable)
    }
}
