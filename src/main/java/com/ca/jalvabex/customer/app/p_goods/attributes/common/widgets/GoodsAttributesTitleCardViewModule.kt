/*
 * Holds the header's title, optional explanation and back-icon flag.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.common.widgets

data class GoodsAttributesTitleCardViewModule(
        val title: String?,
        val explain: String?,
        val isShowBackIcon: Boolean? = false
)
