/*
 * Holds the optional sections of the extra group card; the card view shows itself only when
 * remark, tableware or out-of-stock info is present.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.order.model.PromptDescEntity
import com.ca.jalvabex.model.order.create.PreOrderOutOfStockEntity
import com.ca.jalvabex.model.order.create.PreOrderRemarkInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderTablewareInfoEntity

/**
 * A model whose only non-null field is promptDescEntity still leaves the card hidden.
 */
data class OrderCreateExtraGroupCardModel(
    val remark: PreOrderRemarkInfoEntity?,
    val outOfStockInfo: PreOrderOutOfStockEntity?,
    val tablewareEntity: PreOrderTablewareInfoEntity?,
    val promptDescEntity: PromptDescEntity?
)
