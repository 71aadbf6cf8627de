/*
 * Toolbar laid over the order-detail map, with a back button, a help button with an unread dot,
 * and a title. changeToolbarMode blends the icon tint, title alpha and icon-background alpha from
 * alphaValue. fixedLightTitle sets a fixed style with the title fully shown and the icon
 * backgrounds hidden. Both icon drawables are wrapped and mutated, so tinting them does not change
 * other users of the same resources.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ca.jalvabex.android.common.color
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getInflater
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.common.base.view.blocks.KTXSupportRelativeLayout
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.ColorUtils
import com.ca.jalvabex.customer.databinding.OrderDetailToolbarLayoutBinding

class OrderDetailTitleView : KTXSupportRelativeLayout<OrderDetailToolbarLayoutBinding, String> {

    private var clickListener: OnTitleBarClickListener? = null

    /**
     * Mutated copies that changeToolbarMode tints in place.
     */
    private val backDrawable: Drawable
    private val helpDrawable: Drawable

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        backDrawable = DrawableCompat.wrap(
            ContextCompat.getDrawable(
                context,
                R.mipmap.common_ic_arrow_left_back_black
            )!!
        ).mutate()

        helpDrawable = DrawableCompat.wrap(
            ContextCompat.getDrawable(context, R.drawable.common_icon_customer_service)!!
        ).mutate()
    }

    fun setTitleBarClickListener(listener: OnTitleBarClickListener?) {
        clickListener = listener
    }

    /**
     * alphaValue is expected in 0..1. The title alpha follows it directly, the icon tint is
     * computed between BACK_START_COLOR and BACK_END_COLOR, and the icon backgrounds fade in the
     * opposite direction.
     */
    fun changeToolbarMode(alphaValue: Float) {
        val viewBinding = viewBinding

        viewBinding.titleTv.alpha = alphaValue

        val color = ColorUtils.caculateColor(
            BACK_START_COLOR, BACK_END_COLOR, alphaValue
        )

        DrawableCompat.setTint(
            backDrawable,
            color.color()
        )
        viewBinding.lightBackIcon.setImageDrawable(backDrawable)
        // The alpha is 255 × (1 − alphaValue), truncated. For example, 0.4 gives 153, 0 gives 255
        // and 1 gives 0.
        viewBinding.lightBackIcon.background.alpha =
            ((ALPHA_MAX) * (ALPHA_1 - alphaValue)).toInt()

        DrawableCompat.setTint(
            helpDrawable,
            color.color()
        )
        viewBinding.ivHelpIcon.setImageDrawable(helpDrawable)
        viewBinding.flHelpLayout.background.alpha =
            ((ALPHA_MAX) * (ALPHA_1 - alphaValue)).toInt()
    }

    /**
     * Sets the icons from plain resources rather than the tinted drawables, so any tint left by
     * changeToolbarMode is dropped until it is called again.
     */
    fun fixedLightTitle() {
        val viewBinding = viewBinding

        viewBinding.titleTv.alpha = 1f

        viewBinding.lightBackIcon.setImageResource(R.drawable.common_icon_arrow_back)
        viewBinding.lightBackIcon.background.alpha = ALPHA_0

        viewBinding.ivHelpIcon.setImageResource(R.drawable.common_icon_customer_service)
        viewBinding.flHelpLayout.background.alpha = ALPHA_0
    }

    fun updateUDeskUnReadState(hasUnRead: Boolean) {
        viewBinding.ivCustomRedPoint.visibility = if (hasUnRead) View.VISIBLE else View.GONE
    }

    override fun createViewBinding(): OrderDetailToolbarLayoutBinding =
        OrderDetailToolbarLayoutBinding.inflate(this.context.getInflater(), this)

    override fun initViews() {
        // Replaces any layout params with full width and a 44dp height.
        layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp2px(44))
        // The bar itself does not consume taps; only the back and help buttons handle clicks.
        isClickable = false

        val viewBinding = viewBinding

        // The listeners look up clickListener when clicked, so setTitleBarClickListener can be
        // called after initViews.
        viewBinding.lightBackIcon.onNoDoubleClickListener { clickListener?.onBackClick() }
        viewBinding.flHelpLayout.onNoDoubleClickListener { clickListener?.onHelpClick() }

        // The bar starts in the fixed style until changeToolbarMode is called.
        fixedLightTitle();
    }

    override fun initData(data: String?) {

    }

    companion object {
        const val BACK_START_COLOR = "#FFFFFFFF"
        const val BACK_END_COLOR = "#FF333333"

        const val ALPHA_0 = 0
        const val ALPHA_1 = 1
        const val ALPHA_MAX = 255
    }

    interface OnTitleBarClickListener {
        fun onBackClick()

        fun onHelpClick()
    }
}
