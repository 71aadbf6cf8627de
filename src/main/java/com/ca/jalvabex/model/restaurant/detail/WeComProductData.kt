/*
 * Holds a product's display data: cover, banner, amount, titles, a link and a nullable list of
 * description sections. The whole object travels through a Parcel as a fixed sequence of values.
 * Six strings come first, then the section list with a presence flag and a count, then the link.
 * The Parcel constructor reads that sequence back in exactly the same order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class WeComProductData(
    val cover : String?,
    val detailBanner : String?,
    val totalAmount : String?,
    val detailTitle : String?,
    val detailTitleHighlight : String?,
    val detailDescTitle : String?,
    val detailDescSections : List<WeComCampaignDescItem>?,
    val link : String?,
) :Parcelable{
    private constructor(parcel : Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0){
            null
        }else{
            val size = parcel.readInt()
            ArrayList<WeComCampaignDescItem>(size).apply {
                for (i in 0 until size){
                    // Sections are read inline through WeComCampaignDescItem's CREATOR with no
                    // class name stored. This works only because writeToParcel writes each item's
                    // fields directly in the same layout.
                    add(WeComCampaignDescItem.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()
    )

    override fun describeContents() : Int = 0

    override fun writeToParcel(dest : Parcel,flags : Int) {
        dest.writeString(cover)
        dest.writeString(detailBanner)
        dest.writeString(totalAmount)
        dest.writeString(detailTitle)
        dest.writeString(detailTitleHighlight)
        dest.writeString(detailDescTitle)
        // Writes the layout the constructor expects. For example, two sections give 1, then 2,
        // then each section's icon, title and string list in turn.
        if(detailDescSections == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(detailDescSections.size)
            detailDescSections.forEach {
                it.writeToParcel(dest,flags)
            }
        }

        // The link comes after the sections on both sides. Moving it on only one side would make
        // every later read take the wrong bytes.
        dest.writeString(link)
    }

    companion object CREATOR : Parcelable.Creator<WeComProductData> {
        override fun createFromParcel(parcel : Parcel) : WeComProductData {
            return WeComProductData(parcel)
        }

        override fun newArray(size : Int) = arrayOfNulls<WeComProductData>(size)
    }


}
