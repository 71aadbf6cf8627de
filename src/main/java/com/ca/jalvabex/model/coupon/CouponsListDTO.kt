/*
 * Holds a coupon price as either a percent or a fixed amount, with a quantity and rule texts, and
 * parcels them. The parcel constructor mirrors writeToParcel, where quantity is preceded by an int
 * marker: 0 for null, 1 for a following value.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class CouponsListDTO(
    val percent: String?,
    val quantity: Int?,
    val fixed: String?,
    val rules: List<String>?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
    parcel.readInt().let { quantity ->
        if (quantity == 0) null else parcel.readInt()
    },
    parcel.readString(),
    parcel.createStringArrayList())

    /**
     * The elvis binds before the comparison, so a null or unparsable percent counts as 0.0; "0.8"
     * gives true, while "0" or "abc" gives false.
     */
    val isPercent: Boolean
        get() = percent?.toDoubleOrNull() ?: 0.0 > 0.0

    /**
     * Picks percent when isPercent holds, else fixed, and uses an empty string when the chosen one
     * is null.
     */
    val displayPrice: String
        get() = if (isPercent) percent ?: "" else fixed ?: ""

    val num: Int
        get() = quantity ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(percent)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(fixed)
        parcel.writeStringList(rules)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponsListDTO> {
        override fun createFromParcel(parcel: Parcel): CouponsListDTO {
            return CouponsListDTO(parcel)
        }

        override fun newArray(size: Int): Array<CouponsListDTO?> {
            return arrayOfNulls(size)
        }
    }
}
