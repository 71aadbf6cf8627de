/*
 * Wraps the Facebook SDK login button in a custom view that signs the user in and hands the
 * profile to a caller-supplied pair of callbacks. A click on the root view records analytics and
 * forwards the click to the SDK button. Its login result reaches the callback registered in
 * setupService only when the host activity passes its results to onActivityResult. A successful
 * login starts an asynchronous Graph "me" request: complete profile data goes to the pair's first
 * function, and incomplete or absent data goes to the second.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.authentication.SignUpActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import unnamed.FacebookSignupButtonBinding

class FacebookSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
), ThirdPartyAuthProvider {
    /**
     * Routes activity results to the SDK callback registered on loginButton; it sees only the
     * results passed in through onActivityResult.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * first logs in with full credentials; second is the fallback given whatever name and email
     * were found, all null when the Graph response had no JSON object. While this is null, no
     * login outcome is reported.
     */
    private var callback: Pair<((email: String?, authProvider: ThirdPartyAuthProviderType, userId: String?, accessToken: String?) -> Unit), ((firstName: String?, lastName: String?, email: String?) -> Any?)>? =
        null
    lateinit var binding: FacebookSignupButtonBinding

    init {
        // Inflated and attached before setupService, which reads binding.loginButton.
        binding = FacebookSignupButtonBinding.inflate(LayoutInflater.from(context), this, true)
        setupService()
        binding.root.setOnClickListener {
            promptSignIn()
        }
    }

    fun setCallback(callback: Pair<((email: String?, authProvider: ThirdPartyAuthProviderType, userId: String?, accessToken: String?) -> Unit), ((firstName: String?, lastName: String?, email: String?) -> Any?)>?) {
        this.callback = callback
    }

    private fun fetchUserProfile(loginResult: LoginResult) {
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { objectRaw, _ ->

            if (objectRaw != null) {
                // optString yields an empty string, not null, for a missing key, so the emptiness
                // check below catches absent fields.
                val email = objectRaw.optString("email")
                val firstName = objectRaw.optString("first_name")
                val lastName = objectRaw.optString("last_name")
                val userId = objectRaw.optString("id")
                val accessToken = loginResult.accessToken.token

                // All five values must be non-empty to log in; for example, an account that shares
                // no email sends only its first and last name to the fallback.
                if (email.isNullOrEmpty() || firstName.isNullOrEmpty() || lastName.isNullOrEmpty() || userId.isNullOrEmpty() || accessToken.isNullOrEmpty()) {
                    callback?.second?.invoke(firstName, lastName, email)
                } else {
                    callback?.first?.invoke(email, ThirdPartyAuthProviderType.Facebook, userId, accessToken)
                }
            } else {
                callback?.second?.invoke(null, null, null)
            }
        }
        val parameters = Bundle()
        parameters.putString("fields", "first_name, last_name, email, picture")
        request.parameters = parameters
        // Returns at once; the lambda above runs later, when the response arrives.
        request.executeAsync()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host activity must forward its results here, or onSuccess, onCancel and onError
        // never fire.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Opens the email sign-up screen prefilled with whatever names and email are known, with
     * forceVerify sent as false.
     */
    fun startSignUp(activity: BaseActivity, firstName: String?, lastName: String?, email: String?) {
        val intent = Intent(activity, SignUpActivity::class.java)
        intent.putExtra("forceVerify", false)
        intent.putExtra("firstName", firstName)
        intent.putExtra("lastName", lastName)
        intent.putExtra("email", email)
        activity.startActivityForResult(intent, 11111)
        AnalyticsManager.trackEvent("google sign up doesn't give enough user info, fall back to email sign up")
    }


    override fun promptSignIn() {
        val properties = HashMap<String, String>()
        properties["Result"] = "facebook"
        AnalyticsManager.trackEventWithProperties("registration method used", properties)
        AnalyticsManager.trackEvent("user press facebook sign up button")

        // The visible layout only forwards the click, so the SDK button performs the actual login.
        binding.loginButton.performClick()
    }

    override fun setupService() {
        binding.loginButton.setPermissions("public_profile", "email")
        binding.loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                fetchUserProfile(result)
            }

            // Cancel and error only record analytics; neither function in the callback pair is
            // invoked.
            override fun onCancel() {
                AnalyticsManager.trackEvent("facebook sign up cancelled")
            }

            override fun onError(error: FacebookException) {
                AnalyticsManager.trackEvent("facebook authorization failed")
            }
        })
    }
}
