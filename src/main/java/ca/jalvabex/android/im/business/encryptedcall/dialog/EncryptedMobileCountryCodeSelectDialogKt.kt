/*
 * Declares a file-private constant with the same value as the dialog's REQUEST_KEY.
 */
package ca.jalvabex.android.im.business.encryptedcall.dialog

private const val REQUEST_KEY = "country_code"
