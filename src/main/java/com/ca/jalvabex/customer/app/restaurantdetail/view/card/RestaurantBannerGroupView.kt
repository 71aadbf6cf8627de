/*
 * Shows a restaurant's top header as either a video player or an image banner, chosen by whether
 * the module has a video URL. initData stores the module, inflates the matching ViewStub, loads
 * it, and then sets visibility, which starts the video at once if autoplay applies. A lifecycle
 * observer on the view tree's owner posts a delayed start on onStart, and on onStop it releases
 * videos and cancels any pending start. Autoplay compares the cached network preference with the
 * current connection.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import ca.jalvabex.android.utils.Network
import ca.jalvabex.android.widgets.image.glide.config.ImageConfig
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.setting.cache.VideoAutoplayCacheUtil
import com.ca.jalvabex.customer.app.setting.view.AutoplayNetWorkType
import com.ca.jalvabex.customer.databinding.RestaurantDetailBannerTopGroupLayoutBinding
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.video.FTVideoView
import com.jalvabex.ca.video.ScaleType
import java.lang.ref.WeakReference

class RestaurantBannerGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var viewBinding: RestaurantDetailBannerTopGroupLayoutBinding

    /**
     * Set only when the video stub is inflated and null in banner mode, so every use goes through
     * a safe call.
     */
    private var videoView: FTVideoView? = null
    private var mVideoExpressDeliveryLabel: AppCompatTextView? = null
    private var bannerView: RestaurantBannerCardView? = null

    private var currentView = ViewType.Banner
    private var module: RestaurantBannerGroupModule? = null

    private var mLifecycleOwner: LifecycleOwner? = null
    private val mObserver = LifecycleObserver()
    /**
     * Bound to the main looper, so the delayed start reaches the player on the UI thread.
     */
    private val handler = Handler(context.mainLooper)
    /**
     * At construction videoView is still null, so this first runnable starts nothing;
     * initVideoView replaces it once the player exists, and the weak reference keeps a pending
     * post from holding the player.
     */
    private var startVideoRunnable = StartVideoRunnable(WeakReference(videoView))

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = RestaurantDetailBannerTopGroupLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    fun initData(module: RestaurantBannerGroupModule) {
        this.module = module
        // A null or empty URL selects the banner path, so "" shows bannerList images instead.
        if (!module.restaurantVideoUrl.isNullOrEmpty()) {
            initVideoView()
            initVideoData(module)
        } else {
            initBannerView()
            bannerView?.initData(module.bannerList, module.photoAdditionInfo, module.isExpressDelivery)
        }
        currentView = getViewType()
        setViewsVisibility(currentView)

        // If findViewTreeLifecycleOwner finds no owner, mLifecycleOwner stays null and no
        // onStart/onStop handling reaches this view.
        mLifecycleOwner = findViewTreeLifecycleOwner()?.also {
            it.lifecycle.addObserver(mObserver)
        }
    }

    private fun initVideoData(module: RestaurantBannerGroupModule) {
        videoView?.let { videoView ->
            videoView.setVideoUrl(module.restaurantVideoUrl ?: "", true, false)
            videoView.setNormalScreenScaleType(ScaleType.FILL_PARENT)
            videoView.setFullScreenScaleType(ScaleType.ADAPTER)
            videoView.setClickDirectFullScreen()
            videoView.setOrientationPortrait()
            videoView.setLoadingGone()
            videoView.setTopLayoutBackground()
            // The first banner image is reused as the video thumbnail; with no banner images the
            // thumbnail is left untouched.
            module.bannerList.takeIf { !it.isNullOrEmpty() }?.let { bannerList ->
                ImageConfig.with(videoView.context)
                    .error(R.drawable.middle_placeholder)
                    .placeHolder(R.drawable.middle_placeholder)
                    .thumbnail(bannerList[0]).into(videoView.getThumbnailImageView())
            }
        }
        mVideoExpressDeliveryLabel?.visibility = if (module.isExpressDelivery) VISIBLE else GONE
    }

    private fun setVideoViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            videoView?.visibility = VISIBLE
            if (isAutoplay()) {
                videoView?.startVideo()
            }
        } else {
            // Hiding calls the class-wide FTVideoView.releaseAllVideos rather than a method on
            // this player.
            videoView?.visibility = GONE
            FTVideoView.releaseAllVideos()
        }
    }

    /**
     * CLOSURE never plays, MOBILE_AND_WLAN plays on Wi-Fi or mobile, and ONLY_WLAN plays only on
     * Wi-Fi; any other cached value gives false.
     */
    private fun isAutoplay(): Boolean {
        val connectedType = Network.getConnectedType(context)
        val netType = VideoAutoplayCacheUtil.instance.getNetworkTypeCacheData()
        return if (netType == AutoplayNetWorkType.CLOSURE.type) {
            return false
        } else if (netType == AutoplayNetWorkType.MOBILE_AND_WLAN.type) {
            return (connectedType == Network.NetType.Wifi || connectedType == Network.NetType.Mobile)
        } else if (netType == AutoplayNetWorkType.ONLY_WLAN.type) {
            return connectedType == Network.NetType.Wifi
        } else false
    }

    private fun getViewType(): ViewType {
        // Returns Banner only when a module is set and its URL is null or empty, so with no module
        // it returns Video.
        return if (module != null && module?.restaurantVideoUrl.isNullOrEmpty()) ViewType.Banner
        else ViewType.Video
    }

    private fun setViewsVisibility(viewType: ViewType) {
        bannerView?.visibility = if (viewType == ViewType.Banner) VISIBLE else GONE
        setVideoViewVisibility(viewType == ViewType.Video)
    }

    private fun initBannerView() {
        // A ViewStub has no parent once inflated, so this inflates at most once and later calls
        // keep the first bannerView.
        if (viewBinding.bannerViewStub.parent != null) {
            bannerView = viewBinding.bannerViewStub.inflate() as? RestaurantBannerCardView
        }
    }

    private fun initVideoView() {
        // Same once-only guard as the banner stub; the runnable is rebuilt here so it points at
        // the real player.
        if (viewBinding.videoViewStub.parent != null) {
            val inflateView = viewBinding.videoViewStub.inflate()
            videoView = inflateView.findViewById(R.id.video_view)
            startVideoRunnable = StartVideoRunnable(WeakReference(videoView))
            mVideoExpressDeliveryLabel = inflateView.findViewById(R.id.tv_express_delivery_label)
        }
    }

    private inner class LifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (videoView != null) {
                if (isAutoplay()) {
                    // Playback starts 700 ms later rather than at once, and onStop removes this
                    // post if the screen stops first.
                    handler.postDelayed(startVideoRunnable, 700L)
                }
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            FTVideoView.releaseAllVideos()
            // Cancels a start still pending from onStart so that a stopped screen does not begin
            // playing.
            handler.removeCallbacks(startVideoRunnable)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Unregisters so that the owner's lifecycle no longer refers to this view after
            // destruction.
            mLifecycleOwner?.lifecycle?.removeObserver(this)
        }
    }

    private class StartVideoRunnable(private val videoViewRef: WeakReference<FTVideoView?>) : Runnable {
        override fun run() {
            videoViewRef.get()?.startVideo()
        }

    }
}
