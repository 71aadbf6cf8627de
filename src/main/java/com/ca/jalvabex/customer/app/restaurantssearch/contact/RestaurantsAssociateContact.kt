/*
 * An MVP contract for keyword suggestions. The presenter fetches suggestions for a keyword and a
 * shipping type, and the view receives either the list or an error, each given back the keyword it
 * was requested for.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantssearch.model.SearchAssociativeData

interface RestaurantsAssociateContact {
    interface View : IView {
        fun updateAssociateList(list: MutableList<SearchAssociativeData>?, keyword: String?)
        fun showErrorView(keyword: String?)
    }

    interface Presenter<V : RestaurantsAssociateContact.View?> : IPresenter<V> {
        fun requestAssociateList(keyword: String?, shippingType: String?)
    }

}
