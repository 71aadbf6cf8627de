/*
 * Holds five optional link and type strings and moves them through a Parcel. The read order in
 * createFromParcel mirrors the write order in writeToParcel. Null defaults let callers set only
 * some fields.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class DcmThirdAdsModel(
    val reportLink: String? = null,
    val traceLink: String? = null,
    val clickLink: String? = null,
    val linkType: String? = null,
    var adType: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reportLink)
        parcel.writeString(traceLink)
        parcel.writeString(clickLink)
        parcel.writeString(linkType)
        // adType is the only var, so the parcel carries whatever value it holds at the moment of
        // writing, not the one given at construction.
        parcel.writeString(adType)
    }

    companion object CREATOR : Parcelable.Creator<DcmThirdAdsModel> {
        override fun createFromParcel(parcel: Parcel): DcmThirdAdsModel {
            return DcmThirdAdsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DcmThirdAdsModel?> {
            return arrayOfNulls(size)
        }
    }

}
