package com.talmetec.talmetec.view.checkout

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target for an image that may be a GIF, loaded at the size of [sizeView] and shown in [view]; a GIF is not
 * started (its owner starts it, to play once) but handed to [setDrawable].
 */
abstract class GifLoadListener(private val view: ImageView, sizeView: ImageView) :
    CustomViewTarget<ImageView, Drawable>(sizeView) {

    abstract fun setDrawable(drawable: GifDrawable?)

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        (resource as? GifDrawable)?.setLoopCount(1)
        view.setImageDrawable(resource)
        setDrawable(resource as? GifDrawable)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageDrawable(errorDrawable)
        setDrawable(null)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
        setDrawable(null)
    }
}
