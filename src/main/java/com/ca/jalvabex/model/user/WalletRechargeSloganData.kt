/*
 * Holds a recharge slogan, a nullable list of icon URLs plus a description, and flattens it into a
 * Parcel; the Parcel constructor must read fields in the same order that writeToParcel writes
 * them.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * 充值/订单页优惠标语实体类
 *
 * @param discountIconUrl 优惠图标地址
 * @param discountDesc 优惠描述
 */
data class WalletRechargeSloganData(
    val discountIconUrl: List<String>?,
    val discountDesc: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a null marker, and createStringArrayList reads that marker
        // back as null.
        parcel.writeStringList(discountIconUrl)
        parcel.writeString(discountDesc)
    }

    companion object CREATOR : Parcelable.Creator<WalletRechargeSloganData> {
        override fun createFromParcel(parcel: Parcel): WalletRechargeSloganData {
            return WalletRechargeSloganData(parcel)
        }

        override fun newArray(size: Int): Array<WalletRechargeSloganData?> {
            return arrayOfNulls(size)
        }
    }
}
