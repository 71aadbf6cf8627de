/*
 * Screen listing recommended restaurants for an order, built on PursuitRestLandingBaseActivity
 * with EnPursuitRestaurantLandingPresenter and EnPursuitRestaurantLandingAdapter. initRecyclerView
 * sets up a rounded list, scroll and refresh listeners, and click routing to either a market home
 * or a restaurant detail page. createRecommendLandingRequest packs the inherited orderSn,
 * pursuitType, sessionId, page and topShopId into each request. The first page arrives in
 * getLandingDataComplete, which replaces the list, and later pages arrive in
 * loadMoreLandingDataComplete, which appends. Both store the returned sessionId and advance the
 * page, so the next request continues the same session. reportTrackerEvent sends one exposure
 * event for each visible row.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.view

import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.market.home.view.MarketHomeActivity
import com.ca.jalvabex.customer.app.market.home.view.MarketHomePageModel
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.presenter.PursuitRestaurantLandingPresenter
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.track.PursuitTrack
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingBaseActivity
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.adapter.EnPursuitRestaurantLandingAdapter
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.model.PursuitRestLandingBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.presenter.EnPursuitRestaurantLandingPresenter
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase.PursuitRecommendLandingRequest
import com.ca.jalvabex.customer.app.restaurantdetail_ch.RestaurantDetailRoute
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantDetailPageModel
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.view.widgets.itemdecoration.RestaurantListItemDecoration

class EnPursuitRestLandingActivity : PursuitRestLandingBaseActivity(), EnPursuitRestLandingIView {

    /**
     * Built lazily because the color lookup needs the Activity as a Context, which is not usable
     * during construction; gives the list a white background with 20dp corners.
     */
    private val rvBgDrawable: GradientDrawable by lazy {
        shapeDrawable {
            cornerRadius = dp2px(20f)
            color = ContextCompat.getColor(this@EnPursuitRestLandingActivity, R.color.color_FFFFFF)
        }
    }

    private val restAdapter: EnPursuitRestaurantLandingAdapter by lazy {
        EnPursuitRestaurantLandingAdapter()
    }

    override fun createFactory(): IPresenter.Factory<PursuitRestaurantLandingPresenter> {
        return IPresenter.Factory {
            EnPursuitRestaurantLandingPresenter()
        }
    }

    override fun initRecyclerView() {
        viewBinding.run {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@EnPursuitRestLandingActivity)
                addItemDecoration(
                    RestaurantListItemDecoration(
                        context
                    )
                )
                addOnScrollListener(OnScrollListenerImpl())
                adapter = restAdapter
                background = rvBgDrawable
            }
            // Rows flagged isSuperMarket open the market home and all other rows open restaurant
            // detail. Both pass restaurantId, shippingType, sn and rTraceId, and the click is
            // tracked after navigation starts in either case.
            restAdapter.setItemClickListener(itemClick = {
                if (it.isSuperMarket) {
                    val marketHomePageModel = MarketHomePageModel.Builder().apply {
                        restId = it.restaurantId
                        // MarketHomePageModel takes the shipping type as a String, while the
                        // detail builder takes the raw value.
                        currentShippingType = it.shippingType.toString()
                        rTraceId = it.rTraceId
                        sn = it.restaurantSn
                    }.build()
                    MarketHomeActivity.startMarketHome(
                        this@EnPursuitRestLandingActivity,
                        marketHomePageModel
                    )
                } else {
                    val detailPageModel = RestaurantDetailPageModel.Builder().apply {
                        setRestaurantId(it.restaurantId)
                        setShippingType(it.shippingType)
                        setFromAgainOrder(false)
                        setSn(it.restaurantSn)
                        setRTraceId(it.rTraceId)
                    }.build()
                    RestaurantDetailRoute.instance.startRestaurantDetailActivity(
                        this@EnPursuitRestLandingActivity,
                        detailPageModel
                    )
                }
                PursuitTrack.pursuitRecommendTrack(
                    pursuitType,
                    "AdditionalOrderSuggestStoreListStoreClick"
                )
            })

            // Load more starts enabled, and each completion callback then passes hasNext to
            // setRefreshLayoutLoadMoreStatus.
            ftRefresh.enableLoadMore(true)
            ftRefresh.setRefreshListener(OnFTRefreshListenerImpl())

        }
    }

    /**
     * Reads the current sessionId and page, so a request built after a completion callback asks
     * for the next page of the session returned last.
     */
    override fun createRecommendLandingRequest(): PursuitRecommendLandingRequest {
        return PursuitRecommendLandingRequest(
            sn = orderSn,
            source = pursuitType,
            sessionId = sessionId,
            page = page,
            topShopId = topShopId
        )
    }

    override fun loadMoreLandingDataComplete(data: PursuitRestLandingBean?) {
        // Runs before the null check so that null data turns loading off, because null?.hasNext ==
        // true evaluates to false.
        setRefreshLayoutLoadMoreStatus(isCanLoadMore = data?.hasNext == true)
        // With null data nothing else changes: the session, page and list stay as they were.
        data ?: return
        this.sessionId = data.sessionId
        addPageNum()
        // Null rows are dropped. If restaurantItems is null nothing is appended, but the page
        // still advances.
        data.restaurantItems?.filterNotNull()?.toMutableList()?.let {
            restAdapter.appendNewData(it)
        }
        PursuitTrack.pursuitRecommendTrack(
            pursuitType,
            "AdditionalOrderSuggestStoreListView"
        )
    }

    override fun getLandingDataComplete(data: PursuitRestLandingBean?) {
        // Dismissed first so the dialog closes on every outcome, including null data.
        dismissLoadingDialog()
        setRefreshLayoutLoadMoreStatus(isCanLoadMore = data?.hasNext == true)
        // Null data shows the end view and leaves the session and page untouched, so a retry asks
        // for the same page.
        if (data == null) {
            showActivityEndView()
            return
        }
        this.sessionId = data.sessionId
        addPageNum()
        // Only the first page starts the countdown from the server timestamp; later pages never
        // reset it.
        initCountDownView(data.timestamp)
        initRestListData(data.restaurantItems)
        // An empty or null item list still stores the session and page but shows the end view
        // instead of the content. With null items, initRestListData leaves the old adapter data in
        // place.
        if (data.restaurantItems.isNullOrEmpty()) {
            showActivityEndView()
        } else
            showContentView()
    }

    private fun initRestListData(restList: List<RestaurantListItemBean>?) {
        // Null keeps the current adapter data, while any non-null list, even an empty one,
        // replaces it.
        restList ?: return
        restAdapter.setNewData(restList.filterNotNull().toMutableList())
    }

    override fun reportTrackerEvent(recyclerView: RecyclerView) {
        // A null layout manager ends the report. The positions used are adapter positions.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val firstCompletelyItem = layoutManager?.findFirstVisibleItemPosition() ?: return
        val lastCompletelyItem = layoutManager.findLastVisibleItemPosition()
        var last = lastCompletelyItem + 1

        // Clamps the end so subList cannot run past the data; for example, 12 items with last
        // visible position 12 gives an end of 13, which is cut to 12.
        if (last > restAdapter.getData().size) {
            last = restAdapter.getData().size
        }

        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing is
        // shown, and subList would throw on it.
        if (firstCompletelyItem < 0 || last < 0) {
            return
        }
        // subList's end is exclusive, so it is one past the last visible item; positions 2 to 5
        // send items 2, 3, 4 and 5.
        restAdapter.getData().subList(firstCompletelyItem, last)
            .map {
                // Each visible row becomes one RESTAURANT_LIST event carrying its id, trace id,
                // shipping type and store type, all as Strings.
                Pair(
                    "RESTAURANT_LIST",
                    mutableMapOf<String, String>(
                        Pair("restaurantId", it.restaurantId),
                        Pair("rTraceId", it.rTraceId),
                        Pair("shippingType", it.shippingType.toString()),
                        Pair("storeType", it.exposureStoreType),
                    )
                )
            }
            .also {
                // An empty range, where first equals the clamped end, sends nothing.
                if (it.isNotEmpty())
                    FTTracker.instance.trackEvent(it)
            }
    }
}
