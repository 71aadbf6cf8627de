/*
 * Describes tableware data: a title, subtitle, bottom tip and an optional list of items, written
 * to and read from a Parcel by hand. A null list is written as a single 0; otherwise the layout is
 * 1, the item count, then each item's own fields in turn. createFromParcel reads the same layout
 * back through the item class's CREATOR.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

/**
 * 餐具数据
 */
data class PreOrderTablewareEntity(
        val title: String?,
        val sub_title: String?,
        val bottom_tips: String?,
        val list: List<PreOrderTablewareListItemEntity>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(sub_title)
            writeString(bottom_tips)
            // The count is written because the reader must know how many items to pull; for
            // example, two items are written as 1, 2, item, item.
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                list.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreOrderTablewareEntity> {
            override fun createFromParcel(parcel: Parcel): PreOrderTablewareEntity {
                return PreOrderTablewareEntity(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else {
                            // The count pre-sizes the ArrayList and bounds the loop; a count of 0
                            // gives an empty list rather than null, so empty and missing lists
                            // stay distinct.
                            parcel.readInt().let {
                                ArrayList<PreOrderTablewareListItemEntity>(it).apply {
                                    for (i in 0 until it) {
                                        add(PreOrderTablewareListItemEntity.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<PreOrderTablewareEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
