/*
 * Lets a user who has forgotten how they sign in look up their account by phone number or email,
 * then shows the server's answer in a dialog that cannot be dismissed without pressing OK, and the
 * OK button decides what happens next. onCreate sets up the binding and toolbar, then wires the
 * input listeners and the result observer. The submit button validates the input for the current
 * mode and calls accountLookup with exactly one of email or phone; LoginMethodObserver reacts to
 * accountLookupResult. lookupMode is state shared by the submit handler, the observer and
 * SwitchToEmailClickListener, which changes it to 1 so the next submit uses email.
 */
package com.talmetec.talmetec.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.talmetec.talmetec.R
import com.talmetec.talmetec.authentication.SignInActivity
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.user.FindLoginMethodModel
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.viewmodel.AboutLoginViewModel
import com.talmetec.talmetec.viewmodel.livedata.StateData
import com.github.jasminb.jsonapi.JSONAPIDocument
import io.intercom.android.sdk.Intercom
import unnamed.ForgetLoginMethodBinding

class ForgetLoginMethodActivity : BaseActivity() {

    val context: Context by lazy { this }
    val aboutLoginViewModel by viewModels<AboutLoginViewModel>()

    /**
     * Assigned in onCreate before any listener or observer is set up; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ForgetLoginMethodBinding

    // 0 = look up by phone number, 1 = look up by email
    var lookupMode: Int = 0

    private fun bindListeners() {
        binding.contactSupportButton.setOnClickListener(MessengerClickListener)

        binding.phoneNumberView.setActivity(this)

        binding.submitButton.setOnClickListener {
            // lookupMode is read at click time, so a switch to email takes effect on the next
            // press; any value other than 0 or 1 makes the button do nothing.
            if (lookupMode == 0) {
                if (validatePhoneInput()) {
                    aboutLoginViewModel.accountLookup(null, binding.phoneNumberView.getE164PhoneNumber())
                }
            } else if (lookupMode == 1) {
                if (validateEmailInput()) {
                    aboutLoginViewModel.accountLookup(binding.inputEmail.text.toString(), null)
                }
            }
        }

        // This event fires while the listeners are bound during onCreate, not on submit, so "by"
        // reflects lookupMode at that moment: 0 on a fresh instance, giving "phoneNumber".
        AnalyticsManager.trackEvent(
            "Forget login - Get login method", hashMapOf<String, String>().apply {
                put("by", if (lookupMode == 0) "phoneNumber" else "email")
            }
        )
    }

    private fun observeLoginMethod() {
        // Bound to this activity's lifecycle, so results arrive only while it is at least started.
        aboutLoginViewModel.accountLookupResult.observe(this, LoginMethodObserver())
    }

    private inner class LoginMethodObserver : Observer<StateData<JSONAPIDocument<FindLoginMethodModel>?>?> {
        override fun onChanged(data: StateData<JSONAPIDocument<FindLoginMethodModel>?>?) {
            // Only SUCCESS states are handled; other states show nothing.
            if (data!!.state == StateData.State.SUCCESS) {
                // If the document, the model or collectEmail is null, no dialog is shown.
                data.data?.get()?.let { loginMethod ->
                    loginMethod.collectEmail?.let { collectEmail ->
                        val clickListeners = ArrayList<View.OnClickListener>()
                        // In phone mode, collectEmail true makes OK switch the form to email, and
                        // false makes OK act on the provider. Email mode logs the outcome now and
                        // always uses SignInClickListener.
                        if (lookupMode == 0) {
                            if (collectEmail) {
                                clickListeners.add(SwitchToEmailClickListener(loginMethod))
                            } else {
                                clickListeners.add(ProviderLookupClickListener(loginMethod))
                            }
                        } else {
                            val provider = loginMethod.provider

                            AnalyticsManager.trackEvent(
                                "Forget login - Lookup login method", hashMapOf<String, String>().apply {
                                    // A null or empty provider counts as a failure and omits "by";
                                    // a null provider is sent as "".
                                    if (provider.isNullOrEmpty()) {
                                        put("success", "false")
                                    } else {
                                        put("success", "true")
                                        put("by", "email")
                                    }
                                    put("provider", provider ?: "")
                                }
                            )
                            // A single listener, matching the single "OK" button text set below.
                            clickListeners.add(SignInClickListener(loginMethod))
                        }

                        // The cast holds because context is this activity.
                        TalmetecAlertDialogFragment.AlertDialogBuilder((context as ForgetLoginMethodActivity))
                            .setTitle(loginMethod.title)
                            .setMessage(loginMethod.message)
                            .setGravity(Gravity.CENTER)
                            .setTextSize(14)
                            .setTextColor(ContextCompat.getColor(context, R.color.grey_252525))
                            .setButtonTexts(arrayOf(getString(R.string.ok)))
                            .setType(TalmetecAlertDialogFragment.AlertDialogType.ONLY_MESSAGE)
                            .setButtonBackgrounds(arrayOf(R.drawable.near_me_app_button))
                            .setButtonListeners(clickListeners)
                            .setCancelable(false)
                            .show()
                    }
                }
            }
        }

        private inner class SwitchToEmailClickListener(private val model: FindLoginMethodModel) : View.OnClickListener {
            override fun onClick(v: View) {
                // Hides the phone field and shows the email field but does not resubmit; the user
                // must press submit again.
                binding.phoneNumberView.gone()
                binding.inputLayoutEmail.visible()
                lookupMode = 1
            }
        }

        private inner class ProviderLookupClickListener(private val model: FindLoginMethodModel) : View.OnClickListener {
            override fun onClick(v: View) {
                val provider = model.provider
                // Example: "google" only closes this screen. "talmetec", or a null provider, opens
                // SignInActivity first and then closes.
                if (provider == "apple" || provider == "facebook" || provider == "google") finish()
                else {
                    startActivity(Intent(context, SignInActivity::class.java))
                    finish()
                }

                // finish() does not end this method, so the event is still logged after the screen
                // is asked to close.
                AnalyticsManager.trackEvent(
                    "Forget login - Lookup login method", hashMapOf<String, String>().apply {
                        put("success", "true")
                        put("by", "phoneNumber")
                        put("provider", provider ?: "")
                    }
                )
            }
        }

        private inner class SignInClickListener(private val model: FindLoginMethodModel) : View.OnClickListener {
            override fun onClick(v: View) {
                // Only the "talmetec" provider leads to the sign-in screen; every other result,
                // including none, just closes this screen.
                if (model.provider == "talmetec") {
                    startActivity(Intent(context, SignInActivity::class.java))
                }
                finish()
            }
        }
    }

    private fun validateEmailInput(): Boolean {
        // The predicate trims every leading and trailing character whose code is at or below a
        // space, which includes control characters.
        val email = binding.inputEmail.text.toString().trim { it <= ' ' }

        return when {
            // The empty and the malformed cases set the same error and focus the field; only a
            // valid address clears the error.
            email.isEmpty() -> {
                binding.inputLayoutEmail.error = getString(R.string.err_msg_invalid_email)
                requestFocus(binding.inputEmail)
                false
            }
            AppUtils.isValidEmail(email) -> {
                binding.inputLayoutEmail.isErrorEnabled = false
                true
            }
            else -> {
                binding.inputLayoutEmail.error = getString(R.string.err_msg_invalid_email)
                requestFocus(binding.inputEmail)
                false
            }
        }
    }

    private fun validatePhoneInput(): Boolean {
        // Relies entirely on the phone view's own check; no error is set here.
        return binding.phoneNumberView.isValid()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ForgetLoginMethodBinding.inflate(layoutInflater)

        // Registers an anonymous Intercom user so the contact-support button can open the
        // messenger for someone who is not signed in.
        Intercom.client().registerUnidentifiedUser()
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's up arrow closes the screen instead of navigating to a parent.
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Both calls need binding, so they must come after the inflate above.
        bindListeners()
        observeLoginMethod()

        AnalyticsManager.trackPage("Forget login -")
    }

    /**
     * A stateless singleton, so the same listener instance can serve every activity instance.
     */
    private object MessengerClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            Intercom.client().displayMessenger()
        }
    }
}
