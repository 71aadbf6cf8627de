/*
 * Flattens one share entry into a Parcel and reads it back in the same order: two nullable
 * strings, an optional Int and an optional list of nullable inner entries. The strings are passed
 * to writeString as they are, null included. The Int and the list each get a 1/0 presence flag.
 * Each list element gets its own flag before the work is handed to HybridShareItemInnerData.
 */
package com.ca.jalvabex.model.hybrid

import android.os.Parcel
import android.os.Parcelable

data class HybridShareItemData(
        val itemTitle: String?,
        val iconName: String?,
        val imageResource: Int?,
        val data: List<HybridShareItemInnerData?>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(itemTitle)
        writeString(iconName)
        // A non-null imageResource writes 1 and then the value, so a resource of 0 is kept, and
        // null writes only 0.
        imageResource?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        data?.run {
            writeInt(1)
            writeInt(size)
            forEach {
                when (it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        } ?: writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HybridShareItemData> {
        override fun createFromParcel(parcel: Parcel): HybridShareItemData {
            return with(parcel) {
                HybridShareItemData(
                        readString(),
                        readString(),
                        when (readInt()) {
                            0 -> null
                            else -> readInt()
                        },
                        when (readInt()) {
                            0 -> null
                            else -> ArrayList<HybridShareItemInnerData?>().apply {
                                // The element count comes first, then each element is either 0 for
                                // null or 1 followed by the inner entry's own fields.
                                repeat(readInt()) {
                                    add(when (readInt()) {
                                        0 -> null
                                        else -> HybridShareItemInnerData.CREATOR.createFromParcel(parcel)
                                    })
                                }
                            }
                        }
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<HybridShareItemData?>(size)
    }
}
