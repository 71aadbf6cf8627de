/*
 * Binds one CouponInfo to the normal shop coupon row. The received flag sets the selected state on
 * the root, name, line and receive views so their styles switch together. The name and receive
 * texts come from the CouponInfo helper extensions. A click passes the merchant-voucher flag with
 * ACTION_SHOP_DISCOUNT, and the shade covers the row when the coupon cannot be redeemed.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponDisplayContent
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponReceivedText
import com.ca.jalvabex.customer.databinding.GetCouponNormalItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.CouponInfo

/**
 * about shop coupon viewHolder
 * @param viewBinding: Data binding  [CouponInfo]
 */
class GetNormalCouponHolder(val viewBinding: GetCouponNormalItemLayoutBinding): RecyclerView.ViewHolder(viewBinding.root) {

    fun bindData(data: CouponInfo, block: ((isFromMerchantVoucher: Boolean, CouponClickAction) -> Unit)?) {
        // All four views take the same flag so none of them keeps the received look from a
        // recycled binding.
        viewBinding.root.isSelected = data.isCouponReceived
        viewBinding.tvCouponName.isSelected = data.isCouponReceived
        viewBinding.ivCouponLine.isSelected = data.isCouponReceived
        viewBinding.tvCouponReceive.isSelected = data.isCouponReceived
        viewBinding.tvCouponName.text = data.getCouponDisplayContent(context = viewBinding.root.context)
        viewBinding.tvCouponReceive.text = data.getCouponReceivedText(viewBinding.root.context)

        // The listener is replaced on each bind, so a click reports the current data. A null block
        // ignores the click.
        viewBinding.root.onNoDoubleClickListener {
            block?.invoke(data.isFromMerchantVoucher, CouponClickAction.ACTION_SHOP_DISCOUNT)
        }

        // The visibility is set both ways on every bind, so a recycled holder never keeps a stale
        // shade.
        viewBinding.vCouponShade.visibility = if (data.isCouponCannotRedeemable) View.VISIBLE else View.GONE
    }
}
