/*
 * Carries one shipping-type tab as parsed by Gson. The nullable private fields keep the raw JSON
 * values, and the public properties supply defaults when a value is missing. The raw fields, not
 * the defaulted ones, go through the Parcel, so a missing shippingType stays null after a round
 * trip instead of becoming 1.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShippingTypeTabInfo(
    @SerializedName("shippingType") private val _shippingType: Int?,
    @SerializedName("table") private val _table: String?,
    @SerializedName("tag") private var _tag: String?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Falls back to 1 when the JSON had no shippingType.
     */
    val shippingType: Int
        get() = _shippingType ?: 1

    val table: String
        get() = _table ?: ""

    /**
     * Reads as an empty string when unset, but assigning null stores null, and writeToParcel then
     * writes null.
     */
    var tag: String?
        get() = _tag ?: ""
        set(value) {
            _tag = value
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag comes before the int so the reader can restore null; for example, 3 is
        // written as 1 then 3.
        if (_shippingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(_shippingType)
        }
        parcel.writeString(_table)
        parcel.writeString(_tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingTypeTabInfo> {
        override fun createFromParcel(parcel: Parcel): ShippingTypeTabInfo {
            return ShippingTypeTabInfo(parcel)
        }

        override fun newArray(size: Int): Array<ShippingTypeTabInfo?> {
            return arrayOfNulls(size)
        }
    }
}
