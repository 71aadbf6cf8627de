/*
 * Voucher rows reuse all product binding and click handling from the base provider and differ only
 * in view type and layout.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.providers

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.MultipleViewType

class VoucherViewProvider : ProductViewBaseProvider() {

    override fun viewType(): Int {
        return MultipleViewType.TYPE_VOUCHER.type
    }

    override fun layout(): Int {
        return R.layout.item_group_purchase_voucher_view
    }

}
