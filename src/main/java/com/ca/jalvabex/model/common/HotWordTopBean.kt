/*
 * Carries a name and a controlSearchSource string through Android Parcels: writeToParcel writes
 * both strings and CREATOR reads them back in the same order, and either may be null.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class HotWordTopBean(val name: String?, val controlSearchSource: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(controlSearchSource)
    }

    companion object CREATOR : Parcelable.Creator<HotWordTopBean> {
        override fun createFromParcel(parcel: Parcel): HotWordTopBean {
            // Reads in write order, name first, then controlSearchSource.
            return HotWordTopBean(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HotWordTopBean?> {
            return arrayOfNulls(size)
        }
    }
}
