/*
 * Declares presenter operations for the landing view: the first data load, loading more, and
 * logging an operation with an orderSn and an operation type.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.view.PursuitRestLandingIView

interface PursuitRestaurantLandingIPresenter : IPresenter<PursuitRestLandingIView> {
    fun getRestLandingData()

    fun loadMoreRestLandingData()

    fun operateLog(orderSn: String?, operateType: String?)
}
