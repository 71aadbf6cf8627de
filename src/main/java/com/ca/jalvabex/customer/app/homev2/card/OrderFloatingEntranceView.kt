/*
 * Shows a floating order icon on the home screen, driven by a HomeFloatingBean. initData decides
 * from the bean's icon URL and a cache check whether the view is shown, then downloads a 58 dp
 * thumbnail to a file. When the file is ready, the icon and its close button are revealed. Tapping
 * close stores the current time through OrderFloatingAdsCacheUtil and hides the view. Scroll
 * callbacks are forwarded to a lazily built right-slide animation delegate, which also answers
 * isVisible.
 */
package com.ca.jalvabex.customer.app.homev2.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.OrderFloatingAdsCacheUtil
import ca.jalvabex.common.ktx.getInflater
import com.bumptech.glide.request.transition.Transition
import com.ca.jalvabex.customer.databinding.OrderFloatingEntranceViewBinding
import com.ca.jalvabex.model.common.HomeFloatingBean
import com.ca.jalvabex.other.bottomview.view.delegate.HomeBottomScrollerViewAnimationDelegate
import com.ca.jalvabex.other.bottomview.view.delegate.RightSlideStrategy
import com.ca.jalvabex.other.bottomview.view.delegate.ScrollAnimation
import java.io.File

class OrderFloatingEntranceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<OrderFloatingEntranceViewBinding, HomeFloatingBean>(context, attrs),
    ScrollAnimation {

    /**
     * Built on first use; if close is tapped before any scroll event, the destroy call in
     * hideFloatingIcon is what creates it.
     */
    private val scrollAnimationDelete: HomeBottomScrollerViewAnimationDelegate by lazy {
        (HomeBottomScrollerViewAnimationDelegate(this, RightSlideStrategy()))
    }

    override fun createViewBinding(): OrderFloatingEntranceViewBinding {
        // Inflates straight into this layout, passing it as the parent.
        return OrderFloatingEntranceViewBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        viewBinding.homeFloatingIconClose.onNoDoubleClickListener {
            // The close time is saved before hiding; initData asks the same cache util whether the
            // icon may show again.
            OrderFloatingAdsCacheUtil.instance.setOrderFloatingAdsCloseTime(System.currentTimeMillis())
            hideFloatingIcon()
        }
    }

    override fun initData(activityEntrance: HomeFloatingBean?) {
        // A null bean, a null or blank icon, or a refusal from the cache all fall through to GONE.
        activityEntrance?.icon?.takeIf {
            it.isNotNullOrEmptyOrBlank() && OrderFloatingAdsCacheUtil.instance.needShowOrderFloatingAdsIcon()
        }?.let {
            visibility = View.VISIBLE
            // The root becomes visible before the download finishes; the icon and close button
            // change only in the listener callbacks.
            loadFloatingIcon(it)
        } ?: run { visibility = View.GONE }
    }

    private fun loadFloatingIcon(url: String){
        GlideLoaderCompat
                .asDownload()
                .downloadThumbnailFile(context, ThumbnailSizeModelImpl(url).formatThumbnailImageSizeUrl(dp2px(58), dp2px(58)), option = null, listener = object : OnImageLoaderListener<File>{
                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                    }

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // The icon and close button are shown together, only once the downloaded
                        // file exists.
                        viewBinding.homeFloatingIcon.visibility = View.VISIBLE
                        viewBinding.homeFloatingIcon.load(resource)
                        viewBinding.homeFloatingIconClose.visibility = View.VISIBLE
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        super.onResourceCleared(placeholder)
                    }

                    override fun onLoadFailed(placeholder: Drawable?) {
                        // Only the icon is hidden on failure; the root and the close button keep
                        // their current visibility.
                        viewBinding.homeFloatingIcon.visibility = View.GONE
                    }
                })
    }

    private fun hideFloatingIcon() {
        // The animation delegate is torn down before the view is removed from layout.
        scrollAnimationDelete.destroy()
        visibility = View.GONE
    }

    override fun onScrollStart() {
        scrollAnimationDelete.onScrollStart()
    }

    override fun onScrollStop() {
        scrollAnimationDelete.onScrollStop()
    }

    /**
     * Reports visibility as tracked by the animation delegate, not the View's own visibility flag.
     */
    override fun isVisible() = scrollAnimationDelete.isVisible()


}
