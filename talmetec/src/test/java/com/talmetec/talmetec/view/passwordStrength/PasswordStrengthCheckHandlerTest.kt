/*
 * Checks PasswordRuleValidator and PasswordStrengthCheckHandler. validate fails a blank password.
 * With its flag false it also fails a password equal to the second argument; with the flag true,
 * the second argument is a confirmation that must match exactly. Once attached to a
 * TextInputLayout, the handler reports its indicator on focus and again each time the text stops
 * passing.
 */
package com.talmetec.talmetec.view.passwordStrength

import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordStrengthCheckHandlerTest {

    @Test
    fun aPasswordPassesWhenGivenAndNotTheExcludedTextAndAConfirmationWhenItMatches() {
        // A single space counts as blank.
        assertFalse(PasswordRuleValidator.validate(" ", null, false))
        assertFalse(PasswordRuleValidator.validate("me@x.com", "me@x.com", false))
        assertTrue(PasswordRuleValidator.validate("secret", null, false))
        assertTrue(PasswordRuleValidator.validate("secret", "secret", true))
        // The match is case-sensitive, so one capital letter is enough to fail it.
        assertFalse(PasswordRuleValidator.validate("secret", "secreT", true))
    }

    @Test
    fun theIndicatorIsShownOnlyWhileThePasswordFails() {
        // TextInputLayout needs a MaterialComponents theme, so one is set on a started activity
        // before the layout is attached with setContentView.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val layout = TextInputLayout(activity).apply { addView(EditText(activity)) }
        activity.setContentView(LinearLayout(activity).apply { addView(layout) })
        val shown = ArrayList<TextInputLayout>()
        val handler = PasswordStrengthCheckHandler(layout)
        handler.listener = object : PasswordStrengthCheckHandler.OnShowedIndicatorListener {
            override fun onShowedIndicator(inputLayout: TextInputLayout) {
                shown.add(inputLayout)
            }
        }
        handler.attachToInputLayout()
        val field = layout.editText!!

        // Focus is given by calling the listener the handler installed, rather than by requesting
        // focus.
        field.onFocusChangeListener.onFocusChange(field, true)
        assertEquals(listOf(layout), shown)
        // A passing password adds no report. Clearing the field fails the rule again and reports a
        // second time.
        field.setText("secret")
        assertEquals(1, shown.size)
        field.setText("")
        assertEquals(2, shown.size)
        handler.dismissIndicator()
    }
}
