/*
 * Shows a centered dialog whose two buttons get their rounded backgrounds from code rather than
 * from the layout. The left button only closes the dialog. The right button closes it and then
 * runs the goToUse callback the caller passed in. The class fills the base dialog's hooks for
 * layout, view setup and a maximum width of 300 dp.
 */
package com.ca.jalvabex.customer.app.p_order.common.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R

class DeityPackSelectedSuccessDialog(context: Context, val goToUse: () -> Unit) :
    CustomCenterDialog(context) {


    /**
     * Both are lateinit and only assigned in initView, so touching them before that call throws.
     */
    private lateinit var leftButton: TextView
    private lateinit var rightButton: TextView

    override fun getLayoutId(): Int {
        return R.layout.deity_pack_selected_success_dialog_layout
    }

    override fun initView() {
        leftButton = findViewById(R.id.tv_deity_pack_dialog_left_btn)
        rightButton = findViewById(R.id.tv_deity_pack_dialog_right_btn)

        leftButton.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_F0F5F5)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(8F).toFloat()
        }

        leftButton.onNoDoubleClickListener {
            dismissDialog()
        }

        // The right button gets a left-to-right gradient between two colors, while the left button
        // has a flat fill with the same 8 dp corners.
        rightButton.background = shapeDrawable {
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FF612A),
                ContextCompat.getColor(context, R.color.common_color_FA2AB3)
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp2px(8F).toFloat()
        }

        rightButton.onNoDoubleClickListener {
            // The dialog is dismissed first, so goToUse runs after this dialog has closed.
            dismissDialog()
            goToUse()
        }
    }

    override fun getMaxWidth(): Int {
        // The 300 is in dp and converted to pixels, so the cap keeps the same physical size across
        // screen densities.
        return dp2px(300)
    }

}
