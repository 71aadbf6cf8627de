/*
 * Forwards paging lifecycle calls to one bound view delegate and shares with it a state object
 * that starts in refresh mode. bindRefreshLoadView must run before any other method, because the
 * delegate is lateinit and an earlier call throws.
 */
package com.ca.jalvabex.customer.widget.refresh

class RefreshHelper<T>(var refreshOption: IRefreshOption<T>, var refreshOperation: IRefreshOperation) {

    private lateinit var refreshLoadView: IRefreshLoadView<T>

    private val status: RefreshStateInfo = RefreshStateInfo(RefreshStateInfo.STATUS_REFRESH)

    fun bindRefreshLoadView(refreshLoadView: IRefreshLoadView<T>) {
        this.refreshLoadView = refreshLoadView
        refreshLoadView.initView(refreshOption,refreshOperation, status)
    }

    fun loadDataComplete(dataList: List<T>?, hasMore: Boolean) {
        this.refreshLoadView.loadDataComplete(dataList, hasMore)
    }

    /**
     * Ends both the refresh and load-more phases in one call.
     */
    fun loadMoreStop() {
        this.refreshLoadView.refreshEnd()
        this.refreshLoadView.loadMoreEnd()
    }

    fun resetRefreshState() {
        this.refreshLoadView.resetRefreshState()
    }

    fun refreshEnd() {
        this.refreshLoadView.refreshEnd()
    }
}
