/*
 * Declares the callbacks OrderSearchRecommendFragment implements to supply its context, show
 * history keywords and clear them after deletion.
 */
package com.ca.jalvabex.customer.app.p_order.search.view

import android.content.Context

import ca.jalvabex.common.base.iml.IView

interface OrderSearchRecommendIView: IView{
    fun getMContext(): Context?

    fun updateHistoryKeyword(keywordsList: List<String>)

    fun deleteHistorySuccess()
}
