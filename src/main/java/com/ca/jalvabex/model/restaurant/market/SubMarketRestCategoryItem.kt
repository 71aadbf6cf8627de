/*
 * Holds a market category entry: an id, a name, a selection flag, a category id, a goods id list
 * and an extra string. It moves all six values through an Android Parcel. The Parcel constructor
 * must read the fields in the order writeToParcel writes them: id, name, the nullable selection
 * flag, categoryId, goodsIdList, ext. The CREATOR companion is what the platform calls to rebuild
 * instances from a parcel.
 */
package com.ca.jalvabex.model.restaurant.market

import android.os.Parcel
import android.os.Parcelable

data class SubMarketRestCategoryItem(
    val id: String? = null,
    val name: String? = null,

    @field:Transient
    var isSelect: Boolean?,

    @field:Transient
    var categoryId: String? = null,

    @field:Transient
    var goodsIdList: List<String>? = null,

    @field:Transient
    var ext: String?
) : Parcelable {

    /**
     * The nullable isSelect is read from a presence int. A 0 gives null; any other value means a
     * second int follows, so a written pair 1,0 becomes false and 1,1 becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()
    ) {
    }

    fun isSelected(): Boolean {
        // Null counts as not selected.
        return isSelect == true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // presence flag first, then the value itself
        isSelect?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(categoryId)
        parcel.writeStringList(goodsIdList)
        parcel.writeString(ext)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubMarketRestCategoryItem> {
        override fun createFromParcel(parcel: Parcel): SubMarketRestCategoryItem {
            return SubMarketRestCategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<SubMarketRestCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
