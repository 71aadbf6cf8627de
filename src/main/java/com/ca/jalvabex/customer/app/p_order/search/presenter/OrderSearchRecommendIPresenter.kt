/*
 * Presenter contract for the order-search history: read the stored keywords, clear them all, and
 * save a new keyword.
 */
package com.ca.jalvabex.customer.app.p_order.search.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_order.search.view.OrderSearchRecommendIView

interface OrderSearchRecommendIPresenter : IPresenter<OrderSearchRecommendIView> {
    //查询历史记录
    fun queryHistoryDao()

    //删除历史记录
    fun deleteHistoryDao()

    //保存历史
    fun saveHistoryKeyword(keyword: String)
}
