/*
 * Declares the two requests the errand landing presenter handles for its view: looking up an
 * address from a location request, and loading errand ads.
 */
package com.ca.jalvabex.customer.app.p_order.errand.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandNearbyAddressRequest
import com.ca.jalvabex.customer.app.p_order.errand.view.activity.ErrandLandingIView

interface ErrandLandingIPresenter : IPresenter<ErrandLandingIView> {
    fun queryAddressByLocation(addressRequest: ErrandNearbyAddressRequest)

    fun queryErrandAds()

}
