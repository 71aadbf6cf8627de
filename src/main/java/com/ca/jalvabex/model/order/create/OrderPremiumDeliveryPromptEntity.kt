/*
 * Carries a prompt's title and content and parcels them as two strings in a fixed order.
 * OrderPremiumDeliveryEntity writes this object inline through writeToParcel and rebuilds it
 * through CREATOR, so changing the order here also changes the parent's parcel layout.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class OrderPremiumDeliveryPromptEntity(
    val title: String?,
    val content: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return  0
    }

    companion object CREATOR : Parcelable.Creator<OrderPremiumDeliveryPromptEntity> {
        override fun createFromParcel(parcel: Parcel): OrderPremiumDeliveryPromptEntity {
            return OrderPremiumDeliveryPromptEntity(parcel)
        }

        override fun newArray(size: Int): Array<OrderPremiumDeliveryPromptEntity?> {
            return arrayOfNulls(size)
        }
    }

}
