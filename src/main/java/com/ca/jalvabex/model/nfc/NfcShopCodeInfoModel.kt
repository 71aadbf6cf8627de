/*
 * Holds a shop code's link, coordinates, country and wechatId, and carries them between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must use the same field
 * order: link, lat, lng, country, wechatId.
 */
package com.ca.jalvabex.model.nfc

import android.os.Parcel
import android.os.Parcelable

data class NfcShopCodeInfoModel(val link: String?,
                                val lat: Double?,
                                val lng: Double?,
                                val country: String?,
                                val wechatId: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.link)
        // writeDouble cannot carry null, so an Int flag comes first: 0 alone means null, and 1 is
        // followed by the value.
        if (this.lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(this.lat);
        }

        if (this.lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.lng)
        }

        parcel.writeString(country)
        parcel.writeString(wechatId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NfcShopCodeInfoModel> = object : Parcelable.Creator<NfcShopCodeInfoModel> {
            override fun createFromParcel(parcel: Parcel): NfcShopCodeInfoModel {
                // Kotlin evaluates the arguments left to right, so the reads run in write order;
                // for example, a 0 flag for lat yields null, and the next Int read is lng's flag.
                return NfcShopCodeInfoModel(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NfcShopCodeInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
