/*
 * Describes one ranking category entry, with its type, display name, selected state and detail
 * link, and carries it through a Parcel.
 */
package com.ca.jalvabex.customer.app.rankinglist.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 设置榜单分类榜单数据
 */
data class RankingTypeList(
    val rankType: String?,
    val rankName: String?,
    var isSelect: Boolean?,
    val rankDetailLink: String?
) : Parcelable {
    /**
     * The selection is read as a presence flag and then a 0/1 value, so true, false and null each
     * round-trip. The order of the four fields must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rankType)
        parcel.writeString(rankName)
        isSelect.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(rankDetailLink)
    }

    fun isSelected(): Boolean {
        return isSelect == true
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RankingTypeList> =
            object : Parcelable.Creator<RankingTypeList> {
                override fun createFromParcel(parcel: Parcel): RankingTypeList {
                    return RankingTypeList(parcel)
                }

                override fun newArray(size: Int): Array<RankingTypeList?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
