/*
 * Holds one note's id, title, head image and link as nullable strings, parcelled as four strings
 * in declaration order. MultipleDineInListData writes these objects inline and reads them through
 * CREATOR, so changing the field order here changes that layout as well.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 笔记Item信息
 */
data class NewDineInNoteInfoData(
    val noteId: String?,
    val noteTitle: String?,
    val noteHeadImage: String?,
    val noteFtLink: String?
) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel emits them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noteId)
        parcel.writeString(noteTitle)
        parcel.writeString(noteHeadImage)
        parcel.writeString(noteFtLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewDineInNoteInfoData> {
            override fun createFromParcel(parcel: Parcel): NewDineInNoteInfoData {
                return NewDineInNoteInfoData(parcel)
            }

            override fun newArray(size: Int): Array<NewDineInNoteInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
