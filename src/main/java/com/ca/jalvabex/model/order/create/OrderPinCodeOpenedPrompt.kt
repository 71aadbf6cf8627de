/*
 * Holds a nullable list of prompt items plus a title and subtitle, and writes them to a Parcel and
 * reads them back in one fixed order: the list, then title, then subTitle. The list is written as
 * a presence int and its size, then each element as a presence int followed by the three strings
 * of OrderPinCodeOpenedPromptItem.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderPinCodeOpenedPrompt(
    val list: List<OrderPinCodeOpenedPromptItem?>?,
    val title: String?,
    val subTitle: String?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderPinCodeOpenedPrompt> {

        override fun createFromParcel(parcel: Parcel): OrderPinCodeOpenedPrompt {
            // A zero flag means the list was null; the size is read only when the list is present.
            val list: MutableList<OrderPinCodeOpenedPromptItem?>? = if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                val l = ArrayList<OrderPinCodeOpenedPromptItem?>(listSize)
                for (index in 0 until listSize) {
                    l.add(
                        if (parcel.readInt() == 0) null
                        else OrderPinCodeOpenedPromptItem.createFromParcel(
                            parcel
                        )
                    )
                }
                l
            }

            // The two strings are read only after the list is fully consumed, which matches the
            // write order.
            return OrderPinCodeOpenedPrompt(list,parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderPinCodeOpenedPrompt?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(title)
        dest.writeString(subTitle)
    }


}
