/*
 * A Parcelable holder for the remark card info, the popup info and an optional tag string, each of
 * which may be null.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.detail.RemarkCardInfo
import com.ca.jalvabex.model.restaurant.detail.RemarkPopupInfo

import kotlinx.parcelize.Parcelize

@Parcelize
data class RestaurantRemarkInfoDataModel(val remarkCardInfo: RemarkCardInfo?, val remarkPopupInfo: RemarkPopupInfo?, val tagInfo: String? = null) : Parcelable
