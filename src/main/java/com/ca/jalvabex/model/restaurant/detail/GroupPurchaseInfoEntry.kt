/*
 * Describes one product group inside the group-purchase section: display style, title, icon,
 * product type, product list and subtitle. GroupPurchaseEntry calls this writeToParcel directly
 * and reads it back through this CREATOR, so this byte layout is embedded in that larger parcel.
 * The fields are written in a fixed order: style as a plain int, then title and iconUrl as
 * strings. productType sits behind a null flag, productList is written as flag, size and
 * per-element flags, and subTitle comes last.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GroupPurchaseInfoEntry(
    /**
     * 0:默认样式
     * 1:限时优惠样式
     */
    val style: Int,
    // 标题或限时时间
    val title: String?,
    // 图标链接
    val iconUrl: String?,
    /**
     * 0:默认
     * 1:限时
     * 2:拼团
     */
    val productType: Int? = 0,
    // 商品列表
    val productList: List<GroupPurchaseProductEntry?>?,
    // 第二个入口的开团时间
    val subTitle: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPurchaseInfoEntry> =
            object : Parcelable.Creator<GroupPurchaseInfoEntry> {
                override fun createFromParcel(parcel: Parcel): GroupPurchaseInfoEntry {
                    return GroupPurchaseInfoEntry(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.let {
                            // productType is nullable, so a 0 flag restores null. The constructor
                            // default of 0 never applies here because every argument is passed
                            // explicitly.
                            if (it.readInt() == 0) {
                                null
                            } else {
                                it.readInt()
                            }
                        },
                        parcel.let {
                            if (it.readInt() == 0) {
                                null
                            } else {
                                val size = it.readInt()
                                List(size) { index ->
                                    if (it.readInt() == 0) {
                                        null
                                    } else {
                                        GroupPurchaseProductEntry.CREATOR.createFromParcel(it)
                                    }
                                }
                            }
                        },
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<GroupPurchaseInfoEntry>(size)
            }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(style)
        dest.writeString(title)
        dest.writeString(iconUrl)
        // Example: productType = 2 writes 1 then 2, while null writes only 0.
        productType?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        productList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { entry ->
                if (entry == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    entry.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
        // subTitle follows the whole product list, so it is read only after every product element
        // has been consumed, as the final readString in createFromParcel.
        dest.writeString(subTitle)
    }
}
