/*
 * Holds the title, content and two button labels of a prompt dialog. It writes them to and reads
 * them from a Parcel as four strings in a fixed order.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class CommonPromptDialogModel(
    val title: String?,
    val content: String?,
    val leftButton: String?,
    val rightButton: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(leftButton)
        parcel.writeString(rightButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonPromptDialogModel> {
        override fun createFromParcel(parcel: Parcel): CommonPromptDialogModel {
            // Arguments are evaluated left to right, so each readString fills the field in the
            // same position that writeToParcel wrote it.
            return CommonPromptDialogModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonPromptDialogModel?> {
            return arrayOfNulls(size)
        }
    }

}
