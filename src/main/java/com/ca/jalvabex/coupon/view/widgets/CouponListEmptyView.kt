/*
 * Fills the empty "my coupons" page from CouponListEmptyViewData. The message is chosen by
 * showMode, the entry for invalid coupons is shown or hidden, and taps on that entry go to the
 * listener given in setClickListener.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.coupon.R
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.android.coupon.databinding.CouponListEmptyLayoutBinding

/**
 * 我的优惠券空页面：提示文案（showMode 为 SHOW_MODE_REFERRAL 时为邀请好友得券），可选的失效券入口
 */
class CouponListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponListEmptyLayoutBinding, CouponListEmptyViewData>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Any showMode other than SHOW_MODE_REFERRAL, not only SHOW_MODE_NORMAL, gets the normal
         * empty text.
         */
        const val SHOW_MODE_NORMAL = 0
        const val SHOW_MODE_REFERRAL = 1
    }

    interface CouponListEmptyClickListener {
        fun onInvalidItemClick()
    }

    private var clickListener: CouponListEmptyClickListener? = null

    fun setClickListener(listener: CouponListEmptyClickListener?) {
        clickListener = listener
    }

    override fun createViewBinding(): CouponListEmptyLayoutBinding {
        return CouponListEmptyLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // While no listener is set, taps on the entry do nothing.
        viewBinding.invalidItemContainer.onNoDoubleClickListener {
            clickListener?.onInvalidItemClick()
        }
    }

    override fun initData(data: CouponListEmptyViewData?) {
        // Null data falls back to a default CouponListEmptyViewData, so the view is always filled.
        val viewData = data ?: CouponListEmptyViewData()
        viewBinding.apply {
            tvMsg.text = if (viewData.showMode == SHOW_MODE_REFERRAL) {
                val memory = ApplicationMemory.getInstance()
                // The price unit goes in front of the invite price before both are put into the
                // format string: for example, unit "$" and price "10" give "$10".
                context.getString(R.string.coupon_invite_friends_empty, memory.getPriceUnit() + memory.getInvitePrice())
            } else {
                context.getString(R.string.coupon_discount_coupon_empty_tips)
            }
            // The invalid-coupons entry is shown only when isShowInvalidItem is true.
            invalidItemContainer.visibility = if (viewData.isShowInvalidItem) View.VISIBLE else View.GONE
        }
    }
}
