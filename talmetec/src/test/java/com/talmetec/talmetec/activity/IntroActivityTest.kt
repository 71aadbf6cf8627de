package com.talmetec.talmetec.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.talmetec.backend.Backend
import com.talmetec.talmetec.R
import com.talmetec.talmetec.authentication.SignInActivity
import com.talmetec.talmetec.authentication.SignInActivityTest
import com.talmetec.talmetec.authentication.SignUpActivity
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.start.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
