/*
 * Shows a horizontal row of four 15dp avatar images with 4dp gaps between them. updateViewWithData
 * clears the row and rebuilds it: buildAvatars picks the drawable ids, filling the leading slots
 * from the fixed list of four and padding the rest with a default drawable. addAvatarViewInLayout
 * then adds one image view per id, in that order.
 */
package com.ca.jalvabex.coupon.supers.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.coupon.R

/**
 * 成团后4个用户头像展示view
 */
class SuperCouponBoostAvatarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    // 固定展示的4个Drawable资源头像
    private val boostedAvatarsList = listOf(
        R.drawable.coupon_super_coupon_boosted_avatar_1,
        R.drawable.coupon_super_coupon_boosted_avatar_2,
        R.drawable.coupon_super_coupon_boosted_avatar_3,
        R.drawable.coupon_super_coupon_boosted_avatar_4
    )

    init {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // The divider is an uncoloured ColorDrawable whose intrinsic width is forced to 4dp, so it
        // acts as an empty gap, and SHOW_DIVIDER_MIDDLE puts it only between avatars, not at the
        // ends.
        dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return dp2px(4)
            }
        }

        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun updateViewWithData(avatarCount: Int) {
        // Clearing the old children first keeps repeated calls from stacking more than four
        // avatars.
        removeAllViews()
        addAvatarViewInLayout(buildAvatars(avatarCount))
    }

    private fun addAvatarViewInLayout(avatars: List<Int>) {
        avatars.forEach { drawableId ->
            val avatarView = AppCompatImageView(this.context).apply {
                layoutParams = ViewGroup.LayoutParams(dp2px(15), dp2px(15))
                setImageResource(drawableId)
            }
            addView(avatarView)
        }
    }

    /**
     * 成团后展示的用户头像数量
     * 4个用户头像，不足的用默认头像填充
     */
    private fun buildAvatars(avatarCount: Int): List<Int> {
        val defaultAvatarDrawableId = R.drawable.coupon_super_coupon_boosted_avatar_default
        // 总共需要展示4个头像，根据用户传入当前头像数量，自动填充默认的头像岔开数(4-用户头像数量)，保证始终显示4个头像
        val fullAvatars = if (avatarCount <= 0) {
            (0..3).map { defaultAvatarDrawableId }
        } else if (avatarCount >= 4) {
            // Counts above four are capped at the four fixed avatars.
            boostedAvatarsList
        } else {
            // Example: avatarCount 2 keeps avatars 1 and 2, defaultCount is 2, and two default ids
            // follow them.
            val haveImageCount = boostedAvatarsList.take(avatarCount)
            val defaultCount = 4 - avatarCount
            haveImageCount + (0 until defaultCount).map { defaultAvatarDrawableId }
        }
        return fullAvatars
    }
}
