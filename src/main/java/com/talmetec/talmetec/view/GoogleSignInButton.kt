/*
 * Wraps Google Sign-In in a custom view. setupService builds a client that asks for email, profile
 * and an ID token, and a click launches that client's sign-in screen from the hosting
 * FragmentActivity. The host activity receives the result under request code 33333 and is expected
 * to hand the resulting Task to handleSignInResult. That method logs in with complete account
 * data, falls back to email sign-up with partial data, or reports failure.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.authentication.SignUpActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import unnamed.GoogleSignupButtonBinding

class GoogleSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
), ThirdPartyAuthProvider {
    /**
     * Set in setupService during init; promptSignIn relies on it being non-null.
     */
    private var signInClient: GoogleSignInClient? = null
    lateinit var binding: GoogleSignupButtonBinding

    init {
        binding = GoogleSignupButtonBinding.inflate(LayoutInflater.from(context), this, true)
        setupService()
        binding.root.setOnClickListener {
            promptSignIn()
        }
    }

    /**
     * Opens the email sign-up screen prefilled with any known name and email, under request code
     * 11111.
     */
    private fun startSignUp(activity: BaseActivity, firstName: String?, lastName: String?, email: String?) {
        val intent = Intent(activity, SignUpActivity::class.java)
        intent.putExtra("forceVerify", false)
        intent.putExtra("firstName", firstName)
        intent.putExtra("lastName", lastName)
        intent.putExtra("email", email)
        activity.startActivityForResult(intent, 11111)
        AnalyticsManager.trackEvent("google sign up doesn't give enough user info, fall back to email sign up")
    }

    fun handleSignInResult(
        activity: BaseActivity,
        signInResult: Task<GoogleSignInAccount>,
        attemptLogin: (email: String, authProvider: ThirdPartyAuthProviderType, userId: String, accessToken: String) -> Unit,
        onFailure: () -> Any?
    ) {
        try {
            // getResult throws the ApiException when sign-in failed, which sends control to the
            // catch below; a null account is treated as a failure.
            val account = signInResult.getResult(ApiException::class.java) ?: run {
                onFailure()
                return
            }
            val firstName = account.givenName
            val lastName = account.familyName
            val email = account.email
            val userId = account.id
            val accessToken = account.idToken

            // Any missing field leads to email sign-up rather than onFailure; for example, an
            // account without a family name still gets its given name and email prefilled.
            if (firstName == null || lastName == null || email == null || userId == null || accessToken == null) {
                startSignUp(activity, firstName, lastName, email)
            } else {
                // The ID token, not an OAuth access token, is passed as accessToken.
                attemptLogin(email, ThirdPartyAuthProviderType.Google, userId, accessToken)
            }
        } catch (e: Exception) {
            // Only failures whose message contains "12500" show an error. Every other exception
            // calls onFailure, except the user's own cancel ("12501").
            if (e.message?.contains("12500") == true) {
                activity.showError(activity.getString(R.string.google_play_service_error))
            } else if (e.message?.contains("12501") != true) {
                onFailure()
            }
        }
    }

    override fun promptSignIn() {
        val properties = HashMap<String, String>()
        properties["Result"] = "google"
        AnalyticsManager.trackEventWithProperties("registration method used", properties)
        AnalyticsManager.trackEvent("user press google sign up button")

        val signInIntent = signInClient?.signInIntent
        (context as FragmentActivity).startActivityForResult(signInIntent!!, 33333)
    }

    override fun setupService() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestIdToken(context.getString(R.string.gmail_client))
            .build()
        signInClient = GoogleSignIn.getClient(context, gso)
    }

    companion object
}
