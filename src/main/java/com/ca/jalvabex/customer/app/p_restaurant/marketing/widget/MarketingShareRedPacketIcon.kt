/*
 * Shows a red packet image beside a share icon. The layout is inflated into this frame once, when
 * the view is built, and callers then switch the whole frame on or off.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible

import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.databinding.MarketingShareRedPacketLayoutBinding

/**
 * The red packet beside the share icon: shown while sharing earns a reward.
 */
class MarketingShareRedPacketIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        MarketingShareRedPacketLayoutBinding.inflate(context.getInflater(), this, true)
    }

    /**
     * Hiding sets the frame to GONE through isVisible, so it also gives up its space in the parent
     * layout.
     */
    fun showRedPacketIcon(isShow: Boolean) {
        isVisible = isShow
    }
}
