package com.talmetec.talmetec.activity

import android.os.Looper
import android.view.View
import com.talmetec.talmetec.authentication.SignInActivity
import com.talmetec.talmetec.authentication.SignUpActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @Test
    fun theSlidesTurnAndStartShowsTheButtonsThatOpenSignInAndSignUp() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val binding = intro.binding
        assertEquals(View.GONE, binding.buttonsLayout.visibility)

        // each slide is held 5.3 s, then fades out over 0.8 s while the next fades in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6200))
        assertEquals(View.INVISIBLE, binding.slideOne.visibility)

        binding.btnStart.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(View.GONE, binding.btnStart.visibility)
        assertEquals(View.VISIBLE, binding.buttonsLayout.visibility)

        binding.loginButton.performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        binding.signUpButton.performClick()
        val signUp = shadowOf(intro).nextStartedActivityForResult
        assertEquals(SignUpActivity::class.java.name, signUp.intent.component!!.className)
        assertEquals(11111, signUp.requestCode)
    }
}
