/*
 * Holds an optional title and content pair and moves it across Android Parcels, writing and
 * reading the two strings in the same fixed order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class EncryptedMobileDialogPromptEntity(
    val title: String?,
    val content: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title is written before content, and createFromParcel reads them back in that order, so
     * changing the order on either side alone would swap the two fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EncryptedMobileDialogPromptEntity> =
            object : Parcelable.Creator<EncryptedMobileDialogPromptEntity> {
                override fun createFromParcel(parcel: Parcel): EncryptedMobileDialogPromptEntity {
                    return EncryptedMobileDialogPromptEntity(
                        title = parcel.readString(),
                        content = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<EncryptedMobileDialogPromptEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
