/*
 * Turns strings into Spanned text through FTHtmlCompat. The nullable variant first passes default
 * to getNoNullValue, then parses with flags 0 and no image getter or tag handler.
 */
package ca.jalvabex.common.ktx

import android.text.Spanned
import ca.jalvabex.common.html.FTHtmlCompat

fun String?.getFTHtmlFormatValue(default: String = ""): Spanned {
    return getNoNullValue(default).parseAsFTHtml()
}

fun String.parseAsFTHtml(
    flags: Int = 0,
    imageGetter: FTHtmlCompat.ImageGetter? = null,
    tagHandler: FTHtmlCompat.TagHandler? = null
): Spanned {
    return FTHtmlCompat.fromHtml(this, flags, imageGetter, tagHandler)
}
