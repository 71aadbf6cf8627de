/*
 * Center dialog that shows an order's confirmation code, or a remark in its place when the code
 * bean asks to hide it, and closes itself three seconds after it appears. Showing the dialog
 * starts a countdown that rewrites the confirm button label every second and dismisses the dialog
 * at the end. Dismissing, however it happens, cancels the countdown.
 */
package com.ca.jalvabex.android.orders.complete.view.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.widgets.dialog.CustomCenterDialog
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.success.ConfirmationCodeBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.XPopup

class PinCodePromptDialog(context: Context, private val codeBean: ConfirmationCodeBean) :
    CustomCenterDialog(context) {

    /**
     * There is one timer per dialog, and start() on a later show restarts it from three seconds.
     */
    private val timer = TimerImpl()

    override fun getLayoutId(): Int {
        return R.layout.activity_order_pay_success_pin_code_dialog_layout
    }

    override fun initView() {
        findViewById<AppCompatTextView>(R.id.title_tv).text = resources.getString(R.string.order_pay_success_pin_code_dialog_title).getFTHtmlFormatValue()
        // Only an explicit true hides the code; false or null shows it on a rounded shape
        // background.
        if(codeBean.isHideCode == true){
            findViewById<View>(R.id.pin_code_layout).visibility = View.GONE
            findViewById<View>(R.id.tv_additional_remarks).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.pin_code_tv).text = codeBean.code
            findViewById<LinearLayout>(R.id.pin_code_layout).background = shapeDrawable {
                setColor(ResourcesCompat.getColor(resources, R.color.common_color_F5F5F5, null))
                setCornerRadius(dp2px(4).toFloat())
            }
        }
        findViewById<View>(R.id.confirm_tv).onNoDoubleClickListener {
            dismissDialog()
        }
    }

    override fun configXPopup(builder: XPopup.Builder?): XPopup.Builder {
        builder?.maxWidth(dp2px(300))
        return super.configXPopup(builder)
    }

    override fun onShow() {
        super.onShow()
        timer.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here keeps onTick and onFinish from touching views or dismissing again after
        // the dialog is gone.
        timer.cancel()
    }

    /**
     * 3秒倒计时，按钮显示剩余秒数，结束后自动关闭弹窗
     */
    inner class TimerImpl : CountDownTimer(3000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 2400 ms left shows as 2; the formatted string
            // replaces the button's layout text.
            findViewById<AppCompatTextView>(R.id.confirm_tv).text =
                resources.getString(R.string.order_pay_success_pin_code_dialog_button_regex,"${millisUntilFinished / 1000}")
        }

        override fun onFinish() {
            dismissDialog()
        }
    }

}
