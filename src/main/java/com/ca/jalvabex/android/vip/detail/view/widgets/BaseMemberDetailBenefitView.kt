/*
 * Gives each member-benefit card a shared rounded background with a gradient stroke and gradient
 * fill, and sends bound data to a single subclass hook. initViews paints the background through
 * drawRootBackground, and initData passes the data straight to updateView. Subclasses fill their
 * binding in updateView and may override drawRootBackground to change the look.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.common.base.view.blocks.KTXSupportShadowConstraintLayout

abstract class BaseMemberDetailBenefitView<V : ViewBinding, D : Any>
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportShadowConstraintLayout<V, D>(context, attrs, defStyleAttr) {
    override fun initViews() {
        drawRootBackground()
    }

    /**
     * Radius and stroke width are given in dp and converted to pixels, so the card keeps its shape
     * across screen densities.
     */
    open fun drawRootBackground() {

        updateRadius(dp2px(12f))
        updateStrokeWidth(dp2px(1f))

        updateStrokeGradientColor(
            ContextCompat.getColor(context, R.color.common_color_FAF2E1),
            ContextCompat.getColor(context, R.color.common_color_EFD4AA)
        )
        updateStrokeColor(ContextCompat.getColor(context, R.color.common_color_EFD4AA))
        updateStrokeGradientAngle(45)

        updateGradientColor(
            ContextCompat.getColor(context, R.color.common_color_FFEAC1),
            ContextCompat.getColor(context, R.color.common_color_FFFAF2)
        )
        updateGradientAngle(135)
    }

    /**
     * Receives whatever initData got, including null, so implementations must cope with missing
     * data.
     */
    abstract fun updateView(typeData: D?)

    override fun initData(data: D?) {
        updateView(data)
    }
}
