/*
 * Shows the home flow list card with a title row and a horizontal list of recommended goods, and
 * hides the card when there is nothing to show. initData checks the view model for a goods block,
 * then binds the title and replaces the adapter's list. The title's "more" tap and an overscroll
 * past the list end both go through loadMoreClickBLock, which opens the block's more link. Tapping
 * a goods item opens its restaurant screen and sends tracking events. updateGoodsListView uses the
 * adapter and swipe wrapper built in initListView; while they are null, its safe calls skip the
 * update.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RecommendGoodsTitleView
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RecommendLoadMoreFooter
import com.ca.jalvabex.customer.app.p_main.home.ch.model.DiscountProductBlockDataBean
import com.ca.jalvabex.customer.app.p_main.home.ch.track.HomeFlowListGioTrack
import com.ca.jalvabex.customer.app.p_restaurant.common.model.skipToRestaurantActivity
import com.ca.jalvabex.customer.app.p_restaurant.detail.RestaurantDetailReportRTraceIdEmptyEvent
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration
import com.ca.jalvabex.customer.databinding.RecommendGoodsViewBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

class RecommendGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RecommendGoodsViewBinding, CHHomeFlowListRecommendGoodsViewModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Built once in initListView and kept; each bind only swaps its data through setNewData.
     */
    private var mRecommendGoodsListAdapter: RecommendGoodsListAdapter? = null
    /**
     * Kept so each bind can switch overscroll load-more on or off for its own block.
     */
    private var swipeRefresh: SmartSwipeRefresh? = null

    /**
     * Shared by the title's "more" tap and the list overscroll, so both navigate the same way. The
     * inner `it` is trackBusiness, not the link, and the tracking call runs only when viewData has
     * trackBusiness.
     */
    private var loadMoreClickBLock: ((String?) -> Unit)? = {
        LinkSkipActivityManager.skipActivity(context, it)
        viewData?.trackBusiness?.also {
            HomeInformalFlowItemClickGioListener().V2HomeMoreCompoClick(it)
        }
    }

    override fun createViewBinding(): RecommendGoodsViewBinding {
        return RecommendGoodsViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Gives the card a white background with 12dp rounded corners.
        background = shapeDrawable {
            cornerRadius = 12f.dp2px()
            color = ContextCompat.getColor(context, R.color.color_FFFFFF)
        }
        initListView()
    }

    /**
     * A null model or a null goodsBlockData sets the card to GONE; otherwise it becomes VISIBLE
     * before the title and list are bound.
     */
    override fun initData(data: CHHomeFlowListRecommendGoodsViewModel?) {
        data?.goodsBlockData?.also {
            visibility = VISIBLE
            initTitleView(it)
            updateGoodsListView(it)
        } ?: also {
            visibility = GONE
        }
    }

    private fun initListView() {
        viewBinding.recommendGoodsList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            isNestedScrollingEnabled = false

            setHasFixedSize(false)
            isFocusable = false

            // Adds spacing between the horizontal items.
            addItemDecoration(RecommendInformationItemDecoration(context, 10, 10, 10))
            val footer = RecommendLoadMoreFooter(context)
            // Pulling past the end of the list acts like tapping "more"
            swipeRefresh = SmartSwipeRefresh.translateMode(this, true, false)
                .disableRefresh()
                .setFooter(footer)
                .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    // Left empty because refresh is disabled on this wrapper.
                    override fun onRefresh(ssr: SmartSwipeRefresh?) {
                    }

                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        // The load is marked finished before navigating, so the footer does not
                        // stay in its loading state when the user comes back.
                        ssr?.finished(true)

                        loadMoreClickBLock?.invoke(viewData?.goodsBlockData?.more?.link)
                    }
                })

            mRecommendGoodsListAdapter = RecommendGoodsListAdapter().apply {
                setRecommendGoodsClickListener(object : RecommendGoodsAdapterClickListener {
                    override fun onItemClick(goodBean: DiscountProductBlockDataBean.GoodsListBean) {
                        // Passes 1 as the fallback argument to toInt2 for a missing shippingType,
                        // along with the item's trace ids and app link.
                        skipToRestaurantActivity(
                            context,
                            goodBean.isSuperMarket,
                            goodBean.restaurantInfo?.restaurantId,
                            goodBean.goodsId,
                            goodBean.restaurantInfo?.shippingType.toInt2(1),
                            goodBean.rTraceId, goodBean.gTraceId,
                            goodBean.appLink,
                            goodBean.restaurantInfo?.groupConfigSn
                        )

                        // Reports the card's position in the flow list, or 0 when viewData or its
                        // position is null.
                        HomeFlowListGioTrack.reportRecommendGoodsClickEvent(viewData?.flowListPosition ?: 0)
                        // Sends an extra report when the clicked item has no usable rTraceId,
                        // whether null, empty or blank.
                        if (goodBean.rTraceId.isNullOrEmptyOrBlank()) {
                            RestaurantDetailReportRTraceIdEmptyEvent.instance
                                .reportRecommendGoodsEvent()
                        }
                    }
                })
            }
            adapter = mRecommendGoodsListAdapter
        }
    }

    private fun initTitleView(bean: DiscountProductBlockDataBean) {
        viewBinding.recommendGoodsTitle.bindData(
            bean.title,
            bean.subTitle,
            bean.more?.link
        ) {
            loadMoreClickBLock?.invoke(it)
        }
    }

    private fun updateGoodsListView(
        data: DiscountProductBlockDataBean
    ) {
        // Each bind sets load-more explicitly, because the view can be bound again with another
        // block. A block whose link is blank gets load-more turned off, and one with a link turns
        // the right-edge swipe back on.
        if (data.more?.link.isNullOrEmptyOrBlank()) {
            swipeRefresh?.disableLoadMore()
        } else {
            swipeRefresh?.swipeConsumer?.enableRight()
        }

        // Hands the adapter a mutable copy of goodsList1 in place of the previous list.
        mRecommendGoodsListAdapter?.setNewData(data.goodsList1.toMutableList())
    }
}
