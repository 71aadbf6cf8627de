package com.talmetec.talmetec.activity

import android.os.Bundle
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.view.OnFilledListener
import unnamed.ActivityVerifyUserPhoneNumberBinding

/**
 * The user's phone number check, opened for a result by sign-in, sign-up and checkout when the account is not
 * verified: a code is sent to the number (the user's own, filled in), the code typed in is checked, and the screen
 * returns RESULT_OK once the server has verified it; closing it otherwise returns RESULT_CANCELED.
 */
class VerifyUserPhoneNumberActivity : BaseActivity() {

    lateinit var binding: ActivityVerifyUserPhoneNumberBinding
    private val serviceManager = TalmetecApplication.getInstance().serviceManager
    private val userProfileService = serviceManager.userProfileService
    private val alertService = serviceManager.alertService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyUserPhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setResult(RESULT_CANCELED)

        userProfileService.user?.phone_number?.let { binding.inputPhone.setText(it) }
        binding.btnSendCode.setOnClickListener { sendCode() }
        binding.pinInput.onFilledListener = object : OnFilledListener {
            override fun onFilled(code: String) {
                verify(code)
            }
        }
    }

    private fun sendCode() {
        alertService.showLoading(this)
        userProfileService.sendPhoneVerification(binding.inputPhone.text.toString().trim())
            .then(ThrowableCallback<Any?, Any?> {
                alertService.hideLoading()
                binding.pinInput.focusFirstDigit()
                null
            })
            .fail(ThrowableCallback<Any?, Any?> { error ->
                alertService.hideLoading()
                showError(ErrorMessages.getErrorMessage(error))
                null
            })
    }

    private fun verify(code: String) {
        alertService.showLoading(this)
        userProfileService.verifyPhoneCode(code)
            .then(ThrowableCallback<Any?, Any?> {
                alertService.hideLoading()
                setResult(RESULT_OK)
                finish()
                null
            })
            .fail(ThrowableCallback<Any?, Any?> { error ->
                alertService.hideLoading()
                binding.pinInput.clearInput()
                showError(ErrorMessages.getErrorMessage(error))
                null
            })
    }
}
