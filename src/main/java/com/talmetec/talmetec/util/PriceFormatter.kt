package com.talmetec.talmetec.util

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.LocaleManager
import android.util.TypedValue
import java.util.Locale

/**
 * Money as the screens show it: Locale.US, so the decimal separator is always a dot.
 */
object PriceFormatter {

    /** The number alone, e.g. format(9.99f, 2) gives "9.99"; the string resources add the "$". */
    @JvmStatic
    @JvmOverloads
    fun format(value: Float, decimals: Int = 2): String = String.format(Locale.US, "%.${decimals}f", value)

    /** An amount with its cents, e.g. 7.5f gives "$7.50". */
    @JvmStatic
    fun formatAmount(amount: Float): String = "$" + format(amount, 2)

    /** An amount with no fraction, e.g. 10 gives "$10". */
    @JvmStatic
    fun formatWholeAmount(amount: Int): String = "$$amount"

    /**
     * A phone number in its service region's form, e.g. "3125550100" gives "(312) 555-0100" in the US; null when it is
     * no number there.
     */
    @JvmStatic
    fun formatPhoneNumber(number: String?): String? = PhoneNumberUtils.formatNumber(number,
        TalmetecApplication.getInstance().appComponent.provideServiceRegionManager().getRegionLocale().country)

    /** Sets [part] of [text] (its first place; nothing when it is absent) in bold. */
    @JvmStatic
    fun applySemibold(span: Spannable, text: String?, part: String?) =
        applyFace(span, text, part, Typeface.BOLD)

    @JvmStatic
    fun applyRegular(span: Spannable, text: String?, part: String?) =
        applyFace(span, text, part, Typeface.NORMAL)

    @JvmStatic
    fun semiboldText(text: String, part: String?): SpannableString = SpannableString(text).also { applySemibold(it, text, part) }

    private fun applyFace(span: Spannable, text: String?, part: String?, style: Int) =
        applySpan(span, text, part, StyleSpan(style))

    /** [text] with [part] (its first place) in the colour [colorRes]. */
    @JvmStatic
    fun formatHighlighted(text: String, part: String?, @ColorRes colorRes: Int): SpannableString =
        SpannableString(text).also { applySpan(it, text, part, ForegroundColorSpan(color(colorRes))) }

    /** Shows [link] inside [text] as a link: in the colour [colorRes], underlined (the tap is the caller's). */
    @JvmStatic
    fun applyLinkSpan(span: Spannable, text: String?, link: String?, @ColorRes colorRes: Int) {
        applySpan(span, text, link, ForegroundColorSpan(color(colorRes)))
        applySpan(span, text, link, UnderlineSpan())
    }

    private fun color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(LocaleManager.getAppContext(), colorRes)

    private fun applySpan(span: Spannable, text: String?, part: String?, what: Any) {
        if (text == null || part.isNullOrEmpty()) return
        val start = text.indexOf(part)
        if (start < 0) return
        span.setSpan(what, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The lines [text] wraps to in [width] px less [padding] on each side, in the note's text size (TextView's default,
     * 14sp) and Typeface [style]; 0 without text.
     */
    @JvmStatic
    fun getLineCount(text: String?, padding: Int, width: Int, style: Int): Int {
        if (text.isNullOrEmpty()) return 0
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics)
            typeface = Typeface.defaultFromStyle(style)
        }
        val available = (width - 2 * padding).coerceAtLeast(1)
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, available).build().lineCount
    }
}
