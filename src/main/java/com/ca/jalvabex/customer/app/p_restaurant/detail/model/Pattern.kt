/*
 * Holds a type, a discount and a currency as nullable strings and carries them through an Android
 * Parcel, with the creator reading the three strings back in the order writeToParcel writes them.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable

data class Pattern(val type: String?, var discount:String?, val currency: String?): Parcelable{

    companion object CREATOR: Parcelable.Creator<Pattern> {

        override fun createFromParcel(parcel: Parcel): Pattern {
            // Read order has to match writeToParcel (type, discount, currency), or the fields come
            // back swapped.
            return Pattern(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<out Pattern?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(type)
            writeString(discount)
            writeString(currency)
        }
    }
}
