/*
 * Drives a three-step password reset screen: the user requests a code by email, verifies that
 * code, then sets and confirms a new password. Each step's button runs a method that validates
 * input, shows a loading dialog, calls the user profile service, and on success reveals the next
 * step by toggling view visibility; a failure shows an error alert and keeps the current step so
 * the user can retry. Later steps read the email and code fields again, so those fields are
 * disabled or hidden but never cleared. A successful reset returns the email to the caller as the
 * activity result, and the resend countdown is cancelled on destroy.
 */
package com.talmetec.talmetec.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.view.passwordStrength.PasswordRuleValidator
import com.talmetec.talmetec.view.passwordStrength.PasswordStrengthCheckHandler
import com.google.android.material.textfield.TextInputLayout
import io.intercom.android.sdk.Intercom
import java.util.Locale
import unnamed.ForgotPasswordBinding

class ForgetPasswordActivity : BaseActivity() {

    private val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
    private val dialogService = TalmetecApplication.getInstance().serviceManager.alertService

    /**
     * Counts down five minutes in one-second ticks and writes the remaining time into the timer
     * label; for example, millisUntilFinished = 125000 gives minutes 2 and seconds 125 % 60 = 5,
     * shown as "2:05". It is started only from showCodeStep.
     */
    private val resendTimer =
        object : CountDownTimer((5 * 60 * 1000).toLong(), 1000) { // 5 minutes
            override fun onTick(millisUntilFinished: Long) {
                val minutes =
                    (millisUntilFinished / 60000).toInt() // Convert milliseconds to minutes
                val seconds =
                    ((millisUntilFinished / 1000) % 60).toInt() // Calculate remaining seconds
                val timeLeft =
                    String.format(Locale.getDefault(), "%d:%02d", minutes, seconds) // Format as m:ss
                binding.emailResetTimer.text = getString(R.string.send_code_again_in, timeLeft)
            }

            // When the countdown ends, the label is hidden; nothing shown here re-enables the
            // send-to-email button, which stays gone.
            override fun onFinish() {
                binding.emailResetTimer.visibility = View.GONE
                cancel()
            }
        }

    /**
     * Assigned in onCreate; the timer callbacks write to it, which works because the timer is only
     * started after onCreate, from a button flow.
     */
    lateinit var binding: ForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.setNavigationOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                finish()
            }
        })
        setupClickListeners()
        // An unidentified Intercom user is registered here, before the support chat button's
        // listener can open the messenger.
        Intercom.client().registerUnidentifiedUser()
        setupPasswordStrength()
        binding.supportChatButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Intercom.client().displayMessenger()
            }
        })
    }

    /**
     * The strength handler is attached to the new-password layout, and a tap on the surrounding
     * content layout dismisses its indicator.
     */
    private fun setupPasswordStrength() {
        val strengthValidator: PasswordStrengthCheckHandler = PasswordStrengthCheckHandler(binding.inputLayoutNewPassword)
        strengthValidator.attachToInputLayout()
        binding.contentLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                strengthValidator.dismissIndicator()
            }
        })
    }

    private fun setupClickListeners() {
        binding.sendToEmailButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                sendResetEmail()
            }
        })
        binding.sendVerifyCodeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                verifyCode()
            }
        })
        binding.sendNewPasswordButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                submitNewPassword()
            }
        })
    }

    /**
     * Called from validateField with a null match password and isConfirmPassword false, so only
     * the strength rules are applied there; matching is checked separately against the repeat
     * field.
     */
    private fun checkPasswordStrength(
        password: String?,
        passwordForMatch: String?,
        isConfirmPassword: Boolean
    ): Boolean {
        return PasswordRuleValidator.validate(password, passwordForMatch, isConfirmPassword)
    }

    private fun showCodeStep() {
        // The timer is started before any views change, so the first tick fills the label that is
        // made visible below.
        resendTimer.start()
        // Lock the email field, show code input + timer, swap the send buttons
        binding.inputLayoutEmail.isEnabled = false
        binding.emailResetTimer.visibility = View.VISIBLE
        binding.inputLayoutCode.visibility = View.VISIBLE
        binding.sendToEmailButton.visibility = View.GONE
        binding.sendVerifyCodeButton.visibility = View.VISIBLE
    }

    private fun showNewPasswordStep() {
        // Hide email and code fields, show password fields
        binding.inputLayoutEmail.visibility = View.GONE
        binding.inputLayoutCode.visibility = View.GONE

        binding.inputLayoutNewPassword.visibility = View.VISIBLE
        binding.inputLayoutRepeatPassword.visibility = View.VISIBLE

        binding.sendVerifyCodeButton.visibility = View.GONE
        binding.sendNewPasswordButton.visibility = View.VISIBLE
    }

    /**
     * Picks the rule by reference identity (===) on the layout passed in, so only these three
     * bound layouts are recognised; any other layout returns false. A failure sets the error text
     * and moves focus to that field; a success turns error display off.
     */
    private fun validateField(textInputLayout: TextInputLayout): Boolean {
        val value = textInputLayout.editText!!.text.toString()
        var isValid = false
        var errorMessage: String? = ""

        when {
            textInputLayout === binding.inputLayoutNewPassword -> {
                // 1. Password supplied?
                val passwordSupplied = !TextUtils.isEmpty(value)
                val strong = checkPasswordStrength(value, null, false)
                isValid = passwordSupplied && strong
                // Empty input gets the empty-password message; non-empty input that fails the
                // strength rules, such as "abc", gets the weak-password message.
                errorMessage = if (!passwordSupplied) getString(R.string.error_empty_password)
                else getString(R.string.password_weak)
            }

            textInputLayout === binding.inputLayoutRepeatPassword -> {
                // 2. Confirm-password must equal the new password
                val originalPassword = binding.inputLayoutNewPassword.editText!!.text.toString()
                // Plain, case-sensitive string equality with no trimming, so "Pass1 " does not
                // match "Pass1".
                isValid = value == originalPassword
                errorMessage = getString(R.string.txt_2_password_not_equal)
            }

            textInputLayout === binding.inputLayoutEmail -> {
                isValid = AppUtils.isValidEmail(value)
                errorMessage = getString(R.string.err_msg_email)
            }

        }

        if (isValid) {
            textInputLayout.isErrorEnabled = false
        } else {
            textInputLayout.error = errorMessage
            requestFocus(textInputLayout.editText)
        }

        return isValid
    }

    /**
     * Validates the email first; on success it shows the code-sent alert and advances to the code
     * step at once, without waiting for the alert to be dismissed. On failure the email step stays
     * as it is.
     */
    private fun sendResetEmail() {

        if (!validateField(binding.inputLayoutEmail)) {
            return
        }

        val email = binding.inputLayoutEmail.editText!!.text.toString()
        binding.inputLayoutEmail.isErrorEnabled = false
        dialogService.showLoading(this@ForgetPasswordActivity)
        userProfileService.sendResetPasswordCode(email)
            .then({
                dialogService.hideLoading()
                dialogService.infoAlert(
                    this@ForgetPasswordActivity,
                    R.string.login_code_sent_title,
                    R.string.login_new_code_sent,
                    R.string.ok
                ) { }
                showCodeStep()
                null
            })
            .fail {
                dialogService.hideLoading()
                dialogService.errorAlert(
                    this@ForgetPasswordActivity,
                    R.string.password_send_failed_title,
                    R.string.send_email_failed_message,
                    R.string.ok,
                ) { }
                null
            }
    }

    fun submitNewPassword() {
        // The || short-circuits, so the repeat field is checked only once the new password passes;
        // only one field shows an error at a time.
        if (!validateField(binding.inputLayoutNewPassword) || !validateField(binding.inputLayoutRepeatPassword)) {
            return
        }

        val email = binding.inputLayoutEmail.editText!!.text.toString()
        val newPassword = binding.inputLayoutNewPassword.editText!!.text.toString()
        dialogService.showLoading(this@ForgetPasswordActivity)
        // The code is read with safe calls and defaults to an empty string, unlike the non-null
        // assertions used for the other fields.
        val code = binding.inputLayoutCode.editText?.text?.toString() ?: ""
        userProfileService.resetPassword(email, newPassword, code)
            .then {
                dialogService.hideLoading()
                dialogService.infoAlert(
                    this@ForgetPasswordActivity,
                    R.string.reset_password_success_title,
                    R.string.password_was_reset,
                    R.string.ok
                ) {
                    // The email is returned under "emailAddress" with RESULT_OK only after the
                    // user dismisses the success alert, and the screen then closes.
                    val intent = Intent()
                    intent.putExtra("emailAddress", email)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                null
            }.fail {
                dialogService.hideLoading()
                dialogService.errorAlert(
                    this@ForgetPasswordActivity,
                    R.string.password_reset_failed_title,
                    R.string.new_password_not_saved,
                    R.string.ok,
                ) { }
                null
            }
    }

    fun verifyCode() {
        val email = binding.inputLayoutEmail.editText!!.text.toString()
        val code = binding.inputLayoutCode.editText!!.text.toString()
        // trim with it <= ' ' strips spaces and control characters, so a code like "  " is
        // rejected locally without a service call. The untrimmed text is what gets sent.
        if (code.trim { it <= ' ' }.isEmpty()) {
            binding.inputLayoutCode.error = getString(R.string.login_enter_code)
            return
        }
        binding.inputLayoutCode.isErrorEnabled = false

        dialogService.showLoading(this@ForgetPasswordActivity)
        userProfileService.verifyResetPasswordCode(email, code)
            .then({
                dialogService.hideLoading()
                // Only a successful verification reveals the password fields. After a failure the
                // code field stays visible so the user can edit the code and retry.
                showNewPasswordStep()
                null
            })
            .fail {
                dialogService.hideLoading()
                dialogService.errorAlert(
                    this@ForgetPasswordActivity,
                    R.string.password_verify_failed_title,
                    R.string.login_invalid_code,
                    R.string.ok,
                ) { }
                null
            }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsManager.trackScreen("Forget Password")
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy so that no further ticks write to the
        // binding of a destroyed screen.
        resendTimer.cancel()
        super.onDestroy()
    }

    companion object
}
