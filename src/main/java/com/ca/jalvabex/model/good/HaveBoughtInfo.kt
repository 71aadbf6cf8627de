/*
 * Wraps a bought flag and a bought-times description from JSON and offers Boolean and non-null
 * views of them. In the Parcel form, a presence flag comes first, then the optional int, then the
 * string, and CREATOR reads them back in that order.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HaveBoughtInfo(
        @SerializedName("haveBought")
        private val _haveBought: Int?,
        @SerializedName("boughtTimesDesc")
        private val _boughtTimesDesc: String?
) : Parcelable {

    /**
     * Only the value 1 counts as bought, so null, 0 or any other number gives false.
     */
    val isHaveBought: Boolean get() = _haveBought == 1

    val boughtTimesDesc: String get() = _boughtTimesDesc ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether the nullable value follows
        if (_haveBought == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_haveBought)
        }
        dest.writeString(_boughtTimesDesc)
    }

    companion object CREATOR : Parcelable.Creator<HaveBoughtInfo> {
        override fun createFromParcel(parcel: Parcel): HaveBoughtInfo {
            // A null value comes back as null rather than 0, so isHaveBought stays false after the
            // round trip.
            return HaveBoughtInfo(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HaveBoughtInfo?> {
            return arrayOfNulls(size)
        }
    }

}
