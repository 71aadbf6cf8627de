/*
 * Builds typefaces before API 28, where no weight can be passed to Typeface.create, by loading a
 * separate font resource for each weight. The font style first selects the poppins or sans group.
 * The text style then selects the medium, semibold or regular file within that group, and italics
 * are made by adding the ITALIC flag. Both groups follow the same text-style mapping, so a new
 * style must be added to getEnTypeface and getChTypeface together. A failing font load propagates
 * to TextStyleCompatHelper, which substitutes system typefaces.
 */
package com.jalvabex.ca.common.widgets.basic.adapter

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.jalvabex.ca.common.widgets.basic.FontStyleCompatEnum
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper

import jalvabex.common.android.widgets.R

import java.util.Locale

class TypeFaceBelowAndroidP : CustomTypeFaceAdapter() {

    override fun createTypeFace(context: Context, styleInt: Int, fontStyle: Int): Typeface? {
        return getTypeface(context, styleInt, fontStyle)
    }

    private fun getTypeface(context: Context, styleInt: Int, fontStyle: Int): Typeface? {

        // EN_FONT gets the poppins group whatever the device language.
        if (fontStyle == FontStyleCompatEnum.EN_FONT.value) {
            return getEnTypeface(context, styleInt)
        }

        // Example: with device locale fr_FR the language is fr, which matches Locale.FRENCH, so
        // the poppins group is used; with zh_CN it falls to the sans group.
        if (fontStyle == FontStyleCompatEnum.AUTO_LANGUAGE_FONT.value) {
            val currentLanguage = TextStyleCompatHelper.getCurrentLanguage(context)
            // Only the language is compared, so a locale with a country, such as en_US, also gets
            // the English font.
            if (currentLanguage?.language == Locale.ENGLISH.language ||
                currentLanguage?.language == Locale.FRENCH.language
            ) {
                return getEnTypeface(context, styleInt)
            }
            return getChTypeface(context, styleInt)
        }
        // CH_FONT and any unrecognised code use the sans group.
        return getChTypeface(context, styleInt)
    }

    /**
     * ITALIC uses the regular font and BOLD_ITALIC the semibold font, each plus the ITALIC style
     * flag.
     */
    private fun getEnTypeface(context: Context, styleInt: Int): Typeface? {
        if (styleInt == TextStyleCompatEnum.MIDDLE.value) {
            return ResourcesCompat.getFont(context, R.font.poppins_medium)
        } else if (styleInt == TextStyleCompatEnum.BOLD.value) {
            return ResourcesCompat.getFont(context, R.font.poppins_semibold)
        } else if (styleInt == TextStyleCompatEnum.ITALIC.value) {
            return Typeface.create(ResourcesCompat.getFont(context, R.font.poppins_regular), Typeface.ITALIC)
        } else if (styleInt == TextStyleCompatEnum.BOLD_ITALIC.value) {
            return Typeface.create(ResourcesCompat.getFont(context, R.font.poppins_semibold), Typeface.ITALIC)
        }
        return ResourcesCompat.getFont(context, R.font.poppins_regular)
    }

    /**
     * Mirrors getEnTypeface with the sans files: BOLD and BOLD_ITALIC share sans_semibold, while
     * ITALIC and NORMAL share sans_regular.
     */
    private fun getChTypeface(context: Context, styleInt: Int): Typeface? {
        if (styleInt == TextStyleCompatEnum.MIDDLE.value) {
            return ResourcesCompat.getFont(context, R.font.sans_medium)
        } else if (styleInt == TextStyleCompatEnum.BOLD.value) {
            return ResourcesCompat.getFont(context, R.font.sans_semibold)
        } else if (styleInt == TextStyleCompatEnum.ITALIC.value) {
            return Typeface.create(ResourcesCompat.getFont(context, R.font.sans_regular), Typeface.ITALIC)
        } else if (styleInt == TextStyleCompatEnum.BOLD_ITALIC.value) {
            return Typeface.create(ResourcesCompat.getFont(context, R.font.sans_semibold), Typeface.ITALIC)
        }
        return ResourcesCompat.getFont(context, R.font.sans_regular)
    }
}
