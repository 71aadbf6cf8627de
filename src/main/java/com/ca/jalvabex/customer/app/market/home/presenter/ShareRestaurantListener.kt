/*
 * Share-item listener that, when a share begins, runs the interface's default onShareStart and
 * then reports a restaurant share-click event for analytics.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.RestaurantGioEventTracker
import com.jalvabex.ca.share.OnShareItemClickListener
import com.jalvabex.ca.share.model.ShareItemBean

class ShareRestaurantListener(private val restaurantId: String) : OnShareItemClickListener {
    override fun onShareStart(data: ShareItemBean) {
        super.onShareStart(data)
        // The event is built from the restaurant id given at construction and the platform of the
        // chosen item.
        GrowingIOUtils.initGrowingIo(
            RestaurantGioEventTracker.restShareClick(
                restaurantId,
                data.platform
            )
        )
    }
}
