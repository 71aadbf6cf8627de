/*
 * This is the view contract the fragment implements. It covers opening an order link, signalling
 * that the list has loaded, refreshing list data, showing a business error, and replacing the bill
 * coupon list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurantdetail.module.GroupPurchaseOptional
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewListModel

interface GroupPurchaseView : IView {
    fun skipGroupPurchaseCreateOrderUrl(link: String)
    fun onGroupPurchaseListCompleteData()
    fun refreshGroupPurchaseInfo(optional: GroupPurchaseOptional?)
    fun showBizErrorDialog(errorMsg: String)
    fun updateBillCouponList(billCouponList: List<MultipleViewListModel>)
}
