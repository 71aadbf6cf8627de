/*
 * Renders a rounded white card with a title, optional subtitle, a "more" entry and a horizontal
 * list of banner items, and hides itself when there are no items. initData fills the headings and
 * passes the entrance link and items to updateListView, which replaces the adapter's data and
 * turns the load-more drag on or off. The "more" text, the arrow and a drag past the list's right
 * end each report moreClick and open the entrance link. Item taps navigate only for local ad
 * items. The adapter and swipe wrapper are created in initViews, and data updates are skipped
 * while they are still null.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.SearchResultLocalLifeBannerViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.android.restaurant.search.adapter.SearchResultLocalLifeBannerAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.SearchResultLocalLifeBannerItemClickListener
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerInfoBean
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerItemInfoBean
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerType

class SearchResultLocalLifeBannerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<SearchResultLocalLifeBannerViewLayoutBinding, SearchResultLocalLifeTopBannerInfoBean>(
        context,
        attr,
        defStyleAttr
    ) {

    /**
     * Stays null until initRecyclerView runs, so updateListView skips the data update before then.
     */
    private var bannerAdapter: SearchResultLocalLifeBannerAdapter? = null
    /**
     * Every callback goes through ?., so when no listener is set only the report is skipped and
     * navigation still happens.
     */
    private var bannerClickListener: SearchResultLocalLifeBannerClickListener? = null

    /**
     * Action for the load-more drag; it is given "" when viewData or its entrance link is null.
     */
    private var loadMoreClickBLock: ((entranceLink:String?) -> Unit)? = { entranceLink ->
        LinkSkipActivityManager.skipActivity(context, entranceLink)
    }

    /**
     * Kept so updateListView can switch load-more on or off for each new data set.
     */
    private var swipeRefresh: SmartSwipeRefresh? = null

    override fun createViewBinding(): SearchResultLocalLifeBannerViewLayoutBinding {
        return SearchResultLocalLifeBannerViewLayoutBinding.inflate(context.inflater, this)
    }

    fun setClickListener(listener: SearchResultLocalLifeBannerClickListener) {
        bannerClickListener = listener
    }

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = 12f.dp2px().toFloat()
            color = ContextCompat.getColor(context, R.color.color_FFFFFF)
        }

        // Taps do nothing unless the entrance link has non-blank text, and the listener is
        // notified before navigation.
        viewBinding.moreTv.onNoDoubleClickListener {
            viewData?.entranceLink?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                bannerClickListener?.moreClick()
                LinkSkipActivityManager.skipActivity(context, it)
            }
        }

        // Mirrors moreTv, so both targets open the same link.
        viewBinding.moreArrow.onNoDoubleClickListener {
            viewData?.entranceLink?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                bannerClickListener?.moreClick()
                LinkSkipActivityManager.skipActivity(context, it)
            }
        }
        initRecyclerView()
    }


    private fun initRecyclerView() {
        with(viewBinding.rvList) {
            layoutManager =
                LinearLayoutManager(context).also {
                    it.orientation = LinearLayoutManager.HORIZONTAL
                }
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false

            this.addItemDecoration(
                SearchResultBannerItemDecoration(10, 10, 10)
            )

            val footerView =
                BannerHorizontalLoadMoreFooterView(context)

            // Refresh is disabled on the next line, so only the right-side footer drag is active.
            val smartSwipeRefresh = SmartSwipeRefresh.translateMode(this, true, false)
            swipeRefresh = smartSwipeRefresh
            smartSwipeRefresh.disableRefresh().setFooter(footerView).setDataLoader(object :
                SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                override fun onRefresh(ssr: SmartSwipeRefresh?) {

                }

                override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                    // Marks loading finished right away so the footer resets, because no data is
                    // loaded and the drag only acts as a "more" click.
                    ssr?.finished(true)
                    bannerClickListener?.moreClick()
                    loadMoreClickBLock?.invoke(viewData?.entranceLink ?: "")
                }

            })

            // Hand the drag back to the parent once the list can't scroll further to the right
            setOnTouchListener { v, event ->
                v.parent?.requestDisallowInterceptTouchEvent(true)
                // Only a move with no room left to scroll right lets the parent take the gesture,
                // and the call above claims it again on every event.
                if (!canScrollHorizontally(1) && event.action == MotionEvent.ACTION_MOVE) {
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }

                // Returning false lets the RecyclerView still handle the event itself.
                false
            }

            SearchResultLocalLifeBannerAdapter().apply {
                setBannerItemClickListener(object : SearchResultLocalLifeBannerItemClickListener {
                    override fun onItemClick(
                        position: Int,
                        bean: SearchResultLocalLifeTopBannerItemInfoBean
                    ) {
                        val type = SearchResultLocalLifeTopBannerType.LOCAL_AD.type

                        // Only items whose dataType matches LOCAL_AD and that carry an
                        // advertisementVo react to taps, and itemClick still fires when ftLink is
                        // null.
                        bean.takeIf { type == it.dataType && it.advertisementVo != null }
                            ?.let {
                                it.advertisementVo?.ftLink?.let { link ->
                                    LinkSkipActivityManager.skipActivity(context, link)
                                }
                                bannerClickListener?.itemClick()
                            }
                    }

                })
            }.also {
                bannerAdapter = it
            }

            adapter = bannerAdapter
        }
    }

    override fun initData(data: SearchResultLocalLifeTopBannerInfoBean?) {
        // Null data and an empty list both hide the view without clearing the text set by an
        // earlier call.
        if (data?.bannerList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            viewBinding.moreTv.text = data?.entranceTitle
            viewBinding.tvTitle.text = data?.title
            // The divider shows only for a non-blank subtitle, but the subtitle text is assigned
            // either way.
            viewBinding.vTitleDivider.isVisible = data?.subTitle.isNotNullOrEmptyOrBlank()
            viewBinding.tvSubTitle.text = data?.subTitle

            updateListView(data?.entranceLink, data?.bannerList)
        }
    }

    private fun updateListView(
        link: String?,
        dataList: List<SearchResultLocalLifeTopBannerItemInfoBean>?
    ) {
        val itemList = dataList

        bannerAdapter?.setNewData(itemList.orEmpty())

        // A later data set that has a link turns the drag back on through enableRight after an
        // earlier one disabled it.
        if (link.isNullOrEmptyOrBlank()) {
            swipeRefresh?.disableLoadMore()
        } else {
            swipeRefresh?.swipeConsumer?.enableRight()
        }
    }

}
