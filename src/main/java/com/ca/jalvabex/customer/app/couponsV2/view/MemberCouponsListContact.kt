/*
 * Pairs a presenter and a view for the member coupons list on top of the shared V2 list contracts;
 * the view must also build the list request.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import com.ca.jalvabex.coupon.list.CouponsListV2Contact
import com.ca.jalvabex.customer.app.couponsV2.usecase.MemberCouponsListRequest

interface MemberCouponsListContact {

    interface Presenter : CouponsListV2Contact.Presenter<View>

    interface View : CouponsListV2Contact.View {
        fun createMemberCouponsListRequest(): MemberCouponsListRequest
    }

}
