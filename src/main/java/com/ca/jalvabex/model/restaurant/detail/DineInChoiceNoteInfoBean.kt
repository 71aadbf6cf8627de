/*
 * Holds one note entry's id, title, image and detail link as nullable strings, and parcels them as
 * four strings in a fixed order.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class DineInChoiceNoteInfoBean(val noteId: String?,
                               val noteTitle: String?,
                               val noteImg: String?,
                               val detailUrl: String?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * DineInChoiceNote calls this for each list entry, so these four strings sit inline in the
     * outer parcel with no header of their own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(noteId)
        dest.writeString(noteTitle)
        dest.writeString(noteImg)
        dest.writeString(detailUrl)
    }

    companion object CREATOR : Parcelable.Creator<DineInChoiceNoteInfoBean> {
        override fun createFromParcel(parcel: Parcel): DineInChoiceNoteInfoBean {
            // Kotlin evaluates the named arguments in the order written, so they must stay in the
            // same order as writeToParcel.
            return DineInChoiceNoteInfoBean(
                noteId = parcel.readString(),
                noteTitle = parcel.readString(),
                noteImg = parcel.readString(),
                detailUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DineInChoiceNoteInfoBean?> = arrayOfNulls(size)
    }
}
