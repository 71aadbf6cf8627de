/*
 * Describes one section of a campaign description: an icon, a title and a list of item strings,
 * all nullable. The class writes itself to a Parcel in field order, and CREATOR reads the fields
 * back in that same order. WeComProductData embeds it by calling its writeToParcel and
 * createFromParcel directly.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class WeComCampaignDescItem(
    val sectionIcon : String?,
    val sectionTitle : String?,
    val sectionItems : List<String>?
) : Parcelable {
    /**
     * createStringArrayList pairs with writeStringList, which writes a length then each string. A
     * null list is written as length -1 and read back as null, so null survives the round trip.
     */
    private constructor(parcel : Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun describeContents() : Int = 0

    override fun writeToParcel(
        dest : Parcel,
        flags : Int
    ) {
        dest.writeString(sectionIcon)
        dest.writeString(sectionTitle)
        dest.writeStringList(sectionItems)
    }

    companion object CREATOR : Parcelable.Creator<WeComCampaignDescItem> {
        override fun createFromParcel(parcel : Parcel) : WeComCampaignDescItem {
            return WeComCampaignDescItem(parcel)
        }

        override fun newArray(size : Int) : Array<WeComCampaignDescItem?> {
            return arrayOfNulls(size)
        }
    }
}
