/*
 * One Robolectric test drives the language screen end to end against Backend. It logs in a new
 * user and taps a language other than the cached one. It confirms the prompt, then polls the main
 * looper until the screen starts another activity. It checks the user's stored lang, the manager's
 * cached locale, the ACTION_MAIN restart and that the screen finishes. After each test the user
 * info is cleared, the manager's cached locale is nulled through reflection and the JVM default
 * locale is put back.
 */
package com.ca.jalvabex.customer.app.setting.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.start.HomeTab
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.international.language.LanguageCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking another language in settings stores it for the user at the backend stand-in and switches the app to it. */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageThroughBackendTest {

    companion object {
        /**
         * Runs once, before any test of the class.
         */
        @BeforeClass @JvmStatic
        fun startBackend() { Backend.start() }
    }

    private val defaultLocale = java.util.Locale.getDefault()

    /** The language manager keeps the chosen locale in memory for the JVM: forget it for the next tests. */
    @After
    fun forgetLanguageAndLogOut() {
        UserInfoHolder.getmInstance().clear()
        // The cache is read by its field name, so renaming languageCache makes this cleanup throw.
        val field = InternationalLanguageManager::class.java.getDeclaredField("languageCache").apply { isAccessible = true }
        (field.get(InternationalLanguageManager.instance) as LanguageCache).currentLocale = null
        java.util.Locale.setDefault(defaultLocale)
    }

    /**
     * Depth-first and pre-order: it returns the view itself if it matches, else the first match
     * among its children in order, else null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun aConfirmedLanguageIsSavedForTheUserAndTheAppRestartsInIt() {
        val user = HomeTab.logInNewUser()
        val languages = InternationalLanguageManager.instance
        val before = languages.getCachedLocale(null)
        // The choice must differ from the current locale so that the tap is a real change; first
        // throws if the list holds no other language.
        val chosen = languages.getSupportLanguageList().first { it.locale != before }

        val activity = Robolectric.buildActivity(ChangeLanguageV2Activity::class.java).setup().get()
        val root = activity.window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        // Matches the exact text of the row, and the !! fails the test if no row shows that name.
        HomeTab.click(find(root) { it is TextView && it.text.toString() == chosen.languageName }!!)
        val prompt = HomeTab.find(jalvabex.common.android.prompt.xpopup.impl.PromptDialog::class.java)!!
        assertNotNull(prompt.popupImplView.background) // the prompt's own page colour, not the dimmed page under it
        HomeTab.click(prompt.findViewById<View>(jalvabex.app.android.widgets.R.id.right_tv)!!) // the prompt's confirm

        var started: Intent? = null
        // Allows up to 500 passes with a 20 ms sleep each, about ten seconds of real time, so work
        // done off the main looper can post its result back before the check.
        repeat(500) {
            // return@repeat only ends the current pass; the passes that remain still run but
            // return at once.
            if (started != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            if (started == null) Thread.sleep(20)
        }

        // The user record keeps the manager's language type for the locale, not the locale itself.
        assertEquals(languages.getLanguageTypeForLocale(chosen.locale), user.lang)
        assertEquals(chosen.locale, languages.getCachedLocale(null))
        assertEquals(Intent.ACTION_MAIN, started!!.action)
        assertTrue(activity.isFinishing)
    }
}
