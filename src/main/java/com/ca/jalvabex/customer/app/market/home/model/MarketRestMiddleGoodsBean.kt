/*
 * Pairs an optional left and right MarketActivityBean and parcels them. Each side is written as a
 * 0 or 1 presence int, followed by that bean's own fields when the int is 1. The companion CREATOR
 * reads the flags in the same left-then-right order.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MarketRestMiddleGoodsBean (
    val leftActivity: MarketActivityBean?,
    val rightActivity: MarketActivityBean?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (leftActivity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the bean's fields inline rather than through writeParcelable, so the reader
            // must call the type's creator directly instead of readParcelable.
            leftActivity.writeToParcel(parcel, flags)
        }
        if (rightActivity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightActivity.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketRestMiddleGoodsBean> {
        override fun createFromParcel(parcel: Parcel): MarketRestMiddleGoodsBean {
            return MarketRestMiddleGoodsBean(
                leftActivity = if (parcel.readInt() == 0) null else parcelableCreator<MarketActivityBean>().createFromParcel(parcel),
                rightActivity = if (parcel.readInt() == 0) null else parcelableCreator<MarketActivityBean>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MarketRestMiddleGoodsBean?> {
            return arrayOfNulls(size)
        }
    }
}
