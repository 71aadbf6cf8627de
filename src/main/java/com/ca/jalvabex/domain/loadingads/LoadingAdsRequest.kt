/*
 * Parcelable carrier for the WeChat id and nation that a splash-ad query needs.
 */
package com.ca.jalvabex.domain.loadingads

import android.os.Parcel
import android.os.Parcelable

data class LoadingAdsRequest(val weChatId: String, val nation: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LoadingAdsRequest> {
        /**
         * Fields are read in the same order writeToParcel writes them, and a null string makes the
         * !! throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            LoadingAdsRequest(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LoadingAdsRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(weChatId)
        dest.writeString(nation)
    }
}
