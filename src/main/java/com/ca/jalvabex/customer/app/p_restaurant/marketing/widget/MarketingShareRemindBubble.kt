package com.ca.jalvabex.customer.app.p_restaurant.marketing.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.databinding.MarketingShareRemindBubbleLayoutBinding

/**
 * The bubble that reminds of the share reward; data is its text, and no text hides it.
 */
class MarketingShareRemindBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MarketingShareRemindBubbleLayoutBinding, String?>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): MarketingShareRemindBubbleLayoutBinding {
        return MarketingShareRemindBubbleLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
    }

    override fun initData(data: String?) {
        isVisible = !data.isNullOrBlank()
        viewBinding.tvRemindDesc.text = data
    }

    /**
     * Places the bubble below the anchor, its right edge offsetX past the anchor's centre and its
     * top offsetY below the anchor's top.
     */
    fun showAtView(anchor: View, offsetX: Int, offsetY: Int) {
        anchor.post {
            val anchorLocation = IntArray(2)
            anchor.getLocationInWindow(anchorLocation)
            val parentLocation = IntArray(2)
            (parent as? View)?.getLocationInWindow(parentLocation)
            x = (anchorLocation[0] - parentLocation[0] + anchor.width / 2 + offsetX - width).toFloat()
            y = (anchorLocation[1] - parentLocation[1] + offsetY).toFloat()
        }
    }
}
