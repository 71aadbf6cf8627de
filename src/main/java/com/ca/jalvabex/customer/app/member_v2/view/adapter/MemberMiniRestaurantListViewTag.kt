/*
 * Row kinds for the list; the adapter and the provider match on code.
 */
package com.ca.jalvabex.customer.app.member_v2.view.adapter

enum class MemberMiniRestaurantListViewTag(val tag: String, val code: Int) {
    NORMAL_RESTAURANT("noraml", 1)  //普通商家
}
