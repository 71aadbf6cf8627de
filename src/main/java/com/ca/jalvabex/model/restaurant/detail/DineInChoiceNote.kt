/*
 * Wraps an optional link and an optional list of note entries, and exposes at most three entries
 * for display. writeToParcel stores the link, then a presence flag, then the list, and
 * createFromParcel reads them back in the same order. Each entry is written and read by
 * DineInChoiceNoteInfoBean's own parcel code, so both classes must keep their field order in step.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class DineInChoiceNote(val moreLink: String?,
                            val noteInfoDtoList: List<DineInChoiceNoteInfoBean>?) : Parcelable {

    // Shown only when at least three notes are present
    fun isShowChoiceNote() = !noteInfoDtoList.isNullOrEmpty() && noteInfoDtoList.size >= 3

    /**
     * Builds a new copy of the first three entries on each access, so five notes give entries 0 to
     * 2. A null list yields an empty list.
     */
    val noteList: MutableList<DineInChoiceNoteInfoBean> get() {
        noteInfoDtoList?.let {
            return it.take(3).toMutableList()
        }
        return mutableListOf()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(moreLink)
        // Presence flag, then size and items
        if (noteInfoDtoList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many entries to read.
            dest.writeInt(noteInfoDtoList.size)
            noteInfoDtoList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DineInChoiceNote> {
        override fun createFromParcel(parcel: Parcel): DineInChoiceNote {
            val moreLink = parcel.readString()
            // A 0 flag restores a null list. An empty list was written as flag 1 and size 0, so it
            // comes back as an empty ArrayList, not null.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<DineInChoiceNoteInfoBean>(size).apply {
                    for (i in 0 until size) {
                        add(DineInChoiceNoteInfoBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return DineInChoiceNote(moreLink, list)
        }

        override fun newArray(size: Int): Array<DineInChoiceNote?> = arrayOfNulls(size)
    }
}
