/*
 * Parcelable holder for one product's name, description, photo URL and tag, any of which may be
 * null.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.view.widgets

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DineInProductSingleInStoreViewModel(
        val productName: String?,
        val productDesc: String?,
        val productPhotoUrl: String?,
        val productTag: String?,
) : Parcelable
