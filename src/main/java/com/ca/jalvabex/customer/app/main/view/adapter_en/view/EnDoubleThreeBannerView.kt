/*
 * Shows five banners, two tall and three short, each paired with a rounded stroke overlay view.
 * initViews gives all the overlays one shared stroke drawable. initData hides the whole view
 * unless at least five banners exist, resizes all ten views to big or small heights, then binds
 * banners 0 to 4 in order. Clicks are debounced and passed to the EnDoubleThreeListener, which is
 * read at click time, so it can be set before or after binding.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.utils.NoDoubleClickListener
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.getThumbnailMiddleBannerPhoto
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.getThumbnailSmallBannerPhoto
import com.ca.jalvabex.customer.app.p_main.home.common.utils.InformationFlowBannerUtil
import com.ca.jalvabex.customer.databinding.EnDoubleThreeBannerViewLayoutBinding
import com.ca.jalvabex.model.common.BannerItemBean

class EnDoubleThreeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<EnDoubleThreeBannerViewLayoutBinding, EnDoubleThreeBannerModel>(
        context, attrs, defStyleAttr
    ) {

    /**
     * Null until setEnDoubleThreeListener is called; while it is null, banner clicks do nothing.
     */
    private var listener: EnDoubleThreeListener? = null

    override fun createViewBinding(): EnDoubleThreeBannerViewLayoutBinding {
        return EnDoubleThreeBannerViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // A single drawable instance is built here and assigned to all five stroke views: a 1dp
        // light grey border with 8dp corners.
        val stroke by lazy {
            shapeDrawable {
                setStroke(dp2px(1f).toInt(), context.getColor(R.color.common_color_F3F3F3))
                cornerRadius = dp2px(8f)
            }
        }
        viewBinding.vBannerFirstStroke.background = stroke
        viewBinding.vBannerSecondStroke.background = stroke
        viewBinding.vBannerThreeStroke.background = stroke
        viewBinding.vBannerFourStroke.background = stroke
        viewBinding.vBannerFiveStroke.background = stroke
    }

    override fun initData(dataModel: EnDoubleThreeBannerModel?) {
        if (null == dataModel) {
            isVisible = false
            return
        }
        val infoList = dataModel.bannerList
        // With four or fewer banners the whole block is hidden rather than partly filled; with
        // more than five, only indexes 0 to 4 are shown and the extra items are dropped.
        if (infoList.size < 5) {
            isVisible = false
            return
        }
        isVisible = true
        initBannerStyle()
        viewBinding.apply {
            // The true flag selects the middle-size thumbnail for the two tall slots; the last
            // three slots get the small thumbnail.
            initBannerView(this.doubleThreeBannerFirst, infoList[0], true)
            initBannerView(this.doubleThreeBannerSecond, infoList[1], true)
            initBannerView(this.doubleThreeBannerThree, infoList[2], false)
            initBannerView(this.doubleThreeBannerFour, infoList[3], false)
            initBannerView(this.doubleThreeBannerFive, infoList[4], false)
        }
    }

    fun setEnDoubleThreeListener(listener: EnDoubleThreeListener) {
        this.listener = listener
    }

    private fun initBannerStyle() {
        viewBinding.apply {
            // 第一、第二个 Banner 使用较大高度，其余 Banner 使用较小高度
            setBigHeightBannerStyle(doubleThreeBannerFirst)
            setBigHeightBannerStyle(doubleThreeBannerSecond)
            setBigHeightBannerStyle(vBannerFirstStroke)
            setBigHeightBannerStyle(vBannerSecondStroke)
            setSmallHeightBannerStyle(doubleThreeBannerThree)
            setSmallHeightBannerStyle(vBannerThreeStroke)
            setSmallHeightBannerStyle(doubleThreeBannerFour)
            setSmallHeightBannerStyle(vBannerFourStroke)
            setSmallHeightBannerStyle(doubleThreeBannerFive)
            setSmallHeightBannerStyle(vBannerFiveStroke)
        }
    }

    /**
     * Reassigning layoutParams, rather than only changing height on the existing object, makes the
     * view request a new layout so the new height is applied.
     */
    private fun setBigHeightBannerStyle(view: View) {
        val newHeight = InformationFlowBannerUtil.getNewMiddleBannerHeight()
        val layoutParams = view.layoutParams
        layoutParams.height = newHeight
        view.layoutParams = layoutParams
    }

    /**
     * Same as the big variant, but with the small banner height from InformationFlowBannerUtil.
     */
    private fun setSmallHeightBannerStyle(view: View) {
        val newHeight = InformationFlowBannerUtil.getNewSmallBannerHeight()
        val layoutParams = view.layoutParams
        layoutParams.height = newHeight
        view.layoutParams = layoutParams
    }

    /**
     * 1、初始化图片
     * 2、添加图片点击事件
     * @param imageView ImageView（Banner 对应图片控件）
     * @param bannerItemBean BannerItemBean（Banner 内容 Bean）
     * @param isBigBanner Boolean（是否为较大尺寸的 Banner 样式）
     */
    private fun initBannerView(
        imageView: GlideImageViewCompat,
        bannerItemBean: BannerItemBean,
        isBigBanner: Boolean
    ) {
        // For example, infoList[0] and infoList[1] arrive with isBigBanner true and use the middle
        // photo; infoList[2] arrives with false and uses the small photo.
        val imgUrl =
            if (isBigBanner) bannerItemBean.getThumbnailMiddleBannerPhoto() else bannerItemBean.getThumbnailSmallBannerPhoto()
        // The middle placeholder serves as both the loading and the error image, for tall and
        // short slots alike.
        imageView.load(imgUrl, R.mipmap.home_banner_place_middle, R.mipmap.home_banner_place_middle)
        // Banner 点击事件
        imageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // bannerItemBean is captured per view, so each slot reports the banner it was last
                // bound with.
                listener?.onBannerItemClick(bannerItemBean)
            }
        })
    }

}
