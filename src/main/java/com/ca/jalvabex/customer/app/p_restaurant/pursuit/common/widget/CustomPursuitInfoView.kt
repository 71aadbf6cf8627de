/*
 * Shared binding contract for landing info widgets; ruleLink defaults to null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget

interface CustomPursuitInfoView {

    fun bindData(timestamp: Long?, ruleLink: String? = null)
}
