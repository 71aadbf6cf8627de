package com.talmetec.talmetec.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The newer screens' base (the home screen): a snackbar over the screen's content view, and calling a restaurant or a
 * driver by phone.
 */
abstract class BaseActivity2 : BaseActivity() {

    /** The view a snackbar is shown over. */
    abstract fun getContentView(): View

    fun showSnackbar(message: String?) {
        if (message.isNullOrEmpty()) return
        Snackbar.make(getContentView(), message, Snackbar.LENGTH_LONG).show()
    }

    /** Opens the dialer with the number; with no number, nothing. */
    fun dialNumber(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    /** Calls the driver of the order with that number. */
    fun contactDriver(phoneNumber: String, orderNumber: String?) {
        dialNumber(phoneNumber)
    }
}
