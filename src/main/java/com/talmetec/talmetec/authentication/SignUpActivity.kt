/*
 * Wires the sign-up screen to an AuthenticationViewModel built from the app component's
 * repository, service region manager and user service, then reacts to its authState. Loading shows
 * a spinner and errors are shown. An unverified phone opens verification with request code 2, a
 * user needing an address starts address onboarding, and any other state ends the screen with
 * RESULT_OK. submitSignUp checks the email and password on the device before calling signUp.
 */
package com.talmetec.talmetec.authentication

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.activity.VerifyUserPhoneNumberActivity
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.AuthenticationViewModel
import com.talmetec.talmetec.authentication.viewmodel.AuthenticationViewModelFactory
import com.talmetec.talmetec.util.AppUtils
import unnamed.ActivitySignUpBinding

/**
 * Email sign-up: first and last name, email (filled in from the extras when a Google or Facebook sign-in gave too little
 * to register), password and phone number; the account is made and signed in through the authentication view model,
 * then the phone is verified when the account is not yet. Returns RESULT_OK to its caller once signed in.
 */
class SignUpActivity : BaseActivity() {

    lateinit var binding: ActivitySignUpBinding
    lateinit var viewModel: AuthenticationViewModel
    /**
     * Read when the activity object is constructed, so the application instance must already exist
     * by then.
     */
    private val alertService = TalmetecApplication.getInstance().serviceManager.alertService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val appComponent = TalmetecApplication.getInstance().appComponent
        appComponent.inject(this)
        val factory = AuthenticationViewModelFactory(
            appComponent.provideAuthenticationRepository(),
            appComponent.provideServiceRegionManager(),
            appComponent.provideUserProfileService()
        )
        // ViewModelProvider keeps this view model across configuration changes, so after a
        // rotation the observer below is handed the latest authState again.
        viewModel = ViewModelProvider(this, factory)[AuthenticationViewModel::class.java]

        // Each field is filled only when its extra is present; a missing extra leaves the field as
        // the layout has it.
        intent.getStringExtra("firstName")?.let { binding.inputFirstName.setText(it) }
        intent.getStringExtra("lastName")?.let { binding.inputLastName.setText(it) }
        intent.getStringExtra("email")?.let { binding.inputEmail.setText(it) }

        binding.btnSignup.setOnClickListener { submitSignUp() }

        viewModel.authState.observe(this) { state ->
            when (state) {
                AuthenticationViewModel.AuthState.Loading -> alertService.showLoading(this)
                is AuthenticationViewModel.AuthState.ErrorState -> {
                    alertService.hideLoading()
                    showError(state.errorMessage)
                }
                is AuthenticationViewModel.AuthState.Unverified -> {
                    alertService.hideLoading()
                    // Only an unverified phone opens verification, and its result comes back in
                    // onActivityResult; a verified user ends the screen at once.
                    if (!state.user.verified) {
                        startActivityForResult(Intent(this, VerifyUserPhoneNumberActivity::class.java), 2)
                    } else {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                is AuthenticationViewModel.AuthState.NeedsAddress -> {
                    alertService.hideLoading()
                    appComponent.provideServiceRegionManager().startAddressOnboarding(this)
                }
                else -> {
                    alertService.hideLoading()
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from verification or onboarding logs the event
        // again.
        viewModel.logAuthEvent(true)
    }

    private fun submitSignUp() {
        val email = binding.inputEmail.text.toString().trim()
        // The email is trimmed before it is checked and sent; a failing check puts the error on
        // the field and sends nothing.
        if (email.isEmpty() || !AppUtils.isValidEmail(email)) {
            binding.inputEmail.error = getString(R.string.error_talmetec_invalid_email)
            return
        }
        val password = binding.inputPassword.text.toString()
        // Only a blank password is refused, and the password is sent untrimmed, so leading or
        // trailing spaces stay part of it.
        if (password.trim().isEmpty()) {
            binding.inputPassword.error = getString(R.string.error_talmetec_invalid_password)
            return
        }
        viewModel.signUp(
            email,
            binding.inputFirstName.text.toString().trim(),
            binding.inputLastName.text.toString().trim(),
            password,
            binding.inputPhone.text.toString().trim()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 matches the verification launch above; a verification that ends without
        // RESULT_OK leaves this screen open.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
