/*
 * Wraps a page of address search results with a next-page flag and parcels both in a fixed order
 * that createFromParcel mirrors. Each nullable field carries a leading 0/1 presence marker. The
 * list also writes its size, then each AddressSearchModel's parcel data inline.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

data class AddressSearchResponse(
    val hasNext: Boolean?,
    val addressList: List<AddressSearchModel>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (hasNext == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean travels as an Int after the presence flag, 1 for true and 0 for
                // false.
                writeInt(if (hasNext) 1 else 0)
            }
            if (addressList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes first so the reader knows how many elements to rebuild; an empty
                // list writes 1 then 0 and reads back as an empty list, not null.
                writeInt(addressList.size)
                for (element in addressList) {
                    element.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressSearchResponse> {
            override fun createFromParcel(parcel: Parcel): AddressSearchResponse {
                return AddressSearchResponse(
                    hasNext = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    addressList = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        ArrayList<AddressSearchModel>(size).apply {
                            for (i in 0 until size) {
                                add(AddressSearchModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<AddressSearchResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
