/*
 * Shows the coupons granted after a successful wallet recharge as a card. initData hides the whole
 * card when the model or its coupon list is null or empty. Otherwise it hands a mutable copy of
 * the coupons to multipleView, sets the title from getFTHtmlFormatValue and hides the my-coupons
 * entry when the model reports an in-store points gift. initViews connects the my-coupons entry to
 * MineCouponsActivity and the coupon use action to link navigation.
 */
package com.ca.jalvabex.customer.app.payment.wallet.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.databinding.WalletRechargePaySuccessGiftCardViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.coupon.list.view.MineCouponsActivity
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.user.WalletRechargeSuccessModel

/**
 * 超级优惠卡片
 */
class WalletRechargePaySuccessGiftCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<WalletRechargePaySuccessGiftCardViewBinding, WalletRechargeSuccessModel?>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): WalletRechargePaySuccessGiftCardViewBinding {
        // Passes this as parent, so the inflated layout is attached directly inside the card.
        return WalletRechargePaySuccessGiftCardViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.llMyCouponNum.onNoDoubleClickListener {
            MineCouponsActivity.startDisplayCouponsActivity(context)
        }
        // Null or blank URLs are ignored, so using a coupon without a link does nothing.
        viewBinding.multipleView.setCouponUseBlock { cpUrl ->
            cpUrl?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                LinkSkipActivityManager.skipActivity(context, it)
            }
        }
    }

    override fun initData(data: WalletRechargeSuccessModel?) {
        // The card returns to VISIBLE on the next non-empty data, so a reused view can show again
        // after being hidden.
        if (data == null || data.couponList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The check above ensures couponList is non-null here; toMutableList gives multipleView
        // its own copy.
        viewBinding.multipleView.updateViewWithData(data.couponList!!.toMutableList())
        viewBinding.tvSuperCouponTitle.text = data.title.getFTHtmlFormatValue()
        // The my-coupons entry is hidden whenever the model reports an in-store points gift.
        viewBinding.llMyCouponNum.visibility = if (data.isHasInStorePointsGift()) GONE else VISIBLE
    }
}
