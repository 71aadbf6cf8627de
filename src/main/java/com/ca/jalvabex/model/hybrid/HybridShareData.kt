/*
 * Flattens a share payload, a title plus an optional list of nullable items, into a Parcel and
 * rebuilds it in the same field order. Each nullable level is preceded by a 1/0 presence flag, and
 * each item is handed to HybridShareItemData's own writer and creator.
 */
package com.ca.jalvabex.model.hybrid

import android.os.Parcel
import android.os.Parcelable

data class HybridShareData(
        val title: String,
        val share: List<HybridShareItemData?>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // For share = [item, null] the stream is 1, 2, 1, the item's fields, 0, and a null list
        // writes just 0.
        share?.run {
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

    companion object CREATOR : Parcelable.Creator<HybridShareData> {
        override fun createFromParcel(parcel: Parcel): HybridShareData {
            return with(parcel) {
                HybridShareData(
                        readString()!!,
                        when (readInt()) {
                            0 -> null
                            else -> ArrayList<HybridShareItemData?>().apply {
                                // The size read here drives the loop, so each item must read back
                                // exactly what it wrote, or every later field shifts.
                                repeat(readInt()) {
                                    add(when (readInt()) {
                                        0 -> null
                                        else -> HybridShareItemData.CREATOR.createFromParcel(parcel)
                                    })
                                }
                            }
                        }
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<HybridShareData?>(size)
    }
}
