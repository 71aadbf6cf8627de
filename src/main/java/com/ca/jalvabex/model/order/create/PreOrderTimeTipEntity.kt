/*
 * Defines a Parcelable tip made of a title, an optional list of line items and a button label. The
 * private Parcel constructor reads fields in the same order that writeToParcel writes them: title,
 * then the list, then button. The companion CREATOR builds instances through that constructor, so
 * a change to one field order needs the same change in the other.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderTimeTipEntity(
    val title:String?,
    val content:MutableList<PreOrderTimeTipItemEntity>?,
    val button:String?
):Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then item count followed by the items
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
            PreOrderTimeTipItemEntity.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()) {
    }





    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Copies the property into a local so the null check smart-casts it for the loop.
        val content = content
        if (content == null) {
            // A single 0 marks a null list; an empty list instead writes 1 then 0 and reads back
            // as an empty list, not null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            for (item in content) {
                // Each item writes itself inline with no per-item length, so the reader must call
                // the item CREATOR once per counted item.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(button)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderTimeTipEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderTimeTipEntity {
            return PreOrderTimeTipEntity(parcel)
        }

        override fun newArray(size: Int): Array<PreOrderTimeTipEntity?> {
            return arrayOfNulls(size)
        }
    }
}
