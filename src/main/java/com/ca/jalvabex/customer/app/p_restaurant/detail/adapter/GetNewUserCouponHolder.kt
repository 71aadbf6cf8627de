/*
 * Binds one CouponInfo to the new-user coupon row. Here the received flag shows or hides the
 * receive text and the divider line, where other holders toggle selected state instead. A click
 * passes the merchant-voucher flag with ACTION_SHOP_DISCOUNT. An unredeemable coupon gets the
 * shade and loses root animation, and the icon width is reset from the large-amount dimension.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponDisplayContent
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponReceivedText
import com.ca.jalvabex.customer.databinding.GetCouponNewUserItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.CouponInfo

open class GetNewUserCouponHolder(val viewBinding: GetCouponNewUserItemLayoutBinding): RecyclerView.ViewHolder(viewBinding.root) {
    fun bindData(data: CouponInfo, block: ((isFromMerchantVoucher: Boolean, CouponClickAction) -> Unit)?) {
        viewBinding.tvCouponReceive.text = data.getCouponReceivedText(viewBinding.root.context)
        // The text is still set when it is hidden, so it is already in place when the flag later
        // turns true.
        viewBinding.tvCouponReceive.visibility = if (data.isCouponReceived) View.VISIBLE else View.GONE
        viewBinding.ivCouponLine.visibility = if (data.isCouponReceived) View.VISIBLE else View.GONE
        viewBinding.tvCouponName.text = data.getCouponDisplayContent(context = viewBinding.root.context)

        viewBinding.root.onNoDoubleClickListener {
            block?.invoke(data.isFromMerchantVoucher, CouponClickAction.ACTION_SHOP_DISCOUNT)
        }

        viewBinding.vCouponShade.visibility = if (data.isCouponCannotRedeemable) View.VISIBLE else View.GONE
        // Animation is off exactly when the shade is showing.
        viewBinding.root.setAllowAnimation(!data.isCouponCannotRedeemable)
        initCouponLogo()
    }

    /**
     * Uses the same large-amount logo width dimension as the large-amount holder.
     */
    private fun initCouponLogo() {
        viewBinding.ivCouponIcon.apply {
            layoutParams.width = context.resources.getDimension(R.dimen.get_coupon_logo_large_amount_width).toInt()
        }
    }
}
