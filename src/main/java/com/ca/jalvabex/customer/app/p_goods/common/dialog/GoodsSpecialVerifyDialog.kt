/*
 * Bottom popup that shows the content, button and cancelButton texts of a GeneralExceptionPrompt,
 * with the content run through getFTHtmlFormatValue first. Either action closes the popup and then
 * passes a fixed result string to the optional clickBlock. A null clickBlock only closes the
 * popup.
 */
package com.ca.jalvabex.customer.app.p_goods.common.dialog

import android.content.Context
import android.view.View

import ca.jalvabex.android.widgets.dialog.CustomBottomDialog
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.GeneralExceptionPrompt
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

/**
 * Desc: 特殊商品验证Dialog
 *
 */
class GoodsSpecialVerifyDialog(
    context: Context,
    private val generalExceptionPrompt: GeneralExceptionPrompt,
    private val clickBlock: ((value: String) -> Unit)?,
) : CustomBottomDialog(context) {

    override fun initView() {
        findViewById<AppCompatTextView>(R.id.tv_dialog_content).text =
            generalExceptionPrompt.content.getFTHtmlFormatValue()
        findViewById<AppCompatTextView>(R.id.tv_dialog_confirm).text =
            generalExceptionPrompt.button
        findViewById<AppCompatTextView>(R.id.tv_dialog_cancel).text =
            generalExceptionPrompt.cancelButton
        // Confirm reports ELIGIBILITY and cancel reports NO_ELIGIBILITY. In both handlers
        // dismissDialog runs before the callback, so the callback fires with the popup already
        // closing.
        findViewById<View>(R.id.tv_dialog_confirm).onNoDoubleClickListener {
            dismissDialog()
            clickBlock?.invoke("ELIGIBILITY")
        }
        findViewById<View>(R.id.tv_dialog_cancel).onNoDoubleClickListener {
            dismissDialog()
            clickBlock?.invoke("NO_ELIGIBILITY")
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.special_goods_verify_dialog_layout
    }

    /**
     * Dragging is switched off only when a builder is passed in. The same builder, possibly null,
     * is still handed to the parent configuration.
     */
    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        builder?.enableDrag(false)
        return super.configXPopup(builder)
    }


}
