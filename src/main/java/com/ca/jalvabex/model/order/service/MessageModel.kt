/*
 * Parcelable pair of a nullable title and a nullable content string.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageModel(
    val title: String?,
    val content: String?
) : Parcelable
