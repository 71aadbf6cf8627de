/*
 * Marquee view holder for a boost avatar group, forwarding the avatar count to the wrapped view.
 */
package com.ca.jalvabex.coupon.supers.adapter

import com.ca.jalvabex.coupon.supers.widgets.SuperCouponBoostAvatarsView
import com.jalvabex.ca.common.widgets.marquee.MarqueeMultiView

internal class AvatarViewHolder(val view: SuperCouponBoostAvatarsView) : MarqueeMultiView.ViewHolder(view) {
    fun bindAvatars(avatarCount: Int) {
        view.updateViewWithData(avatarCount)
    }
}
