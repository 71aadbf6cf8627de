/*
 * Shows an optional banner image in the order list, sized from the screen width, and passes taps
 * to an OrderListBannerListener. initData decides visibility from the model and sets the image
 * size before loading it. Click handlers read viewData at the moment of the tap, so they follow
 * whichever model was bound last. The listener is set separately and may be null, in which case
 * taps do nothing.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListBannerViewLayoutBinding
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.image.getDefaultImageRequestOptions
import com.ca.jalvabex.model.order.list.OrderBannerModel
import com.jalvabex.utils.phone.ScreenUtil

class OrderListBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderListBannerViewLayoutBinding, OrderBannerModel>(
        context,
        attrs,
        defStyleAttr
    ) {
    private var listener: OrderListBannerListener? = null

    override fun createViewBinding(): OrderListBannerViewLayoutBinding {
        return OrderListBannerViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initViews() {
        viewBinding.root.onNoDoubleClickListener {
            // The link can be null when no data is bound, and the listener receives it unchanged.
            listener?.onClickBanner(viewData?.link)
        }
        viewBinding.vBannerClose.onNoDoubleClickListener {
            listener?.onCloseBanner()
        }
    }

    override fun initData(data: OrderBannerModel?) {
        // Only a model with a non-blank banner url is shown; a null model or a blank url leads to
        // the GONE branch.
        data?.takeIf { it.banner.isNotNullOrEmptyOrBlank() }?.run {
            visibility = View.VISIBLE
            viewBinding.bannerIv.let {
                //宽度是屏幕宽度 - 12dp * 2
                val bannerWidth = ScreenUtil.getScreenWidthPx(it.context) - dp2px(12) * 2
                //bannerHeight = bannerWidth * aspectRatio
                val bannerHeight = (bannerWidth * getAspectRatio()).toInt()
                // The size is set before loading so the image area keeps the aspect ratio. For
                // example, on a 1080 px wide screen where 12 dp is 36 px, the width is 1008, and a
                // ratio of 0.25 gives a height of 252.
                val layoutParams = it.layoutParams
                layoutParams.width = bannerWidth
                layoutParams.height = bannerHeight
                it.layoutParams = layoutParams
                it.loadThumbnail(banner, options = requestOptionBuilder {
                    applyOptions(getDefaultImageRequestOptions())
                    placeHolder(R.drawable.common_icon_banner_place_big)
                    error(R.drawable.common_icon_banner_place_big)
                }.build())
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }

    fun setOrderListBannerListener(listener: OrderListBannerListener?) {
        this.listener = listener
    }
}
