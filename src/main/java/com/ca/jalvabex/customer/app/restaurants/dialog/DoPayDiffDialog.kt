/*
 * Shows a centered popup with a message and two buttons. The left button only closes it. The right
 * button opens the order detail screen for orderSn and then closes it. After closing, each button
 * calls back an optional listener, which must be registered through setDialogBtnClickListener
 * before the click to be told of it.
 */
package com.ca.jalvabex.customer.app.restaurants.dialog

import android.content.Context
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.lxj.xpopup.XPopup
import org.jetbrains.anko.sdk27.coroutines.onClick

class DoPayDiffDialog(
    context: Context,
    private var centerContent: String?,
    private var orderSn: String?
) : CustomCenterDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_do_pay_diff
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_content).setText(centerContent)
        findViewById<TextView>(R.id.left_tv).also {
            it.setText(resources.getString(R.string.do_pay_dialog_left_btn_content))
            // Dismisses first and then notifies the listener, so the listener runs after the
            // dialog is already closing.
            it.onClick {
                dismiss()
                onPayDialogClickListener?.onLeftBtnClickListener()
            }
        }
        findViewById<TextView>(R.id.right_tv).also {
            it.setText(resources.getString(R.string.do_pay_dialog_right_btn_content))
            it.onClick {
                // Starts the order detail screen from the dialog's context before dismissing; a
                // null orderSn is passed along unchanged.
                OrderDetailActivity.startOrderDetailActivity(context, orderSn)
                dismiss()
                onPayDialogClickListener?.onRightBtnClickListener()
            }
        }
    }

    /**
     * Stays null until setDialogBtnClickListener is called, so clicks made before that still
     * dismiss or navigate, but nobody is told.
     */
    private var onPayDialogClickListener:OnPayDialogClickListener?=null

    fun setDialogBtnClickListener(onPayDialogClickListener: OnPayDialogClickListener) {
        this.onPayDialogClickListener=onPayDialogClickListener
    }

    interface OnPayDialogClickListener {
        fun onLeftBtnClickListener()
        fun onRightBtnClickListener()
    }

    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        // Caps the width at 300 dp, converted to pixels for the current screen.
        builder.maxWidth(300.dp2px())
        builder.enableDrag(false)
        // Back presses and taps outside do not close the popup, so the user leaves it through one
        // of the two buttons.
        return super.configXPopup(builder.dismissOnBackPressed(false).dismissOnTouchOutside(false))
    }
}
