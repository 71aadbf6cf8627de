/*
 * Holds a flash-sale countdown and end time, and parcels each one as a presence flag plus an
 * optional long. The secondary constructor reads the two pairs in the same order that
 * writeToParcel writes them.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * 商品活动信息
 */
data class ProductActivityInfoBean(
    //秒杀商品倒计时（当前时间参考时间）
    val flashSaleCountdown: Long? = null,
    //秒杀商品结束时间戳
    val flashSaleEndTime: Long? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    /**
     * Non-null view of the end time; a missing end time reads as 0L, so callers cannot tell it
     * apart from a real zero.
     */
    val flashSaleEndTimeStamp: Long
        get() {
            return flashSaleEndTime ?: 0L
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null and no long follows; flag 1 is followed by the value.
        if (flashSaleCountdown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(flashSaleCountdown)
        }
        if (flashSaleEndTime == null) {
            parcel.writeInt(0)
            // Nothing follows a 0 flag, which matches the reader, since it does not call readLong
            // in that case.
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(flashSaleEndTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductActivityInfoBean> {
        override fun createFromParcel(parcel: Parcel): ProductActivityInfoBean {
            return ProductActivityInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductActivityInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
