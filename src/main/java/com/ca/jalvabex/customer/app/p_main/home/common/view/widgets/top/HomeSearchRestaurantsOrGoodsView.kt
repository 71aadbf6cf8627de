/*
 * A home-screen search bar that shows either a static hint or a scrolling marquee of keywords and
 * sends every tap to one listener. bindData decides whether the hint or the marquee is visible.
 * The search button looks at the marquee's current item: if it has an app link it calls
 * onSkipLink, if not it starts a search with that item, and with no item it starts an empty direct
 * search. Festival state comes in through initFestivalBannerStatus, which stores the bean and
 * repaints. Later updateFestivalViewsColor calls repaint using the color stored in that bean.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.top

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.KTXCustomView
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.FestivalBannerStatusBean
import com.ca.jalvabex.customer.app.main.FestivalBannerStatusChangeListener
import com.ca.jalvabex.customer.databinding.HomeSearchViewBinding
import com.ca.jalvabex.model.common.HomeMarqueeBean

/**
 * 带marqueeView的搜索栏
 */

class HomeSearchRestaurantsOrGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : KTXCustomView<HomeSearchViewBinding>(context, attrs, defStyleAttr),
    FestivalBannerStatusChangeListener {

    /**
     * Null until initFestivalBannerStatus runs. While it is null, festival repaints fall back to
     * the common_color_FE336E resource and isFestivalBannerStatus reports false.
     */
    private var festivalBannerStatusBean: FestivalBannerStatusBean? = null
    /**
     * Every callback goes through ?., so taps made before the listener is set are silently
     * dropped.
     */
    private var listener: HomeSearchRestaurantsOrGoodsViewListener? = null

    override fun createViewBinding(): HomeSearchViewBinding {
        return HomeSearchViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun initView() {
        // Tapping the plain hint opens search with empty strings and directSearch false, so no
        // search runs straight away.
        viewBinding.tvHintHomeSearch.onNoDoubleClickListener {
            listener?.onClickSearchRestaurantsOrGoodsView("", "", false)
        }

        viewBinding.rlScan.onNoDoubleClickListener {
            listener?.onScanClick()
        }

        viewBinding.searchTv.onNoDoubleClickListener {
            // The marquee's current item counts only while the marquee is visible. After an empty
            // list hides it, the result is null even if the marquee still holds an item.
            val displayInfo = viewBinding.marqueeView.run {
                if (this.getOnDisplayInfo() != null && this.isVisible) this.getOnDisplayInfo()
                else null
            }
            displayInfo?.apply {
                // An item with a non-blank appLink goes to onSkipLink instead of a search. The !!
                // on the next line relies on this check.
                if (displayInfo.appLink.isNotNullOrEmptyOrBlank()) {
                    listener?.onSkipLink(displayInfo.appLink!!)
                } else {
                    listener?.onClickSearchRestaurantsOrGoodsView(
                        displayInfo.name, displayInfo.source, true
                    )
                }
            } ?: kotlin.run {
                // Reached when no item is displayed: a direct search with null keyword and source.
                listener?.onClickSearchRestaurantsOrGoodsView(null, null, true)
            }

        }
    }

    fun bindData(marqueeBeanList: List<HomeMarqueeBean>?) {
        // Exactly one of the two views is visible. A null or empty list shows the hint, and a list
        // of two items shows the marquee.
        viewBinding.tvHintHomeSearch.isVisible = marqueeBeanList.isNullOrEmpty()
        viewBinding.marqueeView.isVisible = marqueeBeanList.isNullOrEmpty().not()

        // Tapping a marquee item passes that item's name and source with directSearch false. This
        // differs from the search button, which passes true.
        viewBinding.marqueeView.bindData(marqueeBeanList) { name, source ->
            listener?.onClickSearchRestaurantsOrGoodsView(name, source, false)
        }
    }

    fun getSearchBgView(): View = viewBinding.llSearchBg


    fun setHomeSearchRestaurantsOrGoodsViewListener(listener: HomeSearchRestaurantsOrGoodsViewListener) {
        this.listener = listener
    }


    private fun updateViewsColor(isFestivalBannerStatus: Boolean) {
        if (isFestivalBannerStatus) {
            // Festival look: a white bar with 17dp corners, with the search button and scan icon
            // in the festival color, or the fallback color when none is stored.
            viewBinding.llSearchBg.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
                cornerRadius = 17f.dp2px()
            }

            viewBinding.searchTv.background = shapeDrawable {
                shape = GradientDrawable.RECTANGLE
                color = festivalBannerStatusBean?.festivalColor
                    ?: ContextCompat.getColor(context, R.color.common_color_FE336E)
                cornerRadius = 17f.dp2px()
            }
            val searchIconColor =
                festivalBannerStatusBean?.festivalColor ?: ContextCompat.getColor(context, R.color.common_color_FE336E)
            ImageViewCompat.setImageTintList(
                viewBinding.ivScanQrCode, ColorStateList.valueOf(searchIconColor)
            )
        } else {
            // Normal look: fixed drawables and the common_color_13c2c2 tint, which ignore any
            // stored festival color.
            viewBinding.llSearchBg.setBackgroundResource(R.drawable.bg_home_search_green)
            viewBinding.searchTv.setBackgroundResource(R.drawable.bg_13c2c2_angle_17)
            ImageViewCompat.setImageTintList(
                viewBinding.ivScanQrCode, ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.common_color_13c2c2)
                )
            )
        }
    }


    interface HomeSearchRestaurantsOrGoodsViewListener {
        fun onClickSearchRestaurantsOrGoodsView(
            keyword: String?,
            keywordSource: String?, directSearch: Boolean
        )

        fun onScanClick()
        fun onSkipLink(link: String)
    }

    override fun initFestivalBannerStatus(festivalBannerStatusBean: FestivalBannerStatusBean) {
        this.festivalBannerStatusBean = festivalBannerStatusBean
        // The bean must be stored before repainting, because updateViewsColor reads festivalColor
        // from the field.
        updateViewsColor(festivalBannerStatusBean.isFestivalBannerStatus)

    }

    override fun isFestivalBannerStatus(): Boolean =
        festivalBannerStatusBean?.isFestivalBannerStatus == true

    /**
     * Repaints only and leaves the stored bean unchanged, so isFestivalBannerStatus still reports
     * the bean's original flag.
     */
    override fun updateFestivalViewsColor(isFestivalBannerStatus: Boolean) {
        updateViewsColor(isFestivalBannerStatus)
    }
}
