/*
 * Holds a pair of string resource ids, a title and a description for a guide dialog, and writes
 * them into a Parcel as two ints.
 */
package com.jalvabex.ca.permission.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * @des 引导提示对话框
 */
data class RequestGuideTips(@StringRes val title: Int, @StringRes val desc: Int) : Parcelable {

    class Creator : Parcelable.Creator<RequestGuideTips> {
        override fun createFromParcel(parcel: Parcel): RequestGuideTips {
            // Reads title before desc, matching the order writeToParcel writes them.
            return RequestGuideTips(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<RequestGuideTips?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, as Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequestGuideTips> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

}
