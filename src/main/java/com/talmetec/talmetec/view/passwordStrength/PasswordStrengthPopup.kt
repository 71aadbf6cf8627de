package com.talmetec.talmetec.view.passwordStrength

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.talmetec.talmetec.R

/**
 * The indicator shown under a password field: it says whether the typed password passes [PasswordRuleValidator]
 * (the password must not be [excluded]). With [checkOnly] it only checks and never asks to be shown.
 */
class PasswordStrengthPopup(
    private val context: Context,
    private var password: String?,
    private val excluded: String?,
    private val checkOnly: Boolean
) {
    private val textView = TextView(context).apply {
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(0xFFFFFFFF.toInt())
        setTextColor(0xFF333333.toInt())
    }
    private val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun isValid() = PasswordRuleValidator.validate(password, excluded, false)

    private fun updateText() {
        textView.setText(if (isValid()) R.string.password_rule_met else R.string.password_rule_not_met)
    }

    /** Shows the indicator under [anchor] with the current password's state. */
    fun show(anchor: View) {
        updateText()
        if (anchor.windowToken != null) popup.showAsDropDown(anchor)
    }

    fun updatePassword(password: String) {
        this.password = password
        updateText()
    }

    fun shouldShowIndicator(): Boolean = !checkOnly && !isValid()

    fun isIndicatorHidden(): Boolean = !popup.isShowing

    fun hideIndicator() = popup.dismiss()
}
