/*
 * Shows two banners side by side in one non-scrolling row, each with a rounded outline view over
 * it. initViews gives both outline views their background, and initData either hides the whole
 * view or sizes and fills the two slots. Clicks go to the listener set through
 * setEnDoubleBannerListener, together with the clicked item and its index.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.adapter_en.ktx.getThumbnailMiddleBannerPhoto
import com.ca.jalvabex.customer.app.p_main.home.common.utils.InformationFlowBannerUtil
import com.ca.jalvabex.customer.databinding.EnDoubleBannerViewLayoutBinding

/**
 *
 *
 * 英文版本，两个banner，在一行，不带滚动的banner
 * */
class EnDoubleBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<EnDoubleBannerViewLayoutBinding, EnDoubleBannerModel>(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Stays null until setEnDoubleBannerListener is called, and the safe call drops any click made
     * before then.
     */
    private var listener: EnDoubleBannerListener? = null

    override fun createViewBinding(): EnDoubleBannerViewLayoutBinding {
        return EnDoubleBannerViewLayoutBinding.inflate(this.context.getInflater(), this)
    }

    override fun initViews() {
        //设置背景
        val strokeDrawable by lazy {
            shapeDrawable {
                setStroke(dp2px(1f).toInt(), context.getColor(R.color.common_color_F3F3F3))
                setCornerRadius(dp2px(8f))
            }
        }
        viewBinding.vBannerFirstStroke.background =
            strokeDrawable
        viewBinding.vBannerSecondStroke.background =
            strokeDrawable
    }

    override fun initData(data: EnDoubleBannerModel?) {
        // Null data or a list of fewer than two entries counts as too short and hides the view, so
        // indices 0 and 1 below are always in range.
        if (data?.bannerList?.size ?: 0 >= 2) {
            visibility = View.VISIBLE
            initBannerStyle()
            // The non-null assertion holds because the check above only passes when data is
            // present.
            initBannerView(data!!)
        } else {
            visibility = View.GONE
        }

    }

    fun setEnDoubleBannerListener(listener: EnDoubleBannerListener) {
        this.listener = listener
    }

    /**
     * 设置banner高度
     */
    private fun initBannerStyle() {
        setMiddleHeightBannerStyle(viewBinding.doubleBannerFirst)
        setMiddleHeightBannerStyle(viewBinding.vBannerFirstStroke)
        setMiddleHeightBannerStyle(viewBinding.doubleBannerSecond)
        setMiddleHeightBannerStyle(viewBinding.vBannerSecondStroke)
    }

    private fun setMiddleHeightBannerStyle(view: View) {
        // Every banner image and outline view gets this same height, so each outline matches the
        // image it frames.
        val height = InformationFlowBannerUtil.getNewMiddleBannerHeight()
        val params = view.layoutParams
        params.height = height
        // The params object is assigned back, not only changed, so the view takes the new height
        // when it is next laid out.
        view.layoutParams = params
    }

    private fun initBannerView(data: EnDoubleBannerModel) {
        val bannerDefaultBg = R.mipmap.home_banner_place_middle
        viewBinding.doubleBannerFirst.apply {
            // The first item goes in slot 0, and a click reports it with index 0. The second slot
            // does the same with index 1.
            load(data.bannerList[0].getThumbnailMiddleBannerPhoto(), bannerDefaultBg, bannerDefaultBg)
            onNoDoubleClickListener {
                listener?.onBannerItemClick(data.bannerList[0], 0)
            }
        }
        viewBinding.doubleBannerSecond.apply {
            load(data.bannerList[1].getThumbnailMiddleBannerPhoto(), bannerDefaultBg, bannerDefaultBg)
            onNoDoubleClickListener {
                listener?.onBannerItemClick(data.bannerList[1], 1)
            }
        }
    }
}
