/*
 * Holds the in-store payment display data and moves it between Android components as a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the eleven constructor fields in the same
 * order. customTagList is never written, so it is always null after a read.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class InStoreInfo(
    val inStoreTitle: String?,
    val inStoreIcon: String?,
    val inStoreDesc: String?,
    val direction: String?,
    val directionLink: String?,
    val qrCodeTitle: String?,
    val paidNumberText: String?,
    val discountTagList: List<String>?,
    val paymentButtonText: String?,
    val paymentButtonLink: String?,
    val tagList: List<String>?
) : Parcelable {

    // Not part of the parcel, equals, hashCode or toString
    var customTagList: List<PayCodeTag>? = null

    /**
     * Values are written by position with no field tags, so reordering them here without the same
     * change in createFromParcel shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inStoreTitle)
        dest.writeString(inStoreIcon)
        dest.writeString(inStoreDesc)
        dest.writeString(direction)
        dest.writeString(directionLink)
        dest.writeString(qrCodeTitle)
        dest.writeString(paidNumberText)
        // writeStringList records a null list differently from an empty one, so
        // createStringArrayList gives back null for a missing discountTagList or tagList.
        dest.writeStringList(discountTagList)
        dest.writeString(paymentButtonText)
        dest.writeString(paymentButtonLink)
        dest.writeStringList(tagList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InStoreInfo> = Creator()
    }

    class Creator : Parcelable.Creator<InStoreInfo> {
        override fun createFromParcel(parcel: Parcel): InStoreInfo {
            return InStoreInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<InStoreInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Because it is an inner class, each PayCodeTag holds a reference to an InStoreInfo and can
     * only be created through an instance of it.
     */
    inner class PayCodeTag(var tagText: String, var tagType: String)
}
