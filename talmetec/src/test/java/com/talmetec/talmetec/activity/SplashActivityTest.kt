/*
 * Runs the splash screen under Robolectric against the test backend and checks where it leads. A
 * new user is routed to the intro once the app config, service regions and tags are loaded into
 * the application. A saved didSeeHome flag routes to home. A config whose android_version triggers
 * the update message leaves the splash starting nothing. A stored access token without a refresh
 * token is exchanged, so the profile gains one. The backend starts once for the class, and the one
 * test that edits its shared config restores it afterwards.
 */
package com.talmetec.talmetec.activity

import android.widget.TextView
import com.talmetec.backend.Backend
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @Test
    fun aNewUserGetsTheAppConfigAndServiceRegionsThenTheIntro() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = Screens.follow(splash)

        assertTrue(next is IntroActivity)
        val app = TalmetecApplication.getInstance()
        assertEquals("Authentic Chinese food, delivered", app.languageCode)
        assertEquals(listOf("bay_area", "los_angeles", "vancouver"),
            app.appComponent.provideServiceRegionManager().getServiceRegions().map { it.name })
        assertEquals(6, app.serviceManager.tagService.tags.size)
    }

    @Test
    fun aUserWhoHasSeenHomeGoesHome() {
        // commit, rather than apply, writes the flag synchronously, so the splash created next
        // reads it.
        TalmetecApplication.getInstance().appPreferences.edit().putBoolean("didSeeHome", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The wait's result is not asserted; if no activity was started, the check below fails
        // instead.
        Screens.idleUntil({ splash.isFinishing }, Screens.NETWORK_TIMEOUT_MILLIS)

        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun anAppOlderThanTheConfigsAndroidVersionIsAskedToUpdateAndGoesNoFurther() {
        val config = Backend.store().appConfig
        val version = config.get("android_version")
        // Changes the backend's shared config in place; the finally block restores the old value
        // so later tests see the original config.
        config.addProperty("android_version", "6.0.0")
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

            Screens.idleUntil({ ShadowDialog.getLatestDialog() != null }, Screens.NETWORK_TIMEOUT_MILLIS)

            val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
            assertEquals(splash.getString(R.string.we_ve_made_some_big_changes), message.text.toString())
            // Waits a full second on a condition that never holds. This gives the splash time to
            // start something before the test checks that it did not.
            Screens.idleUntil({ false }, 1_000)
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            // Puts the saved value back under the same key, even if the test body failed.
            config.add("android_version", version)
        }
    }

    @Test
    fun aSessionSignedInBeforeRefreshTokensIsExchangedForNewTokens() {
        val store = Backend.store()
        val user = store.signUp("earlybird@talmetec.example", "Wen", "Li", "4155550188", "noodles88")
        val profile = TalmetecApplication.getInstance().serviceManager.userProfileService
        profile.setAuthToken(store.issueToken(user)) // an older version's sign-in: an access token, no refresh token
        profile.setTokenType("Bearer")

        Robolectric.buildActivity(SplashActivity::class.java).setup()

        // Polls until startup has stored a non-empty refresh token. The next line checks that the
        // new access token still maps to the same user.
        assertTrue(Screens.idleUntil({ !profile.refreshToken.isNullOrEmpty() }, Screens.NETWORK_TIMEOUT_MILLIS))
        assertEquals(user.id, store.userByToken(profile.authToken)?.id)
    }
}
