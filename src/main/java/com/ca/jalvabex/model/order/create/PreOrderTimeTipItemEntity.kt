/*
 * Defines a Parcelable wrapper for one nullable line of text, used as an element of the tip list.
 * Its parcel form is that single string, written and read in matching order.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

data class PreOrderTimeTipItemEntity(
    val content:String?
):Parcelable{
    private constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    /**
     * Writes just one string, which is all the parent's item loop consumes per element when it
     * reads items back to back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderTimeTipItemEntity> {
        override fun createFromParcel(parcel: Parcel): PreOrderTimeTipItemEntity {
            return PreOrderTimeTipItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<PreOrderTimeTipItemEntity?> {
            return arrayOfNulls(size)
        }
    }
}
