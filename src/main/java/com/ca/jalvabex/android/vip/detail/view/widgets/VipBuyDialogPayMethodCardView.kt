/*
 * Renders a payment method in the purchase dialog as a bordered row with the method's name and
 * icon, and reports taps through a callback supplied by the caller. The padding, border and click
 * listener are set once in initViews. initData binds a PayMethodData, or hides the row when it is
 * null.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipBuyDialogPayMethodCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.vip.PayMethodData

class VipBuyDialogPayMethodCardView @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null,
                                                               defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<VipBuyDialogPayMethodCardLayoutBinding, PayMethodData>(context,
        attrs,
        defStyleAttr) {

    /**
     * This is looked up at click time, so setPayMethodClickBlock may be called at any point. A
     * later call replaces the earlier callback, and a tap is ignored while none is set.
     */
    private var mPayMethodClickBlock: (() -> Unit)? = null

    fun setPayMethodClickBlock(block: () -> Unit) {
        mPayMethodClickBlock = block
    }

    override fun createViewBinding(): VipBuyDialogPayMethodCardLayoutBinding {
        return VipBuyDialogPayMethodCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        setPadding(dp2px(8), dp2px(12), dp2px(8), dp2px(12))

        background = shapeDrawable {
            setStroke(dp2px(1), ContextCompat.getColor(context, R.color.common_color_F0F0F0))
            setCornerRadius(dp2px(10f))
        }

        onNoDoubleClickListener {
            mPayMethodClickBlock?.invoke()
        }
    }

    override fun initData(data: PayMethodData?) {
        if (data != null) {
            // This is restored to VISIBLE because a previous null bind leaves the row GONE.
            visibility = View.VISIBLE
            viewBinding.tvPayMethodName.text = data.name
            viewBinding.ivPayMethodIcon.loadThumbnail(data.icon)
        } else {
            visibility = View.GONE
        }
    }
}
