/*
 * A special tag shown on a goods detail page, holding a nullable type, name, icon URL and
 * description. It is Parcelable by hand, and createFromParcel reads the fields in the same order
 * writeToParcel writes them.
 */
package com.ca.jalvabex.model.good

import android.os.Parcel
import android.os.Parcelable

data class GoodsDetailSpecialTagBean(
    val type: Int?, //类型
    val name: String?, //标签名称
    val iconUrl: String?, //标签Icon
    val desc: String? //标签描述
) : Parcelable {

    /**
     * Gives "" in place of a null icon URL.
     */
    val specialIconUrl: String
        get() = iconUrl ?: ""
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a 0/1 presence flag followed by the value only when the
        // flag is 1.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<GoodsDetailSpecialTagBean> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailSpecialTagBean {
            // Named arguments are still evaluated in the order written, so the flag is read first,
            // then the type, then the three strings, which matches the write order.
            return GoodsDetailSpecialTagBean(
                type = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                name = parcel.readString(),
                iconUrl = parcel.readString(),
                desc = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsDetailSpecialTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
