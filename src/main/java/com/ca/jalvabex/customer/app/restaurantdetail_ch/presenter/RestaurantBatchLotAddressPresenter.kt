/*
 * Contract for a presenter that loads a bulk delivery's address list for a BatchLotAddressView.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.BatchLotAddressView

interface RestaurantBatchLotAddressPresenter : IPresenter<BatchLotAddressView> {
    fun requestLotAddressList(restaurantId: String, bulkSn: String)
}
