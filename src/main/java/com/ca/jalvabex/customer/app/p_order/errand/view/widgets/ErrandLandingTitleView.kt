/*
 * A header view that puts a small leading icon on two slogan text views and sends taps on its back
 * icon and its logo to one callback set by the caller. The binding is inflated into this layout,
 * and initViews then styles the slogans and wires both listeners. Each listener reads the callback
 * at tap time, so setFinishIconClickListener works whether it is called before or after the views
 * are set up. Passing null, or never setting a callback, turns both taps into no-ops. The data
 * type is Nothing, so initData has nothing to apply.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.ErrandLandingPageTitleLayoutBinding

class ErrandLandingTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ErrandLandingPageTitleLayoutBinding, Nothing>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Both click handlers share this one callback, so replacing it changes what both do.
     */
    private var clickBlock: (() -> Unit)? = null

    override fun initData(data: Nothing?) {}

    override fun createViewBinding(): ErrandLandingPageTitleLayoutBinding {
        // The two-argument inflate uses this view as the parent, so the layout's views become
        // children of this layout.
        return ErrandLandingPageTitleLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        viewBinding.run {
            tvErrandSlogan1.setSloganIcon()
            tvErrandSlogan2.setSloganIcon()
            ivBack.onNoDoubleClickListener {
                clickBlock?.invoke()
            }
            ivErrandLogo.onNoDoubleClickListener {
                clickBlock?.invoke()
            }
        }
    }

    /**
     * setBounds is set before the call, and setCompoundDrawables keeps those bounds, so the icon
     * is drawn at 10x8 dp.
     */
    private fun TextView.setSloganIcon() {
        compoundDrawablePadding = dp2px(3)
        val drawable =
            ContextCompat.getDrawable(context, R.mipmap.ic_errand_slogan_icon)?.apply {
                setBounds(0, 0, dp2px(10), dp2px(8))
            }
        // If getDrawable returns null, no icon is set and only the padding changes.
        setCompoundDrawables(drawable, null, null, null)
    }

    fun setFinishIconClickListener(clickBlock: (() -> Unit)? = null) {
        this.clickBlock = clickBlock
    }
}
