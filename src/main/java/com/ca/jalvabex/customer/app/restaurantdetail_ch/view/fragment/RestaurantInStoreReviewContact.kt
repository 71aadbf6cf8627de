/*
 * Defines the contract between the in-store review list and its presenter. The view asks for the
 * first page, further pages or filter tags, and gets answers through its completion, empty, error
 * and filter callbacks.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewFilterBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewInfoBean

interface RestaurantInStoreReviewContact {
    interface Presenter : IPresenter<View> {
        /**
         * Requests the first page for the restaurant, narrowed by the comment tag.
         */
        fun getReviewList(restaurantId: String?, commentTagId: String?)
        /**
         * Requests the next page with the same restaurant and tag arguments.
         */
        fun loadMoreReviewList(restaurantId: String?, commentTagId: String?)
        fun getReviewFilter(restaurantId: String?)
    }

    interface View : IView {
        /**
         * Receives the first page; hasMore says whether another page exists.
         */
        fun getReviewListComplete(
            data: List<ChRestaurantInStoreReviewInfoBean?>?,
            hasMore: Boolean
        )

        fun loadMoreComplete(data: List<ChRestaurantInStoreReviewInfoBean>?, hasMore: Boolean)

        /**
         * Turns paging on or off.
         */
        fun isCanLoadMore(canLoadMore: Boolean)

        /**
         * 加载完成，但没有数据
         */
        fun showEmptyView()

        /**
         * 出现错误，加载完成
         */
        fun showErrorView()

        fun showFilterView(data: ChRestaurantInStoreReviewFilterBean?)
    }
}
