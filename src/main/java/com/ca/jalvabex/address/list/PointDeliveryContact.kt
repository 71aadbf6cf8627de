/*
 * Contract for the point delivery address screen: the presenter fetches address info for a
 * request, and the view shows a list, an empty state or a server error.
 */
package com.ca.jalvabex.address.list

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.address.PointDeliveryAddressBean
import com.ca.jalvabex.model.address.request.PointDeliveryAddressRequest

interface PointDeliveryContact {
    interface View : IView {

        fun showServerErrorView()

        fun showEmptyView()

        fun showAddressList(addressInfo: PointDeliveryAddressBean?)

    }

    interface Presenter : IPresenter<View> {

        fun getAddressInfo(request:PointDeliveryAddressRequest)

    }
}
