/*
 * Runs the sign-in screen: it checks the email and password fields, passes them to
 * AuthenticationViewModel.login, and then acts on each authState value the view model emits.
 * onCreate must inject the fields before it builds the view model through its factory. Each
 * outcome leads somewhere different: Home with the task cleared, location or address onboarding
 * through ServiceRegionManager, phone verification, or an error message. Results from the
 * forgot-password screen, from verification and from request code 193 come back through
 * onActivityResult, and a result for permission request 1 resumes fetching the user's info.
 */
package com.talmetec.talmetec.authentication

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.activity.ForgetPasswordActivity
import com.talmetec.talmetec.activity.VerifyUserPhoneNumberActivity
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.AuthenticationViewModel
import com.talmetec.talmetec.authentication.viewmodel.AuthenticationViewModelFactory
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.SimplePreferences
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import unnamed.ActivitySignInBinding

class SignInActivity : BaseActivity() {

    lateinit var binding: ActivitySignInBinding
    lateinit var viewModel: AuthenticationViewModel
    /**
     * Read from the application singleton when the activity is constructed, before onCreate, so
     * the application must already be set up. The observer uses it to show and hide the loading
     * indicator.
     */
    private val serviceRegistry = TalmetecApplication.getInstance().serviceManager.alertService
    /**
     * Resolves to the activity itself. It is used when building the Home intent inside the
     * observer lambda.
     */
    private val context: Context by lazy { this }

    @Inject
    lateinit var serviceRegionManager: ServiceRegionManager

    @Inject
    lateinit var simplePreferences: SimplePreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val appComponent = TalmetecApplication.getInstance().appComponent
        // Must run before the lateinit serviceRegionManager or simplePreferences fields are read,
        // or Kotlin throws UninitializedPropertyAccessException.
        appComponent.inject(this)
        // Each time the activity is created, an unidentified Intercom user is registered before
        // any sign-in happens.
        Intercom.client().registerUnidentifiedUser()

        // Manual Dependency Injection for ViewModel
        val authRepository = TalmetecApplication.getInstance().appComponent.provideAuthenticationRepository()
        // This local hides the injected field for the rest of onCreate, so both the factory and
        // the authState observer below use this instance.
        val serviceRegionManager = TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()
        val userProfileService = TalmetecApplication.getInstance().appComponent.provideUserProfileService()
        val factory = AuthenticationViewModelFactory(authRepository, serviceRegionManager, userProfileService)
        // The provider is scoped to this activity, so the same view model survives configuration
        // changes. The factory is only used when no instance exists yet.
        viewModel = ViewModelProvider(this, factory)[AuthenticationViewModel::class.java]

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Validation runs on every keystroke, so error text and focus update while the user types.
        binding.inputEmail.addTextChangedListener(TextWatcherAdapter(binding.inputEmail) { validateEmail() })
        binding.inputPassword.addTextChangedListener(TextWatcherAdapter(binding.inputPassword) { validatePassword() })

        binding.btnMessenger.setOnClickListener(SignInMessengerClickListener)

        binding.btnSigninSignup.setOnClickListener {
            openSignUp()
        }

        binding.btnSignin.setOnClickListener {
            submitSignIn()
        }

        binding.btnSigninForgetpassword.setOnClickListener {
            // onActivityResult matches request code 6459 and fills in the email address returned
            // by ForgetPasswordActivity.
            startActivityForResult(Intent(this@SignInActivity, ForgetPasswordActivity::class.java), 6459)
        }

        binding.inputPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard Done action goes through the same validation as the sign-in button.
                submitSignIn()
                return@setOnEditorActionListener true
            }
            false
        }

        viewModel.authState.observe(this) { state ->
            when (state) {
                // Loading is shown until SignedIn, ErrorState, LoginSuccess, NeedsAddress or an
                // unverified Unverified state hides it; verified Unverified leaves it
                // showing.
                AuthenticationViewModel.AuthState.Loading -> serviceRegistry.showLoading(this)
                is AuthenticationViewModel.AuthState.SignedIn -> {
                    serviceRegistry.hideLoading()
                    val intent = Intent(context, HomeActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK removes this screen and every earlier
                    // activity in the task, so pressing Back from Home cannot return to sign-in.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }

                is AuthenticationViewModel.AuthState.ErrorState -> {
                    serviceRegistry.hideLoading()
                    showError(state.errorMessage)
                }

                is AuthenticationViewModel.AuthState.LoginSuccess -> {
                    serviceRegistry.hideLoading()
                    // The view model has already finished login here. The remaining routing is
                    // handed to the region manager with this activity as host.
                    serviceRegionManager.checkLocationThenOnboard(this)
                }

                is AuthenticationViewModel.AuthState.Unverified -> {
                    // An unverified user is sent to phone verification under request code 2. The
                    // outcome is handled in onActivityResult.
                    if (!state.user.verified) {
                        serviceRegistry.hideLoading()
                        val intent = Intent(this, VerifyUserPhoneNumberActivity::class.java)
                        startActivityForResult(intent, 2)
                    } else {
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                is AuthenticationViewModel.AuthState.NeedsAddress -> {
                    serviceRegistry.hideLoading()
                    serviceRegionManager.startAddressOnboarding(this)
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from forgot-password, verification or
        // sign-up screens.
        viewModel.logAuthEvent()
    }

    private fun openSignUp() {
        startActivity(Intent(this, SignUpActivity::class.java))
        // Finishing means Back from sign-up does not return to this screen.
        finish()
    }

    private fun submitSignIn() {
        // The && short-circuits. With a bad email, the password is not checked, so only the email
        // error shows and focus stays on the email field.
        if (validateEmail() && validatePassword()) {
            val email = binding.inputEmail.text.toString()
            val password = binding.inputPassword.text.toString()
            viewModel.login(email, password)
        }
    }

    private fun validateEmail(): Boolean {
        val email = binding.inputEmail.text.toString().trim { it <= ' ' }

        if (email.isEmpty() || !AppUtils.isValidEmail(email)) {
            binding.inputLayoutEmail.error = getString(R.string.error_talmetec_invalid_email)
            requestFocus(binding.inputEmail)
            return false
        } else {
            binding.inputLayoutEmail.isErrorEnabled = false
        }

        return true
    }

    private fun validatePassword(): Boolean {
        // Only an empty or whitespace-only password is rejected. No length or content rule applies
        // here.
        if (binding.inputPassword.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.inputLayoutPassword.error = getString(R.string.error_talmetec_invalid_password)
            requestFocus(binding.inputPassword)
            return false
        } else {
            binding.inputLayoutPassword.isErrorEnabled = false
        }

        return true
    }

    override val anchorView: View
        get() = binding.root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6459 && data != null) {
            // The email is filled in only when the returned intent carries an "emailAddress"
            // string extra. A missing extra changes nothing.
            data.extras?.getString("emailAddress")?.let { email ->
                binding.inputLayoutEmail.editText?.setText(email)
            }
        } else if (requestCode == 2) {
            // RESULT_OK means verification finished, so this screen passes success to its own
            // caller and closes.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            } else {
                // When verification is cancelled or fails, the profile is refreshed, the current
                // user is cleared and logged out, and the saved user and session are removed. The
                // person stays on this screen signed out.
                viewModel.refreshUserProfile()
                val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
                userProfileService.currentUser = null
                userProfileService.logout()
                simplePreferences.remove(AppConstants.PREF_KEY_SAVED_USER)
                simplePreferences.remove(AppConstants.PREF_KEY_SAVED_SESSION)
            }
        } else if (requestCode == 193) {
            if (resultCode == RESULT_OK) {
                // Only a RESULT_OK for request code 193 continues by fetching user info for email
                // sign-in. Other results are ignored.
                viewModel.getUserInfo(AuthenticationViewModel.AuthType.SignInViaEmail)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied. Either way, getUserInfo below still runs, so sign-in continues whatever
                // the permission outcome.
                val permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                viewModel.logLocationPermission(permissionGranted)

                // After handling permission, proceed with getUserInfo
                viewModel.getUserInfo(AuthenticationViewModel.AuthType.SignInViaEmail)
            }
        }
    }

    companion object {
        /**
         * A stateless singleton shared by every click. It opens the Intercom messenger and ignores
         * which view was tapped.
         */
        private object SignInMessengerClickListener : View.OnClickListener {
            private fun openMessenger(view: View?) {
                Intercom.client().displayMessenger()
            }

            override fun onClick(view: View) {
                openMessenger(view)
            }
        }
    }
}
