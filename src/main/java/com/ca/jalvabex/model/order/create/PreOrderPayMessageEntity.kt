/*
 * Holds a payment type code, its description and a list of type codes, all nullable.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreOrderPayMessageEntity(
    val pay_type: Int?,
    val desc: String?,
    val pay_type_list: List<Int>?
) : Parcelable
