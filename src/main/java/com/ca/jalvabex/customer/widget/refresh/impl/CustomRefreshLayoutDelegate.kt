/*
 * Connects a CustomRefreshLayout and a BaseQuickAdapter to the refresh contract. initView stores
 * the option, operation and shared state, and resets the page number. It then installs one
 * listener: its refresh path sets refresh mode and the default page, and its load-more path sets
 * load-more mode and advances the page before the operation fetches. loadDataComplete later reads
 * that mode to replace or append rows. initView must run before resetRefreshState, which reads the
 * lateinit fields.
 */
package com.ca.jalvabex.customer.widget.refresh.impl

import com.ca.jalvabex.customer.widget.refresh.IRefreshLoadView
import com.ca.jalvabex.customer.widget.refresh.IRefreshOperation
import com.ca.jalvabex.customer.widget.refresh.IRefreshOption
import com.ca.jalvabex.customer.widget.refresh.RefreshStateInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvabex.ca.refresh_layout.CustomRefreshLayout
import com.jalvabex.ca.refresh_layout.FTRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader

class CustomRefreshLayoutDelegate<T>(private var refreshView: CustomRefreshLayout, val adapter: BaseQuickAdapter<T, BaseViewHolder>) : IRefreshLoadView<T> {

    /**
     * Shared with the helper and null until initView; while it is null, loadDataComplete appends
     * rows instead of replacing them.
     */
    private var refreshState: RefreshStateInfo? = null
    private lateinit var refreshOption: IRefreshOption<T>
    private lateinit var refreshOperation: IRefreshOperation
    private var refreshFooter: RefreshFooter? = null
    private var refreshHeader: RefreshHeader? = null

    /**
     * The optional header and footer are applied only inside initView, so they must be supplied
     * here, before binding.
     */
    constructor(footer: RefreshFooter?, header: RefreshHeader?, refreshView: CustomRefreshLayout, adapter: BaseQuickAdapter<T, BaseViewHolder>) : this(refreshView, adapter) {
        this.refreshFooter = footer
        this.refreshHeader = header
    }

    override fun initView(option: IRefreshOption<T>, operation: IRefreshOperation, state: RefreshStateInfo) {
        this.refreshOption = option
        this.refreshOperation = operation
        this.refreshState = state

        operation.pageNum = operation.getDefaultPageNum()

        refreshView.enableRefresh(option.canRefresh())
        refreshView.enableLoadMore(option.canLoadMore())
        refreshFooter?.let { refreshView.setRefreshFooter(refreshFooter!!) }
        refreshHeader?.let { refreshView.setRefreshHeader(refreshHeader!!) }

        refreshView.setRefreshListener(object : FTRefreshListener {
            override fun onRefreshListener(refreshLayout: CustomRefreshLayout) {
                refreshState?.state = RefreshStateInfo.STATUS_REFRESH
                refreshOperation.pageNum = operation.getDefaultPageNum()
                refreshOperation.refresh()
            }

            override fun onLoadMoreListener(refreshLayout: CustomRefreshLayout) {
                refreshState?.state = RefreshStateInfo.STATUS_LOAD_MORE
                // The page advances before the fetch, so starting from the default 1, the first
                // load-more asks for page 2.
                refreshOperation.pageNum++
                refreshOperation.loadMore()
            }
        })
    }

    override fun refreshEnd() {
        refreshView.refreshFinish()
    }

    override fun loadMoreEnd() {
        // Marks that there is no more data, then turns load-more off completely; only
        // resetRefreshState turns it back on.
        refreshView.loadMoreFinish(noMoreData = true)
        refreshView.enableLoadMore(false)
    }

    override fun loadDataComplete(data: List<T>?, hasMore: Boolean) {
        if (data != null) {
            // A refresh replaces the adapter's rows and a load-more appends them. For example,
            // after two pages of 10 rows, a refresh that returns 10 rows leaves 10 rows, not 30.
            if (refreshState != null && refreshState!!.state == RefreshStateInfo.STATUS_REFRESH) {
                adapter.setNewData(data)
            } else {
                adapter.addData(data)
            }
            if (hasMore) {
                refreshView.loadMoreFinish(noMoreData = false)
            } else {
                loadMoreEnd()
            }
        } else {
            // Null data is handled like a final page: load-more ends and is switched off.
            loadMoreEnd()
        }
    }

    /**
     * Restores the default page and the option's flags, and clears the no-more-data mark that
     * loadMoreEnd left.
     */
    override fun resetRefreshState() {
        refreshOperation.pageNum = refreshOperation.getDefaultPageNum()
        refreshView.enableRefresh(refreshOption.canRefresh())
        refreshView.enableLoadMore(refreshOption.canLoadMore())
        refreshView.noMoreData(false)
    }
}
