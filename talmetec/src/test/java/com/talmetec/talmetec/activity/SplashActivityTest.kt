package com.talmetec.talmetec.activity

import com.talmetec.backend.Backend
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        TalmetecApplication.getInstance().appPreferences.edit().putBoolean("didSeeHome", true).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        Screens.idleUntil({ splash.isFinishing }, Screens.NETWORK_TIMEOUT_MILLIS)

        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
