/*
 * Maps each place a goods page is opened from to a string code stored in type.
 */
package com.ca.jalvabex.model.restaurant.detail

enum class ConsolidationGoodsPageSource(val type: String) {
    FLOATING_BUTTON("TOOL"),
    SHOPPING_CART_TITLE("COPY_WRITING"),
    SHOPPING_CART_GOODS_LIST("CART"),
    SHOPPING_CART_BOTTOM_TITLE("COPY_WRITING_ALL"),
    SHOPPING_CART_CHECK_OUT("CART_CHECK"),
}
