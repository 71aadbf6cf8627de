/*
 * Parcelable wrapper around one optional restaurant item, which is null when the bean is built
 * without arguments.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantItemBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NormalBlockDataBean(
    val restaurant: MiniRestaurantItemBean? = null
) : Parcelable
