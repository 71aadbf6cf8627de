/*
 * Builds typefaces on API 28 and later. It picks one base font family from the font style, then
 * derives the weight and italic flag from the text style with the weight-aware Typeface.create.
 * Weights come from integer resources, so one family resource covers every text style. Each result
 * is asserted non-null, so a null from Typeface.create becomes an exception that
 * TextStyleCompatHelper catches and answers with system typefaces.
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

class TypeFaceAndroidP : CustomTypeFaceAdapter() {

    override fun createTypeFace(context: Context, styleInt: Int, fontStyle: Int): Typeface? {

        val typeface = getTypeface(context, fontStyle)

        // BOLD and BOLD_ITALIC share semi_bold_font_weight; ITALIC and the default case share
        // normal_font_weight and differ only in the italic flag.
        if (styleInt == TextStyleCompatEnum.MIDDLE.value) {
            return Typeface.create(
                typeface, context.resources.getInteger(R.integer.medium_font_weight), false
            )!!
        } else if (styleInt == TextStyleCompatEnum.BOLD.value) {
            return Typeface.create(
                typeface, context.resources.getInteger(R.integer.semi_bold_font_weight), false
            )!!
        } else if (styleInt == TextStyleCompatEnum.ITALIC.value) {
            return Typeface.create(
                typeface, context.resources.getInteger(R.integer.normal_font_weight), true
            )!!
        } else if (styleInt == TextStyleCompatEnum.BOLD_ITALIC.value) {
            return Typeface.create(
                typeface, context.resources.getInteger(R.integer.semi_bold_font_weight), true
            )!!
        }
        return Typeface.create(
            typeface, context.resources.getInteger(R.integer.normal_font_weight), false
        )!!
    }

    private fun getTypeface(context: Context, fontStyle: Int): Typeface? {
        if (fontStyle == FontStyleCompatEnum.EN_FONT.value) {
            return ResourcesCompat.getFont(context, R.font.poppins)
        }

        // A null locale has a null language, matches neither check and falls through to sans.
        if (fontStyle == FontStyleCompatEnum.AUTO_LANGUAGE_FONT.value) {
            val currentLanguage = TextStyleCompatHelper.getCurrentLanguage(context)
            // Only the language is compared, so a regional locale such as Locale("en", "CA") also
            // gets poppins.
            if (currentLanguage?.language == Locale.ENGLISH.language ||
                currentLanguage?.language == Locale.FRENCH.language
            ) {
                return ResourcesCompat.getFont(context, R.font.poppins)
            }
            return ResourcesCompat.getFont(context, R.font.sans)
        }
        // CH_FONT and any unrecognised code use sans.
        return ResourcesCompat.getFont(context, R.font.sans)
    }
}
