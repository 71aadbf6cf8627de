/*
 * A round close button for activity popups. It is a frame layout that inflates its binding
 * attached to itself and draws an outlined oval behind that content. It takes no data, so all the
 * work happens in initViews.
 */
package ca.jalvabex.common.ui.activitypopup.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiActivityPopupCloseViewBinding

/**
 *  自定义关闭按钮
 *
 */
class ActivityPopupCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportFrameLayout<UiActivityPopupCloseViewBinding, Unit>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding() =
        UiActivityPopupCloseViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initViews() {
        // Only a stroke is set, so the inside of the oval stays transparent. dp2px(2) makes the
        // ring 2dp wide on any screen density.
        viewBinding.root.background = shapeDrawable {
            shape = GradientDrawable.OVAL
            setStroke(dp2px(2), context.getCompatColor(R.color.common_color_66FFFFFF))
        }
    }

    /**
     * The data type is Unit, so there is nothing to bind, and this does nothing.
     */
    override fun initData(data: Unit?) {
    }
}
