/*
 * Pairs an address role with optional address data, made Parcelable by hand. writeToParcel writes
 * the role's enum name, a presence flag, then the address's own fields. The private constructor
 * reads them back in that same order.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData

data class ErrandAddressViewData(
    var type: ErrandAddressType,
    var addressData: ErrandAddressData? = null
) : Parcelable {

    /**
     * Reads must match the write order. An unknown name makes valueOf throw, and a null string
     * makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        type = ErrandAddressType.valueOf(parcel.readString()!!),
        addressData = if (parcel.readInt() != 0) ErrandAddressData.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant's name, not its type string, because valueOf reads the name back.
        parcel.writeString(type.name)
        // A leading 0/1 flag marks whether address data follows
        addressData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android's Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrandAddressViewData> {
            override fun createFromParcel(parcel: Parcel): ErrandAddressViewData {
                return ErrandAddressViewData(parcel)
            }

            override fun newArray(size: Int): Array<ErrandAddressViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
