/*
 * Holds one selectable option: an optional default flag, a name, a type and a mutable selected
 * state. writeToParcel writes the nullable defaultSelected as a presence int followed by its
 * value, then both strings, then selected. createFromParcel reads these back in the same order,
 * which works because Kotlin evaluates constructor arguments from left to right.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable

data class Item(
    val defaultSelected: Boolean?, val name: String?, val type: String?, @Transient var selected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (defaultSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (defaultSelected) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
