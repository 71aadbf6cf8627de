/*
 * Holds one page of staggered goods entries, with a session id, a paging flag and a sort string.
 */
package com.ca.jalvabex.customer.app.market.home.model

data class MarketRestStaggeredGoodsBean (

    val sessionId: String?,

    val hasNext: Boolean,

    val sorts: String?,

    val staggeredList: MutableList<MarketRestStaggeredGoodsTypeBean>
)
