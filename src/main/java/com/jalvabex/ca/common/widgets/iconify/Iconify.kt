/*
 * Replaces each "{key}" of a registered icon with its glyph, scanning brace pairs left to right.
 * Fonts registered through with() are searched in registration order. Typefaces are loaded from
 * assets once per file name and cached.
 */
package com.jalvabex.ca.common.widgets.iconify

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan

/**
 * Icon fonts in text: after with(font), compute turns each "{key}" of a registered icon into its
 * glyph drawn in the font. Unknown keys are left as written.
 */
object Iconify {

    private val fonts = mutableListOf<IconFontDescriptor>()
    /**
     * A failed load is cached as null, so it is not retried and later glyphs get no TypefaceSpan.
     */
    private val typefaces = mutableMapOf<String, Typeface?>()

    @JvmStatic
    fun with(descriptor: IconFontDescriptor): Iconify {
        fonts.add(descriptor)
        return this
    }

    @JvmStatic
    fun compute(context: Context, text: CharSequence?): CharSequence? {
        // The same object is returned untouched when there is nothing to replace.
        if (text.isNullOrEmpty() || fonts.isEmpty() || !text.contains('{')) return text
        val builder = SpannableStringBuilder(text)
        var start = builder.indexOf("{")
        while (start >= 0) {
            val end = builder.indexOf("}", start + 1)
            if (end < 0) break
            val key = builder.substring(start + 1, end)
            val found = findIcon(key)
            if (found == null) {
                // An unknown key stays as written, and the search resumes after this "{".
                start = builder.indexOf("{", start + 1)
                continue
            }
            val (font, icon) = found
            builder.replace(start, end + 1, icon.character().toString())
            typeface(context, font)?.let {
                builder.setSpan(TypefaceSpan(it), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The glyph now occupies index start. For example, "a{x}b" becomes "a", glyph, "b",
            // and searching resumes at 2.
            start = builder.indexOf("{", start + 1)
        }
        return builder
    }

    private fun findIcon(key: String): Pair<IconFontDescriptor, Icon>? {
        for (font in fonts) {
            // The first font holding the key wins.
            font.characters().firstOrNull { it.key() == key }?.let { return font to it }
        }
        return null
    }

    private fun typeface(context: Context, font: IconFontDescriptor): Typeface? {
        return typefaces.getOrPut(font.ttfFileName()) {
            runCatching { Typeface.createFromAsset(context.assets, font.ttfFileName()) }.getOrNull()
        }
    }
}
