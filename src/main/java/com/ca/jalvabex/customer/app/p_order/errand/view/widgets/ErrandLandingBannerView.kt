/*
 * Shows an errand landing banner image whose width is the screen width less 24dp and whose height
 * is that width times the data's coefficient. initData checks the url, fixes the image height, and
 * downloads a sized thumbnail file through GlideLoaderCompat. The view becomes visible only when
 * the file is ready, and it is hidden when the url is blank or the download fails. Tapping the
 * image opens the data's link through LinkSkipActivityManager when that link is not blank.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.bumptech.glide.request.transition.Transition
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.ErrandLandingPageBannerCardLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import java.io.File

class ErrandLandingBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : KTXSupportFrameLayout<ErrandLandingPageBannerCardLayoutBinding, ErrandLandingBannerViewData>(context, attrs, defStyle)  {
    /**
     * These sizes are computed once on first use. For example, on a 1080px screen where 24dp is
     * 72px, bannerWidth is 1008.
     */
    private val bannerHorizontalPadding by lazy { dp2px(24) }
    private val screenWidthPx by lazy { FTApplication.getApp().getScreenWidthPx }
    private val bannerWidth by lazy { screenWidthPx - bannerHorizontalPadding }

    override fun initViews() {

        viewBinding.ivErrandBanner.onNoDoubleClickListener {
            // A tap with a null or blank link does nothing.
            viewData?.link?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                LinkSkipActivityManager.skipActivity(context, it)
            }
        }
    }

    override fun initData(data: ErrandLandingBannerViewData?) {
        data?.url?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            // The height comes from getBannerHeight, so with a width of 1008 and a coefficient of
            // 0.4 the image is 403px tall.
            initImageView(it, bannerWidth, getBannerHeight(data.bannerCoefficient))
        } ?: apply {
            // With no image url the view is hidden, as a failed load does.
            visibility = View.GONE
        }
    }

    private fun initImageView(url: String, width: Int, height: Int) {
        // The height is written into the layout params before the download so the banner reserves
        // its space. If the params are null, the height is left as laid out.
        val lp = viewBinding.ivErrandBanner.layoutParams
        lp?.let {
            viewBinding.ivErrandBanner.apply {
                it.height = height
                layoutParams = it
            }
        }

        // The download requests the url produced by formatThumbnailImageSizeUrl for the target
        // width and height, and it passes no extra options.
        GlideLoaderCompat.asDownload().downloadThumbnailFile(context, ThumbnailSizeModelImpl(url)
                .formatThumbnailImageSizeUrl(width, height), option = null, listener = object : OnImageLoaderListener<File> {
            // The start and clear callbacks only delegate to the listener's defaults.
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                super.onResourceCleared(placeholder)
            }

            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // Visibility turns on only here, so until the file arrives the view keeps its
                // previous visibility.
                visibility = View.VISIBLE
                viewBinding.ivErrandBanner.load(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
               // A failed download hides the whole banner, not just the image.
               visibility = View.GONE
            }
        })
    }

    /**
     * toInt truncates, so 1008 × 0.45 = 453.6 becomes 453.
     */
    private fun getBannerHeight(coefficient: Double) = (bannerWidth * coefficient).toInt()

    override fun createViewBinding(): ErrandLandingPageBannerCardLayoutBinding {
        // The layout inflates with this frame as its parent.
        return ErrandLandingPageBannerCardLayoutBinding.inflate(context.inflater, this)
    }
}
