/*
 * Shows centered toasts from a custom layout. Every overload turns a resource id into text when
 * given one and calls showCusToast, which skips empty or whitespace-only text, puts the message in
 * the inflated layout and shows it, long by default; two-argument calls pick the overloads without
 * a duration.
 */
package jalvabex.common.android.prompt.toast

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import jalvabex.common.android.prompt.R

object FTToast {

    fun showToast(context: Context, msgId: Int) {
        val msg: String = context.resources.getString(msgId)
        showCusToast(context, msg)
    }

    fun showToast(context: Context, msg: String) {
        showCusToast(context, msg)
    }

    fun showToast(context: Context, msg: String, duration: Int = Toast.LENGTH_LONG) {
        showCusToast(context, msg, duration)
    }

    fun showToast(context: Context, msgId: Int, duration: Int = Toast.LENGTH_LONG) {
        val msg: String = context.resources.getString(msgId)
        showCusToast(context, msg, duration)
    }

    private fun showCusToast(context: Context, msg: String, duration: Int = Toast.LENGTH_LONG) {
        if (msg.isEmpty()) {
            return
        }
        // Whitespace-only text such as "   " is dropped too.
        if (msg.isBlank()) {
            return
        }

        val toast = Toast(context)
        toast.view = getToastView(context, msg)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.show()
    }

    private fun getToastView(context: Context, msg: String): View {
        val view = View.inflate(context, R.layout.prompt_toast_view_layout, null)
        // The !! throws if the inflated layout has no tv_message view.
        val txt = view.findViewById<TextView>(R.id.tv_message)!!
        txt.text = msg
        return view
    }
}
