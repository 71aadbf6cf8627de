/*
 * Holds the icon, name and text of the delivery info and copies them through a Parcel as three
 * strings.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class DeliveryInfoEntity(
    val deliveryIcon: String?, //配送信息图标
    val deliveryName: String?,//配送方式
    val deliverySaying: String? //配送信息文案

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryIcon)
        dest.writeString(deliveryName)
        dest.writeString(deliverySaying)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoEntity> {
        /**
         * Reads the icon, name and saying in the same order writeToParcel wrote them, and a null
         * string comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = DeliveryInfoEntity(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DeliveryInfoEntity?> = arrayOfNulls(size)
    }


}
