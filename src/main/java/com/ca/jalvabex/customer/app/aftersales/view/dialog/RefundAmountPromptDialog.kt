/*
 * Shows a bottom dialog with a caller-supplied title and description. getLayoutId supplies the
 * layout, initView fills both texts and makes the close icon and the confirm button both dismiss,
 * and configXPopup caps the height and turns off drag.
 */
package com.ca.jalvabex.customer.app.aftersales.view.dialog

import android.content.Context
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

class RefundAmountPromptDialog(
    context: Context,
    private val title: String?,
    val desc: String?,
) : CustomBottomDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.after_sales_refund_amount_prompt_dialog
    }

    override fun initView() {
        findViewById<View>(R.id.close_iv).onNoDoubleClickListener {
            dismissDialog()
        }
        findViewById<AppCompatTextView>(R.id.title_tv).text = title
        findViewById<AppCompatTextView>(R.id.desc_tv).text = desc
        findViewById<View>(R.id.confirm_tv).onNoDoubleClickListener {
            dismissDialog()
        }
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        // Starts from the parent's builder, so its settings are kept and only height and drag are
        // changed on top.
        val xupBuilder = super.configXPopup(builder)
        xupBuilder.maxHeight(400.dp2px())
        xupBuilder.enableDrag(false)
        return xupBuilder
    }

}
