/*
 * Shows the Ch landing page as a paged list of MiniRestaurantItemBean.
 * ChRestaurantLandingPagePresenter drives it through the view methods: updateRestaurantListView
 * replaces the list with a fresh first page, appendRestaurantList adds later pages, and the error,
 * empty and load-more methods close out each state. The adapter's load-more hook asks the
 * presenter for the next page. When scrolling settles, the rows on screen are sent to FTTracker as
 * exposure events.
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
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.adapter.ChRestaurantLandingPageAdapter
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter.ChLandingPageBasePresenter
import com.ca.jalvabex.customer.app.p_restaurant.loadingpage.ch.presenter.ChRestaurantLandingPagePresenter
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.manager.RestaurantFeedbackManager
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import java.util.HashMap
import java.util.Objects
import java.util.stream.Collectors

class ChLandingPagePageActivity : ChLandingPagePageBaseActivity(), RestaurantLandingPageIView {
    /**
     * Lazy, so the adapter and the intentBusiness it captures are only taken on first access, not
     * when the activity object is built.
     */
    private val mListAdapter: ChRestaurantLandingPageAdapter by lazy {
        ChRestaurantLandingPageAdapter(data = mutableListOf(), intentBusiness)
    }

    companion object {
        /**
         * Each argument goes into the intent under its own key; note that statusColor travels
         * under "statusBarColor". Null values are handed to createIntent as they are.
         */
        fun startChRestaurantLandingPageActivity(context: Context, shippingType: String?, link: String?, title: String?, subTitle: String?, bgUrl: String?, statusColor: String?, style: String?, business: String?) {
            context.startActivity(
                Intent(context, ChLandingPagePageActivity::class.java).createIntent(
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
        // A fresh ChRestaurantLandingPagePresenter is built each time the factory is invoked.
        return IPresenter.Factory { ChRestaurantLandingPagePresenter() }
    }

    override fun initRestaurantListView() {
        // The shared restaurant preload count sets how early, relative to the list end, the next
        // page is requested.
        mListAdapter.setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
        mListAdapter.setEnableLoadMore(true)
        // Load-more is bound to the list view and asks the presenter for the next page;
        // onLoadMoreEnd or loadMoreFail below close each such request.
        mListAdapter.setOnLoadMoreListener(
            { supportPresenter.loadMoreRestaurantList() },
            mViewBinding.restaurantListView
        )
        mViewBinding.restaurantListView.apply {
            layoutManager = LinearLayoutManagerWithScrollTop(context)
            addItemDecoration(getItemTopDecoration())
            // This listener reports exposures and dismisses the feedback popup; see
            // onScrollListener.
            addOnScrollListener(onScrollListener)
            adapter = mListAdapter
        }
    }

    override fun updateRestaurantListView(uiList: List<MiniRestaurantItemBean>) {
        // Scroll back to the top before replacing the data, so a refreshed list is shown from its
        // first item rather than the old offset.
        mViewBinding.restaurantListView.layoutManager?.scrollToPosition(0)
        mListAdapter.setNewData(uiList)

    }

    override fun appendRestaurantList(uiList: List<MiniRestaurantItemBean>) {
        mListAdapter.addData(uiList)
    }

    override fun showServerErrorView() {
        // The data is cleared first, so the adapter shows the server error view instead of stale
        // rows.
        mListAdapter.setNewData(arrayListOf())
        mListAdapter.setEmptyView(getServerErrorView())
    }

    override fun showAllEmptyView() {
        mListAdapter.setNewData(mutableListOf())
        // If the filter widget holds manual selections, the empty view that offers a reset is
        // used; otherwise the plain empty view is used.
        mListAdapter.setEmptyView(if (viewBinding.filterWidget.isHaveManualSelectionData()) getResetEmptyView() else getEmptyView())
    }

    override fun onLoadMoreEnd(isLoadEnd: Boolean) {
        // true means there are no further pages, so load-more stops; false only marks the current
        // load as done, so the next one can fire.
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
            // Exposure is reported only when scrolling comes to rest. The feedback popup is
            // dismissed on every state change.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportTrackerEvent(recyclerView)
            }
            RestaurantFeedbackManager.instance.dissmissPopupView()
        }

        private fun reportTrackerEvent(recyclerView: RecyclerView) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            layoutManager?.let {
                // When nothing is laid out this is RecyclerView.NO_POSITION (-1), which the check
                // below rejects.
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
                    // Each visible, non-null item becomes one map with restaurantId, rTraceId,
                    // shipping type, the page link and store type. Null ids and a null link become
                    // empty strings. Each map is then paired with the RESTAURANT_RECOMMEND_PAGE
                    // key.
                    val result = mListAdapter.data.subList(startPos, endPos)
                        .stream()
                        .filter { Objects.nonNull(it) }
                        .map {
                            return@map HashMap<String, String>().apply {
                                if (it != null) {
                                    put("restaurantId", it.restaurantId ?: "")
                                    put("rTraceId", it.rTraceId ?: "")
                                    put("shippingType", it.currentShippingType.toString())
                                    // intentLink is the page link held by the base activity, so
                                    // every row reports the same value.
                                    put("link", intentLink ?: "")
                                    put("storeType", it.getExposureStoreType())
                                }
                            }
                        }
                        .map { Pair("RESTAURANT_RECOMMEND_PAGE", it) }
                        .collect(Collectors.toList())
                    // Nothing is sent when no data item is on screen.
                    if (result.isNotEmpty()) {
                        FTTracker.instance.trackEvent(result)
                    }
                }
            }
        }
    }

}
