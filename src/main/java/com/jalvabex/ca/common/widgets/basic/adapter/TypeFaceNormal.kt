package com.jalvabex.ca.common.widgets.basic.adapter

import android.content.Context
import android.graphics.Typeface

import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

/**
 * Supplies system typefaces and ignores the context and the font style; TextStyleCompatHelper uses
 * it when a font-resource adapter throws.
 */
class TypeFaceNormal : CustomTypeFaceAdapter() {

    override fun createTypeFace(context: Context, styleInt: Int, fontStyle: Int): Typeface? {
        if (styleInt == TextStyleCompatEnum.MIDDLE.value) {
            return Typeface.create(TYPEFACE_MIDDLE, Typeface.NORMAL)
        } else if (styleInt == TextStyleCompatEnum.BOLD.value) {
            // Unlike the other adapters, BOLD here uses the platform bold rather than a semibold
            // weight.
            return Typeface.DEFAULT_BOLD
        } else if (styleInt == TextStyleCompatEnum.ITALIC.value) {
            return Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
        } else if (styleInt == TextStyleCompatEnum.BOLD_ITALIC.value) {
            return Typeface.create(Typeface.DEFAULT_BOLD, Typeface.ITALIC)
        }
        return Typeface.DEFAULT
    }


    companion object {
        /**
         * Family name passed to Typeface.create(String, int) for MIDDLE.
         */
        const val TYPEFACE_MIDDLE = "sans-serif-medium"
    }
}
