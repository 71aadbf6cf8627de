/*
 * Sealed item types for the boost marquee: either a countdown to an end time in milliseconds, or
 * an avatar count.
 */
package com.ca.jalvabex.coupon.supers.adapter

/**
 * Boost的倒计时和ava轮播
 */
sealed class MarqueeMultiItem {

    data class CountdownTxtItemData(val endTimeMillis: Long) : MarqueeMultiItem()

    /**
     * 参加当前page的Boost的用户的头像
     * @property avatarCount Int
     */
    data class AvatarGroupItemData(val avatarCount: Int) : MarqueeMultiItem()
}
