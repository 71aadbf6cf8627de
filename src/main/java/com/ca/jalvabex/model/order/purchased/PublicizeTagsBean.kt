/*
 * Holds a promotional tag's shape style and label text for the purchased list. It is flattened to
 * a Parcel as two strings, styleType then title.
 */
package com.ca.jalvabex.model.order.purchased

import android.os.Parcel
import android.os.Parcelable

/**
 * 已购列表 推广标签
 */
data class PublicizeTagsBean(
        /*标签形状*/
        val styleType: String? = null,

        /*标签文案*/
        val title: String? = null
) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // writeString accepts null, so either field survives the round trip as null.
                // createFromParcel must read the strings in this same order, because Parcel values
                // carry no names.
                dest.writeString(styleType)
                dest.writeString(title)
        }

        class Creator : Parcelable.Creator<PublicizeTagsBean> {
                override fun createFromParcel(parcel: Parcel): PublicizeTagsBean {
                        return PublicizeTagsBean(
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<PublicizeTagsBean?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PublicizeTagsBean> = Creator()
        }
}
