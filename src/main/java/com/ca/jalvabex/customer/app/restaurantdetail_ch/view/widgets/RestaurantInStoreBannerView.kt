/*
 * Shows a horizontally paged banner of dine-in merchant cards, with a title, a tappable
 * description link and a dot indicator. initData hides the whole view when the data or its
 * merchant list is missing. Otherwise it builds one RestaurantInStoreCardView per merchant, gives
 * the cards to the pager adapter and wires page changes to the indicator and to updatePagePadding.
 * setClickListener must run before initData, because each card is handed the listener that exists
 * at build time.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.restaurant.search.views.SearchResultLocalLifeBannerClickListener
import com.ca.jalvabex.customer.app.homev2.card.adapter.EntranceViewPagerAdapter
import com.ca.jalvabex.customer.databinding.RestaurantInstoreBannerLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerInfoBean

class RestaurantInStoreBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : KTXSupportConstraintLayout<RestaurantInstoreBannerLayoutBinding, SearchResultLocalLifeTopBannerInfoBean>(
    context,
    attrs,
    defStyle
) {

    /**
     * Shared by the description tap and by every card built in initData; when null, taps still
     * navigate but nothing is reported.
     */
    private var bannerClickListener: SearchResultLocalLifeBannerClickListener? = null

    fun setClickListener(listener: SearchResultLocalLifeBannerClickListener?) {
        bannerClickListener = listener
    }

    override fun createViewBinding(): RestaurantInstoreBannerLayoutBinding {
        return RestaurantInstoreBannerLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        setPadding(0, 0, 0, 8.dp2px())
        viewBinding.tvDesc.onNoDoubleClickListener {
            // Both the navigation and moreClick fire only when entranceLink is non-blank, so a
            // blank link makes the tap do nothing.
            if (viewData?.entranceLink.isNotNullOrEmptyOrBlank()) {
                LinkSkipActivityManager.skipActivity(context, viewData?.entranceLink)
                bannerClickListener?.moreClick()
            }
        }
    }

    override fun initData(data: SearchResultLocalLifeTopBannerInfoBean?) {
        // takeIf turns an empty list into null, so null data, a null list and an empty list all
        // take the same hide path below.
        val dataInfoList = data?.dineInMerchantList?.takeIf { it.isNotEmpty() }
        if (data == null || dataInfoList == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        val dataSize = dataInfoList.size
        // A single card gets the 6dp right padding that updatePagePadding uses for the last page;
        // with several cards the first page starts at 16dp.
        if (dataSize == 1) {
            viewBinding.viewPager.setPadding(0, 0, 6.dp2px(), 0)
        } else {
            viewBinding.viewPager.setPadding(0, 0, 16.dp2px(), 0)
        }

        viewBinding.tvLabel.text = data.title
        viewBinding.tvDesc.text = data.entranceTitle

        // Each card copies bannerClickListener now, so a listener set after this call reaches only
        // the description tap.
        val cardViews = dataInfoList.map {
            val cardView = RestaurantInStoreCardView(context)
            cardView.updateViewWithData(it)
            cardView.setClickListener(bannerClickListener)
            cardView
        }
        viewBinding.viewPager.adapter = EntranceViewPagerAdapter(cardViews)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                viewBinding.indicatorPoint.setCurrentIndicator(position)
                updatePagePadding(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewBinding.indicatorPoint.apply {
            // With one card the indicator is hidden, but it is still reset to that count and to
            // position 0.
            isVisible = cardViews.size > 1
            setIndicatorCount(cardViews.size)
            setCurrentIndicator(0)
        }
    }

    /**
     * Falls back to 0 before an adapter is set, which makes updatePagePadding a no-op.
     */
    private fun getPageCount(): Int {
        return viewBinding.viewPager.adapter?.count ?: 0
    }

    /**
     * Example with 3 pages: selecting page 2 sets 6dp, and pages 0 or 1 set 16dp; with one page
     * nothing changes, so the padding from initData stays.
     */
    private fun updatePagePadding(currentPage: Int) {
        if (getPageCount() > 1) {
            if (currentPage == getPageCount() - 1) {
                viewBinding.viewPager.setPadding(0, 0, 6.dp2px(), 0)
            } else {
                viewBinding.viewPager.setPadding(0, 0, 16.dp2px(), 0)
            }
        }
    }
}
