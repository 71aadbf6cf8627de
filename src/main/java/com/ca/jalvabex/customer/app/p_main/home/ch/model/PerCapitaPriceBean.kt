/*
 * Parcelable integer point with mutable, nullable start and end location flags.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PerCapitaPriceBean(
    val x: Int,
    val y: Int,
    var startLocation: Boolean? = null,
    var endLocation: Boolean? = null,
) : Parcelable {
    /**
     * Null counts as false here and in the next getter, so an unset flag reads as false.
     */
    val isStartLocation: Boolean get() = startLocation == true
    val isEndLocation: Boolean get() = endLocation == true
}
