/*
 * Carries the texts of the prompt for a closed pin code as four strings, written and read in
 * constructor order. Only promptTitle is non-nullable.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderPinCodeClosedPrompt(val title: String?, val subTitle: String?, val promptTitle: String, val promptContents: String?) : Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(promptTitle)
        dest.writeString(promptContents)
    }

    companion object CREATOR : Parcelable.Creator<OrderPinCodeClosedPrompt> {
        override fun createFromParcel(parcel: Parcel): OrderPinCodeClosedPrompt {
            // If promptTitle comes back null from the parcel, the !! throws a NullPointerException
            // instead of building the object.
            return OrderPinCodeClosedPrompt(parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderPinCodeClosedPrompt?> {
            return arrayOfNulls(size)
        }
    }

}
