/*
 * Shows a white rounded card with a title row and a horizontal list of recommended restaurants,
 * bound from a view model whose block data can hide the card entirely. initViews builds the list
 * once (adapter, decoration, swipe footer, touch handling), and each initData call rebinds the
 * title, the list contents and whether load-more is on. Pulling the list past its right end and
 * tapping the title's "more" both go through loadMoreClickBLock, which opens the block's "more"
 * link and reports the click.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.RecommendLoadMoreFooter
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ShopBlockDataVoBean
import com.ca.jalvabex.customer.app.p_main.home.ch.track.HomeFlowListGioTrack
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.clickRestaurantItem
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RecommendInformationItemDecoration
import com.ca.jalvabex.customer.databinding.RecommendRestaurantsViewBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager

class RecommendRestaurantsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KTXSupportConstraintLayout<RecommendRestaurantsViewBinding,CHHomeFlowListRecommendRestaurantsViewModel>(
    context,
    attrs,
    defStyle
) {
    /**
     * Created once in initListView and kept so each initData call can swap in new restaurant data.
     */
    private var mRestaurantsListAdapter: RecommendRestaurantsListAdapter? = null
    /**
     * Kept so updateRestaurantsListView can turn the right-edge pull on or off depending on
     * whether a "more" link exists.
     */
    private var swipeRefresh:SmartSwipeRefresh? = null

    /**
     * Shared by the title's "more" action and the list's load-more pull, so both open the same
     * link and send the same tracking event; tracking is skipped when trackBusiness is null.
     */
    private var loadMoreClickBLock: ((String) -> Unit)? = {
        LinkSkipActivityManager.skipActivity(context, it)
        viewData?.trackBusiness?.let { business ->
            HomeInformalFlowItemClickGioListener().V2HomeMoreCompoClick(business)
        }
    }

    override fun createViewBinding(): RecommendRestaurantsViewBinding {
        return RecommendRestaurantsViewBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = dp2px(12f)
            color = ContextCompat.getColor(context, R.color.color_FFFFFF)
        }
        initListView()
    }

    /**
     * A null view model or null blockData hides the whole card; otherwise it is made visible
     * again, because a reused view may have been hidden by an earlier bind.
     */
    override fun initData(viewData: CHHomeFlowListRecommendRestaurantsViewModel?) {

        val data = viewData?.blockData
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        initTitleView(data)
        updateRestaurantsListView(data)
    }

    private fun initListView() {
        with(viewBinding.recommendRestaurantsList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Keeps this horizontal list out of nested scrolling with the vertical list around it.
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            isFocusable = false
            addItemDecoration(
                RecommendInformationItemDecoration(
                    context,
                    10, 10, 10
                )
            )
            var recommendLoadMoreFooter = RecommendLoadMoreFooter(context)
            // Refresh at the left edge is disabled, so only the footer pull at the end of the list
            // is used, and it opens a page instead of loading items.
            swipeRefresh = SmartSwipeRefresh.translateMode(this, true, false)
                    .disableRefresh()
                    .setFooter(recommendLoadMoreFooter)
                    .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader{
                        override fun onRefresh(ssr: SmartSwipeRefresh?) {
                        }

                        override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                            // Nothing is fetched here, so the footer's loading state is ended at
                            // once and the list can spring back.
                            ssr?.finished(true)
                            // Falls back to an empty string; updateRestaurantsListView turns
                            // load-more off when the link is blank.
                            val link = viewData?.blockData?.more?.link ?: ""
                            loadMoreClickBLock?.invoke(link)
                        }
                    }
                        )

            // The parent is told not to intercept by default, so horizontal drags stay with this
            // list. The parent may intercept again only on a MOVE once the list cannot scroll
            // further right. Returning false lets the list still handle the event.
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (v.canScrollHorizontally(1) || event.action != MotionEvent.ACTION_MOVE) {
                } else {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
            mRestaurantsListAdapter = RecommendRestaurantsListAdapter()
            mRestaurantsListAdapter?.setRestaurantAdapterClickListener(object : RecommendRestaurantsAdapterClickListener{
                // Opens the restaurant and then reports the click, using -1 as the position when
                // none is set.
                override fun onItemClick(restaurantBean: MiniRestaurantItemBean) {
                    restaurantBean.clickRestaurantItem(context)
                    //埋点
                    HomeFlowListGioTrack.reportRecommendRestaurantClickEvent(
                        viewData?.flowListPosition ?: -1,
                        business = viewData?.trackBusiness,
                        viewData?.dataTracking
                    )
                }
            })
            adapter = mRestaurantsListAdapter
        }
    }

    private fun initTitleView(data: ShopBlockDataVoBean) {

        with(viewBinding.recommendRestaurantsTitle) {

            val titleName = data.title
            val subTitle = data.subTitle
            val more = data.more?.link
            // The callback receives the link chosen by the title view and routes it through the
            // shared load-more block.
            bindData(titleName, subTitle, more) {
                loadMoreClickBLock?.invoke(it)
            }
        }
    }

    private fun updateRestaurantsListView(data: ShopBlockDataVoBean) {
        mRestaurantsListAdapter?.setNewData(data.restaurantList1)
        val more = data.more
        // Example: a null link or " " disables the pull; "x" enables the right-edge swipe so the
        // footer can appear.
        if (more?.link.isNullOrEmptyOrBlank()){
            swipeRefresh?.disableLoadMore()
        }else{
            swipeRefresh?.swipeConsumer?.enableRight()
        }
    }
}
