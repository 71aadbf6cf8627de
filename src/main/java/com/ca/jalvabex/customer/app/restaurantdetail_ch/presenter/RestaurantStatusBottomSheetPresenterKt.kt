@file:JvmName("RestaurantStatusBottomSheetPresenterKt")

package com.ca.jalvabex.customer.app.restaurantdetail_ch.presenter

import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * Shared placeholder item with type 0 and no payload (Unit), used when no recommendations can be
 * shown.
 */
val titleItem = MultiTypeItemData<Any>(0, Unit)
