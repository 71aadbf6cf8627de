/*
 * Collects a new password twice, checks the two entries locally, and only then hands the trimmed
 * first entry to the presenter together with a verification code taken from the launching intent.
 * The presenter reports back through onUpdatePasswordSuccess or onUpdatePasswordFailed. On success
 * the screen shows a toast and jumps back to the user info screen. The soft keyboard is hidden
 * before submitting and before leaving by the back button.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.hideSoftKeyboard
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.showSoftKeyboard
import ca.jalvabex.common.ktx.showToast
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.userinfo.presenter.InputPwdPresenter
import com.ca.jalvabex.customer.databinding.ActivityUserinfoUpdatePwdLayoutBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class InputPwdActivity : KTXSupportBaseActivity<ActivityUserinfoUpdatePwdLayoutBinding, InputPwdPresenter>(), InputPwdView {


    /**
     * Read from the intent by the IntentStringProperty delegate, given no explicit key here, and
     * passed unchanged to the presenter on every submit.
     */
    private val verifyCode by IntentStringProperty()

    override fun createViewBinding(): ActivityUserinfoUpdatePwdLayoutBinding {
        return ActivityUserinfoUpdatePwdLayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory() = IPresenter.Factory { InputPwdPresenter() }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.titleBarView.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                hideSoftKeyboard()
                finish()
            }

            override fun onRightClickCallback() {

            }
        })

        viewBinding.tvConfirmPswFinishedReset.onClick {
            hideSoftKeyboard()
            // The presenter is called only after every local check passes, so a blank or
            // mismatched entry never reaches it.
            if (checkInputPwd()) {
                supportPresenter.updateUserPasswordInfo(verifyCode, viewBinding.etInputPsw.text?.trim().toString())
            }
        }

        // Focuses the first password field with the keyboard up as soon as the screen opens.
        viewBinding.etInputPsw.showSoftKeyboard()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * Checks run in order and only the first failure is toasted: a blank first field, then a blank
     * second field, then a mismatch; the result is true only when none of them fire.
     */
    private fun checkInputPwd(): Boolean {
        var result = true

        val firstPsw = viewBinding.etInputPsw.text
        val secondPsw = viewBinding.etInputPswAgain.text

        if (firstPsw.isNullOrBlank()) {
            showToast(R.string.loginToast_input_password)
            result = false
        } else if (secondPsw.isNullOrBlank()) {
            showToast(R.string.loginToast_inputPasswordAgain)
            result = false
        } else if (!TextUtils.equals(firstPsw.trim(), secondPsw.trim())) {
            showToast(R.string.loginToast_inputPasswordNotMatch)
            result = false
        }
        return result
    }

    override fun onUpdatePasswordSuccess() {
        showToast(R.string.loginToast_setPasswordSuccess)
        // A success toast comes first, then the user info screen is brought forward instead of
        // this activity simply finishing.
        finishAndBackToUserInfoActivity()
    }

    override fun onUpdatePasswordFailed() {
    }

    private fun finishAndBackToUserInfoActivity() {
        val intent = Intent(this, UserInfoV2Activity::class.java).createIntent()
        // Return to the existing user info screen, clearing the screens above it
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

}
