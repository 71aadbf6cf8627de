/*
 * Builds a centered dialog with a gradient panel, an HTML-formatted title and description taken
 * from an EvaluateSaveValidModel, and a row of up to two icons joined by a plus image. initView
 * applies the two lazily built backgrounds, fills the text, rebuilds the icon row and wires both
 * buttons. Continue only dismisses. Confirm runs the block stored by setConfirmClickBlock and then
 * dismisses. The block is read when the button is tapped, so it can be set at any point before
 * that tap.
 */
package com.ca.jalvabex.android.evaluate.view.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.detail.EvaluateSaveValidModel
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class EvaluatePublishValidTipDialog(private val context: Context,private val data: EvaluateSaveValidModel) : CustomCenterDialog(context) {
    private var confirmClickBlock:(() -> Unit)? = null

    /**
     * With setUseLevel(true), a linear gradient is scaled by level/10000, so level 4000 fades from
     * the tinted colour to white over the top 40% of the panel's height, and the rest stays white.
     */
    private val bgDrawable:GradientDrawable by lazy {
        shapeDrawable {
            setColors(intArrayOf(ContextCompat.getColor(context,R.color.common_color_ECFDFD), ContextCompat.getColor(context,R.color.common_color_FFFFFF)))
            cornerRadius = 22f.dp2px()
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
            setUseLevel(true)
        }.apply {
            level = 4000
        }
    }

    /**
     * Solid background for the continue button, with the same 22dp corner radius as the panel.
     */
    private val tvContinueBgDrawable:GradientDrawable by lazy {
        shapeDrawable {
            setColor(ContextCompat.getColor(context,R.color.common_color_13c2c2))
            cornerRadius = 22f.dp2px()
        }
    }

    override fun getLayoutId() = R.layout.dialog_evaluate_valid_layout

    override fun initView() {
        findViewById<LinearLayoutCompat>(R.id.ll_content).background = bgDrawable
        findViewById<AppCompatTextView>(R.id.tv_continue).background = tvContinueBgDrawable

        val tvDesc = findViewById<AppCompatTextView>(R.id.tv_valid_desc)
        val tvTitle = findViewById<AppCompatTextView>(R.id.tv_valid_title)
        val tvContinue = findViewById<AppCompatTextView>(R.id.tv_continue)
        val tvConfirm = findViewById<AppCompatTextView>(R.id.tv_confirm)

        tvDesc.text = data.pointsDesc.getFTHtmlFormatValue()
        tvTitle.text = data.title.getFTHtmlFormatValue()

        createIconsView()

        // Closes the dialog without running the confirm block.
        tvContinue.onNoDoubleClickListener{
            dismissDialog()
        }
        // If no block was set, the tap only dismisses the dialog.
        tvConfirm.onNoDoubleClickListener{
            confirmClickBlock?.invoke()
            dismissDialog()
        }
    }

    /**
     * Clears the row first, so a repeated call does not stack duplicate icons. take(2) caps the
     * row, and a null list leaves it empty. For example, three icons produce icon0, plus, icon1.
     * Inside the lambda, data is the list item, not the dialog's model.
     */
    private fun createIconsView(){
        val layout = findViewById<LinearLayout>(R.id.ll_icons)
        layout.removeAllViews()
        data.showIcons?.take(2)?.forEachIndexed { index, data ->
            val iconView = EvaluatePublishValidIconView(context).apply { updateViewWithData(data) }
            // a plus sign separates the second icon from the first
            if (index == 1){
                // A 16dp square plus image with 4dp of space on each side, added before the second
                // icon.
                val plusIconView = AppCompatImageView(context).apply {
                    background = ContextCompat.getDrawable(context,R.drawable.evaluate_publish_valid_plus_icon)
                    layoutParams = ViewGroup.MarginLayoutParams(16.dp2px(),16.dp2px()).apply {
                        marginStart = 4.dp2px()
                        marginEnd = 4.dp2px()
                    }
                }

                layout.addView(plusIconView)
            }
            layout.addView(iconView)
        }
    }

    fun setConfirmClickBlock(block:() -> Unit){
        confirmClickBlock = block
    }

}
