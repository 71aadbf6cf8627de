package com.ca.jalvabex.customer.app.member_v2.widget

/**
 * Callback for the title view's back button, invoked when it is clicked.
 */
interface MemberRestaurantListTitleViewClickListener {

    fun back()
}
