/*
 * Pairs each errand mode with a type string and a string resource used as its label.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import com.ca.jalvabex.customer.R

enum class ErrandType(val type: String, val desc: Int) {
    PICKUP("DESTINATION", R.string.errand_type_pick_up_for_me), DELIVERY("PICK_UP", R.string.errand_type_send_for_me)
}
