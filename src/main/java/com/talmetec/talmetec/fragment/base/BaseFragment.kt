package com.talmetec.talmetec.fragment.base

import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * The app's fragments: an optional content layout, and short messages shown to the user.
 */
open class BaseFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes layout: Int) : super(layout)

    /** Shows a short message; does nothing once the fragment has left its activity. */
    open fun showMessage(message: String?) {
        val context = context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    open fun showErrorMessage(message: String?) {
        showMessage(message)
    }

    fun showToast(message: String?) = showMessage(message)
}
