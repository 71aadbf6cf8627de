/*
 * Runs a built Glide request into an ImageView or, without a view, into a listener.
 */
package ca.jalvabex.android.widgets.image.glide.compat

import android.widget.ImageView

interface GlideLoaderEngineer<T> {
    fun load(builder: GlideRequestBuilder<T>, view: ImageView, listener: OnImageLoaderListener<T>? = null)
    fun load(builder: GlideRequestBuilder<T>, listener: OnImageLoaderListener<T>)
}
