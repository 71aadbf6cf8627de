package ca.jalvabex.android.widgets.image.glide.compat

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

/**
 * Only onResourceReady must be implemented; the other callbacks default to doing nothing.
 */
interface OnImageLoaderListener<T> {
    /**
     * Receives the error drawable from the request's error option, or null if none was set.
     */
    fun onLoadFailed(errorDrawable: Drawable?) = Unit

    fun onResourceReady(resource: T, transition: Transition<in T>?)

    /**
     * Called when the load task is started, and a placeholder may be optionally set here.
     *
     * This method will be called on the main thread and should not do any long running work,
     * for example, do not attempt to load the resource in this method.
     * @param placeholder A placeholder drawable to optionally show, or null.
     */
    fun onLoadStarted(placeholder: Drawable?) = Unit

    /**
     * Called when the resource currently loaded from the model is cleared.
     *
     * This method will be called on the main thread and should not do any long running work,
     * for example, do not attempt to start loading a new version of the resource in this method.
     * @param placeholder A placeholder drawable to optionally show, or null.
     */
    fun onResourceCleared(placeholder: Drawable?) = Unit
}
