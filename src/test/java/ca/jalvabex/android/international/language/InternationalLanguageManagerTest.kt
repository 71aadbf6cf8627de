/*
 * Checks the language manager over three supported locales, with English as the default. Switching
 * to a supported locale gives a page context in that locale, saves the choice so a fresh manager
 * reads it back, and tells registered listeners once the main looper runs. An unsupported locale
 * returns the same context and saves nothing.
 */
package ca.jalvabex.android.international.language

import android.content.Context
import android.os.Looper
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InternationalLanguageManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val languages = arrayListOf(
        InternationalData(Locale.SIMPLIFIED_CHINESE, "zh-CN", "Chinese"),
        InternationalData(Locale.ENGLISH, "en", "English"),
        InternationalData(Locale.FRANCE, "fr", "French")
    )

    /**
     * Each call builds a new manager over the same list, so a second manager shows only what was
     * saved, not what the first one holds in memory.
     */
    private fun manager() = InternationalLanguageManager().apply { initLanguageList(app, languages, Locale.ENGLISH) }

    @Before
    fun setUp() {
        // Clearing this preferences file before each test keeps one test's saved choice from
        // becoming another test's cached locale.
        app.getSharedPreferences("ft_language_setting", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @Test
    fun switchingLanguageLocalizesThePageKeepsTheChoiceAndTellsListeners() {
        val manager = manager()
        val heard = mutableListOf<Locale?>()
        manager.registerLanguageChangedListener { locale, _ -> heard.add(locale) }

        val page = manager.updateLanguageResource(app, Locale.FRANCE)
        // Draining the main looper lets any posted listener call run before heard is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Locale.FRANCE, page.resources.configuration.locales[0])
        assertEquals(listOf<Locale?>(Locale.FRANCE), heard)
        val next = manager()
        assertEquals(Locale.FRANCE, next.getCachedLocale(app))
        assertEquals("French", next.getLanguageName(app))
    }

    @Test
    fun anUnsupportedLanguageLeavesThePageAndTheChoiceAlone() {
        val manager = manager()

        assertSame(app, manager.updateLanguageResource(app, Locale.JAPAN))

        assertFalse(manager.isHasCachedLanguage(app))
        assertEquals(Locale.ENGLISH, manager.getCachedLocale(app))
        // Japan is not in the list, yet its language type comes back as zh-CN, the first entry's
        // type.
        assertEquals("zh-CN", manager.getLanguageTypeForLocale(Locale.JAPAN))
    }
}
