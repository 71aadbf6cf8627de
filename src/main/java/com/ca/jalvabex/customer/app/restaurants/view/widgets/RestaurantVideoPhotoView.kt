/*
 * Restaurant photo view whose media area holds two ViewStubs, one for an image and one for a
 * video. Each stub is inflated lazily and at most once, on first need. showRestaurantVideo
 * inflates the video stub and configures playback when the URL is non-null, and falls back to the
 * image stub otherwise. showRestaurantPhoto also makes sure the image stub is inflated before the
 * base class loads the photo. The lateinit stubs are found in initView, so that must run before
 * either show call.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewStub

import ca.jalvabex.android.widgets.image.glide.config.ImageConfig

import com.ca.jalvabex.customer.R
import com.jalvabex.ca.video.FTVideoView
import com.jalvabex.ca.video.ScaleType

class RestaurantVideoPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RestaurantPhotoView(context, attrs, defStyleAttr) {
    private lateinit var vsImage: ViewStub
    private lateinit var vsVideo: ViewStub
    private var videoView: FTVideoView? = null

    /**
     * The stubs are looked up only after the base initView returns, because mediaViews comes from
     * the base class.
     */
    override fun initView(context: Context) {
        super.initView(context)
        initMediaViews()
    }

    fun showRestaurantVideo(videoUrl: String?, photo: String?) {
        if (videoUrl != null) {
            initVideoView()
            initRestaurantVideo(videoUrl, photo)
        } else {
            initImageView()
        }
    }

    private fun initMediaViews() {
        vsImage = mediaViews.findViewById(R.id.vs_image)
        vsVideo = mediaViews.findViewById(R.id.vs_video)
    }

    private fun initImageView() {
        // The null check keeps the stub from being inflated twice, since a ViewStub removes itself
        // from its parent on inflate and a second inflate throws.
        if (mPhotoView == null) {
            vsImage.inflate()
            mPhotoView = findViewById(R.id.photo_image)
        }
    }

    private fun initVideoView() {
        if (videoView == null) {
            vsVideo.inflate()
            videoView = findViewById(R.id.video_view)
        }
    }



    /**
     * This layout supplies the vs_image and vs_video stubs found in initMediaViews.
     */
    override fun getMediaViewsLayout(): Int = R.layout.restaurant_photo_widget_layout_video_layout

    override fun showRestaurantPhoto(photo: String?) {
        initImageView()
        super.showRestaurantPhoto(photo)
    }

    private fun initRestaurantVideo(videoUrl: String, photo: String?){

        // Nothing is configured if the video view was not found after inflation.
        videoView?.let {video->
            video.setVideoUrl(videoUrl, true, true)
            video.setNormalScreenScaleType(ScaleType.FILL_PARENT)
            video.setFullScreenScaleType(ScaleType.ADAPTER)
            video.setOrientationPortrait()
            video.setNonClickableOnNormalScreen()
            video.setRadius(ca.jalvabex.android.common.dp2px(6))
            video.setLoadingGone()
            video.setTopLayoutBackground()
            video.setBottomProgressLayoutGone()

            // The photo becomes the video's thumbnail, with the middle placeholder shown while
            // loading and on error.
            ImageConfig.with(video.context)
                .error(R.drawable.middle_placeholder)
                .placeHolder(R.drawable.middle_placeholder)
                .thumbnail(photo)
                .into(video.getThumbnailImageView())
        }
    }
}
