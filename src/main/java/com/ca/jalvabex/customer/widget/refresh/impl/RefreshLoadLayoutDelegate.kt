/*
 * Connects a SwipeRefreshLayout for pull-to-refresh, and the BaseQuickAdapter's built-in
 * load-more, to the refresh contract. initView keeps the option, operation and shared state,
 * resets the page, and sets up each feature only when the option allows it. The refresh listener
 * switches to refresh mode at the default page. The adapter's load-more listener switches to
 * load-more mode and increments the page before fetching. loadDataComplete hides the spinner, then
 * replaces or appends rows according to that mode.
 */
package com.ca.jalvabex.customer.widget.refresh.impl

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ca.jalvabex.common.R
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.widget.refresh.IRefreshLoadView
import com.ca.jalvabex.customer.widget.refresh.IRefreshOperation
import com.ca.jalvabex.customer.widget.refresh.IRefreshOption
import com.ca.jalvabex.customer.widget.refresh.RefreshStateInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RefreshLoadLayoutDelegate<T>(private var refreshView: SwipeRefreshLayout, val adapter: BaseQuickAdapter<T, BaseViewHolder>) : IRefreshLoadView<T> {

    private var refreshState: RefreshStateInfo? = null
    private lateinit var refreshOption: IRefreshOption<T>
    private lateinit var refreshOperation: IRefreshOperation

    override fun initView(option: IRefreshOption<T>, operation: IRefreshOperation, state: RefreshStateInfo) {
        this.refreshOption = option
        this.refreshOperation = operation
        this.refreshState = state
        operation.pageNum = operation.getDefaultPageNum()

        if (option.canRefresh()) {
            initRefreshView(option, operation, state)
        }

        if (option.canLoadMore()) {
            initLoadMoreView(option, operation, state)
        }
    }

    private fun initRefreshView(option: IRefreshOption<T>, operation: IRefreshOperation, state: RefreshStateInfo) {
        // Shows the spinner at once when refresh is enabled; it stays visible until refreshEnd or
        // loadDataComplete clears it.
        refreshView.isRefreshing = option.canRefresh()
        refreshView.setOnRefreshListener {
            refreshState?.state = RefreshStateInfo.STATUS_REFRESH
            refreshOperation.pageNum = operation.getDefaultPageNum()
            refreshOperation.refresh()
        }
        refreshView.setColorSchemeColors(ContextCompat.getColor(option.getContext(), R.color.common_color_2FE9BD))
        // Sets the spinner's start and end offsets to 20 and 50 dp, converted to pixels for the
        // option's context, with scaling turned on.
        refreshView.setProgressViewOffset(true, Utils.dip2px(option.getContext(), 20f), Utils.dip2px(option.getContext(), 50f))
    }

    private fun initLoadMoreView(option: IRefreshOption<T>, operation: IRefreshOperation, state: RefreshStateInfo) {
        adapter.openLoadAnimation()
        adapter.enableLoadMoreEndClick(false)
        adapter.setEnableLoadMore(true)
        // The listener is bound to the option's RecyclerView, and the page is incremented before
        // loadMore, so the first load-more after initView requests page 2.
        adapter.setOnLoadMoreListener({
            refreshState?.state = RefreshStateInfo.STATUS_LOAD_MORE
            refreshOperation.pageNum++
            refreshOperation.loadMore()
        }, option.getRecycleViewLayout())
    }

    override fun refreshEnd() {
        refreshView.isRefreshing = false
    }

    override fun loadMoreEnd() {
        // Unlike the other delegate, ending load-more here also resets the page to the default.
        refreshOperation.pageNum = refreshOperation.getDefaultPageNum()
        adapter.loadMoreEnd(false)
    }

    override fun loadDataComplete(data: List<T>?, hasMore: Boolean) {
        // Clears the spinner first, so every outcome, including null data, ends the refresh.
        refreshEnd()
        if (data != null) {
            if (refreshState != null && refreshState!!.state == RefreshStateInfo.STATUS_REFRESH) {
                adapter.setNewData(data)
            } else {
                adapter.addData(data)
            }
            if (hasMore) {
                adapter.loadMoreComplete()
            } else {
                loadMoreEnd()
            }
        } else {
            // Null data is handled like a final page.
            loadMoreEnd()
        }
    }

    /**
     * Returns to the default page, shows the spinner again when refresh is enabled, and sets
     * load-more according to the option.
     */
    override fun resetRefreshState() {
        refreshOperation.pageNum = refreshOperation.getDefaultPageNum()
        refreshView.isRefreshing = refreshOption.canRefresh()
        adapter.setEnableLoadMore(refreshOption.canLoadMore())
    }
}
