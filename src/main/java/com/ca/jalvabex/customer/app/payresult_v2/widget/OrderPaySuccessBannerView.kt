/*
 * Shows one marketing banner from an ActivityBannerData in one of two styles. Content type 1
 * selects a compact card with icon, title, subtitle and button; any other type shows a single
 * image. initViews wires the click targets and sizes the image once. initData picks the style and
 * reports an exposure. A click reports a click event and passes the banner url to either the share
 * callback or the link callback, which the host sets through the two setters.
 */
package com.ca.jalvabex.customer.app.payresult_v2.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.complete.OrderPaySuccessTrackUtil
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderPaySuccessBannerLayoutBinding
import com.ca.jalvabex.domain.MarketingAdsUtil
import com.ca.jalvabex.model.order.success.ActivityBannerData

/**
 * Description: 支付成功banner
 */
class OrderPaySuccessBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportFrameLayout<OrderPaySuccessBannerLayoutBinding, ActivityBannerData>(
    context,
    attrs,
    defStyleAttr
) {

    // 直接跳转分享页面
    private var onDirectSkipShareBlock: ((link: String) -> Unit)? = null

    // 跳转 link 页面
    private var onLinkSkipBlock: ((link: String) -> Unit)? = null

    /**
     * A white card background with 12dp corners. It is built once per view and reused each time
     * the compact style is shown.
     */
    private val customBannerBg = shapeDrawable {
        color = context.getCompatColor(R.color.common_color_FFFFFF)
        cornerRadius = dp2px(12F)
    }

    override fun createViewBinding() =
        OrderPaySuccessBannerLayoutBinding.inflate(context.getInflater(), this)


    override fun initViews() {

        // The button and the image share one handler, so either style reacts to a tap the same
        // way.
        viewBinding.tvBtn.onNoDoubleClickListener {
            onBannerClick()
        }
        viewBinding.ivSingleBanner.onNoDoubleClickListener {
            onBannerClick()
        }
        // banner 高度按屏幕宽度减去左右边距计算
        viewBinding.ivSingleBanner.let {
            val layoutParams = it.layoutParams
            // With 10dp on each side, the margin passed in is dp2px(10) * 2. The image's height is
            // then derived from the screen width minus those 20dp.
            layoutParams.height = MarketingAdsUtil.calculateHeightRatio(
                it.context, margin = dp2px(10) * 2
            );it.layoutParams = layoutParams
        }
        // The orange button background with 14dp corners is set once here, not on each data
        // update.
        viewBinding.tvBtn.background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FF7A00)
            cornerRadius = dp2px(14F)
        }
    }

    /**
     * Does nothing when there is no current data or when the url is null, empty or blank. In that
     * case no click is reported either.
     */
    private fun onBannerClick() {
        viewData?.let { vd ->
            vd.url.takeIf { it.isNotNullOrEmptyOrBlank() }?.also {
                // Only an explicit true counts as a share. A false or null isShare opens the link,
                // and an unset callback is simply skipped.
                if (vd.isShare == true) {
                    //点击分享
                    onDirectSkipShareBlock?.invoke(it)
                } else {
                    //点击进入 webview
                    onLinkSkipBlock?.invoke(it)
                }
                //上报数据
                OrderPaySuccessTrackUtil.reportOrderPageAdvertisementClick(
                    vd.title,
                    vd.url,
                    vd.contentType
                )
            }
        }
    }


    /**
     * Null data leaves the view unchanged and reports no exposure. Any non-null data reports one
     * exposure, whichever style it selects.
     */
    override fun initData(data: ActivityBannerData?) {
        data?.let {
            when (data.contentType) {
                1 -> {
                    //折叠视图样式
                    initCustomBannerView(data)
                }

                else -> {
                    //初始化普通样式View
                    initNormalBannerVIew(data)
                }

            }
            // 上报历史数据曝光
            OrderPaySuccessTrackUtil.reportOrderPageAdvertisementView(
                data.title,
                data.url,
                data.contentType
            )
        }
    }

    /**
     * Each style hides the other, because the same view may be refilled with data of a different
     * content type.
     */
    private fun initCustomBannerView(data: ActivityBannerData) {
        //隐藏普通样式，显示折叠样式
        viewBinding.ivSingleBanner.isVisible=false
        viewBinding.customBannerLayout.isVisible=true
        // 更新折叠View数据
        viewBinding.ivLogo.loadThumbnail(data.icon)
        // The title and subtitle go through the HTML formatting helper, so markup in them is
        // rendered as styled text.
        viewBinding.tvTitle.text = data.bannerTitle.getFTHtmlFormatValue()
        viewBinding.tvDesc.text = data.bannerSubTitle.getFTHtmlFormatValue()
        viewBinding.tvBtn.text = data.buttonText
        viewBinding.customBannerLayout.background=customBannerBg
    }

    /**
     * Applies the same placeholder for both loading and failure, so the image slot never appears
     * empty.
     */
    private fun initNormalBannerVIew(data: ActivityBannerData) {
        viewBinding.customBannerLayout.isGone = true
        viewBinding.ivSingleBanner.isGone = false
        viewBinding.ivSingleBanner.loadThumbnail(
            data.photo,
            placeHolder = R.drawable.common_icon_banner_place_big,
            error = R.drawable.common_icon_banner_place_big
        )
    }


    /**
     * 立即分享
     */
    fun setDirectSkipShareBlock(block: ((String) -> Unit)?) {
        // Passing null removes the share callback, so taps on share banners are ignored.
        onDirectSkipShareBlock = block
    }

    /**
     *  跳转连接
     */
    fun setLinkSkipBlock(block: ((String) -> Unit)?) {
        // Passing null removes the link callback, so taps on link banners are ignored.
        onLinkSkipBlock = block
    }

}
