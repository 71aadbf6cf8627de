/*
 * Binds one CouponInfo into a coupon card row. The constructor flag decides which state drives the
 * card: either the upgrade flag with upgrade texts, or the received flag with received texts. Both
 * paths then wire the click callback, shade the card and toggle the streamer animation for
 * unredeemable coupons. Last, they set the logo width.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponDisplayContent
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponReceivedText
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponUpgradeText
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getSuperCouponDisplayContent
import com.ca.jalvabex.customer.databinding.GetSuperCouponItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.CouponInfo
import com.jalvabex.ca.common.widgets.basic.StreamerView

/*@Description  超级加价券Holder
 */
class SuperCouponHolder(val viewBinding: GetSuperCouponItemLayoutBinding, val isUpgradeCoupon: Boolean = true) :
    RecyclerView.ViewHolder(viewBinding.root) {
    fun bindData(data: CouponInfo, block: ((isFromMerchantVoucher: Boolean, action: CouponClickAction) -> Unit)?) {

        // When isUpgradeCoupon is true (the default), isUpgraded drives the selected state. For
        // example, isUpgraded = true marks the root, icon, name, line and action label as
        // selected. The received branch leaves the icon's selected state untouched.
        if (isUpgradeCoupon) {
            viewBinding.root.isSelected = data.isUpgraded
            viewBinding.ivCouponIcon.isSelected = data.isUpgraded
            viewBinding.tvCouponName.isSelected = data.isUpgraded
            viewBinding.ivCouponLine.isSelected = data.isUpgraded
            viewBinding.tvCouponReceive.isSelected = data.isUpgraded
            viewBinding.tvCouponReceive.text = data.getCouponUpgradeText(viewBinding.root.context)
            viewBinding.tvCouponName.text = data.getSuperCouponDisplayContent(viewBinding.root.context)
        } else {
            viewBinding.root.isSelected = data.isCouponReceived
            viewBinding.tvCouponName.isSelected = data.isCouponReceived
            viewBinding.ivCouponLine.isSelected = data.isCouponReceived
            viewBinding.tvCouponReceive.isSelected = data.isCouponReceived
            viewBinding.tvCouponReceive.text = data.getCouponReceivedText(viewBinding.root.context)
            viewBinding.tvCouponName.text = data.getCouponDisplayContent(viewBinding.root.context)
        }
        // The callback captures this bind's data and always reports ACTION_SHOP_DISCOUNT,
        // whichever branch ran; with a null block the click does nothing.
        viewBinding.root.onNoDoubleClickListener {
            block?.invoke(data.isFromMerchantVoucher, CouponClickAction.ACTION_SHOP_DISCOUNT)
        }

        viewBinding.vCouponShade.isVisible = data.isCouponCannotRedeemable
        (viewBinding.root as? StreamerView)?.setAllowAnimation(!data.isCouponCannotRedeemable)
        initCouponLogo()
    }
    /**
     * Writes a fixed width from a dimension resource into the icon's current layout params; the
     * value never depends on the coupon.
     */
    private fun initCouponLogo(){
        viewBinding.apply {
            val logoWidth = ivCouponIcon.context.resources.getDimension(R.dimen.get_coupon_logo_lottery_ticket_width).toInt()
            val param = ivCouponIcon.layoutParams
            param.width = logoWidth
        }
    }
}
