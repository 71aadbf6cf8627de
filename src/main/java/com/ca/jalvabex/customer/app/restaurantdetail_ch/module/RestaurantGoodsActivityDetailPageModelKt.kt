/*
 * Shows the model's disable message as a toast and returns false only when couldCommitOrder is
 * false; a null receiver passes.
 */
@file:JvmName("RestaurantGoodsActivityDetailPageModelKt")

package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import ca.jalvabex.common.ktx.showToast

fun RestaurantGoodsActivityDetailPageModel?.checkCouldSubmitOrder(): Boolean {
    if (this != null && this.couldCommitOrder == false) {
        showToast(this.disableCommitOrderMessage ?: "")
        return false
    }
    return true
}
