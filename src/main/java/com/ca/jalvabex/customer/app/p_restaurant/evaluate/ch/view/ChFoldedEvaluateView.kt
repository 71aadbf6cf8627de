/*
 * Defines the callbacks the folded reviews screen exposes to its presenter. The five methods
 * switch the list between its empty and error states, a full rebind, an appended page, and the end
 * of loading more.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean

interface ChFoldedEvaluateView : IView {
    /**
     * 展示空数据页面
     */
    fun showEmptyView()

    /**
     * 展示网络异常页面
     */
    fun showServerErrorView()

    /**
     * 更新评价评论
     */
    fun updateGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>)

    /**
     * 继续加载更多评价评论
     */
    fun appendGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>)

    /**
     * 是否加载完毕
     */
    fun loadMoreEnd(canLoadMore: Boolean)
}
