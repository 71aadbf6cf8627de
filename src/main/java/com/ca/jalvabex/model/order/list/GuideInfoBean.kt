/*
 * Holds a title and content pair and writes both strings to a Parcel, while createFromParcel reads
 * them back title first, so the read and write sequences must stay in step.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class GuideInfoBean(val title: String? = null, val content: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuideInfoBean> {
            override fun createFromParcel(parcel: Parcel) =
                GuideInfoBean(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<GuideInfoBean>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }
}
