/*
 * A variant of the Ch landing page whose list holds UIModuleBean modules, each carrying either
 * normal restaurant data or restaurant-goods data. Like the single-type page, it uses
 * ChRestaurantLandingPagePresenter. First pages replace the list, later pages are appended, and
 * load-more state is closed by onLoadMoreEnd or loadMoreFail. Exposure tracking runs when
 * scrolling settles. It unwraps whichever payload a module carries and reads its values without
 * null defaults.
 */
package com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.createIntent
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter.ChLandingPageBasePresenter
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter.ChRestaurantLandingPagePresenter
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.customer.app.restaurants.view.adapter.RestaurantLandingPageAdapter
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import java.util.HashMap
import java.util.Objects
import java.util.stream.Collectors

class ChRestaurantAndGoodLandingPagePageActivity : ChLandingPagePageBaseActivity(), RestaurantAndGoodLandingPageIView {
    /**
     * Lazy, so the adapter is built on first access; unlike the single-type page, no business
     * value is passed in.
     */
    private val mListAdapter: RestaurantLandingPageAdapter by lazy {
        RestaurantLandingPageAdapter(mutableListOf())
    }

    companion object {
        /**
         * Same intent keys as the single-type page; statusColor is stored under "statusBarColor".
         */
        fun startChRestaurantAndGoodLandingPageActivity(context: Context, shippingType: String?, link: String?, title: String?, subTitle: String?, bgUrl: String?, statusColor: String?, style: String?, business: String?) {
            context.startActivity(
                Intent(context, ChRestaurantAndGoodLandingPagePageActivity::class.java).createIntent(
                    "shippingType" to shippingType,
                    "link" to link,
                    "title" to title,
                    "subTitle" to subTitle,
                    "bgUrl" to bgUrl,
                    "statusBarColor" to statusColor,
                    "style" to style,
                    "business" to business,
                )
            )
        }
    }

    override fun createFactory(): IPresenter.Factory<ChLandingPageBasePresenter> {
        return IPresenter.Factory { ChRestaurantLandingPagePresenter() }
    }

    override fun initRestaurantListView() {
        // finishInitialize runs on the adapter before load-more and the list view are wired to it.
        mListAdapter.finishInitialize()
        mListAdapter.setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
        mListAdapter.setEnableLoadMore(true)
        // Requests the next page from the presenter; the result is closed by onLoadMoreEnd or
        // loadMoreFail.
        mListAdapter.setOnLoadMoreListener(
            { supportPresenter.loadMoreRestaurantList() },
            mViewBinding.restaurantListView
        )
        mViewBinding.restaurantListView.apply {
            layoutManager = LinearLayoutManagerWithScrollTop(context)
            addItemDecoration(getItemTopDecoration())
            addOnScrollListener(onScrollListener)
            adapter = mListAdapter
        }

    }

    override fun updateRestaurantListView(uiList: List<UIModuleBean>) {
        // Scroll to the top before the new first page replaces the old modules.
        mViewBinding.restaurantListView.layoutManager?.scrollToPosition(0)
        mListAdapter.setNewData(uiList)
    }

    override fun appendRestaurantList(uiList: List<UIModuleBean>) {
        mListAdapter.addData(uiList)
    }

    override fun showServerErrorView() {
        // Clearing the data lets the adapter show the server error view as its empty view.
        mListAdapter.setNewData(arrayListOf())
        mListAdapter.setEmptyView(getServerErrorView())
    }

    override fun showAllEmptyView() {
        mListAdapter.setNewData(mutableListOf())
        // A view that offers a reset is used only when the filter widget holds manual selections.
        mListAdapter.setEmptyView(if (viewBinding.filterWidget.isHaveManualSelectionData()) getResetEmptyView() else getEmptyView())
    }

    override fun onLoadMoreEnd(isLoadEnd: Boolean) {
        // true stops load-more for good; false ends only the current load.
        if (isLoadEnd) {
            mListAdapter.loadMoreEnd()
        } else {
            mListAdapter.loadMoreComplete()
        }
    }

    override fun loadMoreFail() {
        mListAdapter.loadMoreFail()
    }

    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state triggers reporting; this page has no feedback popup to dismiss.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
            }
        }

        private fun reportTrackerEvent(recyclerView: RecyclerView) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            layoutManager?.let {
                // NO_POSITION (-1) here means nothing is laid out, and the check below rejects it.
                val startPos = layoutManager.findFirstVisibleItemPosition()
                // Keep the end index within the adapter data
                val endPos = (layoutManager.findLastVisibleItemPosition() + 1).let { pos ->
                    if (pos > mListAdapter.data.size) {
                        mListAdapter.data.size
                    } else {
                        pos
                    }
                }
                if (startPos >= 0 && endPos >= 0) {
                    val result = mListAdapter.data.subList(startPos, endPos)
                        .stream()
                        .filter { it.normalRestaurantModuleData != null || it.restaurantGoodsData != null }
                        .map { it.normalRestaurantModuleData ?: it.restaurantGoodsData }
                        .filter { Objects.nonNull(it) }
                        .map {
                            return@map HashMap<String, String>().apply {
                                // Values are taken from the unwrapped payload's data as they are,
                                // with no empty-string defaults.
                                put("restaurantId", it.data.restaurantId)
                                put("rTraceId", it.data.rTraceId)
                                put("shippingType", it.data.shippingType.toString())
                                // The link is shared by every reported row and falls back to an
                                // empty string.
                                put("link", intentLink ?: "")
                                put("storeType", it.data.exposureStoreType)

                            }
                        }
                        .map { Pair("RESTAURANT_RECOMMEND_PAGE", it) }
                        .collect(Collectors.toList())
                    // An empty result sends nothing to FTTracker.
                    if (result.isNotEmpty()) {
                        FTTracker.instance.trackEvent(result)
                    }
                }
            }
        }
    }

}
