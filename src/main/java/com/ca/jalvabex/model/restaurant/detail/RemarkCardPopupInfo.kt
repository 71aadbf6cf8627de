/*
 * Wraps one optional RemarkPopupInfo from Gson and passes it through a Parcel. It uses the
 * platform's typed-object helpers, which record whether the value is null before writing its
 * contents.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemarkCardPopupInfo(
    @SerializedName("remarkInfo")
    private val _remarkInfo: RemarkPopupInfo?
) : Parcelable {

    val remarkInfo: RemarkPopupInfo?
        get() = _remarkInfo

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // writeTypedObject writes a null marker, or a flag followed by the object's own fields;
        // CREATOR must read it back with readTypedObject and RemarkPopupInfo.CREATOR to match.
        parcel.writeTypedObject(_remarkInfo, i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemarkCardPopupInfo> = object : Parcelable.Creator<RemarkCardPopupInfo> {
            override fun createFromParcel(parcel: Parcel): RemarkCardPopupInfo {
                return RemarkCardPopupInfo(
                    parcel.readTypedObject(RemarkPopupInfo.CREATOR)
                )
            }

            override fun newArray(size: Int): Array<RemarkCardPopupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
