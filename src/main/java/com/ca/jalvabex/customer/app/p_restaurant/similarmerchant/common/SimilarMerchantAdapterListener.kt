/*
 * Callbacks an adapter uses to undo a dislike on an item or to remove the item at a position.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common

import android.view.View

interface SimilarMerchantAdapterListener<T> {
    fun cancelRestaurantDislike(data: T?, position: Int)

    fun removeRestaurantItem(view: View?, position: Int)
}
