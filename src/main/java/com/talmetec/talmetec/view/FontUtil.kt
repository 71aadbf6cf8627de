package com.talmetec.talmetec.view

import android.graphics.Typeface
import android.widget.TextView

/**
 * The app's fonts, by [CHOFont] (layouts store a font as its ordinal). The Proxima Nova files are not in this tree, so
 * each weight is drawn with the system sans-serif of that weight.
 */
object FontUtil {
    enum class CHOFont(val typeface: Typeface) {
        PROXIMA_NOVA_FONT_REGULAR(Typeface.create("sans-serif", Typeface.NORMAL)),
        PROXIMA_NOVA_FONT_SEMI_BOLD(Typeface.create("sans-serif-medium", Typeface.NORMAL)),
        PROXIMA_NOVA_FONT_BOLD(Typeface.create("sans-serif", Typeface.BOLD))
    }

    /**
     * An ordinal out of range leaves the view's font as it is.
     */
    fun applyFont(textView: TextView, fontOrdinal: Int) {
        setFont(textView, CHOFont.values().getOrNull(fontOrdinal))
    }

    fun setFont(textView: TextView, font: CHOFont?) {
        font?.let { textView.typeface = it.typeface }
    }
}
