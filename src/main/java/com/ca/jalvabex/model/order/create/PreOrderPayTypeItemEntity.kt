/*
 * Describes one payment option: type code, display name, selected flag, discount text and
 * description, each nullable.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreOrderPayTypeItemEntity(
    val pay_type: Int?,
    val pay_name: String?,
    val is_selected: Boolean?,
    val discount_desc: String?,
    val desc: String?
) : Parcelable
