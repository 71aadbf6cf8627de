/*
 * Holds the user's own review title, star rate and content. It writes them into a Parcel, either
 * on its own or nested inline in EvaluateSuccessBean, and CREATOR must read them back in the same
 * order.
 */
package com.ca.jalvabex.model.order.evaluate

import android.os.Parcel
import android.os.Parcelable

data class MyReview(
    /**
     * 我的评价标题
     */
    val title: String?,
    /**
     * 评价等级
     */
    val rate: Int?,
    /**
     * 评价内容
     */
    val content: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A null rate is written as the single flag 0. A rate of 4 is written as 1 then 4.
        if (rate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rate)
        }
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyReview> = object : Parcelable.Creator<MyReview> {
            override fun createFromParcel(parcel: Parcel): MyReview {
                return MyReview(
                    parcel.readString(),
                    if (parcel.readInt()==0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MyReview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
