/*
 * Holds top-discount texts, an icon, an optional button bean and a nullable cart flag, and parcels
 * them in a fixed field order that createFromParcel reads back. The nullable Int is written as a
 * presence flag followed by its value.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.detail.TopDiscountButtonBean

data class PriceFavorableBean(
        val topDiscount: String?,
        val topDiscountHtml: String?,
        val topDiscountTag: String?,
        val topDiscountIcon: String?,
        val topDiscountButton: TopDiscountButtonBean?,
        val freshShoppingCart: Int?
): Parcelable{

    fun isFreshShoppingCart():Boolean{
        // Only the value 1 counts as true; null, 0 or any other number returns false.
        return freshShoppingCart!= null && freshShoppingCart == 1
    }


    companion object CREATOR: Parcelable.Creator<PriceFavorableBean> {

        override fun createFromParcel(parcel: Parcel): PriceFavorableBean {
            return PriceFavorableBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<TopDiscountButtonBean>(PriceFavorableBean::class.java.classLoader),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<out PriceFavorableBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(topDiscount)
            writeString(topDiscountHtml)
            writeString(topDiscountTag)
            writeString(topDiscountIcon)
            writeParcelable(topDiscountButton, flags)
            if (freshShoppingCart == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(freshShoppingCart)
            }
        }
    }
}
