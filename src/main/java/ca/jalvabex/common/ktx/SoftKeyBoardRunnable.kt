package ca.jalvabex.common.ktx

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.view.ViewCompat

import ca.jalvabex.common.R

import java.lang.ref.WeakReference

/*
* Shows the soft keyboard for the view if it is still attached.
* The runnable stores itself as a tag on the view.
* */
class SoftKeyBoardRunnable(view: View) : Runnable {
    /**
     * Weak, so a posted runnable does not keep a destroyed view alive.
     */
    private val reference: WeakReference<View> = WeakReference(view)

    init {
        // Stored on the view so callers can later find this runnable, for example to cancel it.
        view.setTag(R.id.soft_keyboard_show_runnable_tag, this)
    }

    override fun run() {
        // Does nothing if the view was collected or has been detached by the time this runs.
        reference.get()
            ?.takeIf {
                ViewCompat.isAttachedToWindow(it)
            }
            ?.let {
                /*
                * 触发焦点触发软键盘弹出
                * */
                it.requestFocus()
                // Focus is requested first because the input method targets the focused view.
                val inputManager: InputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                inputManager.showSoftInput(it, InputMethodManager.SHOW_FORCED)
            }
    }

}
