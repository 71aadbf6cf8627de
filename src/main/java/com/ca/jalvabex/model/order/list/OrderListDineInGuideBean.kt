/*
 * Carries a merchant promotion guide for the order list and makes it Parcelable, including a
 * nullable list of tag beans. The seven strings are written and read in declaration order. The tag
 * list comes after them as a presence flag (0 for null, 1 otherwise), then a count, then each tag
 * in the tag bean's own parcel layout.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderListDineInGuideBean(
    val merchantId: String?,
    val merchantName: String?,
    val promotionTitle: String?,
    val productName: String?,
    val productPrice: String?,
    val detailBtnContent: String?,
    val detailBtnLink: String?,
    val promotionTagList: List<OrderListDineInGuideTagBean>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count is read only after a flag of 1. An empty list is written as 1 then 0, so
            // it reads back as an empty list, not null.
            val size = parcel.readInt()
            // For example, a count of 2 makes two createFromParcel calls, each taking two strings.
            ArrayList<OrderListDineInGuideTagBean>(size).apply {
                for (i in 0 until size) {
                    add(
                        OrderListDineInGuideTagBean.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantId)
        parcel.writeString(merchantName)
        parcel.writeString(promotionTitle)
        parcel.writeString(productName)
        parcel.writeString(productPrice)
        parcel.writeString(detailBtnContent)
        parcel.writeString(detailBtnLink)
        // The 0/1 marker is what lets the reader tell null apart from an empty list.
        if (null == promotionTagList) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotionTagList.size)
            for (e in promotionTagList) {
                // Tags are written inline without markers of their own, so the reader must use the
                // same tag layout.
                e.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderListDineInGuideBean> {
        override fun createFromParcel(parcel: Parcel): OrderListDineInGuideBean {
            return OrderListDineInGuideBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderListDineInGuideBean?> {
            return arrayOfNulls(size)
        }
    }
}
