/*
 * Holds the title, button text and type for the add-tip prompt, and passes them through a Parcel
 * as three nullable strings.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * desc    : 增加小费相关数据
 */
data class OrderDetailAddDeliveryRewardVo(
    val title: String?,
    val buttonText: String?,
    val additionalType: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(buttonText)
        dest.writeString(additionalType)
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailAddDeliveryRewardVo> {
        override fun createFromParcel(parcel: Parcel): OrderDetailAddDeliveryRewardVo {
            // Reads the three strings back in the order writeToParcel wrote them, so reordering
            // only one side would swap fields.
            return OrderDetailAddDeliveryRewardVo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderDetailAddDeliveryRewardVo?> {
            return arrayOfNulls(size)
        }
    }
}
