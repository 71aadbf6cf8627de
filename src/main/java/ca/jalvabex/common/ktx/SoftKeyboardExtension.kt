package ca.jalvabex.common.ktx

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ca.jalvabex.common.R

fun Activity.hideSoftKeyboard(focusView: View? = null) {
    val focusV = focusView ?: currentFocus
    focusV?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * Shows the keyboard for this view once it is laid out; a request still pending is replaced.
 */
fun View.showSoftKeyboard() {
    (getTag(R.id.soft_keyboard_show_runnable_tag) as? Runnable)?.let { removeCallbacks(it) }
    post(SoftKeyBoardRunnable(this))
}

fun Activity.showSoftKeyboard(view: View) {
    view.showSoftKeyboard()
}
