/*
 * Optional dialog callbacks; each has an empty default body.
 */
package com.jalvabex.ca.permission.dialog

interface OnGoSettingDialogListener {

    fun onShowDialog() {}

    fun onClickSettings() {}

    fun onClickCancel() {}
}
