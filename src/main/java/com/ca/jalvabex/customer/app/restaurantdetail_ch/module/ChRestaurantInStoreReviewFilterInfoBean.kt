/*
 * Holds one review filter tag with its id, text and nullable score. It parcels them in a fixed
 * order and classifies the tag as negative from the score.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class ChRestaurantInStoreReviewFilterInfoBean(
    val commentTagId: String?,
    val content: String?,
    val score: Int?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(commentTagId)
            writeString(content)
            // score is preceded by a presence int, so null writes 0 and 5 writes 1,5. The
            // constructor checks that flag before reading the value.
            if (score == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(score)
            }
        }
    }

    /**
     * 是否负评
     */
    fun isNegative(): Boolean {
        // Only a non-null score below zero counts, so -1 gives true, while 0 or null give false.
        return if (score != null) {
            score < 0
        } else false
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantInStoreReviewFilterInfoBean> {
        override fun createFromParcel(parcel: Parcel): ChRestaurantInStoreReviewFilterInfoBean {
            return ChRestaurantInStoreReviewFilterInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<ChRestaurantInStoreReviewFilterInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
