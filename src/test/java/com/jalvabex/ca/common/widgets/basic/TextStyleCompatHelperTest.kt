package com.jalvabex.ca.common.widgets.basic

import android.content.res.Configuration
import java.util.Locale
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The app's text fonts by style and language, as its text views ask the helper for them. */
@RunWith(RobolectricTestRunner::class)
class TextStyleCompatHelperTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real typefaces: a font family asked twice for one weight gives the one typeface
    fun anAutoLanguageTextInCanadianEnglishGetsTheEnglishFont() {
        val app = RuntimeEnvironment.getApplication()
        // a context the language manager has not set to one of the app's bare languages: the phone's own en_CA
        val canadianEnglish = app.createConfigurationContext(
            Configuration(app.resources.configuration).apply { setLocale(Locale.CANADA) }
        )
        TextStyleCompatHelper.bindContext(canadianEnglish)
        try {
            val auto = TextStyleCompatHelper.createCustomTypeFace(TextStyleCompatEnum.NORMAL, FontStyleCompatEnum.AUTO_LANGUAGE_FONT)

            // poppins, the English font, not sans, the Chinese one
            assertSame(TextStyleCompatHelper.createCustomTypeFace(TextStyleCompatEnum.NORMAL, FontStyleCompatEnum.EN_FONT), auto)
            assertNotSame(TextStyleCompatHelper.createCustomTypeFace(TextStyleCompatEnum.NORMAL, FontStyleCompatEnum.CH_FONT), auto)
        } finally {
            TextStyleCompatHelper.bindContext(app)
        }
    }
}
