/*
 * Variant of the shared coupon-list contract whose view supplies its request as a plain String.
 */
package com.ca.jalvabex.customer.app.couponsV2

import com.ca.jalvabex.coupon.list.CouponsListV2Contact

interface OrderPackageCouponsListContact {

    interface View : CouponsListV2Contact.View {
        fun createCouponsListRequest(): String
    }

    interface Presenter : CouponsListV2Contact.Presenter<View>
}
