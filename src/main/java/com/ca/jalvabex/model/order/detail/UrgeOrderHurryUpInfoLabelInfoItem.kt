package com.ca.jalvabex.model.order.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 催单返回列表Item Model
 */
@Parcelize
data class UrgeOrderHurryUpInfoLabelInfoItem (
    val label:String? = null,
    val customerLabelDetail:String? = null,
    val delivererLabelDetail:String? = null,
    val time:Int? = null
): Parcelable
