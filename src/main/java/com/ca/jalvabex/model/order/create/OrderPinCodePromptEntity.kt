/*
 * Groups a title and subtitle with an optional opened prompt and an optional closed prompt so they
 * can travel in a Parcel. Writing puts the two strings first, then for each prompt a presence int
 * of 0 or 1, followed by that prompt's own data when it is present. Reading consumes the same
 * sequence, so reordering fields on only one side shifts every later read.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderPinCodePromptEntity(
    val title: String?,
    val subTitle: String?,
    val openedPrompt: OrderPinCodeOpenedPrompt?,
    val closedPrompt: OrderPinCodeClosedPrompt?
):Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderPinCodePromptEntity> {
        override fun createFromParcel(parcel: Parcel): OrderPinCodePromptEntity {
            return OrderPinCodePromptEntity(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else OrderPinCodeOpenedPrompt.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderPinCodeClosedPrompt.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderPinCodePromptEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        if (openedPrompt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            openedPrompt.writeToParcel(dest, flags)
        }
        if (closedPrompt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            closedPrompt.writeToParcel(dest, flags)
        }
    }

}
