/*
 * Shows a given description string in a bottom sheet. initView paints the container white with
 * rounded top corners, fills the text view and wires the close icon to dismissDialog. configXPopup
 * keeps the base popup settings and turns off dragging.
 */
package com.ca.jalvabex.android.restaurant.gooddetail.dialog

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

class GoodDetailDescriptionDialog(context: Context, private val desc: String) :
    CustomBottomDialog(context) {

    override fun getLayoutId(): Int = R.layout.good_detail_description_dialog_layout

    override fun initView() {
        findViewById<ConstraintLayout>(R.id.cl_good_detail_description).background = shapeDrawable {
            // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the two top corners get a 16dp curve and the bottom edge stays square.
            setCornerRadii(
                floatArrayOf(
                    16f.dp2px(),
                    16f.dp2px(),
                    16f.dp2px(),
                    16f.dp2px(),
                    0f,
                    0f,
                    0f,
                    0f
                )
            )
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        }

        findViewById<AppCompatTextView>(R.id.tv_good_detail_desc).text = desc

        findViewById<ImageView>(R.id.iv_description_close)!!.onNoDoubleClickListener {
            dismissDialog()
        }
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).apply {
            this.enableDrag(false)
        }
    }
}
