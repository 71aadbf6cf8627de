/*
 * Connects a password field's text and focus events to a strength popup. attachToInputLayout
 * registers the listeners. After each edit or focus gain, the handler either reuses the visible
 * popup or creates and shows a new one. The listener is told only when the popup reports that it
 * should be shown; otherwise the popup is hidden. Every popup comes from createIndicator, which
 * also stores it in indicator so that dismissIndicator can hide the latest one.
 */
package com.talmetec.talmetec.view.passwordStrength

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows a [PasswordStrengthPopup] for the password field of a [TextInputLayout] while the user
 * types or focuses it, and notifies an [OnShowedIndicatorListener] whenever the indicator is shown.
 *
 * @see PasswordStrengthPopup
 */
class PasswordStrengthCheckHandler(private val inputLayout: TextInputLayout) {
    /**
     * The most recently created popup; null until the first one is made.
     */
    private var indicator: PasswordStrengthPopup? = null

    var listener: OnShowedIndicatorListener? = null

    private fun attachListeners(layout: TextInputLayout) {
        // Indicator shared by the listeners below, replaced whenever a new one is created
        var popup = indicator
        layout.editText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                // A hidden popup is discarded and replaced by a fresh one built from the full
                // text, while a visible one is only updated with the new password.
                override fun afterTextChanged(s: Editable?) {
                    val current = popup
                    if (current == null || current.isIndicatorHidden()) {
                        popup = createIndicator(layout, s.toString(), null, false)
                    } else {
                        current.updatePassword(s.toString())
                    }

                    when {
                        popup?.shouldShowIndicator() == true -> listener?.onShowedIndicator(layout)
                        else -> popup?.hideIndicator()
                    }
                }
            })
            // Assigning this replaces any focus listener already on the field, whereas the text
            // watcher is added alongside others. Regaining focus while a popup is still visible
            // keeps that popup, and losing focus hides it.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val current = popup
                    if (current != null && !current.isIndicatorHidden()) return@OnFocusChangeListener
                    popup = createIndicator(layout, text.toString(), null, false)
                    when {
                        popup?.shouldShowIndicator() == true -> listener?.onShowedIndicator(layout)
                        else -> popup?.hideIndicator()
                    }
                } else popup?.hideIndicator()
            }
        }
    }

    private fun createIndicator(
        layout: TextInputLayout,
        password: String?,
        excluded: String?,
        checkOnly: Boolean
    ): PasswordStrengthPopup = layout.run {
        PasswordStrengthPopup(context, password, excluded, checkOnly).apply {
            show(layout).also { indicator = this }
        }
    }

    /**
     * Evaluates to Unit whether or not a popup exists.
     */
    fun dismissIndicator() = indicator?.hideIndicator() ?: Unit

    companion object

    /**
     * Each call adds one more text watcher to the field.
     */
    fun attachToInputLayout() = attachListeners(inputLayout)

    interface OnShowedIndicatorListener {
        fun onShowedIndicator(inputLayout: TextInputLayout)
    }
}
