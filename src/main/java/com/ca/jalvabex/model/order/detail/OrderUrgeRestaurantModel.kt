package com.ca.jalvabex.model.order.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * is_reminded: whether the restaurant has been reminded (1 means reminded)
 */
@Parcelize
data class OrderUrgeRestaurantModel(private val isReminded: Int?, val msg: String?) : Parcelable {
    //默认false
    val isRemindedCompat: Boolean get() = this.isReminded != null && this.isReminded == 1

}
