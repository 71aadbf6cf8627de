package ca.jalvabex.android.widgets.image

import androidx.annotation.DrawableRes
import ca.jalvabex.android.widgets.image.glide.compat.THUMBNAIL_QUALITY
import com.bumptech.glide.request.RequestOptions

/**
 * Thumbnail of url at the default quality, with a loading and an error drawable.
 */
fun ImageLoadView.loadThumbnail(
    url: String?,
    @DrawableRes loadingDrawableId: Int? = null,
    @DrawableRes errorDrawableId: Int? = null
) {
    loadThumbnail(url, THUMBNAIL_QUALITY, null, loadingDrawableId, errorDrawableId)
}

/**
 * Thumbnail of url at the default quality, with the given request options.
 */
fun ImageLoadView.loadThumbnail(url: String?, requestOptions: RequestOptions) {
    loadThumbnail(url, THUMBNAIL_QUALITY, null, requestOptions)
}

/**
 * url with the given request options (the options-last form of the member load).
 */
fun ImageLoadView.load(url: String?, requestOptions: RequestOptions) {
    load(url, requestOptions, null)
}
