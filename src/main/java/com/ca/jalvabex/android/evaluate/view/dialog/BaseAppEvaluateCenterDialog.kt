/*
 * Base for centered evaluation popups that bind a ViewBinding to a data item of type D. showDialog
 * stores the item and shows this view through an XPopup builder that destroys the popup on
 * dismiss. When the popup's onCreate runs, it passes the stored item to the subclass's initView.
 * showDialog is therefore the expected entry point, since otherwise onCreate hands initView null.
 */
package com.ca.jalvabex.android.evaluate.view.dialog

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.common.ktx.shapeDrawable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import jalvabex.common.android.prompt.xpopup.KTXSupportCenterPopView

abstract class BaseAppEvaluateCenterDialog<V : ViewBinding, D>(
    context: Context
) : KTXSupportCenterPopView<V>(context) {

    /**
     * White background with 16dp corners, exposed for subclasses to apply to their root container.
     */
    val bgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            cornerRadius = 16f.dp2px()
        }
    }

    private var basePopView: BasePopupView? = null

    private var data: D? = null

    var clickType: String? = null

    override fun onCreate() {
        super.onCreate()
        initView(data)
    }
    abstract fun initView(viewData: D?)

    fun getViewData() = data

    fun showDialog(data: D): BasePopupView? {
        this.data = data

        basePopView = XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(this@BaseAppEvaluateCenterDialog)
            .show()
        return basePopView
    }

    /**
     * Caps the popup's width at 312dp.
     */
    override fun getMaxWidth(): Int {
        return 312.dp2px()
    }
}
