/*
 * Callback carrying the non-null remark info entity of the clicked remark row.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.order.create.PreOrderRemarkInfoEntity

interface OnOrderRemarkClickListener {

    /* 给骑手备注点击事件 */
    fun onRemarkClick(entity: PreOrderRemarkInfoEntity)
}
