/*
 * Parcelable wrapper for a single nullable area name, written to and read from the Parcel as one
 * string.
 */
package com.ca.jalvabex.customer.app.rankinglist.model

import android.os.Parcel
import android.os.Parcelable

data class AreaListBean(val name:String?): Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<AreaListBean> {
        override fun createFromParcel(parcel: Parcel): AreaListBean {
            return AreaListBean(parcel)
        }

        override fun newArray(size: Int): Array<AreaListBean?> {
            return arrayOfNulls(size)
        }
    }
}
