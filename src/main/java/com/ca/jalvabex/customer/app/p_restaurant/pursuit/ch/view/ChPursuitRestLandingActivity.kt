/*
 * Chinese version of the landing page for restaurants recommended after an order. It fills in the
 * base page's hooks for the presenter, the list, the request and the handling of results. The
 * presenter returns a ChPursuitRestaurantBean, which is converted to UI rows for
 * ChRestaurantListAdapter. Each successful response stores its sessionId and moves the page
 * forward, so the next request built here asks for the following page in the same session. The
 * first load replaces the rows, and each later load appends rows.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_restaurant.common.model.convertToUiModel
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.listpage.ch.adapter.ChRestaurantListAdapter
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.model.ChPursuitRestaurantBean
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.ch.presenter.ChPursuitRestaurantLandingPresenter
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.presenter.PursuitRestaurantLandingPresenter
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.track.PursuitTrack
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingBaseActivity
import com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.usecase.PursuitRecommendLandingRequest

/**
 * The Chinese landing page of the restaurants recommended after an order: the Chinese restaurant list's rows (its
 * adapter opens each restaurant), paged as the English page is.
 */
class ChPursuitRestLandingActivity : PursuitRestLandingBaseActivity(), ChPursuitRestLandingIView {

    /**
     * Created empty on first use. Every row comes later from setNewData or addData.
     */
    private val restAdapter: ChRestaurantListAdapter by lazy {
        ChRestaurantListAdapter(mutableListOf())
    }

    override fun createFactory(): IPresenter.Factory<PursuitRestaurantLandingPresenter> {
        return IPresenter.Factory {
            ChPursuitRestaurantLandingPresenter()
        }
    }

    /**
     * Load-more is switched on here once. Whether loading can continue is decided again after
     * every response through setRefreshLayoutLoadMoreStatus.
     */
    override fun initRecyclerView() {
        viewBinding.run {
            restAdapter.finishInitialize()
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@ChPursuitRestLandingActivity)
                addOnScrollListener(OnScrollListenerImpl())
                adapter = restAdapter
            }
            ftRefresh.enableLoadMore(true)
            ftRefresh.setRefreshListener(OnFTRefreshListenerImpl())
        }
    }

    /**
     * Reads the current paging state. sessionId and page are only updated after a non-null
     * response, so a failed page is asked for again with the same values.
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

    /**
     * The load-more flag is set before the null check, so a null response also stops further
     * loading. It adds no rows and leaves the page number and session unchanged.
     */
    override fun loadMoreLandingDataComplete(data: ChPursuitRestaurantBean?) {
        setRefreshLayoutLoadMoreStatus(isCanLoadMore = data?.hasNext == true)
        data ?: return
        this.sessionId = data.sessionId
        addPageNum()
        // A null uiList appends nothing, but the page number has already moved forward.
        restAdapter.addData(data.convertToUiModel().uiList.orEmpty())
        PursuitTrack.pursuitRecommendTrack(pursuitType, "AdditionalOrderSuggestStoreListView")
    }

    /**
     * A null first response closes the loading dialog and shows the end view without touching the
     * list. A non-null one replaces all rows and starts the countdown.
     */
    override fun getLandingDataComplete(data: ChPursuitRestaurantBean?) {
        dismissLoadingDialog()
        setRefreshLayoutLoadMoreStatus(isCanLoadMore = data?.hasNext == true)
        if (data == null) {
            showActivityEndView()
            return
        }
        this.sessionId = data.sessionId
        addPageNum()
        initCountDownView(data.timestamp)
        restAdapter.setNewData(data.convertToUiModel().uiList.orEmpty())
        // The end view depends on the bean's restaurantList, not on the converted rows. An empty
        // restaurant list shows the end view even when the adapter now holds other rows.
        if (data.restaurantList.isNullOrEmpty()) {
            showActivityEndView()
        } else
            showContentView()
    }

    /**
     * Sends exposure events for the restaurant rows currently on screen.
     */
    override fun reportTrackerEvent(recyclerView: RecyclerView) {
        // With no layout manager set, nothing is reported.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        // last is exclusive and capped at the data size. Example: visible positions 3 to 7 with 6
        // rows give subList(3, 6).
        val last = minOf(layoutManager.findLastVisibleItemPosition() + 1, restAdapter.getData().size)
        // An empty list gives position -1, so the method returns without sending anything.
        if (first < 0 || last < first) {
            return
        }
        restAdapter.getData().subList(first, last)
            .mapNotNull { it.data as? MiniRestaurantItemBean }
            .map {
                // Rows whose data is not a MiniRestaurantItemBean are dropped. If no restaurant
                // rows remain, no event is sent.
                Pair(
                    "RESTAURANT_LIST",
                    mutableMapOf(
                        Pair("restaurantId", it.restaurantId.orEmpty()),
                        Pair("rTraceId", it.rTraceId.orEmpty()),
                        Pair("shippingType", it.currentShippingType.toString()),
                    )
                )
            }
            .takeIf { it.isNotEmpty() }
            ?.let { FTTracker.instance.trackEvent(it) }
    }
}
