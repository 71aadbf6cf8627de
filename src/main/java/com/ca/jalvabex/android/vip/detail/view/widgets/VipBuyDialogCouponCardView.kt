/*
 * Renders a bordered coupon row for the purchase dialog, showing the coupon's title and reduction
 * amount, and passes taps to a callback supplied by the caller. initViews sets the padding, the
 * rounded 1dp border and the click listener once. initData fills the texts, or hides the card when
 * the coupon is null.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipBuyDialogCouponSelectCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.vip.MemberUseCouponInfoBean

/**
 * 订阅对话框优惠券选择卡片
 */
class VipBuyDialogCouponCardView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<VipBuyDialogCouponSelectCardLayoutBinding, MemberUseCouponInfoBean>(
        context,
        attrs,
        defStyleAttr) {

    /**
     * This is read only when a click happens, so the callback can be set before or after
     * initViews. A later set replaces the earlier one, and while it is null a tap does nothing.
     */
    private var mCouponSelectBlock: (() -> Unit)? = null

    fun setCouponSelectBlock(block: () -> Unit) {
        mCouponSelectBlock = block
    }

    override fun createViewBinding(): VipBuyDialogCouponSelectCardLayoutBinding {
        return VipBuyDialogCouponSelectCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // The row gets 8dp of horizontal and 12dp of vertical padding inside the 10dp-radius
        // border.
        setPadding(dp2px(8), dp2px(12), dp2px(8), dp2px(12))

        background = shapeDrawable {
            setStroke(dp2px(1), ContextCompat.getColor(context, R.color.common_color_F0F0F0))
            setCornerRadius(dp2px(10f))
        }

        onNoDoubleClickListener {
            mCouponSelectBlock?.invoke()
        }
    }

    override fun initData(data: MemberUseCouponInfoBean?) {
        if (data != null) {
            visibility = View.VISIBLE
            viewBinding.tvDiscountCode.text = data.title
            viewBinding.tvReduceAmount.text = data.reductionAmount
        } else {
            // A null bean hides the card, and GONE also frees the space it took in the layout.
            visibility = View.GONE
        }
    }
}
