/*
 * Shows the splash advertisement layer, which is either a launch ad image read from a local cache
 * or a restaurant ad card, and then runs a three-second skip countdown. initData hides the view
 * first. It shows the view again only after a cached image file is found or a restaurant ad is
 * chosen. If no cached file is found, or the image fails to load, the view goes straight to the
 * onSkipAds callback. The countdown and stopCountDown share one CompositeDisposable. That
 * container is disposed rather than cleared, so anything added to it after disposal is disposed at
 * once.
 */
package com.ca.jalvabex.customer.app.splash.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.entity.SplashAdsBean
import ca.jalvabex.common.entity.SplashLoadingAdsModel
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.SplashLoadingAdsGroupViewBinding
import com.ca.jalvabex.domain.loadingads.LoadingAdsUtils
import com.jalvabex.utils.phone.ScreenUtil
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.concurrent.TimeUnit

class SplashLoadingAdsGroupView : KTXSupportConstraintLayout<SplashLoadingAdsGroupViewBinding, SplashAdsBean> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
            : super(context, attrs, defStyle)

    companion object {
        // This fraction of the screen height becomes the bottom margin of the ad button layout.
        // For example, 1920px × 0.11576354 ≈ 222.26, which truncates to a 222px margin.
        private const val MARGIN_BOTTOM_SCALE = 0.11576354
    }

    /**
     * Stays null until setSplashLoadingAdsGroupViewListener is called, and every callback is made
     * with ?. so calls made before then do nothing.
     */
    private var mSplashLoadingAdsGroupViewListener: SplashLoadingAdsGroupViewListener? = null
    private val disposables = CompositeDisposable()
    override fun createViewBinding(): SplashLoadingAdsGroupViewBinding {
        return SplashLoadingAdsGroupViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        with(viewBinding) {
            with(clAdBtnLayout) {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin =
                        (ScreenUtil.getScreenHeightPx(context) * MARGIN_BOTTOM_SCALE).toInt()
                    layoutParams = this
                }
                onNoDoubleClickListener {
                    // The launch ad's skipLink is checked before the restaurant link, so when both
                    // are set the ad link wins. Only the ad path reports a click event.
                    viewData?.apply {
                        //如果是广告页面
                        if (this.ads?.skipLink != null &&
                            isNotNullOrEmptyOrBlank(ads?.skipLink)
                        ) {
                            // The !! here cannot fail, because the branch condition has just
                            // checked that skipLink is not null or blank.
                            mSplashLoadingAdsGroupViewListener?.onLoadingAdClick(this.ads?.skipLink!!)
                            onViewClick(this.ads!!)
                        } else if (this.restaurant?.link != null &&
                            isNotNullOrEmptyOrBlank(restaurant?.link)
                        ) {
                            //如果是餐厅广告页面
                            mSplashLoadingAdsGroupViewListener?.onRestaurantAdClick(this.restaurant?.link!!)
                        }
                    }
                }
            }
            with(tvCountDownSplash) {
                onNoDoubleClickListener {
                    mSplashLoadingAdsGroupViewListener?.onSkipAds()
                }
            }
        }
    }

    override fun initData(data: SplashAdsBean?) {
        // Hidden by default. Only showLoadingAds and showRestaurantAds make it visible, so data
        // that is null or of neither kind leaves the view hidden.
        visibility = View.GONE
        //判断是餐厅广告，还是启动页面广告
        data?.takeIf { data.isLoadingAds() || data.isRestaurantAds() }?.run {
            if (isLoadingAds()) {
                // Relies on isLoadingAds being true only when ads is set, or the !! throws.
                findLoadingAdsCacheFile(ads!!)
            } else if (isRestaurantAds()) {
                showRestaurantAds()
            }
        }
    }


    /**
     * 去寻找缓存的启动页图片
     */
    private fun findLoadingAdsCacheFile(loadingAds: SplashLoadingAdsModel) {
        // A cached file matches when its name appears inside the ad's photoLink. The subscription
        // is bound to the lifecycle owner, so it is dropped when that lifecycle ends. The error
        // branch skips the ads.
        LoadingAdsUtils.findCacheAdsFile(context) { fileName ->
            loadingAds.photoLink?.contains(fileName) == true
        }.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycleOwner())))
            .subscribe({ file ->
                //如果找到本地缓存的启动广告，先显示
                loadLoadingAds(loadingAds, file)
            }) {
                //未找到缓存，直接进入app
                mSplashLoadingAdsGroupViewListener?.onSkipAds()
            }
    }

    /**
     * 加载启动广告图片
     */
    private fun loadLoadingAds(loadingAds: SplashLoadingAdsModel, file: File) {
        // Both listener methods return false, so Glide still does its normal placeholder and error
        // handling.
        Glide.with(context)
            .load(file)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    //加载图片出错，直接进入app
                    mSplashLoadingAdsGroupViewListener?.onSkipAds()
                    // The cached image that failed to load is deleted.
                    LoadingAdsUtils.deleteRecursively(file)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(viewBinding.ivAdvertSplash)
        // Runs right after the load is queued, without waiting for onResourceReady, so the
        // countdown and exposure report start while the image is still loading.
        showLoadingAds(loadingAds)
    }

    /**
     * 显示启动广告
     */
    private fun showLoadingAds(loadingAds: SplashLoadingAdsModel) {
        viewBinding.run {
            visibility = View.VISIBLE
            ivAdvertSplash.visibility = View.VISIBLE
            restaurantAdsView.visibility = View.GONE
        }
        startCountDown()
        onViewBrowse(loadingAds)
    }

    /**
     * 开始三秒倒计时
     */
    private fun startCountDown() {
        // intervalRange(0, 4, 0, 1, SECONDS) emits 0, 1, 2 and 3 at 0s, 1s, 2s and 3s, so the
        // label counts down 3, 2, 1, 0.
        val disposable =
            Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // At the last tick the view asks to skip and cancels all countdown work. The
                    // code below still runs for that tick and sets the label to 0.
                    if (it == 3L) {
                        mSplashLoadingAdsGroupViewListener?.onSkipAds()
                        disposables.dispose()
                    }
                    viewBinding.tvCountDownSplash.run {
                        visibility = View.VISIBLE
                        text =
                            context.getString(
                                R.string.splash_advertSkip_regex,
                                (3 - it!!).toString()
                            )
                    }
                }.subscribe()
        // Stored so that stopCountDown, or the final tick, can cancel the timer.
        disposables.add(disposable)
    }

    /**
     * 显示餐厅广告
     */
    private fun showRestaurantAds() {
        viewBinding.run {
            visibility = View.VISIBLE
            ivAdvertSplash.visibility = View.GONE
            restaurantAdsView.visibility = View.VISIBLE
        }
        // Unlike the launch ad, the restaurant ad starts the countdown but sends no exposure
        // report.
        startCountDown()
    }

    /**
     * 广告曝光上报
     */
    private fun onViewBrowse(data: SplashLoadingAdsModel) {
        // Each display of a launch ad sends two events one after the other: a loading event and
        // then a show event.
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType,
            PopularizeEventType.POPULARIZE_PLAN_LOADING
        )
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType,
            PopularizeEventType.POPULARIZE_PLAN_SHOW
        )
        //Dcm特殊处理，需要详细上报
        if (MarketingAdsChannel.DCM.desc.equals(data.channel, ignoreCase = true)) {
            data.reportLinks?.apply {
                DcmAdsTracker.doDcmViewReport(this)
            }
        }
    }

    /**
     * 点击上报
     */
    private fun onViewClick(data: SplashLoadingAdsModel) {
        // Sends one click event for the launch ad, using the same plan and material fields as the
        // exposure reports.
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType,
            PopularizeEventType.POPULARIZE_PLAN_CLICK
        )
    }

    fun setSplashLoadingAdsGroupViewListener(listener: SplashLoadingAdsGroupViewListener) {
        mSplashLoadingAdsGroupViewListener = listener
    }

    fun stopCountDown() {
        // Guards against disposing twice. Once disposed, the container cannot be reused, so any
        // later startCountDown would be cancelled at once.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * 启动广告页面，onLoadingAdClick：点击广告跳转、 onRestaurantAdClick 点击餐厅跳转 、 onSkipAds 跳过广告
     */
    interface SplashLoadingAdsGroupViewListener {
        /**
         * Called with the launch ad's skipLink after the click has been checked and before the
         * click report is sent.
         */
        fun onLoadingAdClick(skipLink: String)
        /**
         * Receives the restaurant's link, which has been checked to be not null or blank.
         */
        fun onRestaurantAdClick(skipLink: String)
        /**
         * Can be called more than once in one display, for example by the skip label and then the
         * last countdown tick, so the handler should allow repeat calls.
         */
        fun onSkipAds()
    }

}
