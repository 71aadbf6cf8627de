/*
 * Feeds a marquee with a mix of countdown text items and avatar group items. The item's sealed
 * subtype picks the view type, and the view type picks either a centered avatar view or a small
 * single-line text view. Binding then starts the countdown or sets the avatar count.
 */
package com.ca.jalvabex.coupon.supers.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R

import com.ca.jalvabex.coupon.supers.adapter.MarqueeMultiItem.AvatarGroupItemData
import com.ca.jalvabex.coupon.supers.adapter.MarqueeMultiItem.CountdownTxtItemData
import com.ca.jalvabex.coupon.supers.widgets.SuperCouponBoostAvatarsView
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.marquee.MarqueeMultiView

/**
 * DailyBoost们的倒计时和头像轮播轮播用的adapter
 * @property items List<MarqueeMultiItem>
 * @property viewHolders MutableList<MarqueeMultiView.ViewHolder>
 */
class BoostMarqueeMultiAdapter(private val items: List<MarqueeMultiItem>) :
    MarqueeMultiView.MarqueeMultiViewAdapter<MarqueeMultiItem>() {

    /**
     * Each holder bound so far, added once.
     */
    private val viewHolders = mutableListOf<MarqueeMultiView.ViewHolder>()

    override val count: Int
        get() = items.size

    override fun getItemViewType(position: Int): Int {
        // Exhaustive over the sealed item class, so a new subtype fails to compile here until it
        // is mapped.
        return when (items[position]) {
            is CountdownTxtItemData -> VIEW_TYPE_COUNTDOWN
            is AvatarGroupItemData -> VIEW_TYPE_AVATAR
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MarqueeMultiView.ViewHolder {
        if (viewType == VIEW_TYPE_AVATAR) {
            val view = SuperCouponBoostAvatarsView(context).apply {
                layoutParams =
                    FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        gravity = Gravity.CENTER
                    }
            }
            return AvatarViewHolder(view)
        }

        // Every view type other than avatar falls through to a text holder.
        val view = AppCompatTextView(context)
        view.apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }.apply {
                // Although nested in the layout params block, setPadding resolves to the text
                // view, since layout params have no such method.
                setPadding(2.dp2px(), 0, 2.dp2px(), 0)
            }
            textSize = 11f
            setTextColor(context.getColor(R.color.common_color_5C6060))
            setSingleLine()
        }
        return TextViewHolder(view)
    }

    override fun onBindViewHolder(holder: MarqueeMultiView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen the holder from the same item; a
        // mismatch would throw ClassCastException.
        if (holder is TextViewHolder) {
            val item = (items[position] as CountdownTxtItemData)
            holder.startCountdown(item.endTimeMillis)
        } else if (holder is AvatarViewHolder) {
            val item = (items[position] as AvatarGroupItemData)
            holder.bindAvatars(item.avatarCount)
        }
        // The membership check is a linear scan over the list.
        if (holder !in viewHolders) viewHolders.add(holder)
    }

    companion object {
        const val VIEW_TYPE_COUNTDOWN = 0
        const val VIEW_TYPE_AVATAR = 1
    }
}
