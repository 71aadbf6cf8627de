/*
 * Parcelable pair of task order id and source id, both nullable.
 */
package com.ca.jalvabex.domain.common.request

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class OrderTaskGetTaskRequest(val taskOrderId: String?, val sourceId: String?) :
    Parcelable
