/*
 * Declares the chainable request DSL that GlideRequestBuilder implements. Every call returns the
 * concrete builder so calls can be chained, and @RequestDSL stops nested DSL lambdas from
 * implicitly calling an outer receiver.
 */
package ca.jalvabex.android.widgets.image.glide.compat

import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import java.io.File

@RequestDSL
interface GlideRequestDsl<T> {
    fun apply(builder: RequestOptionBuilder): GlideRequestBuilder<T>

    fun apply(options: RequestOptions): GlideRequestBuilder<T>

    /**
     * headers defaults to null, which makes this a plain string url load with no extra request
     * headers.
     */
    fun load(url: String?, headers: Map<String, String>? = null): GlideRequestBuilder<T>

    fun load(resId: Int): GlideRequestBuilder<T>

    fun load(uri: Uri?): GlideRequestBuilder<T>

    fun load(drawable: Drawable?): GlideRequestBuilder<T>

    fun load(file: File?): GlideRequestBuilder<T>

    fun load(bytes: ByteArray?): GlideRequestBuilder<T>

    /**
     * load thumbnail
     * @param url Image url address
     * @param quality Image quality
     * @param headers Headers of the request
     */
    fun loadThumbnail(
        url: String?,
        quality: Int = 85,
        headers: Map<String, String>? = null
    ): GlideRequestBuilder<T>

    fun thumbnail(builder: RequestBuilder<T>): GlideRequestBuilder<T>

    fun retry(builder: RequestBuilder<T>): GlideRequestBuilder<T>
}
