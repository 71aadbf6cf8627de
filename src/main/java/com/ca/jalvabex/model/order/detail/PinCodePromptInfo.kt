/*
 * Carries a title and an optional list of prompt items through an Android Parcel. writeToParcel
 * writes the title, a null flag, the item count and then each item, and CREATOR.createFromParcel
 * reads them back in that same order, building each item with PinCodePromptItemInfo.CREATOR.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class PinCodePromptInfo(
    val title: String?,
    val list: List<PinCodePromptItemInfo>?
) : Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static field, which is how Android's Parcelable mechanism finds
         * it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinCodePromptInfo> {
            override fun createFromParcel(parcel: Parcel): PinCodePromptInfo {
                // The first int is the null flag and the second is the size, so a two-item list
                // reads as 1, 2, then three strings for each item.
                return PinCodePromptInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<PinCodePromptItemInfo>(size)
                            .apply {
                                for (i in 0 until size) {
                                    add(PinCodePromptItemInfo.CREATOR.createFromParcel(parcel))
                                }
                            }
                    }
                )
            }

            override fun newArray(size: Int): Array<PinCodePromptInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A lone 0 stands for a null list, so an empty list (written as 1, 0) still comes back as
        // empty rather than null.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { dest.apply { it.writeToParcel(this, flags) } }
        }
    }
}
