package com.ca.jalvabex.customer.widget.refresh

interface IRefreshLoadView<T> {

    /**
     *  1、Add refresh control
     *  2、Add loadmore control
     *  3、add event
     */
    fun initView(option: IRefreshOption<T>, operation: IRefreshOperation, state: RefreshStateInfo)

    /**
     * Implementations call this when a refresh request finishes. RefreshHelper.loadMoreStop also
     * calls it.
     */
    fun refreshEnd()

    fun loadMoreEnd()

    /**
     * A null list counts as "no more data" and ends paging.
     */
    fun loadDataComplete(data: List<T>?, hasMore: Boolean)

    /**
     * 重置到初始化状态
     */
    fun resetRefreshState()
}
