/*
 * Holds a discount badge's text, background and border colour strings plus its middle title, and
 * parcels them as four strings in declaration order. The companion object is itself named CREATOR,
 * so the outer class gets the static CREATOR field that Parcelable lookup needs.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GroupPurchaseDiscountStyle(
    // 文本色值
    val textColor: String?,
    //背景色值
    val bgColor: String?,
    // 边框色值
    val borderColor: String?,
    // 中间的文本
    val title: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(textColor)
        dest.writeString(bgColor)
        dest.writeString(borderColor)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<GroupPurchaseDiscountStyle> {
        /**
         * The four reads must follow the exact sequence of writes in writeToParcel, or colours and
         * title end up in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): GroupPurchaseDiscountStyle {
            return GroupPurchaseDiscountStyle(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GroupPurchaseDiscountStyle?> {
            return arrayOfNulls(size)
        }
    }
}
