package com.talmetec.talmetec.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.talmetec.backend.Backend
import com.talmetec.talmetec.R
import com.talmetec.talmetec.authentication.SignInActivity
import com.talmetec.talmetec.authentication.SignInActivityTest
import com.talmetec.talmetec.authentication.SignUpActivity
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.home.action.HomeActionCreator
import com.talmetec.talmetec.start.Screens
import java.time.Duration
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @Test
    fun theSlidesTurnAndStartShowsTheButtonsThatOpenSignInAndSignUp() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val binding = intro.binding
        assertEquals(View.GONE, binding.buttonsLayout.visibility)
        // Start on the screen, not pushed below it by the line above it
        assertTrue(Screens.onScreen(binding.btnStart))

        // each slide is held 5.3 s, then fades out over 0.8 s while the next fades in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6200))
        assertEquals(View.INVISIBLE, binding.slideOne.visibility)

        Screens.click(binding.btnStart)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(View.GONE, binding.btnStart.visibility)
        assertEquals(View.VISIBLE, binding.buttonsLayout.visibility)

        // "Log in" is the intro's own button, not the Facebook button's inner one of the same id
        assertEquals(intro.getString(R.string.intro_log_in), binding.loginButton.text.toString())
        Screens.click(binding.loginButton)
        assertEquals(SignInActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        Screens.click(binding.signUpButton)
        val signUp = shadowOf(intro).nextStartedActivityForResult
        assertEquals(SignUpActivity::class.java.name, signUp.intent.component!!.className)
        assertEquals(11111, signUp.requestCode)
        // "Continue with Facebook" opens Facebook's sign-in
        Screens.click(binding.socialSignInButton.binding.loginButton)
        assertEquals(FacebookActivity::class.java.name, shadowOf(intro).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun facebooksAnswerIsLeftToItsSignInAndACancelKeepsTheIntro() {
        Backend.start()
        val intro = SignInActivityTest.openIntro()
        val facebook = intro.binding.socialSignInButton.binding.loginButton

        Screens.click(facebook)
        shadowOf(intro).receiveResult(shadowOf(intro).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertFalse(intro.isFinishing)

        // Facebook's answer: a token for the login request it was given, granting what it asked
        Screens.click(facebook)
        val started = shadowOf(intro).nextStartedActivityForResult
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")!!
        val token = AccessToken("token", FacebookSdk.getApplicationId(), "10001", listOf("public_profile", "email"), null, null, null, null, null, null)
        val result = Class.forName("com.facebook.login.LoginClient\$Result")
            .getDeclaredMethod("createTokenResult", request.javaClass, AccessToken::class.java)
            .apply { isAccessible = true }.invoke(null, request, token) as Parcelable
        shadowOf(intro).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
        Screens.idle()
        // the sign-in is taken (the button's callback then asks Facebook for the profile, which nothing answers here)
        // and the intro stays for it: no home opens signed out
        assertEquals(token, AccessToken.getCurrentAccessToken())
        assertFalse(intro.isFinishing)
        assertNotEquals(HomeActivity::class.java.name, shadowOf(intro).peekNextStartedActivity()?.component?.className)
        LoginManager.getInstance().logOut()
    }

    @Test
    fun googlesAnswerOpensAnAccountThatThePhoneCheckVerifiesThenSignsItInAndItsLookupNamesGoogle() {
        Backend.start()
        val store = Backend.store()
        var intro = SignInActivityTest.openIntro()

        // a Google user new here: an account with Google's e-mail, not yet verified, goes to the phone check
        answerGoogle(intro)
        val verify = Screens.follow(intro) as VerifyUserPhoneNumberActivity
        val user = store.userByEmail("lan.zhou@gmail.example")!!
        val firstToken = SignInActivityTest.users().authToken
        assertSame(user, store.userByToken(firstToken))
        verify.binding.inputPhone.setText("4155550177")
        Screens.click(verify.binding.btnSendCode)
        assertTrue(Screens.idleUntil({ store.lastCode("4155550177") != null }, Screens.NETWORK_TIMEOUT_MILLIS))
        val code = store.lastCode("4155550177")
        for (i in 0 until 4) (verify.binding.pinInput.getChildAt(i) as EditText).setText(code.substring(i, i + 1))
        assertTrue(Screens.idleUntil(verify::isFinishing, Screens.NETWORK_TIMEOUT_MILLIS))

        // "Forgot how you signed in?" names Google, and its OK leaves the user to it
        intro = SignInActivityTest.openIntro()
        Screens.click(intro.binding.forgetLoginButton)
        val lookup = Screens.follow(intro) as ForgetLoginMethodActivity
        (lookup.binding.phoneNumberView.getChildAt(0) as EditText).setText("4155550177")
        Screens.click(lookup.binding.submitButton)
        assertTrue(Screens.idleUntil({ ShadowDialog.getLatestDialog()?.isShowing == true }, Screens.NETWORK_TIMEOUT_MILLIS))
        assertEquals("google", lookup.aboutLoginViewModel.accountLookupResult.value!!.data!!.get()!!.provider)
        pressOk(lookup)
        assertNull(shadowOf(lookup).nextStartedActivity)
        assertTrue(lookup.isFinishing)

        // the same Google user again: signed in to that account, with no second check, on the home the intro opens
        answerGoogle(intro)
        assertTrue(Screens.idleUntil({ intro.isFinishing }, Screens.NETWORK_TIMEOUT_MILLIS))
        assertEquals(Activity.RESULT_OK, shadowOf(intro).resultCode)
        assertNotEquals(firstToken, SignInActivityTest.users().authToken)
        assertSame(user, store.userByToken(SignInActivityTest.users().authToken))
        val home = Screens.follow(intro) as HomeActivity
        assertTrue(Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle }, Screens.NETWORK_TIMEOUT_MILLIS)) // loaded, as the user waits for it
        // the account Google opened is named as Google's ID token names the user
        HomeActionCreator.showProfile(home)
        Screens.idle()
        val name = FragmentManager.findFragment<Fragment>(home.findViewById(R.id.rl_add_email)).requireView().findViewById<TextView>(R.id.name)
        assertTrue(Screens.idleUntil({ name.text.toString() == "Hi, Lan Zhou" }, Screens.NETWORK_TIMEOUT_MILLIS))
    }

    /** Taps "Continue with Google" and hands back for its request what Play services' sign-in gives: the account (made
     *  from the JSON Play services keeps it as) with its e-mail, names, id and ID token (a JWT naming the user). */
    private fun answerGoogle(intro: IntroActivity) {
        Screens.click(intro.binding.googleSignInButton.binding.root)
        val started = shadowOf(intro).nextStartedActivityForResult
        assertEquals(33333, started.requestCode)
        assertEquals(started.intent, shadowOf(intro).nextStartedActivity) // Play services' sign-in, not followed here
        val idToken = listOf("""{"alg": "RS256", "typ": "JWT"}""", """{"iss": "https://accounts.google.com", "sub": "108822310045",
            "email": "lan.zhou@gmail.example", "given_name": "Lan", "family_name": "Zhou"}""")
            .joinToString(".", postfix = ".c2lnbmF0dXJl") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        val account = GoogleSignInAccount.zab("""{"id": "108822310045", "tokenId": "$idToken", "email": "lan.zhou@gmail.example",
            "displayName": "Lan Zhou", "givenName": "Lan", "familyName": "Zhou", "obfuscatedIdentifier": "108822310045",
            "expirationTime": "${System.currentTimeMillis() / 1000 + 3600}", "grantedScopes": ["email", "profile", "openid"]}""")
        shadowOf(intro).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
    }

    @Test
    fun aForgottenLoginIsLookedUpByPhoneThenByEmail() {
        Backend.start()
        Backend.store().signUp("qiu@talmetec.example", "Qiu", "Lin", "6045550199", "tangyuan3")
        val intro = SignInActivityTest.openIntro()
        Screens.click(intro.binding.forgetLoginButton)
        val screen = Screens.follow(intro) as ForgetLoginMethodActivity
        val binding = screen.binding

        // a number no account has: the lookup asks for the e-mail instead
        (binding.phoneNumberView.getChildAt(0) as android.widget.EditText).setText("4155550100")
        Screens.click(binding.submitButton)
        assertTrue(Screens.idleUntil({ ShadowDialog.getLatestDialog()?.isShowing == true }, Screens.NETWORK_TIMEOUT_MILLIS))
        pressOk(screen)
        assertEquals(View.GONE, binding.phoneNumberView.visibility)
        assertEquals(View.VISIBLE, binding.inputLayoutEmail.visibility)

        binding.inputEmail.setText("qiu.talmetec.example")
        Screens.click(binding.submitButton)
        assertEquals(screen.getString(R.string.err_msg_invalid_email), binding.inputLayoutEmail.error)

        binding.inputEmail.setText("qiu@talmetec.example")
        Screens.click(binding.submitButton)
        assertTrue(Screens.idleUntil({ ShadowDialog.getLatestDialog()?.isShowing == true }, Screens.NETWORK_TIMEOUT_MILLIS))
        pressOk(screen)
        assertEquals(SignInActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    private fun pressOk(screen: ForgetLoginMethodActivity) {
        Screens.click(SignInActivityTest.button(ShadowDialog.getLatestDialog().window!!.decorView, screen.getString(R.string.ok)))
        Screens.idle()
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }
}
