/*
 * States of an app bar layout: expanded, collapsed, or sliding between.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view

enum class AppbarLayoutExpandStatus {
    EXPANDED,
    COLLAPSED,
    SLIDING
}
