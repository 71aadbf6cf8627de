/*
 * Null-tolerant helpers for focus and the soft keyboard on EditText and View, where each does
 * nothing on a null receiver. popUpKeyboard posts its focus-and-show work to run after a delay
 * instead of running it immediately. hideSoftKeyboard closes the keyboard through the view's
 * window token.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK

/**
 * description: EditText kotlin扩展函数
 */

/**
 * 输入框获取焦点
 */
fun EditText?.getFocus() {
    this?.apply {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        // Places the cursor after the last character so typing continues at the end of the
        // existing text.
        setSelection(text.length)
    }
}


/**
 * 弹出EditText键盘
 */
fun EditText?.popUpKeyboard(delayTime: Long = 100) {
    try {
        // The try block only guards the posting itself; the lambda runs later, outside it, after
        // delayTime milliseconds (100 by default).
        this?.postDelayed({
            this.isFocusableInTouchMode = true
            this.requestFocus()
            val inputManager = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(this, 0)
        }, delayTime)
    } catch (e: Exception) {
        FTPaymentSDK.getLogger().e(message = "${e.message}")
    }
}


/**
 * 隐藏输键盘
 */
fun View?.hideSoftKeyboard() {
    this?.apply {
        val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // A flags value of 0 hides the keyboard whether it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
