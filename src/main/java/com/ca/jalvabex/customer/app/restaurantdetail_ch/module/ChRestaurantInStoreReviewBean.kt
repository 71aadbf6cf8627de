/*
 * Holds one page of in-store reviews, made of a nullable hasNext flag and a nullable list of
 * nullable review items. It writes this to a Parcel and reads it back by hand.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class ChRestaurantInStoreReviewBean(
    val hasNext: Boolean?,
    val rows: List<ChRestaurantInStoreReviewInfoBean?>?,
) : Parcelable {
    /**
     * Each nullable value is preceded by a presence int, so hasNext false arrives as 1,0, true as
     * 1,1 and null as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() != 0) {
            mutableListOf<ChRestaurantInStoreReviewInfoBean?>().apply {
                var size = parcel.readInt()
                while (size != 0) {
                    add(if (parcel.readInt() == 0) null else ChRestaurantInStoreReviewInfoBean.CREATOR.createFromParcel(parcel))
                    size -= 1
                }
            }
        } else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {

            if (hasNext == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (hasNext) 1 else 0)
            }

            // Rows of [a, null] are written as 1, then the size 2, then 1 followed by a's own
            // fields, then 0. The constructor counts down from 2 to rebuild the list.
            if (rows == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(rows.size)
                rows.forEach {
                    if (it == null) writeInt(0)
                    else {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantInStoreReviewBean> {
        override fun createFromParcel(parcel: Parcel): ChRestaurantInStoreReviewBean {
            return ChRestaurantInStoreReviewBean(parcel)
        }

        override fun newArray(size: Int): Array<ChRestaurantInStoreReviewBean?> {
            return arrayOfNulls(size)
        }
    }
}
