/*
 * Exposes a mutable page number plus refresh and load-more actions, with a default page of one.
 */
package com.ca.jalvabex.customer.widget.refresh

interface IRefreshOperation {
    companion object {
        const val PAGE_NUM_DEFAULT = 1
    }

    var pageNum:Int

    fun refresh()

    fun loadMore()

    fun getDefaultPageNum(): Int {
        return PAGE_NUM_DEFAULT
    }

}
