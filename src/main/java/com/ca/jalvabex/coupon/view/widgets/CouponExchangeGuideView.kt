/*
 * A dimmed overlay whose highlight box is moved down by the Y offset in its model; a tap anywhere
 * on it removes the overlay from its parent.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.android.coupon.databinding.CouponExchangeGuideViewLayoutBinding

/**
 * 兑换券引导浮层：盖在整个页面上，把兑换入口的高亮放在入口所在的屏幕位置；点击任意处关闭
 */
class CouponExchangeGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponExchangeGuideViewLayoutBinding, CouponExchangeGuideViewModel>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): CouponExchangeGuideViewLayoutBinding {
        return CouponExchangeGuideViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // An ARGB colour: black at alpha 0x99, about 60% opaque.
        setBackgroundColor(Color.parseColor("#99000000"))
        // If the parent is not a ViewGroup, the tap does nothing and the overlay stays.
        onNoDoubleClickListener {
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    override fun initData(data: CouponExchangeGuideViewModel?) {
        // translationY is in pixels: for example, positionY 300 moves the box 300 px below its
        // layout position, and null data leaves it in place.
        viewBinding.llCouponExchange.translationY = (data?.positionY ?: 0).toFloat()
    }
}
