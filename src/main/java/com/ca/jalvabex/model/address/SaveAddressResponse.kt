/*
 * Carries the outcome of saving an address through an Android Parcel: an optional
 * SavedAddressModel plus an optional list of AddressSearchModel entries. The Parcel constructor
 * and writeToParcel must mirror each other exactly. Each field is preceded by a 0/1 presence flag.
 * The list also carries its size before its elements, and each element is written and read by its
 * own class's parceling code.
 */
package com.ca.jalvabex.model.address

import android.os.Parcel
import android.os.Parcelable

data class SaveAddressResponse(
    /**
     * 已保存的地址
     */
    val addressVo: SavedAddressModel?,
    /**
     * 二义性地址列表
     */
    val ambiguityAddress: MutableList<AddressSearchModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SavedAddressModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The size is read only after the presence flag is 1. For example, a flag of 1
            // followed by a size of 2 reads two records in order.
            val size = parcel.readInt()
            ArrayList<AddressSearchModel>(size).apply {
                repeat(size) { add(AddressSearchModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (addressVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addressVo.writeToParcel(parcel, flags)
        }
        if (ambiguityAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many records to read. An
            // empty list writes a flag of 1, then a size of 0, and no records.
            parcel.writeInt(ambiguityAddress.size)
            for (model in ambiguityAddress) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaveAddressResponse> {
        override fun createFromParcel(parcel: Parcel): SaveAddressResponse {
            return SaveAddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<SaveAddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
