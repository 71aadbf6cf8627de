/*
 * Two search states, history and result, each tagged with a lowercase string.
 */
package com.ca.jalvabex.customer.app.p_goods.search.model

enum class FanDealsGoodsSearchDirection(val type: String) {

    HISTORY("history"),
    RESULT("result"),
}
