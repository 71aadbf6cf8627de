/*
 * Declares the picker's presenter and view contracts, adding nothing to the base coupon-display
 * contracts.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import com.ca.jalvabex.coupon.list.view.BaseDisplayCouponsContact

interface MemberSelectCouponsContact {
    interface Presenter : BaseDisplayCouponsContact.Presenter<View>

    interface View : BaseDisplayCouponsContact.View
}
