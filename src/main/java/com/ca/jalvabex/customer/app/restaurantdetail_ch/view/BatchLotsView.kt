/*
 * Callback contract for a batch-lot screen: it receives the restaurant batch-lot list, which may
 * be null, or a bare failure signal.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantBatchLotsBean

interface BatchLotsView : IView {

    fun onLoadSuccess(data: MutableList<RestaurantBatchLotsBean>?)

    fun onLoadFailed()
}
