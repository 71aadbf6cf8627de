/*
 * Contract for a presenter that requests a restaurant's batch lots for a BatchLotsView.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.BatchLotsView

interface RestaurantBatchLotsPresenter : IPresenter<BatchLotsView> {
    fun requestBatchLots(restaurantId: String)
}
