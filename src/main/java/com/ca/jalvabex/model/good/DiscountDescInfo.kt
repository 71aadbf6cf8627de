/*
 * A description list with a count, both read by Gson, whose getters give 0 and a null-free list
 * when data is missing.
 */
package com.ca.jalvabex.model.good

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountDescInfo (
    @SerializedName("descInfoList")
    private val _descInfoList : List<DescInfo?>?,
    @SerializedName("count")
    private val _count: Int?
):Parcelable{
    /**
     * The count is taken as sent and is never compared with the list size.
     */
    @IgnoredOnParcel
    val count : Int
        get() = _count ?: 0
    @IgnoredOnParcel
    val descInfoList: List<DescInfo>
        get() = _descInfoList?.filterNotNull() ?: listOf()
}
