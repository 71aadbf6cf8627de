package com.talmetec.talmetec.activity

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.service.LocaleManager

/**
 * The app's activities: shown in the language the user chose, able to tell the user of an error, and to put the
 * cursor (and the keyboard) on a field that needs the user's attention.
 */
open class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleManager.setLocale(newBase))
    }

    /** Shows the message in a dialog the user closes; nothing once the activity is finishing. */
    open fun showError(message: String?) {
        if (isFinishing || message.isNullOrEmpty()) return
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    open fun showErrorMessage(message: String?) {
        showError(message)
    }

    /** The view messages are anchored to: the content, unless a screen names its own. */
    open val anchorView: View
        get() = findViewById(android.R.id.content)

    /** Focuses the field and shows the keyboard for it. */
    fun requestFocus(view: View?) {
        if (view?.requestFocus() == true) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }
}
