/*
 * A rounded white card showing a title header and a horizontal list of local-life banners. It
 * hides itself when the bound model has no block data. initViews styles the card and builds the
 * list, adapter and load-more wrapper. initData must come after it, because the later steps reach
 * the adapter and wrapper through null-safe calls that silently do nothing while those are still
 * null. The title's more action and an over-swipe past the list's right end both go through
 * loadMoreClickBLock, so both open the same more link.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.android.restaurant.search.adapter.SearchResultLocalLifeBannerAdapter
import com.ca.jalvabex.android.restaurant.search.adapter.SearchResultLocalLifeBannerItemClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RecommendLoadMoreFooter
import com.ca.jalvabex.customer.app.p_main.home.ch.model.LocalLifeBlockDataBean
import com.ca.jalvabex.customer.app.p_main.home.ch.track.HomeFlowListGioTrack
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration
import com.ca.jalvabex.customer.databinding.RecommendLocalLifeViewLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerItemInfoBean

class RecommendLocalLifePostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RecommendLocalLifeViewLayoutBinding, CHHomeFlowListRecommendLocalLifeViewModel>(
    context,
    attrs,
    defStyleAttr
) {

    private var localLifeAdapter: SearchResultLocalLifeBannerAdapter? = null
    private var swipeRefresh: SmartSwipeRefresh? = null
    /**
     * Shared handler for the title's more action and the list's load-more footer. It opens the
     * link, then reports a click only when the bound view data carries trackBusiness.
     */
    private var loadMoreClickBLock: ((link: String) -> Unit)? = {
        LinkSkipActivityManager.skipActivity(context, it)
        viewData?.trackBusiness?.let { track ->
            HomeInformalFlowItemClickGioListener().V2HomeMoreCompoClick(track)
        }
    }

    override fun createViewBinding(): RecommendLocalLifeViewLayoutBinding {
        return RecommendLocalLifeViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // 12dp rounded corners on a white fill, built in code instead of a drawable resource.
        background = shapeDrawable {
            setCornerRadius(dp2px(12f))
            setColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        }

        initListView()
    }

    private fun initListView() {
        viewBinding.localLifeList.run {
            val recyclerView = this
            layoutManager = LinearLayoutManager(
                recyclerView.context,
                RecyclerView.HORIZONTAL,
                false
            )

            // Keeps the horizontal list from passing its scroll to an outer scrolling parent.
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false
            addItemDecoration(RecommendInformationItemDecoration(recyclerView.context, 10, 10, 10))

            // 自定义footer View
            val footer = RecommendLoadMoreFooter(recyclerView.context)
            // The wrapper is used only for its end-of-list footer: refresh is disabled and
            // onRefresh is empty.
            swipeRefresh =
                SmartSwipeRefresh.translateMode(recyclerView, true, false).apply {
                    disableRefresh()
                        .setFooter(footer)
                        .setDataLoader(object :
                            SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                            override fun onLoadMore(refreshLayout: SmartSwipeRefresh?) {
                                // finished(true) is called right away, so the footer resets at
                                // once; nothing is loaded, and the swipe only opens the more link.
                                // A missing more block yields "", though updateRestaurantsListView
                                // disables load-more in that case.
                                refreshLayout?.finished(true)
                                val linkValue = viewData?.blockData?.more?.link ?: ""
                                loadMoreClickBLock?.invoke(linkValue)
                            }

                            override fun onRefresh(refresh: SmartSwipeRefresh?) {

                            }

                        })
                }

            // Claims the drag from the parent so horizontal swipes are not taken as outer scrolls.
            // Once the list cannot scroll further right and the finger moves, it gives
            // interception back so the parent can take the over-swipe. Returning true here would
            // consume the events and stop the list from scrolling itself.
            setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (!view.canScrollHorizontally(1) && event.action == MotionEvent.ACTION_MOVE) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                //必须return false
                false
            }

            localLifeAdapter = SearchResultLocalLifeBannerAdapter()
            localLifeAdapter?.setBannerItemClickListener(object :
                SearchResultLocalLifeBannerItemClickListener {
                override fun onItemClick(
                    position: Int,
                    bannerBean: SearchResultLocalLifeTopBannerItemInfoBean
                ) {
                    // A banner tap opens that banner's own link and reports its position for
                    // tracking.
                    LinkSkipActivityManager.skipActivity(recyclerView.context, bannerBean.getLink())
                    HomeFlowListGioTrack.reportRecommendLocalLifeClickEvent(position)
                }

            })
            adapter = localLifeAdapter
        }
    }

    override fun initData(data: CHHomeFlowListRecommendLocalLifeViewModel?) {
        val localLifeBlockData = data?.blockData
        // With no block data the card collapses, and the early return leaves the title and list
        // holding whatever was bound before.
        if (localLifeBlockData == null) {
            this@RecommendLocalLifePostView.visibility = View.GONE
            return
        }
        this@RecommendLocalLifePostView.visibility = View.VISIBLE
        initTitleView(localLifeBlockData)
        updateRestaurantsListView(localLifeBlockData)
    }


    private fun initTitleView(bean: LocalLifeBlockDataBean) {
        viewBinding.localLifeTitle.let {
            view ->
            view.bindData(bean.title, bean.subTitle, bean.more?.link) {

                loadMoreClickBLock?.invoke(it)
            }
        }
    }

    private fun updateRestaurantsListView(data: LocalLifeBlockDataBean) {
        localLifeAdapter?.setNewData(data.localLifeList)
        // A null or blank more link disables the footer. Otherwise enableRight turns the
        // right-edge swipe back on, so a card first bound without a link can load more after being
        // rebound with one.
        if (data.more?.link.isNullOrEmptyOrBlank()) {
            swipeRefresh?.disableLoadMore()
        } else {
            swipeRefresh?.swipeConsumer?.enableRight()
        }
    }
}
