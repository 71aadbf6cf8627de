/*
 * Callbacks from the search history view for clearing the history and choosing a keyword.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

interface OrderSearchHistoryKeywordListener {

    /**
     * 点击删除按钮
     */
    fun onClickDeleteIcon()

    /**
     * 点击搜索关键字
     */
    fun onClickItemTag(tag: String)

}
