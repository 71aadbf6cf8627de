/*
 * Holds the title and content text of a dialog prompt, parcelled as two strings in that order.
 * EncryptedMobileDialogEntity writes and reads it inline through this CREATOR, so the two orders
 * must match.
 */
package ca.jalvabex.android.im.business.encryptedcall.model

import android.os.Parcel
import android.os.Parcelable

data class EncryptedMobileDialogPromptEntity(
    val title: String?,
    val content: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EncryptedMobileDialogPromptEntity> {
        /**
         * Reads title before content, mirroring writeToParcel; a null string written there comes
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): EncryptedMobileDialogPromptEntity {
            return EncryptedMobileDialogPromptEntity(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<EncryptedMobileDialogPromptEntity?> {
            return arrayOfNulls(size)
        }
    }
}
