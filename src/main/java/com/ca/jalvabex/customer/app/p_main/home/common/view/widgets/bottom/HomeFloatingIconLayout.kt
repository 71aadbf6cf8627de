/*
 * Runs a bottom overlay on the home screen that holds a floating ad icon and a shopping-cart
 * button. initData keeps the layout visible and decides, from the ad's photo link and a cache
 * check, whether the icon is shown. If so, it downloads a 58 dp thumbnail, and only a successful
 * load shows the image and sends the browse events. A tap on the icon sends a click event and then
 * routes by ad channel. The cart button opens the cart and asks for login first when the user is
 * signed out. Scroll start and stop calls are passed to a slide-right animation delegate.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.bottom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.OnImageLoaderListener
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.OrderFloatingAdsCacheUtil
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.marketingads.dcmads.DcmAdsTracker
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsChannel
import ca.jalvabex.common.ui.marketingads.enums.PopularizeEventType
import ca.jalvabex.common.ui.marketingads.tracker.MarketingAdsBannerTracker
import ca.jalvabex.common.utils.UserInfoHolder

import com.bumptech.glide.request.transition.Transition
import com.ca.jalvabex.android.restaurant.maxshoppingcart.view.MaxShoppingCartActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.LayoutHomeFloatingIconViewLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkRouteManager
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.ca.jalvabex.other.bottomview.view.delegate.HomeBottomScrollerViewAnimationDelegate
import com.ca.jalvabex.other.bottomview.view.delegate.RightSlideStrategy
import com.ca.jalvabex.other.bottomview.view.delegate.ScrollAnimation

import java.io.File

open class HomeFloatingIconLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<LayoutHomeFloatingIconViewLayoutBinding, MarketingAdsBannerModel>(
    context, attrs
), ScrollAnimation {
    /**
     * The delegate is created on the first scroll or visibility call and slides this layout with
     * the right-slide strategy.
     */
    private val scrollAnimationDelete by lazy {
       HomeBottomScrollerViewAnimationDelegate(
            this,
           RightSlideStrategy()
        )
    }


    override fun createViewBinding(): LayoutHomeFloatingIconViewLayoutBinding {
        return LayoutHomeFloatingIconViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {

        viewBinding.homeFloatingIcon.let { floatingIconView ->
            floatingIconView.onNoDoubleClickListener {
                // A tap before any data is bound does nothing.
                viewData?.let {
                    onViewClick(it)
                }

            }
            // Closing the icon sends no tracking event.
            floatingIconView.setFloatCloseClickListener {
                floatingIconView.closeFloatingIcon()
            }

        }


        viewBinding.ivShopCart.onNoDoubleClickListener {
            if (UserInfoHolder.getmInstance().isLogin()) {
                context.startActivity(context.createIntent<MaxShoppingCartActivity>())
            } else {
                // After a successful login the cart opens; if the login is cancelled, nothing
                // happens.
                FTLoginUnifyManager.getInstance().startLogin(context, object : FTLoginResultObserver {
                    override fun loginSuccess() {
                        context.startActivity(context.createIntent<MaxShoppingCartActivity>())
                    }
                    override fun loginCancel() {
                    }
                })
            }
        }
    }


    override fun initData(data: MarketingAdsBannerModel?) {
        // The layout itself is always shown, even with null data, so the cart button stays
        // reachable; only the ad icon is hidden.
        this.visibility = VISIBLE
        // Example: a null model or photo link hides the icon; a blank link hides it; a non-blank
        // link is loaded only if the cache check also allows it.
        data?.photoLink?.let { photoLink ->
            val url = photoLink
                .takeIf { it.isNotNullOrEmptyOrBlank() && OrderFloatingAdsCacheUtil.instance.needShowHomeFloatingAdsIcon() }

            if (url != null) {
                viewBinding.homeFloatingIcon.visibility = View.VISIBLE
                loadFloatingIcon(url)
            } else {
                viewBinding.homeFloatingIcon.visibility = View.GONE
            }
        } ?: run {
            viewBinding.homeFloatingIcon.visibility = View.GONE
        }
    }

    /**
     * This reflects the choice made in initData, so it is true even while the image is still
     * loading or after a failed load, which hides only the inner image.
     */
    fun isShowingFloatIcon() = viewBinding.homeFloatingIcon.visibility == View.VISIBLE

    /**
     * Any count above zero selects the red cart icon; zero or a negative count selects the normal
     * one.
     */
    fun updateShopCartCount(cartGoodsCount: Int) {
        viewBinding.ivShopCart.setImageResource(
            if (cartGoodsCount > 0)
                R.drawable.common_icon_shopping_cart_red
            else R.drawable.common_icon_shopping_cart_normal
        )
    }


    private fun loadFloatingIcon(url: String) {
        // The URL is rewritten to ask for a thumbnail sized 58 dp square in pixels, and the image
        // is downloaded as a file.
        GlideLoaderCompat.asDownload().downloadThumbnailFile(
            context = context,
            url = ThumbnailSizeModelImpl(url).formatThumbnailImageSizeUrl(
                dp2px(58),
                dp2px(58)
            ),
            option = null,
            listener = object : OnImageLoaderListener<File> {
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    super.onResourceCleared(placeholder)
                }

                // A failed load hides only the inner image and leaves the icon container visible.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    viewBinding.homeFloatingIcon
                        .imageView?.visibility = View.GONE
                }

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    viewBinding.homeFloatingIcon.imageView?.visibility = View.VISIBLE
                    viewBinding.homeFloatingIcon.closeIcon?.visibility = View.VISIBLE
                    viewBinding.homeFloatingIcon.imageView?.load(resource)
                    // Browse events are sent on every successful load, using whatever model is
                    // bound at that moment.
                    viewData?.let(::onViewBrowse)
                }
            })
    }

    /**
     * The LOADING event and then the SHOW event are sent for the same plan and material; a DCM
     * channel also sends its own view report when report links exist.
     */
    private fun onViewBrowse(data: MarketingAdsBannerModel) {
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

        // The channel name is compared without regard to case, so differently cased values still
        // match DCM.
        if (MarketingAdsChannel.DCM.desc.equals(data.channel, ignoreCase = true)) {
            data.reportLinks?.let {
                DcmAdsTracker.doDcmViewReport(it)
            }
        }
    }

    private fun onViewClick(data: MarketingAdsBannerModel) {
        MarketingAdsBannerTracker.reportMartingAdsBannerTrackerEvent(
            data.popularizePlanId,
            data.popularizePlanType,
            data.materialId,
            data.bannerType,
            PopularizeEventType.POPULARIZE_PLAN_CLICK
        )
        // DCM ads pass the skip link to the DCM tracker even when it is null; other channels
        // navigate only when a skip link exists.
        if (MarketingAdsChannel.DCM.desc.equals(data.channel, ignoreCase = true)) {
            DcmAdsTracker.doClickMarketingAdsBannerDcmAds(data.skipLink)
        } else {
            data.skipLink?.let { skipLink ->
                LinkRouteManager.navigate(context, skipLink)
            }
        }
    }

    override fun onScrollStart() {
        scrollAnimationDelete.onScrollStart()
    }

    override fun onScrollStop() {
        scrollAnimationDelete.onScrollStop()
    }

    /**
     * The answer comes from the scroll delegate's state, not from this view's visibility field.
     */
    override fun isVisible(): Boolean {
        return scrollAnimationDelete.isVisible()
    }
}
