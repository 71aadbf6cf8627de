/*
 * Holds a pin-code switch's title, two subtitles, its open state, whether closing is allowed and
 * two nested prompt objects, and converts them to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: three strings, then each
 * nullable Boolean or prompt as a presence int (0 for null, 1 for present) followed by its value.
 * getSubTitle picks the subtitle that matches the current isOpen.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderPinCodeEntity(
    val title: String?,
    val openSubTitle: String?,
    val closeSubTitle: String?,
    var isOpen: Boolean?,
    val isEnableClose: Boolean?,
    val openDialogInfo: OrderPinCodeOpenedPrompt?,
    val closeDialogInfo: OrderPinCodeClosedPrompt?
): Parcelable {

    fun getSubTitle(): String? {
        // A null isOpen counts as closed, so closeSubTitle is returned for both false and null.
        return if (isOpen == true) openSubTitle else closeSubTitle
    }

    companion object CREATOR : Parcelable.Creator<OrderPinCodeEntity> {
        override fun createFromParcel(parcel: Parcel): OrderPinCodeEntity {
            return OrderPinCodeEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else OrderPinCodeOpenedPrompt.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderPinCodeClosedPrompt.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderPinCodeEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(openSubTitle)
        dest.writeString(closeSubTitle)
        // Copied to a local because isOpen is a var, which lets the compiler smart-cast it to
        // Boolean inside the else branch.
        val tempIsOpen = isOpen
        if (tempIsOpen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: isOpen = true writes 1 then 1, false writes 1 then 0, and null writes only
            // 0.
            dest.writeInt(if (tempIsOpen) 1 else 0)
        }
        val tempIsEnableClose = isEnableClose
        if (tempIsEnableClose == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (tempIsEnableClose) 1 else 0)
        }
        if (openDialogInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            openDialogInfo.writeToParcel(dest, flags)
        }
        if (closeDialogInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            closeDialogInfo.writeToParcel(dest, flags)
        }
    }

}
