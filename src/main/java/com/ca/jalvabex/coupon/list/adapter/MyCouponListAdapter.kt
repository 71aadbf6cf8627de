/*
 * Extends the base coupon adapter with two extra row types, chosen by viewType 8 and 11, and falls
 * back to the base coupon row for every other value. The category title row is static, while the
 * invalid-coupons entry row reports taps to the shared listener.
 */
package com.ca.jalvabex.coupon.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.coupon.databinding.CouponListCategoryWechatItemLayoutBinding
import ca.jalvabex.android.coupon.databinding.CouponListInvalidItemLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

class MyCouponListAdapter : BaseCouponListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // category title item
            8 -> CouponWechatCategoryTitleViewHolder(
                CouponListCategoryWechatItemLayoutBinding.inflate(
                    parent.context.inflater,
                    parent, false
                )
            )
            // invalid coupons entry item
            11 -> InvalidItemViewHolder(
                CouponListInvalidItemLayoutBinding.inflate(
                    parent.context.inflater, parent, false
                )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Has no bind logic of its own; its content comes entirely from the inflated layout.
     */
    inner class CouponWechatCategoryTitleViewHolder(val viewBinding: CouponListCategoryWechatItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }

    inner class InvalidItemViewHolder(val viewBinding: CouponListInvalidItemLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // Taps go to onInvalidItemClick, which does nothing unless the listener overrides it.
            viewBinding.root.onNoDoubleClickListener {
                listener?.onInvalidItemClick()
            }
        }
    }
}
