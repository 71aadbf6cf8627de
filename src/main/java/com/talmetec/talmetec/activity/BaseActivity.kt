package com.talmetec.talmetec.activity

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.service.LocaleManager

/**
 * The app's activities: shown in the language the user chose, and able to tell the user of an error.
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
}
