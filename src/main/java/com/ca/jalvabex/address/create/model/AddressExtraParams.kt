/*
 * Carries four optional address strings between Android components as a Parcelable, using a
 * hand-written writeToParcel and Creator.
 */
package com.ca.jalvabex.address.create.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 文件描述：地址额外的参数
 */
data class AddressExtraParams constructor(
    var restaurantId: String? = null,
    var shippingType: String? = null,
    var batchCode: String? = null,
    var bulkSn: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Fields are written in constructor order. createFromParcel reads them back in that same
     * order, so adding or reordering a field means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(restaurantId)
        dest.writeString(shippingType)
        dest.writeString(batchCode)
        dest.writeString(bulkSn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressExtraParams> = Creator()
    }

    class Creator : Parcelable.Creator<AddressExtraParams> {
        override fun createFromParcel(source: Parcel): AddressExtraParams {
            // Each readString fills the next constructor argument in turn. A null written by
            // writeString comes back as null.
            return AddressExtraParams(source.readString(),source.readString(),source.readString(),source.readString())
        }

        override fun newArray(size: Int): Array<AddressExtraParams?> {
            return arrayOfNulls(size)
        }
    }
}
