/*
 * Fills the Chinese takeaway home's flow list from its presenter. initFlowInformationListView sets
 * up the filter, the list and paging. The presenter answers through the view callbacks with a
 * first page, appended pages, an empty or error state, or an order task card update. Load-more and
 * refresh requests read the current selection from homeRestFilter, so the results follow what the
 * user picked. Visible rows are reported to the tracker when scrolling stops and after a
 * first-page load.
 */
package com.ca.jalvabex.customer.app.main.view.child_fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.main.WMModuleChHomeFragmentContact
import com.ca.jalvabex.customer.app.main.presenter.WMModuleChHomeFragmentPresenter
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.ChHomeFlowListAdapter
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.HomeFlowViewTag
import com.ca.jalvabex.customer.app.p_main.home.ch.usecase.loading.LoadingDialogType
import com.ca.jalvabex.customer.app.p_restaurant.common.PreLoadNumberType
import com.ca.jalvabex.customer.app.payresult_v2.model.RefreshOrderTaskBean
import com.ca.jalvabex.customer.widget.LinearLayoutManagerWithScrollTop
import com.ca.jalvabex.model.common.OrderTaskStatusBean

/**
 * The takeaway home in Chinese: the same page as the English one (WMModuleHomeFragment) with the
 * Chinese restaurant filter and the Chinese flow list.
 */
class WMModuleChHomeFragment : WMModuleHomeFragment<WMModuleChHomeFragmentPresenter>(),
    WMModuleChHomeFragmentContact.View {

    /**
     * Lazily created with an empty list; later data goes in through setNewData, addData and
     * remove.
     */
    private val mListAdapter by lazy { ChHomeFlowListAdapter(mutableListOf()) }

    override fun createFactory(): IPresenter.Factory<WMModuleChHomeFragmentPresenter> {
        return IPresenter.Factory { WMModuleChHomeFragmentPresenter() }
    }

    override fun initFlowInformationListView() {
        super.initFlowInformationFilterView()
        val recyclerView = viewBinding.rvRestaurantList.apply {
            layoutManager = LinearLayoutManagerWithScrollTop(context)
            adapter = mListAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only rows seen once scrolling settles are reported.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) reportTrackerEvent(recyclerView)
                }
            })
        }
        mListAdapter.setPreLoadNumber(PreLoadNumberType.RESTAURANT_NUMBER.number)
        mListAdapter.setOnLoadMoreListener({
            // Paging requests show no loading dialog and send only the basic filter, not filterV4
            // as the refresh below does.
            supportPresenter.loadMoreFlowInformationData {
                isShowLoading = false
                filter = viewBinding.homeRestFilter.getSelectedData()
            }
        }, recyclerView)
    }

    override fun doRefreshOrderTask(data: RefreshOrderTaskBean) {
        // Only the first order task card is refreshed in place; without one the whole flow reloads.
        val orderTaskIndex = mListAdapter.data.indexOfFirst { it.type == HomeFlowViewTag.ORDER_TASK.code }
        if (orderTaskIndex >= 0) {
            // Example: for a card at index 3, task info is requested for row 3, and
            // updateOrderTaskCardView later applies the answer there.
            supportPresenter.requestOrderTaskUserInfo(orderTaskIndex, data.taskOrderId, data.canReceiveTaskOrderId)
        } else {
            supportPresenter.refreshFlowInformationData {
                // The full reload shows the normal loading dialog, sends both filter forms and has
                // isDisplayErrorPage off.
                isShowLoading = true
                loadingType = LoadingDialogType.NORMAL
                filter = viewBinding.homeRestFilter.getSelectedData()
                filterV4 = viewBinding.homeRestFilter.getFilterV4()
                isDisplayErrorPage = false
            }
        }
    }

    override fun onLoadFlowInformationFilterSuccess(data: ChRestaurantFilterFlowBean?) {
        data ?: return
        viewBinding.homeRestFilter.bindChData(data, viewBinding.filterContainer)
        // The list's top padding is recomputed after the filter data is bound.
        updateRestaurantListTopPadding()
    }

    override fun onLoadFlowInformationSuccess(uiList: List<ChHomeFlowListUIModuleBean>?, hasNext: Boolean) {
        // Scrolling to the top before the new data goes in keeps a fresh first page from opening
        // mid-list.
        viewBinding.rvRestaurantList.scrollToPosition(0)
        mListAdapter.setNewData(uiList?.toMutableList())
        // With hasNext true paging continues; with false the end is marked and no more pages are
        // asked for.
        loadMoreFinish(hasNext)
        reportTrackerEventWhenLoadSuccess()
        if (!uiList.isNullOrEmpty()) {
            // Fully displayed is reported only for a non-empty first page.
            SentryMetricsV2.reportFullyDisplayed()
        }
    }

    override fun onAppendFlowInformationSuccess(uiList: List<ChHomeFlowListUIModuleBean>?, hasNext: Boolean) {
        // A null page appends nothing but still ends the load-more state.
        uiList?.let { mListAdapter.addData(it) }
        loadMoreFinish(hasNext)
    }

    override fun onLoadMoreFailed() {
        // A failed page ends paging as if there were no more pages.
        loadMoreFinish(false)
    }

    private fun loadMoreFinish(hasNext: Boolean) {
        if (hasNext) mListAdapter.loadMoreComplete() else mListAdapter.loadMoreEnd()
    }

    override fun showFlowInformationEmptyView() {
        // The data is cleared first, so only the empty view shows.
        mListAdapter.setNewData(null)
        mListAdapter.setEmptyView(getResetView())
    }

    override fun showFlowInformationErrorView() {
        mListAdapter.setNewData(null)
        mListAdapter.setEmptyView(getServerErrorView())
    }

    override fun reportTrackerEvent(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        // last is exclusive and capped at the data size, so positions past the data aren't
        // reported; for example, visible rows 2 to 6 with 5 data rows give subList(2, 5). With
        // nothing visible, first is -1 and the range check skips reporting.
        val last = minOf(layoutManager.findLastVisibleItemPosition() + 1, mListAdapter.data.size)
        if (first in 0 until last) {
            supportPresenter.convertAndReportTrackerEvent(mListAdapter.data.subList(first, last))
        }
    }

    override fun updateOrderTaskCardView(position: Int, orderTaskStatusBean: OrderTaskStatusBean?) {
        // The list may have changed while the request ran, so the row is checked again.
        val item = mListAdapter.data.getOrNull(position) ?: return
        if (item.type != HomeFlowViewTag.ORDER_TASK.code) return
        if (orderTaskStatusBean != null) {
            item.updateData(orderTaskStatusBean)
            mListAdapter.notifyItemChanged(position)
        } else {
            // A null status removes the card from the list.
            mListAdapter.remove(position)
        }
    }
}
