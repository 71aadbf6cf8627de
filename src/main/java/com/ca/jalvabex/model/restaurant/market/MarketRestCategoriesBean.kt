/*
 * Parcelable holder for a category list, a message bean and four string fields. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them. That order is the
 * category list with its flag, size and per-item flags, then the flagged message bean, then
 * cartId, shippingType, shopId and sn. Each category and the message bean are written and read by
 * their own classes, MarketRestCategoryItem and MsgInfoBean.
 */
package com.ca.jalvabex.model.restaurant.market

import android.os.Parcel
import android.os.Parcelable

@Suppress("UNUSED")
data class MarketRestCategoriesBean(
    val categories: List<MarketRestCategoryItem?>? = null,
    val msgInfo: MsgInfoBean? = null,
    val cartId: String? = null,
    val shippingType: String? = null,
    val shopId: String? = null,
    val sn: String? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each element has its own flag, so null entries survive the round trip; for example
            // [a, null] writes 1, 2, 1, a's fields, 0.
            if (parcel.readInt() == 0) null else MarketRestCategoryItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else MsgInfoBean.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val categories = this.categories
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (item in categories) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // The message bean is written after the whole category list, which is where the
        // constructor expects it.
        val msgInfo = this.msgInfo
        if (msgInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            msgInfo.writeToParcel(parcel, flags)
        }
        // The strings come last and need no flag because writeString accepts null and readString
        // returns it; reordering these lines breaks the constructor.
        parcel.writeString(cartId)
        parcel.writeString(shippingType)
        parcel.writeString(shopId)
        parcel.writeString(sn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketRestCategoriesBean> {
        override fun createFromParcel(parcel: Parcel): MarketRestCategoriesBean {
            return MarketRestCategoriesBean(parcel)
        }

        /**
         * The platform uses this to create typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<MarketRestCategoriesBean?> {
            return arrayOfNulls(size)
        }
    }
}
