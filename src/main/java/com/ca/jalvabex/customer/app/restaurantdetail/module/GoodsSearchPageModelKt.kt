/*
 * Gates order submission on couldCommitOrder: only an explicit false blocks it and toasts the
 * disable message, or an empty string.
 */
@file:JvmName("GoodsSearchPageModelKt")

package com.ca.jalvabex.customer.app.restaurantdetail.module

import ca.jalvabex.common.ktx.showToast

/**
 * @return true 能够提交订单 false 不能提交订单
 */
fun GoodsSearchPageModel?.checkCouldSubmitOrder(): Boolean {
    return if (this != null && this.couldCommitOrder == false) {
        showToast(disableCommitOrderMessage.orEmpty())
        false
    } else {
        true
    }
}
