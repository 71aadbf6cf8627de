/*
 * Callbacks for a reviews screen: show an empty page, update review filters and attach a reviews
 * fragment by id.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.restaurant.evaluate.EvaluateFilterBean

interface GoodsReviewsView : IView {

    fun showEmptyPage()

    fun onUpdateReviewsFilter(data: List<EvaluateFilterBean>?)

    fun attachReviewsFragment(id: String)
}
