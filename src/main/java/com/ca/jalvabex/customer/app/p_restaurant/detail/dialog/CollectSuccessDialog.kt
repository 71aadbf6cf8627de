/*
 * A centred dialog that reports collected points. It shows the collected and total descriptions
 * from an optional point bean on a white, shadowed card. The confirm button closes the dialog, and
 * each dismissal runs the caller's block before the base class's own dismissal handling.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.ShadowDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.restaurant.detail.PointInfoBean

class CollectSuccessDialog(context: Context, private val integralBean: PointInfoBean?, private val block:() -> Unit) :
    CustomCenterDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_collect_integral
    }

    /**
     * The card gets a white fill, a 6 dp corner radius and a 2 dp shadow in a translucent colour,
     * with both offsets at zero so the shadow is centred.
     */
    override fun initView() {
        ShadowDrawable.setShadowDrawable(
            findViewById<LinearLayout>(R.id.collect_integral_info_view),
            ContextCompat.getColor(context, R.color.color_FFFFFF),
            dp2px(6),
            ContextCompat.getColor(context, R.color.color_33000000),
            dp2px(2),
            0,
            0
        )
        val presentView: TextView = findViewById(R.id.collect_integral_present)
        val totalView: TextView = findViewById(R.id.collect_integral_total)
        // A null bean sets both texts to null, so both views show empty.
        presentView.text = integralBean?.collectDesc
        totalView.text = integralBean?.totalDesc
        val sureView: TextView = findViewById(R.id.collect_integral_sure)
        // The no-double-click listener keeps fast repeated taps from dismissing the dialog twice
        // through this button.
        sureView.onNoDoubleClickListener {
            dismissDialog()
        }
    }

    /**
     * The block runs before super.onDismiss(), so the caller's code executes while the base
     * dismissal is still pending.
     */
    override fun onDismiss() {
        block.invoke()
        super.onDismiss()
    }
}
