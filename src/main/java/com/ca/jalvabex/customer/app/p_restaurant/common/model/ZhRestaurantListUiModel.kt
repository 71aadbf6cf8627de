/*
 * Pairs a view type with a nullable, reassignable Parcelable payload for one row.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcelable

class ZhRestaurantListUiModel(
    val type: ZhRestaurantListViewType,
    var data: Parcelable?
)
