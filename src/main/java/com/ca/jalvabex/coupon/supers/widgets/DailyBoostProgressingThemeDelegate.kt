/*
 * Styles the daily boost card while a boost is in progress. It reuses everything from the unstart
 * style except the rules area. The marquee holds two items, a countdown to boostExpireTime
 * followed by the boosted-avatar group, so it alternates between them.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.view.View

import ca.jalvabex.android.coupon.databinding.CouponSuperBoostViewBinding

import com.ca.jalvabex.coupon.supers.adapter.BoostMarqueeMultiAdapter
import com.ca.jalvabex.coupon.supers.adapter.MarqueeMultiItem
import com.ca.jalvabex.model.coupon.SuperCouponBoostModel

/**
 * 加速进行中样式
 */
class DailyBoostProgressingThemeDelegate(viewBinding: CouponSuperBoostViewBinding) : DailyBoostUnstartThemeDelegate(viewBinding) {
    /**
     * If boostExpireTime or boostedCount is null, 0 is used; with two items, viewList.size > 1
     * holds and flipping starts.
     */
    override fun setBoostRules(data: SuperCouponBoostModel) {
        with(viewBinding) {
            tvCouponRule.apply {
                text = data.receivedCoupon?.card?.ruleString
                visibility = View.INVISIBLE
            }

            marqueeView.apply {
                visibility = View.VISIBLE
                stopFlipping()
                val viewList = mutableListOf<MarqueeMultiItem>()
                viewList.add(MarqueeMultiItem.CountdownTxtItemData(data.boostExpireTime ?: 0L))
                viewList.add(MarqueeMultiItem.AvatarGroupItemData(data.boostedCount ?: 0))
                setMarqueeAdapter(BoostMarqueeMultiAdapter(viewList))
                if (viewList.size > 1) startFlipping()
            }
        }
    }

}
