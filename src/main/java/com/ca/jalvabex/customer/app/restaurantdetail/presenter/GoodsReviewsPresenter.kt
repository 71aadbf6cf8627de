/*
 * Lets the goods reviews page request the review filters for a goods item, with an optional
 * preselected filter id.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.restaurantdetail.view.GoodsReviewsView

interface GoodsReviewsPresenter: IPresenter<GoodsReviewsView> {
    fun queryGoodsReviewsFilter(restaurantId: String?, goodsId: String?, filterId: String?)
}
