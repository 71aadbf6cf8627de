/*
 * Models one parcelable delivery option group with its sub-options; selection lookups read the
 * mutable selected flag and, for sub-options, fall back to a caller-supplied index.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDeliveryOptionsGroupModel(
    val title: String?,
    var selected: Boolean?,
    val logoUrl: String?,
    val marker: String?,
    val nextDeliveryOptionList: List<OrderDeliverySubOptionModel>?,
    val type: String?,
    val underLineText: String?,
    var enable : Boolean? = true
) : Parcelable {

    fun isHandToMe(): Boolean {
        return type == "HAND_ME"
    }

    fun isSelected(): Boolean {
        return selected ?: false
    }


    @JvmOverloads
    fun findSelectedSubOption(defaultIndex:Int? = null): OrderDeliverySubOptionModel? {
        val list = nextDeliveryOptionList
        if (list.isNullOrEmpty()) return null
        // The first selected sub-option wins, even if several are selected.
        list.firstOrNull { it.isSelected() }?.let {
            return it
        }
        // No selected entry: fall back to the given index when it is in range
        defaultIndex?.let {
            // Out-of-range indices, such as 3 for a three-item list, yield null.
            if (it in list.indices){
                return list[it]
            }
        }
        return null
    }
}
