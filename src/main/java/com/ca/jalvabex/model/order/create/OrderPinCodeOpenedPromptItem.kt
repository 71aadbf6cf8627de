/*
 * A prompt item made of three nullable strings, written to a Parcel as title, image, content and
 * rebuilt by CREATOR reading those strings in the same order. It is the element type of
 * OrderPinCodeOpenedPrompt's list.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderPinCodeOpenedPromptItem(
    val title: String?,
    val image: String?,
    val content: String?
):Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderPinCodeOpenedPromptItem> {

        override fun createFromParcel(parcel: Parcel): OrderPinCodeOpenedPromptItem {
            return OrderPinCodeOpenedPromptItem(parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderPinCodeOpenedPromptItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(content)
    }


}
