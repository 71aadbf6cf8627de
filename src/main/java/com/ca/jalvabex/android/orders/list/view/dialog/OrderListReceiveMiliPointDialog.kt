/*
 * Shows a centred popup telling the user how many points they received, with a close icon and an
 * action button. The base dialog takes the layout id and popup settings from the overrides here.
 * initView then binds the inflated content, fills in the count and builds the backgrounds in code.
 * A caller should register the action through setInterestPointClickListener before the user taps.
 * The action button runs that block and then dismisses the dialog, while the close icon only
 * dismisses it.
 */
package com.ca.jalvabex.android.orders.list.view.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListDialogReceiveMiliPointLayoutBinding
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.lxj.xpopup.XPopup

class OrderListReceiveMiliPointDialog(context: Context, private val points: Int) :
    CustomCenterDialog(context) {
    /**
     * Optional action for the main button; if it stays null, a tap just closes the dialog.
     */
    private var interestPointClickBlock: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.order_list_dialog_receive_mili_point_layout
    }

    override fun initView() {
        // The binding is made from the first child of the popup container instead of being
        // inflated here, so the content layout has to be that container's first child; the !!
        // throws if no view with this id is found.
        val layout = findViewById<FrameLayout>(R.id.centerPopupContainer)!!
        val dialogBinding: OrderListDialogReceiveMiliPointLayoutBinding =
            OrderListDialogReceiveMiliPointLayoutBinding.bind(layout.get(0))
        dialogBinding.tvMiliPoint.text = points.toString()
        dialogBinding.ivBottomClose.onNoDoubleClickListener {
            dismissDialog()
        }
        dialogBinding.ivMiliPoint.background = shapeDrawable {
            setColor(ContextCompat.getColor(dialogBinding.ivMiliPoint.context, R.color.common_color_FFECCB))
            setCornerRadius(dp2px(7f))
        }
        dialogBinding.tvInterestMiliPoint.onNoDoubleClickListener {
            // The registered action runs before the dialog is dismissed.
            interestPointClickBlock?.invoke()
            dismissDialog()
        }
        dialogBinding.tvInterestMiliPoint.background = shapeDrawable {
            setCornerRadius(dp2px(28f))
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            setColors(
                intArrayOf(
                    ContextCompat.getColor(
                        dialogBinding.tvInterestMiliPoint.context,
                        R.color.common_color_FF7F0F
                    ),
                    ContextCompat.getColor(
                        dialogBinding.tvInterestMiliPoint.context,
                        R.color.common_color_FE3810
                    )
                )
            )
        }
        dialogBinding.llContent.background = shapeDrawable {
            setCornerRadius(dp2px(16f))
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            setColors(
                intArrayOf(
                    ContextCompat.getColor(context, R.color.common_color_FFF5DA),
                    ContextCompat.getColor(context, R.color.common_color_FFFFFF)
                )
            )
        }
    }

    fun setInterestPointClickListener(block: () -> Unit) {
        interestPointClickBlock = block
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        val xPopupBuilder: XPopup.Builder = super.configXPopup(builder)
        // Keeps every setting from the base builder and only fixes the popup width at 300 dp,
        // converted to pixels.
        xPopupBuilder.popupWidth(dp2px(300))
        return xPopupBuilder
    }
}
