/*
 * Pairs a goods-reviews presenter with its fragment view. The presenter queries or loads more
 * reviews from a GoodsEvaluateListRequest and reports back through the view's replace, append,
 * load-more-end, empty and server-error callbacks.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.common.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.domain.orders.GoodsEvaluateListRequest
import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateViewTypeBean

interface GoodsReviewsContact {

    interface GoodsReviewsFgtPresenter : IPresenter<GoodsReviewsFragmentView> {
        fun queryGoodsReviewsList(evaluateRequest: GoodsEvaluateListRequest?)
        fun loadMoreGoodsReviews(evaluateRequest: GoodsEvaluateListRequest?)
        /**
         * Lets callers read the page number held by the presenter, so it can be placed into each
         * request.
         */
        fun getPageNum(): Int
    }

    interface GoodsReviewsFragmentView : IView {
        fun loadMoreEnd(canLoadMore: Boolean)
        fun showEmptyView()
        fun showServerErrorView()
        fun updateGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>)
        fun appendGoodsReviews(list: List<RestaurantEvaluateViewTypeBean>)
    }
}
