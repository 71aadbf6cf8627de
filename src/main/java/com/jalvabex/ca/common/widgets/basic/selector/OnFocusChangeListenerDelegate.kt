/*
 * Forwards each focus change to the optional wrapped listener first, then pushes a one-element
 * state set into the StateListText: the focused attribute when focused and its negation otherwise,
 * so the shown text follows focus.
 */
package com.jalvabex.ca.common.widgets.basic.selector

import android.view.View

class OnFocusChangeListenerDelegate private constructor(private val listener: View.OnFocusChangeListener?,
                                                        private val mStatueListText: StateListText?) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        listener?.onFocusChange(v, hasFocus)
        mStatueListText?.setStates(
                setOf(if (hasFocus) android.R.attr.state_focused else -android.R.attr.state_focused)
        )
    }

    companion object {
        fun get(listener: View.OnFocusChangeListener?, mStatueListText: StateListText) =
                OnFocusChangeListenerDelegate(listener, mStatueListText)
    }
}
