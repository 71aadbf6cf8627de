/*
 * Holds one VIP price configuration and copies it into and out of an Android Parcel by hand. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them. The
 * nested VipPriceData list is stored as a presence flag, then a count, then each element written
 * by its own writeToParcel.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

data class VipPriceInfoData(
    val configId: String?,
    val description: String?,
    val renewalDescription: String?,
    val vipConfigPrices: List<VipPriceData>?,
    val discountAmount: String?,
    val cashbackAmount: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then element count, then the elements
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { VipPriceData.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(configId)
        parcel.writeString(description)
        parcel.writeString(renewalDescription)
        // A null list writes only the flag 0, so the reader skips the count. An empty list writes
        // 1 then 0 and is read back as an empty list, not null.
        if (vipConfigPrices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vipConfigPrices.size)
            for (vipPriceData in vipConfigPrices) {
                vipPriceData.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(discountAmount)
        parcel.writeString(cashbackAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VipPriceInfoData> {
        override fun createFromParcel(parcel: Parcel): VipPriceInfoData {
            return VipPriceInfoData(parcel)
        }

        override fun newArray(size: Int): Array<VipPriceInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
