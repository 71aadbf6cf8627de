/*
 * Parcelable pairing of a possibly null task status bean with the entry type the task was claimed
 * from.
 */
package ca.jalvabex.common.ui.widgets.ordertask

import android.os.Parcelable

import com.ca.jalvabex.model.common.OrderTaskStatusBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTaskStatusModule(
    val orderTaskStatusBean: OrderTaskStatusBean?,
    val orderTaskGetTaskType: OrderTaskGetTaskType,
) : Parcelable
