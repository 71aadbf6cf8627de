/*
 * Wraps one Glide RequestBuilder so a GlideRequestDsl block can set options, choose the model to
 * load, and attach thumbnail and error requests. Each method forwards to the held builder and
 * returns this for chaining, ignoring what Glide's own call returns. build hands back that same
 * held builder.
 */
package ca.jalvabex.android.widgets.image.glide.compat

import android.graphics.drawable.Drawable
import android.net.Uri
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import java.io.File

class GlideRequestBuilder<T> constructor(private val requestBuilder: RequestBuilder<T>) :
    GlideRequestDsl<T> {
    override fun apply(builder: RequestOptionBuilder): GlideRequestBuilder<T> {
        // Turns the option DSL builder into its RequestOptions and routes through the overload
        // below.
        return apply(builder.build())
    }

    override fun apply(options: RequestOptions): GlideRequestBuilder<T> {
        requestBuilder.apply(options)
        return this
    }

    override fun load(url: String?, headers: Map<String, String>?): GlideRequestBuilder<T> {
        // Headers are attached only when there is a url and a non-empty map; a null url or missing
        // headers fall back to Glide's plain string load.
        if (headers.isNullOrEmpty() || url == null) {
            requestBuilder.load(url)
        } else {
            requestBuilder.load(GlideUrl(url) { headers })
        }
        return this
    }

    override fun load(resId: Int): GlideRequestBuilder<T> {
        requestBuilder.load(resId)
        return this
    }

    override fun load(uri: Uri?): GlideRequestBuilder<T> {
        requestBuilder.load(uri)
        return this
    }

    override fun load(drawable: Drawable?): GlideRequestBuilder<T> {
        requestBuilder.load(drawable)
        return this
    }

    override fun load(file: File?): GlideRequestBuilder<T> {
        requestBuilder.load(file)
        return this
    }

    override fun load(bytes: ByteArray?): GlideRequestBuilder<T> {
        requestBuilder.load(bytes)
        return this
    }

    override fun loadThumbnail(
        url: String?,
        quality: Int,
        headers: Map<String, String>?
    ): GlideRequestBuilder<T> {
        requestBuilder.load(ThumbnailSizeModelImpl(url, quality, headers))
        return this
    }

    override fun thumbnail(builder: RequestBuilder<T>): GlideRequestBuilder<T> {
        requestBuilder.thumbnail(builder)
        return this
    }

    override fun retry(builder: RequestBuilder<T>): GlideRequestBuilder<T> {
        // Glide starts the error request only when the main request fails, which is what gives
        // this method its retry behaviour.
        requestBuilder.error(builder)
        return this
    }

    fun build(): RequestBuilder<T> {
        return requestBuilder
    }
}
