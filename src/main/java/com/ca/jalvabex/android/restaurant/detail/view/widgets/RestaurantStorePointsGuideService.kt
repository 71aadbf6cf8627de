package com.ca.jalvabex.android.restaurant.detail.view.widgets

/**
 * To control the guide view for store points
 */
interface RestaurantStorePointsGuideService {
    /**
     * Detaches the overlay from its parent; does nothing if it is not attached.
     */
    fun removeCurrentGuideView()
}
