/*
 * Implements CaptchaInterface by calling CaptchaCodeDialogFragment.newInstance with the activity
 * and the success, failure and dismiss callbacks. An activity that is not a FragmentActivity gets
 * no dialog.
 */
package ca.jalvabex.android.login.captcha.jalvabex

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.login.captcha.CaptchaInterface

class FTCaptchaImpl : CaptchaInterface {
    override fun dismissCaptchaDialog() {

    }

    override fun showCaptchaDialog(
        activity: Activity,
        checkSuccessBlock: (() -> Unit)?,
        checkFailedBlock: (() -> Unit)?,
        dismissBlock: (() -> Unit)?
    ) {
        if (activity is FragmentActivity) {
            CaptchaCodeDialogFragment.newInstance(activity, checkSuccessBlock, checkFailedBlock, dismissBlock)
        }
    }
}
