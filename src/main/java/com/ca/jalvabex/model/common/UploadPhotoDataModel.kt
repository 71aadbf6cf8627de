/*
 * Describes an uploaded photo by its material id, size, url, name, CDN flag and temporary file
 * url, and passes it through a Parcel. Strings go straight through writeString. The nullable Int
 * and Boolean are written as a presence flag followed by the value.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class UploadPhotoDataModel(
    val materialId: String?,
    val size: Int?,
    val url: String?,
    val name: String?,
    val urlIsCdn: Boolean?,
    val tempFileUrl: String?
) : Parcelable {
    /**
     * Reads must follow the order writeToParcel uses. Otherwise every later field shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(materialId)
            if (size == null) writeInt(0) else {
                writeInt(1)
                writeInt(size)
            }
            writeString(url)
            writeString(name)
            // The Boolean is stored as an int, 1 for true and 0 for false, after the presence
            // flag.
            if (urlIsCdn == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (urlIsCdn) 1 else 0)
            }
            writeString(tempFileUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadPhotoDataModel> {
        override fun createFromParcel(parcel: Parcel): UploadPhotoDataModel {
            return UploadPhotoDataModel(parcel)
        }

        override fun newArray(size: Int): Array<UploadPhotoDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
