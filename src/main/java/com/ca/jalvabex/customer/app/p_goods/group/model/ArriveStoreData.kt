/*
 * Holds a merchant's photo, name, caption, corner-mark flag and detail link, exposes them through
 * read-only accessors, and flattens them into an Android Parcel. createFromParcel reads the fields
 * back in exactly the order writeToParcel writes them.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable

data class ArriveStoreData(
    private val merchantHeadPhotoUrl: String?,
    private val merchantName: String?,
    private val merchantHeadPhotoContent: String?,
    private val whyDisplayHotCornerMark: Int?,
    private val merchantDetailFtLink: String?,
) : Parcelable {
    val photoUrl: String?
        get() = merchantHeadPhotoUrl

    val storeName: String? get() = merchantName
    val bottomText: String? get() = merchantHeadPhotoContent
    /**
     * True only when the raw mark is exactly 1; null, 0 or any other number gives false.
     */
    val hasTopCornerMarker: Boolean
        get() = whyDisplayHotCornerMark == 1
    fun getRestaurantLink(): String? = merchantDetailFtLink

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(merchantHeadPhotoUrl)
        dest.writeString(merchantName)
        dest.writeString(merchantHeadPhotoContent)
        // A presence int comes before the nullable mark: 0 means null, and 1 means the value
        // follows. createFromParcel checks this int before it reads a second one.
        if (whyDisplayHotCornerMark == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(whyDisplayHotCornerMark)
        }
        dest.writeString(merchantDetailFtLink)
    }

    companion object CREATOR : Parcelable.Creator<ArriveStoreData> {
        override fun createFromParcel(parcel: Parcel): ArriveStoreData = ArriveStoreData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ArriveStoreData?> = arrayOfNulls(size)
    }
}
