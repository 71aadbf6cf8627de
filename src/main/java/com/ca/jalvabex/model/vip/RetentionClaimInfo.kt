/*
 * Carries a nullable title and subtitle through an Android Parcel. writeToParcel writes title then
 * subTitle, and createFromParcel reads them back in that order, so both sides must change
 * together.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

data class RetentionClaimInfo(val title: String?, val subTitle: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetentionClaimInfo> = Creator()
    }

    class Creator : Parcelable.Creator<RetentionClaimInfo> {
        override fun createFromParcel(parcel: Parcel): RetentionClaimInfo {
            return RetentionClaimInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RetentionClaimInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both strings are written without presence markers, because writeString accepts null and
     * readString gives it back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(subTitle)
        }
    }

    override fun describeContents(): Int = 0
}
