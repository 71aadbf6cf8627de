/*
 * Holds a delivery option card with a title, an uploaded image URL, a thumbnail and a deliverer
 * remark. The Parcel carries the four strings in declaration order, and CREATOR reads them back
 * through the Parcel constructor.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class OrderDetailDeliveryOptionCardBean constructor(
    val title: String?,
    val delivererUploadImgUrl: String?,
    val thumbnail: String?,
    val delivererRemark: String?,
) : Parcelable {

    /**
     * Prefers the thumbnail. If the thumbnail is null or fails isNotNullOrEmptyOrBlank, this falls
     * back to delivererUploadImgUrl. For example, a null thumbnail with upload URL u returns u,
     * and the result can still be null.
     */
    val displayPhotoUrl
        get() =
            thumbnail?.let {
                if (it.isNotNullOrEmptyOrBlank()) it else null
            } ?: delivererUploadImgUrl

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(delivererUploadImgUrl)
        parcel.writeString(thumbnail)
        parcel.writeString(delivererRemark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailDeliveryOptionCardBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailDeliveryOptionCardBean {
            return OrderDetailDeliveryOptionCardBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailDeliveryOptionCardBean?> {
            return arrayOfNulls(size)
        }
    }

}
