/*
 * Hosts an FTJzvdStd, inflated from a layout, inside a FrameLayout that implements
 * VideoViewInterface. It adds an optional caching proxy URL, looping, scale type mapping and
 * changes to the inner player's controls. An inner listener relays player events to the one set
 * here. setVideoUrl must run before startVideo, because it gives the player its data source.
 * Companion helpers pass list scrolling and lifecycle events to AutoPlayUtils and to Jzvd's shared
 * state.
 */
package com.jalvabex.ca.video

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

open class FTVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VideoViewInterface {
    private var listener: OnVideoPlayingListener? = null
    /**
     * Assigned in initView, which the init block calls, so it is set before any other method runs.
     */
    protected lateinit var video: FTJzvdStd
    /**
     * These defaults reach the inner player only through the setters below, except that
     * setVideoUrl applies the normal type globally.
     */
    private var normalScreenScaleType: ScaleType = ScaleType.FILL_PARENT
    private var fullScreenScaleType: ScaleType = ScaleType.ADAPTER

    fun setOnVideoPlayingListener(listener: OnVideoPlayingListener) {
        this.listener = listener
    }

    /**
     * Placed after the field initializers, so listener and the scale types are already set when
     * initView runs.
     */
    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_video_view, this, true)
        video = findViewById(R.id.video)
        video.setCloseCheckWifi()
        // Each callback runs the interface default, then reads listener at event time, so a
        // listener set later still receives events.
        video.setOnVideoPlayingListener(object : OnVideoPlayingListener {
            override fun onPrepare() {
                super.onPrepare()
                listener?.onPrepare()
            }

            override fun onPlaying() {
                super.onPlaying()
                listener?.onPlaying()
            }

            override fun onPaused() {
                super.onPaused()
                listener?.onPaused()
            }

            override fun onPlayError() {
                super.onPlayError()
                listener?.onPlayError()
            }

            override fun onComplete() {
                super.onComplete()
                listener?.onComplete()
            }
        })
    }

    override fun setVideoUrl(
        videoUrl: String?,
        isUseCache: Boolean,
        isLoop: Boolean
    ) {
        var url = videoUrl
        // With caching on, the proxy URL from VideoCacheManager replaces the original URL for
        // playback.
        url = if (isUseCache) {
            getProxyUrl(url)
        } else videoUrl
        video.setUp(getDataSource(url, isLoop), Jzvd.SCREEN_NORMAL, JZMediaSystem::class.java)
        // Applies the normal scale type through the static setter, which also affects other
        // players.
        Jzvd.setVideoImageDisplayType(getJzScaleType(normalScreenScaleType))
    }

    private fun getProxyUrl(videoUrl: String?): String {
        return VideoCacheManager.getVideoCacheManager().getProxy(context).getProxyUrl(videoUrl)
    }

    private fun getDataSource(proxyUrl: String?, isLoop: Boolean): JZDataSource {
        val jzDataSource = JZDataSource(proxyUrl)
        jzDataSource.looping = isLoop
        return jzDataSource
    }

    override fun startVideo() {
        // Starting only when not already playing keeps a repeated call from restarting the video.
        if (video.state != Jzvd.STATE_PLAYING) {
            video.startVideo()
        }
    }

    fun releaseOnListView() {
        // Releases every player only when the global current player is playing this view's URL and
        // is not in fullscreen.
        if (Jzvd.CURRENT_JZVD != null &&
            video.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)
        ) {
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.releaseAllVideos()
            }
        }
    }

    override fun getThumbnailImageView(): ImageView {
        return video.posterImageView
    }

    override fun setRadius(radius: Int?) {
        // A null radius leaves the current clipping unchanged.
        radius?.also {
            video.setRadius(it)
        }
    }

    fun setMute(isMute: Boolean) {
        video.setMute(isMute)
    }

    override fun backPress(): Boolean {
        return Jzvd.backPress()
    }

    fun setNormalScreenScaleType(scaleType: ScaleType) {
        this.normalScreenScaleType = scaleType
        video.setNormalScaleType(getJzScaleType(normalScreenScaleType))
    }

    fun setFullScreenScaleType(scaleType: ScaleType) {
        this.fullScreenScaleType = scaleType
        video.setFullScaleType(getJzScaleType(fullScreenScaleType))
    }

    // Maps to the player's display type: 0 adapts to the video, 1 fills the parent
    private fun getJzScaleType(scaleType: ScaleType): Int {
        // For example, FILL_PARENT maps to 1.
        return if (scaleType == ScaleType.ADAPTER) 0 else 1
    }

    override fun setOrientationPortrait() {
        // These are global Jzvd settings, so both modes are locked to portrait for every player.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun setLoadingGone() {
        // Zero height hides the spinner without depending on the visibility the player gives it.
        video.loadingProgressBar.layoutParams.height = 0

    }

    fun setNoTouchListener() {
        video.textureViewContainer.setOnTouchListener(null)
    }

    fun setTopLayoutBackground() {
        video.topContainer.background = null
    }

    override fun setNonClickableOnNormalScreen() {
        // Shrinks the start button and bottom progress bar to zero height and stops the video
        // surface and poster from taking clicks.
        video.startButton.layoutParams.height = 0
        video.textureViewContainer.isClickable = false
        video.posterImageView.isClickable = false
        video.bottomProgressBar.layoutParams.height = 0
    }

    fun setBottomProgressLayoutGone() {
        video.bottomContainer.also {
            it.layoutParams.height = 0
            it.layoutParams.width = 0
        }
    }

    fun setBottomProgressBarGone() {
        video.bottomProgressBar.also {
            it.layoutParams.height = 0
            it.layoutParams.width = 0
        }
    }

    override fun setClickDirectFullScreen() {
        // Replaces the container's click listener. Taps switch to fullscreen only from normal
        // screen and do nothing once in fullscreen.
        video.textureViewContainer.setOnClickListener {
            if (video.screen == Jzvd.SCREEN_NORMAL) {
                video.setFullScreen()
            }
        }
    }


    companion object {
        fun onScrollPlayVideo(
            recyclerView: RecyclerView,
            videoViewId: Int,
            firstVisiblePosition: Int,
            lastVisiblePosition: Int
        ) {
            // Passes the visible range on unchanged, so the caller must supply the same layout
            // positions AutoPlayUtils expects.
            AutoPlayUtils.onScrollPlayVideo(
                recyclerView,
                videoViewId,
                firstVisiblePosition,
                lastVisiblePosition
            )
        }

        fun onScrollReleaseAllVideos(
            firstVisiblePosition: Int,
            lastVisiblePosition: Int,
            percent: Float
        ) {
            AutoPlayUtils.onScrollReleaseAllVideos(
                firstVisiblePosition,
                lastVisiblePosition,
                percent
            )
        }

        /**
         * Meant to be called from the host's onResume and onPause, so the shared current player
         * resumes or pauses with the screen.
         */
        fun goOnPlayOnResume() {
            Jzvd.goOnPlayOnResume()
        }

        fun goOnPlayOnPause() {
            Jzvd.goOnPlayOnPause()
        }

        fun releaseAllVideos() {
            Jzvd.releaseAllVideos()
        }
    }

}
