/*
 * Contract for the group-purchase presenter: loading info by restaurant id, checking before order
 * creation with a link to open, and claiming a bill coupon.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.restaurantdetail.view.fragment.GroupPurchaseView

interface GroupPurchasePresenterInterface : IPresenter<GroupPurchaseView> {

    fun queryGroupPurchaseInfo(rId: String?)

    fun checkGroupPurchase(merchantId: String?, productId: String?, link: String)

    fun receiveBillCoupon(cardId: String?, rId: String?)

}
