/*
 * Two refund phases, after sale and in sale; their ordinals follow this declaration order.
 */
package com.ca.jalvabex.model.order.service

enum class OrderRefundPhaseEnum {
    //售后
    AFTER_SALE,
    IN_SALE
}
