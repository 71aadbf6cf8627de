/*
 * Hides or shows the soft keyboard through the system InputMethodManager. Hiding uses the given
 * view, or else the current focus, and does nothing when both are null. Showing runs delay ms
 * later on the EditText's message queue; it first requests focus and then forces the keyboard
 * open.
 */
package ca.jalvabex.android.common

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

fun Activity.hideSoftKeyboard(focusView: View? = null) {
    val focusV = focusView ?: currentFocus
    focusV?.let {
        (getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Activity.showSoftKeyboard(editText: EditText, delay: Long = 300L) {
    editText.postDelayed({
        editText.requestFocus()
        (getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }
    }, delay)
}
