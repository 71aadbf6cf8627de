/*
 * Maps integer text-style and font-style codes to Typeface objects and applies them to TextView
 * instances. Every lookup goes through createCustomTypeFace. It needs the context stored by
 * bindContext and picks TypeFaceAndroidP on API 28 and later or TypeFaceBelowAndroidP before that.
 * If either of those throws, it switches to TypeFaceNormal's system typefaces. The stored context
 * and the adapters are shared by all callers for the life of the process, so bindContext should
 * run before any typeface is read.
 */
package com.jalvabex.ca.common.widgets.basic

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.LocaleList
import android.widget.TextView

import com.jalvabex.ca.common.widgets.basic.adapter.TypeFaceAndroidP
import com.jalvabex.ca.common.widgets.basic.adapter.TypeFaceBelowAndroidP
import com.jalvabex.ca.common.widgets.basic.adapter.TypeFaceNormal

import java.util.Locale

object TextStyleCompatHelper {

    /**
     * Stays null until bindContext runs; while null, createCustomTypeFace returns Typeface.DEFAULT
     * without touching any adapter.
     */
    private var applicationContext: Context? = null

    private val adapterAndroidP by lazy { TypeFaceAndroidP() }

    private val adapterBelowAndroidP by lazy { TypeFaceBelowAndroidP() }

    private val adapterNormalTypeFace by lazy { TypeFaceNormal() }

    /**
     * Each of these cached typefaces is built once, on first read, with CH_FONT; a read before
     * bindContext keeps Typeface.DEFAULT for good.
     */
    val typeFaceNormal by lazy {
        createCustomTypeFace(TextStyleCompatEnum.NORMAL)
    }

    val typeFaceMiddle by lazy {
        createCustomTypeFace(TextStyleCompatEnum.MIDDLE)
    }

    val typeFaceBold by lazy {
        createCustomTypeFace(TextStyleCompatEnum.BOLD)
    }

    val typeFaceItalic by lazy {
        createCustomTypeFace(TextStyleCompatEnum.ITALIC)
    }

    val typeFaceBoldItalic by lazy {
        createCustomTypeFace(TextStyleCompatEnum.BOLD_ITALIC)
    }

    fun bindContext(applicationContext: Context) {
        this.applicationContext = applicationContext
    }

    /**
     * Same as passing getTextStyleCompatEnum(textStyle) to createCustomTypeFace: an int matching
     * none of MIDDLE, BOLD, ITALIC or BOLD_ITALIC takes the NORMAL branch. A fresh typeface is
     * built on every call; the cached properties are not reused.
     */
    fun setStyleCompat(view: TextView, textStyle: Int, fontStyle: Int) {
        if (textStyle == TextStyleCompatEnum.MIDDLE.value) {
            view.typeface =
                createCustomTypeFace(TextStyleCompatEnum.MIDDLE, getFontStyleCompatEnum(fontStyle))
        } else if (textStyle == TextStyleCompatEnum.BOLD.value) {
            view.typeface =
                createCustomTypeFace(TextStyleCompatEnum.BOLD, getFontStyleCompatEnum(fontStyle))
        } else if (textStyle == TextStyleCompatEnum.ITALIC.value) {
            view.typeface =
                createCustomTypeFace(TextStyleCompatEnum.ITALIC, getFontStyleCompatEnum(fontStyle))
        } else if (textStyle == TextStyleCompatEnum.BOLD_ITALIC.value) {
            view.typeface = createCustomTypeFace(
                TextStyleCompatEnum.BOLD_ITALIC, getFontStyleCompatEnum(fontStyle)
            )
        } else {
            view.typeface =
                createCustomTypeFace(TextStyleCompatEnum.NORMAL, getFontStyleCompatEnum(fontStyle))
        }
    }

    /**
     * Any code other than EN_FONT or AUTO_LANGUAGE_FONT, including unknown ones, resolves to
     * CH_FONT.
     */
    fun getFontStyleCompatEnum(fontStyle: Int): FontStyleCompatEnum {
        if (fontStyle == FontStyleCompatEnum.EN_FONT.value) {
            return FontStyleCompatEnum.EN_FONT
        }

        if (fontStyle == FontStyleCompatEnum.AUTO_LANGUAGE_FONT.value) {
            return FontStyleCompatEnum.AUTO_LANGUAGE_FONT
        }

        return FontStyleCompatEnum.CH_FONT
    }

    fun getTextStyleCompatEnum(textStyle: Int): TextStyleCompatEnum {
        if (textStyle == TextStyleCompatEnum.MIDDLE.value) {
            return TextStyleCompatEnum.MIDDLE
        }

        if (textStyle == TextStyleCompatEnum.BOLD.value) {
            return TextStyleCompatEnum.BOLD
        }

        if (textStyle == TextStyleCompatEnum.ITALIC.value) {
            return TextStyleCompatEnum.ITALIC
        }

        if (textStyle == TextStyleCompatEnum.BOLD_ITALIC.value) {
            return TextStyleCompatEnum.BOLD_ITALIC
        }

        return TextStyleCompatEnum.NORMAL
    }

    // Builds the typeface for the given text and font style; falls back to system typefaces on failure
    fun createCustomTypeFace(
        textStyleCompatEnum: TextStyleCompatEnum = TextStyleCompatEnum.NORMAL,
        fontStyleCompatEnum: FontStyleCompatEnum = FontStyleCompatEnum.CH_FONT
    ): Typeface? {

        // Without a bound context no font resource can be loaded, so the platform default is
        // returned as is.
        val appContext: Context = applicationContext ?: return Typeface.DEFAULT

        try {
            // The weight-based Typeface.create overload used by TypeFaceAndroidP exists only from
            // API 28, so older devices load a separate font file per weight instead.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                adapterAndroidP.createTypeFace(
                    appContext, textStyleCompatEnum.value, fontStyleCompatEnum.value
                )
            } else {
                adapterBelowAndroidP.createTypeFace(
                    appContext, textStyleCompatEnum.value, fontStyleCompatEnum.value
                )
            }
        } catch (e: Exception) {
            // Reached on any Exception from the chosen adapter, such as a font that fails to load
            // or the non-null assertion in TypeFaceAndroidP; this fallback ignores the font style.
            return adapterNormalTypeFace.createTypeFace(
                appContext, textStyleCompatEnum.value, fontStyleCompatEnum.value
            )
        }
    }

    fun getCurrentLanguage(context: Context): Locale? {
        val resources: Resources? = context.resources
        val configuration: Configuration? = resources?.configuration
        val locales: LocaleList? = configuration?.locales
        // The first entry is the primary locale; a missing resources object, a missing
        // configuration or an empty list yields null, which the adapters treat as neither English
        // nor French.
        if (locales != null && !locales.isEmpty) {
            return locales[0]
        }
        return null
    }
}
