/*
 * Reports whether the goods list is now expanded or collapsed.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

interface OnGoodsListViewExpandListener {
    /*
     商品列表是否展开状态
     */
    fun onExpandChange(isExpand: Boolean)
}
