/*
 * Holds one card's title, description and link, and makes it a Parcelable so it can be put into a
 * Bundle or Intent as three nullable strings.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable

data class RecommendLocalLifeDrainageCardDataBean(
        val title: String?,
        val desc: String?,
        val link: String?
) : Parcelable {

    /**
     * Writes the fields in the same order createFromParcel reads them back, so reordering one side
     * alone mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's factory through the static field CREATOR, so the companion
     * keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<RecommendLocalLifeDrainageCardDataBean> {
        override fun createFromParcel(parcel: Parcel): RecommendLocalLifeDrainageCardDataBean {
            return RecommendLocalLifeDrainageCardDataBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecommendLocalLifeDrainageCardDataBean?> {
            return arrayOfNulls(size)
        }
    }

}
