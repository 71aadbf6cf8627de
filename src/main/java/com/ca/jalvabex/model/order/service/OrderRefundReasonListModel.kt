/*
 * Parcelable wrapper for a nullable, mutable list of after-sales reasons, so a missing list stays
 * distinct from an empty one.
 */
package com.ca.jalvabex.model.order.service

import android.os.Parcelable
import com.ca.jalvabex.model.order.aftersale.AfterSalesReasonEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderRefundReasonListModel(
    val reasonList: MutableList<AfterSalesReasonEntity>?

) : Parcelable
