/*
 * Renders the home page's top bar with the current address and a search box, and forwards address,
 * search, link and scan clicks to one OnWMHomeTopSearchViewListener. After attachWithAppLayout,
 * each app bar offset change becomes a collapse progress from 0 to 1. That progress shrinks the
 * search box's left margin to zero and fades the address row out. Festival banner callbacks switch
 * the bar between two color sets and keep the last status bean. initData passes marquee entries to
 * the search box.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.FestivalBannerStatusBean
import com.ca.jalvabex.customer.app.main.FestivalBannerStatusChangeListener
import com.ca.jalvabex.customer.app.p_main.home.common.ktl.getCurrentAddress
import com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.top.HomeSearchRestaurantsOrGoodsView
import com.ca.jalvabex.customer.databinding.WmHomeTopSearchViewLayoutBinding
import com.google.android.material.appbar.AppBarLayout

class WMHomeTopSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<WmHomeTopSearchViewLayoutBinding, WMHomeTopSearchViewData>(
    context, attrs, defStyleAttr
), FestivalBannerStatusChangeListener {

    /**
     * Stays null until the setter is called, and every forwarded click is dropped while it is
     * null.
     */
    private var mViewClickListener: OnWMHomeTopSearchViewListener? = null
    fun setOnWMHomeTopSearchViewListener(listener: OnWMHomeTopSearchViewListener) {
        this.mViewClickListener = listener
    }

    override fun createViewBinding(): WmHomeTopSearchViewLayoutBinding {
        return WmHomeTopSearchViewLayoutBinding.inflate(getInflater(context), this)
    }

    override fun initViews() {
        with(viewBinding) {
            llAddress.onNoDoubleClickListener {
                mViewClickListener?.onChangeAddress()
            }
            homeSearchView.setHomeSearchRestaurantsOrGoodsViewListener(object : HomeSearchRestaurantsOrGoodsView.HomeSearchRestaurantsOrGoodsViewListener {
                override fun onClickSearchRestaurantsOrGoodsView(
                    keyword: String?,
                    keywordSource: String?,
                    directSearch: Boolean
                ) {
                    mViewClickListener?.onSearch(keyword, keywordSource, directSearch)
                }

                override fun onSkipLink(link: String) {
                    mViewClickListener?.onSkipLink(link)
                }

                override fun onScanClick() {
                    mViewClickListener?.onScanClick()
                }
            })
            // The address text is read once at init and is not refreshed by later calls here.
            tvAddress.text = getCurrentAddress(context)
        }
    }

    override fun initData(data: WMHomeTopSearchViewData?) {
        // Null entries are dropped before binding; null data or a null list passes null to
        // bindData.
        viewBinding.homeSearchView.bindData(data?.marqueeBeanList?.filterNotNull())
    }

    fun updateTopInfoViewBgColor(bgColor: Int) {
        viewBinding.clTopInfoView.setBackgroundColor(bgColor)
    }

    fun getHomeSearchRestaurantsOrGoodsView(): HomeSearchRestaurantsOrGoodsView {
        return viewBinding.homeSearchView
    }

    fun attachWithAppLayout(appBarLayout: AppBarLayout) {
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // Avoids dividing by zero when the app bar cannot scroll.
            if (totalScrollRange == 0) return@addOnOffsetChangedListener
            // Offsets run from 0 down to -totalScrollRange. Example: range 300 and offset -150
            // give progress 0.5.
            val progress = -verticalOffset.toFloat() / totalScrollRange
            setProgress(kotlin.math.abs(progress))
        }
    }

    private fun setProgress(progress: Float) {
        transitionSearchView(progress)
        transitionAddressView(progress)
    }

    private fun transitionSearchView(progress: Float) {
        // The margin goes linearly from 120 dp at progress 0 to 0 at progress 1 and is converted
        // to pixels. Example: progress 0.5 gives 60 dp.
        val margin = (MAX_LEFT_MARGIN - progress * MAX_LEFT_MARGIN).dp2px().toInt()
        val lp = viewBinding.homeSearchView.layoutParams as ConstraintLayout.LayoutParams
        // Set only on a change: new params ask for a layout, whose app bar pass tells the offset again.
        if (lp.leftMargin == margin) return
        lp.leftMargin = margin
        viewBinding.homeSearchView.layoutParams = lp
    }

    private fun transitionAddressView(progress: Float) {
        // The 1.2 factor fades the address out before full collapse. Example: progress 0.5 gives
        // alpha 0.4. From progress of about 0.83 onward the value is at or below 0, and the clamp
        // holds it at 0.
        val alpha = 1 - progress * 1.2f
        viewBinding.llAddress.alpha = alpha.coerceAtLeast(0f)
    }

    /**
     * The festival set uses R.color.color_00000000 for the background and common_color_FFFFFF for
     * the icon, arrow and text. The normal set uses color_FFFFFF and common_color_222222.
     */
    private fun updateViewsColor(isFestivalBannerStatus: Boolean) {
        if (isFestivalBannerStatus) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_00000000))
            ImageViewCompat.setImageTintList(
                viewBinding.ivAddressIcon,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            )
            ImageViewCompat.setImageTintList(
                viewBinding.ivAddressArrow,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            )
            viewBinding.tvAddress.setTextColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
        } else {
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
            ImageViewCompat.setImageTintList(
                viewBinding.ivAddressIcon,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.common_color_222222))
            )
            ImageViewCompat.setImageTintList(
                viewBinding.ivAddressArrow,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.common_color_222222))
            )
            viewBinding.tvAddress.setTextColor(ContextCompat.getColor(context, R.color.common_color_222222))
        }
    }

    private var festivalBannerStatusBean: FestivalBannerStatusBean? = null

    override fun initFestivalBannerStatus(festivalBannerStatusBean: FestivalBannerStatusBean) {
        this.festivalBannerStatusBean = festivalBannerStatusBean
        updateViewsColor(festivalBannerStatusBean.isFestivalBannerStatus)
    }

    /**
     * Returns false until initFestivalBannerStatus has stored a bean.
     */
    override fun isFestivalBannerStatus(): Boolean = festivalBannerStatusBean?.isFestivalBannerStatus == true

    override fun updateFestivalViewsColor(isFestivalBannerStatus: Boolean) {
        updateViewsColor(isFestivalBannerStatus)
    }

    companion object {
        /**
         * In dp: the search box's left margin when the app bar is fully expanded.
         */
        private const val MAX_LEFT_MARGIN = 120
    }
}
