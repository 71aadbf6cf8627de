/*
 * A Glide listener for GIF requests that sets the drawable to a single loop once it is ready.
 */
package com.talmetec.talmetec.fragment.dialogFragments

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GifLoadListener : RequestListener<GifDrawable> {
    override fun onLoadFailed(
       e: GlideException?,
       model: Any?,
       target: Target<GifDrawable>,
       isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide carry on with its normal failure handling on the target.
        return false
    }

    override fun onResourceReady(
       resource: GifDrawable,
       model: Any,
       target: Target<GifDrawable>?,
       dataSource: DataSource,
       isFirstResource: Boolean
    ): Boolean {
        //Gif只需要播放一次
        resource?.setLoopCount(1)
        // Returning false still lets Glide hand the GIF to the target, now with its loop count
        // set.
        return false
    }
}
