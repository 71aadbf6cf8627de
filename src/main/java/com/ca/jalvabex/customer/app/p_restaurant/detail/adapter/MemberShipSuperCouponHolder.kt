/*
 * Binds one membership super coupon row. It mirrors the large-amount holder but keys its selected
 * look on isUpgraded, not on whether the coupon was received. It uses the super-coupon display
 * text and the upgrade text. The click forwards isFromMerchantVoucher with the shop-discount
 * action, and redeemability drives the shade and animation the same way.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponUpgradeText
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getSuperCouponDisplayContent
import com.ca.jalvabex.customer.databinding.GetMembershipSuperCouponItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.CouponInfo
import com.jalvabex.ca.common.widgets.basic.StreamerView

/**
 * 领取会员优惠:超级优惠券holder类
 */
class MemberShipSuperCouponHolder(val viewBinding: GetMembershipSuperCouponItemLayoutBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bindData(data: CouponInfo, block: ((Boolean, CouponClickAction) -> Unit)?) {
        // Selection here means the coupon has been upgraded. Receiving it alone does not change
        // the look.
        viewBinding.root.isSelected = data.isUpgraded
        viewBinding.tvCouponName.text = data.getSuperCouponDisplayContent(viewBinding.root.context)
        viewBinding.tvCouponReceive.text = data.getCouponUpgradeText(viewBinding.root.context)
        viewBinding.ivCouponIcon.isSelected = data.isUpgraded
        // This reads back the isSelected just assigned from isUpgraded, so the background and tint
        // below both follow the upgrade flag.
        viewBinding.ivCouponIcon.background =
            if (viewBinding.ivCouponIcon.isSelected) selectedBackground else unSelectedBackground
        val iconColor =
            if (viewBinding.ivCouponIcon.isSelected) viewBinding.root.context.getCompatColor(R.color.common_color_412815) else viewBinding.root.context.getCompatColor(
                R.color.common_color_FDDEBB
            )
        viewBinding.ivCouponIcon.imageTintList = ColorStateList.valueOf(iconColor)
        viewBinding.root.onNoDoubleClickListener {
            // The callback gets the same shop-discount action as the large-amount row, so the
            // receiver tells the two apart only through the data it holds.
            block?.invoke(data.isFromMerchantVoucher, CouponClickAction.ACTION_SHOP_DISCOUNT)
        }

        // The shade appears and the animation stops only when the coupon cannot be redeemed.
        viewBinding.vCouponShade.visibility = if (data.isCouponCannotRedeemable) View.VISIBLE else View.GONE
        (viewBinding.root as? StreamerView)?.setAllowAnimation(!data.isCouponCannotRedeemable)
    }
}
