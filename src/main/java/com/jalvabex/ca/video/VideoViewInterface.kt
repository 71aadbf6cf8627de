package com.jalvabex.ca.video

import android.widget.ImageView

/**
 * Common control surface for the video player views.
 */
interface VideoViewInterface {
    /**
     * Set the video resource
     * @param videoUrl         video network address (the video network address can be
     * cached if necessary, no need to do so it can not use)
     * @param isUseCache       whether you need caching
     * @param isLoop           whether to loop playback
     */
    fun setVideoUrl(videoUrl: String?, isUseCache: Boolean = true, isLoop:Boolean = false)

    /**
     * Begins playback of the URL given to setVideoUrl.
     */
    fun startVideo()

    fun setClickDirectFullScreen()

    fun setNonClickableOnNormalScreen()

    fun setOrientationPortrait()

    /**
     * Returns true when the view consumed the back press.
     */
    fun backPress(): Boolean

    /**
     * Get thumbnail ImageView
     * @return Thumbnail ImageView
     */
    fun getThumbnailImageView(): ImageView

    /**
     * Set the radius of the four corners of the video.
     * @param radius radius
     */
    fun setRadius(radius: Int?)
}
