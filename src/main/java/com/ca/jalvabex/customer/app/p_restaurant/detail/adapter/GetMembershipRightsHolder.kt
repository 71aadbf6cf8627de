/*
 * Binds one MembershipRightsInfo to the membership-rights row. It sets the receive text and fills
 * the subtitle list only when subTitles is non-null. A click reports ACTION_BUY_MEMBERSHIP, with
 * the merchant-voucher flag fixed at false, and only when the data says membership must be
 * purchased. The shade shows when the rights cannot be redeemed.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.getCouponReceivedText
import com.ca.jalvabex.customer.databinding.GetCouponMembershipRightsItemLayoutBinding
import com.ca.jalvabex.model.restaurant.detail.MembershipRightsInfo

class GetMembershipRightsHolder(val viewBinding: GetCouponMembershipRightsItemLayoutBinding):
    RecyclerView.ViewHolder(viewBinding.root) {
    fun bindData(data: MembershipRightsInfo,
                 block: ((isFromMerchantVoucher: Boolean, CouponClickAction) -> Unit)?) {
        viewBinding.tvCouponReceive.text = data.getCouponReceivedText(viewBinding.root.context)
        data.subTitles?.let {
            viewBinding.llTitleList.bindData(it)
        }

        viewBinding.root.onNoDoubleClickListener {
            // If no purchase is needed, the click is consumed without calling the block.
            if (data.isNeedPurchaseMembership()) {
                block?.invoke(false, CouponClickAction.ACTION_BUY_MEMBERSHIP)
            }
        }

        viewBinding.vCouponShade.visibility = if (data.isCouponCannotRedeemable()) View.VISIBLE else View.GONE
    }
}
