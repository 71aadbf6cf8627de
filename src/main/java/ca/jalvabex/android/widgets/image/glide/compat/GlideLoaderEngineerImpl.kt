/*
 * Runs a built Glide request in one of two ways. With an ImageView, the view is the target and the
 * listener is wrapped in a RequestListener, which reports only failure and readiness. With no
 * view, a CustomTarget receives the request and forwards the started, ready, failed and cleared
 * events to the listener.
 */
package ca.jalvabex.android.widgets.image.glide.compat

import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class GlideLoaderEngineerImpl<T> : GlideLoaderEngineer<T> {

    override fun load(
        builder: GlideRequestBuilder<T>,
        view: ImageView,
        listener: OnImageLoaderListener<T>?
    ) {
        val requestBuilder: RequestBuilder<T> = builder.build()
        // Without a listener the view still loads, but no callback is made.
        if (listener != null) {
            requestBuilder.addListener(CustomRequestListener(listener))
        }
        requestBuilder.into(view)
    }

    override fun load(builder: GlideRequestBuilder<T>, listener: OnImageLoaderListener<T>) {
        val requestBuilder: RequestBuilder<T> = builder.build()
        // The no-argument CustomTarget asks Glide for the original image size, and the result
        // reaches the caller only through listener.
        requestBuilder.into(CustomTargetImpl(listener))
    }

    private inner class CustomTargetImpl<T>(private val listener: OnImageLoaderListener<T>?) : CustomTarget<T>() {
        /**
         * Clearing is reported as a cleared resource with the placeholder, so listeners can tell a
         * cancelled load from a failed one.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            listener?.onResourceCleared(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            listener?.onLoadFailed(errorDrawable)
        }

        override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
            listener?.onResourceReady(resource, transition)
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            listener?.onLoadStarted(placeholder)
        }
    }

    private inner class CustomRequestListener<T>(private val listener: OnImageLoaderListener<T>?) :
        RequestListener<T> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            // The GlideException is dropped, and no error drawable is passed on.
            listener?.onLoadFailed(null)
            // Returning false lets Glide go on to the target's own failure handling, so an
            // ImageView can still show its error drawable.
            return false
        }

        override fun onResourceReady(
            resource: T & Any,
            model: Any,
            target: Target<T>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (GlideLoaderCompat.isLogEnable) {
                Log.v("glide", "model: $model, dataSource: $dataSource")
            }
            // A RequestListener receives no Transition, so null is passed.
            listener?.onResourceReady(resource, null)
            // Returning false lets Glide still deliver the resource to the target.
            return false
        }
    }
}
