/*
 * Holds review filter data, made of a nullable alphaContent string and a nullable list of nullable
 * filter tags. Its hand-written Parcel encoding uses the same list scheme as
 * ChRestaurantInStoreReviewBean.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class ChRestaurantInStoreReviewFilterBean(
    val alphaContent: String?,
    val tagItemDtoList: List<ChRestaurantInStoreReviewFilterInfoBean?>?,
) : Parcelable {
    /**
     * alphaContent is read first as a plain string, followed by a list flag. A flag of 0 yields a
     * null list; otherwise the size follows, and each slot carries its own flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            mutableListOf<ChRestaurantInStoreReviewFilterInfoBean?>().apply {
                var size = parcel.readInt()
                while (size != 0) {
                    add(if (parcel.readInt() == 0) null else ChRestaurantInStoreReviewFilterInfoBean.CREATOR.createFromParcel(
                        parcel))
                    size -= 1
                }
            }
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alphaContent)
        // An empty list writes 1 and then size 0, so it reads back as an empty list rather than
        // null.
        if (tagItemDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagItemDtoList.size)
            tagItemDtoList.forEach {
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    // Each tag writes its fields inline, so the reader must call the tag CREATOR
                    // at exactly this position.
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantInStoreReviewFilterBean> {
        override fun createFromParcel(parcel: Parcel): ChRestaurantInStoreReviewFilterBean {
            return ChRestaurantInStoreReviewFilterBean(parcel)
        }

        override fun newArray(size: Int): Array<ChRestaurantInStoreReviewFilterBean?> {
            return arrayOfNulls(size)
        }
    }
}
