package com.talmetec.talmetec.home.enums

/**
 * How the home screen shows an alert: a dialog (the pop-up alert the home view model posts), a toast, a snackbar, or
 * an error.
 */
enum class AlertType {
    DIALOG, TOAST, SNACKBAR, ERROR;

    companion object {
        @JvmField
        val AlertPopUp = DIALOG
    }
}
