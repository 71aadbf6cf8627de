/*
 * Holds a default remark that can be reassigned, a hint text and a list of remark choices.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreOrderRemarkInfoEntity(
    var default_remark: String?,
    val remarkHint: String?,
    val remark_list: List<String>?
) :
    Parcelable
