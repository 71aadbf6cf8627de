/*
 * Carries nullable strings and confirmation flags across Android parcels. A parcel has no field
 * names, so writeToParcel and createFromParcel must visit the fields in the same order. Each
 * Boolean travels as an int.
 */
package com.ca.jalvabex.model.address.request

import android.os.Parcel
import android.os.Parcelable

class AddressCheckerParams (
    var rid: String? = null,
    var bulkSn: String? = null,
    var addressConfirm: Boolean = false,
    var phoneConfirm: Boolean = false,
    var checkInRangeConfirm: Boolean = false,
    var shippingType: String? = null,
    var batchCode: String? = null,
    var checkAmbiguationConfirm: Boolean = false
    ) : Parcelable {
    /**
     * The write order is rid, bulkSn, three flags, shippingType, batchCode, then the last flag.
     * writeString accepts null, so absent strings come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rid)
        parcel.writeString(bulkSn)
        // A flag is written as 1 for true and 0 for false.
        parcel.writeInt(if (addressConfirm) 1 else 0)
        parcel.writeInt(if (phoneConfirm) 1 else 0)
        parcel.writeInt(if (checkInRangeConfirm) 1 else 0)
        parcel.writeString(shippingType)
        parcel.writeString(batchCode)
        parcel.writeInt(if (checkAmbiguationConfirm) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressCheckerParams> {
        override fun createFromParcel(parcel: Parcel): AddressCheckerParams {
            // Arguments are positional and mirror the write order. Any nonzero int reads as true,
            // so a written 1 returns true and a 0 returns false.
            return AddressCheckerParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AddressCheckerParams?> {
            return arrayOfNulls(size)
        }
    }
}
