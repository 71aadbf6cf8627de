/*
 * Parcelable pair of the chosen category and meal time filters; either may be null.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GroupDeliverySelectedFilterBean(
    val category: GroupDeliveryCategoryFilterBean?,
    val mealTime: GroupDeliveryMealsFilterBean?
) : Parcelable
