/*
 * Shows a web-view sheet on a bare activity the way a link opens it, rebuilds the activity, and
 * checks that the rebuilt sheet, found by its tag, still shows the same header text and loads the
 * same URL.
 */
package com.talmetec.talmetec.fragment.util

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.managers.PromoModalManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewSheetFragmentTest {

    @Test
    fun aLinkSheetComesBackWithItsHeaderAndPageWhenTheScreenIsRebuilt() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // as the profile's privacy link opens it
        PromoModalManager.showPromoModal(PromoModalManager.PromoType.WEB_VIEW, screen.get().supportFragmentManager,
            PromoModalManager.PromoModalAction.WebViewAction("Privacy Policy", "https://example.com/privacy"))
        // Lets the sheet's fragment transaction and view creation run before the rebuild.
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() destroys the activity and creates it again, so the fragment manager restores
        // the sheet from saved state.
        screen.recreate() // the screen turned, its sheet rebuilt by the framework
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = screen.get().supportFragmentManager.findFragmentByTag("Webview Fragment") as WebViewSheetFragment
        // After the rebuild, the header and URL must come from the sheet's restored arguments.
        assertEquals("Privacy Policy", sheet.binding.header.text.toString())
        assertEquals("https://example.com/privacy", shadowOf(sheet.binding.webView).lastLoadedUrl)
    }
}
