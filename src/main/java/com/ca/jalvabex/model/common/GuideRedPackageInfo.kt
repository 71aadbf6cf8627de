/*
 * Holds guide red-packet display data and makes it Parcelable. writeToParcel and the private
 * Parcel constructor handle the fields in the same order. The nullable Long countDowntimeStamp
 * travels as an int flag, followed by the value only when it is present. guideRedPackageDesc
 * chooses which of the two description texts to show.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class GuideRedPackageInfo(
        val unit: String?,
        val amount: String?,
        val desc: String?,
        val countDowntimeStamp: Long?,
        val deadLineTime: String?,
        val priceDesc: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GuideRedPackageInfo> {
        override fun createFromParcel(parcel: Parcel): GuideRedPackageInfo {
            return GuideRedPackageInfo(parcel)
        }

        override fun newArray(size: Int): Array<GuideRedPackageInfo?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                // A flag of 0 means the timestamp was null and no long follows. Any other flag
                // reads the next long, so a flag of 1 followed by 5000 yields 5000.
                if (it == 0) null else parcel.readLong()
            },
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(amount)
        parcel.writeString(desc)
        // The flag is written first because the reader needs to know whether a long follows. A
        // plain long cannot carry null.
        if (countDowntimeStamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(countDowntimeStamp)
        }
        parcel.writeString(deadLineTime)
        parcel.writeString(priceDesc)
    }

    // Falls back to priceDesc when desc is blank
    val guideRedPackageDesc: String? get() {
        // desc is kept only when isNotNullOrEmptyOrBlank accepts it. Otherwise priceDesc is
        // returned as is, even when it is null.
        return if (isNotNullOrEmptyOrBlank(desc)) desc else priceDesc;
    }

}
