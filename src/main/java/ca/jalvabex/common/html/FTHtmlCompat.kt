package ca.jalvabex.common.html

import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * HTML text for the app's views (server-sent descriptions and tips); null reads as empty.
 */
object FTHtmlCompat {

    /** Loads the images of <img> tags. */
    fun interface ImageGetter : Html.ImageGetter

    /** Handles the tags the platform parser doesn't know. */
    fun interface TagHandler : Html.TagHandler

    @JvmStatic
    @JvmOverloads
    fun fromHtml(
        source: String?,
        flags: Int,
        imageGetter: ImageGetter? = null,
        tagHandler: TagHandler? = null
    ): Spanned {
        return HtmlCompat.fromHtml(source.orEmpty(), flags, imageGetter, tagHandler)
    }
}
