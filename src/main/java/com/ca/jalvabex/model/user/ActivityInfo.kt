/*
 * Wraps a single optional invite tag as a Parcelable; the parcel holds just that string, written
 * and read back as its only entry.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

data class ActivityInfo(
    val inviteTag: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityInfo> = Creator()
    }

    class Creator : Parcelable.Creator<ActivityInfo> {
        /**
         * A null tag round-trips as null.
         */
        override fun createFromParcel(source: Parcel): ActivityInfo = ActivityInfo(source.readString())

        override fun newArray(size: Int): Array<ActivityInfo?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.inviteTag)
    }
}
