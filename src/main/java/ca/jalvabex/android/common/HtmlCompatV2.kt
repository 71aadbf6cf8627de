package ca.jalvabex.android.common

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * [HtmlCompat] that takes a nullable source: null is parsed as an empty string.
 */
object HtmlCompatV2 {

    interface ImageGetter : Html.ImageGetter

    interface TagHandler : Html.TagHandler

    @JvmOverloads
    fun fromHtml(
        source: String?,
        flags: Int,
        imageGetter: ImageGetter? = null,
        tagHandler: TagHandler? = null
    ): Spanned = HtmlCompat.fromHtml(source ?: "", flags, imageGetter, tagHandler)
}
