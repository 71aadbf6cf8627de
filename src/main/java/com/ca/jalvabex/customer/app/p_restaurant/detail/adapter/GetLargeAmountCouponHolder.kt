/*
 * Binds one CouponInfo to the large-amount coupon row. The received flag sets the selected state
 * on the root and three child views, and helper extensions supply the name and receive texts. A
 * click passes the merchant-voucher flag together with ACTION_SHOP_DISCOUNT to the caller's block.
 * When the coupon cannot be redeemed, a shade is shown and root animation is turned off. Each bind
 * ends by resetting the icon width.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponDisplayContent
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponReceivedText
import com.ca.jalvabex.customer.databinding.GetCouponLargeAmountItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.CouponInfo

/**
 * large amount coupon viewHolder
 * @param viewBinding: Data binding  [CouponInfo]
 */
class GetLargeAmountCouponHolder(val viewBinding: GetCouponLargeAmountItemLayoutBinding): RecyclerView.ViewHolder(viewBinding.root) {
    fun bindData(data: CouponInfo,
                 block: ((isFromMerchantVoucher: Boolean, CouponClickAction) -> Unit)?) {
        // The same received flag is applied to all four views so their selected-state drawables
        // and colours switch together.
        viewBinding.root.isSelected = data.isCouponReceived
        viewBinding.tvCouponName.isSelected = data.isCouponReceived
        viewBinding.ivCouponLine.isSelected = data.isCouponReceived
        viewBinding.tvCouponReceive.isSelected = data.isCouponReceived
        viewBinding.tvCouponReceive.text = data.getCouponReceivedText(viewBinding.root.context)
        viewBinding.tvCouponName.text = data.getCouponDisplayContent(context = viewBinding.root.context)

        // The listener is set again on every bind, so a recycled holder reports the coupon it
        // currently shows. A null block makes the click do nothing.
        viewBinding.root.onNoDoubleClickListener {
            block?.invoke(data.isFromMerchantVoucher, CouponClickAction.ACTION_SHOP_DISCOUNT)
        }

        viewBinding.vCouponShade.visibility = if (data.isCouponCannotRedeemable) View.VISIBLE else View.GONE
        // Animation is allowed exactly when the shade is hidden.
        viewBinding.root.setAllowAnimation(!data.isCouponCannotRedeemable)
        initCouponLogo()
    }

    /**
     * Reads the width from a dimension resource and truncates it to whole pixels.
     */
    private fun initCouponLogo() {
        viewBinding.ivCouponIcon.apply {
            layoutParams.width = context.resources.getDimension(R.dimen.get_coupon_logo_large_amount_width).toInt()
        }
    }
}
