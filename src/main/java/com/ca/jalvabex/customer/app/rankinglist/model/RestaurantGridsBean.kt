/*
 * Parcelable grid entry with an id, a name and a nullable selection flag, where null counts as
 * unselected.
 */
package com.ca.jalvabex.customer.app.rankinglist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantGridsBean (
    val gridId: String?,
    val gridName: String?,
    var isSelect: Boolean?
) : Parcelable {
    fun isSelected() = isSelect == true
}
