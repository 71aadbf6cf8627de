/*
 * Receives taps on a goods entry, with its cart card and that card's bind-time adapter position.
 */
package com.ca.jalvabex.android.restaurant.maxshoppingcart.adapter

import com.ca.jalvabex.model.restaurant.maxshoppingcart.MaxShoppingCartItemBean

interface MaxShoppingCartAdapterListener {
    fun onGoodClick(
        maxShoppingCartData: MaxShoppingCartItemBean,
        goodData: MaxShoppingCartItemBean.CardItemsBean,
        position: Int
    )
}
