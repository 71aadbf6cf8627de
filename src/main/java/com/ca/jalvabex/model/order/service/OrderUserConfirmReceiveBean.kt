/*
 * Bundles seven nullable strings, such as title, content, two button labels and orderSn, into one
 * Parcelable generated by @Parcelize.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderUserConfirmReceiveBean(
        val restaurantName: String?,
        val picUrl: String?,
        val title: String?,
        val content: String?,
        val leftButton: String?,
        val rightButton: String?,
        val orderSn: String?
) : Parcelable
