/*
 * Binds one CouponInfo to the member coupon row. Unlike the other coupon holders, this one takes
 * its click block through a setter and keeps it in a field. Only the root view's selected state
 * follows the received flag. A click passes the merchant-voucher flag with ACTION_SHOP_DISCOUNT,
 * and the shade shows when the coupon cannot be redeemed.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponDisplayContent
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponReceivedText
import com.ca.jalvabex.customer.databinding.GetCouponMemberItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.CouponInfo

class GetMemberCouponHolder(val viewBinding: GetCouponMemberItemLayoutBinding): RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * The block stays null until the setter runs, and until then clicks do nothing.
     */
    private var block: ((isFromMerchantVoucher: Boolean, CouponClickAction) -> Unit)? = null

    fun setCouponItemClickBlock(couponClickActionBlock: ((isFromMerchantVoucher: Boolean, CouponClickAction) -> Unit)?) {
        block = couponClickActionBlock
    }

    fun bindData(data: CouponInfo) {
        viewBinding.root.isSelected = data.isCouponReceived
        viewBinding.tvCouponName.text = data.getCouponDisplayContent(context = viewBinding.root.context)
        viewBinding.tvCouponReceive.text = data.getCouponReceivedText(viewBinding.root.context)
        // The block field is read when the click happens, not when the row is bound, so calling
        // the setter after bindData still takes effect.
        viewBinding.root.onNoDoubleClickListener {
            block?.invoke(data.isFromMerchantVoucher, CouponClickAction.ACTION_SHOP_DISCOUNT)
        }
        viewBinding.vCouponShade.visibility = if (data.isCouponCannotRedeemable) View.VISIBLE else View.GONE
    }
}
