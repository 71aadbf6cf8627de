/*
 * Holds one selectable entry (code, id, name, url, parameter and two nullable flags) and makes it
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel and the Parcel constructor must
 * keep the same field order: code, id, name, selected, url, parameter, simpleState.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class ItemsBean(
        var code: String?,
        val id: String?,
        val name: String?,
        var selected: Boolean?,
        val url: String?,
        val parameter: String?,
        var simpleState: Boolean?
) : Parcelable {
    /**
     * Reads back in the order writeToParcel wrote. For each nullable Boolean the first int is the
     * presence flag, and the value int is read only when that flag is nonzero. So null costs one
     * int (0), while true costs two (1, 1).
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(name)
        // Nullable booleans: a presence flag, then the value
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(url)
        parcel.writeString(parameter)
        val simpleState = this.simpleState
        if (simpleState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (simpleState) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemsBean> {
            override fun createFromParcel(parcel: Parcel): ItemsBean {
                return ItemsBean(parcel)
            }

            override fun newArray(size: Int): Array<ItemsBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Maps null to false so callers get a plain Boolean, which means an unset flag and an explicit
     * false look the same here.
     */
    fun isSelected(): Boolean {
        return selected ?: false
    }

    fun isSimpleState(): Boolean {
        return simpleState ?: false
    }
}
