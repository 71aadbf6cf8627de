/*
 * Holds an optional list of detail items plus three optional strings, and writes them to an
 * Android Parcel and reads them back. writeToParcel and createFromParcel must keep the same order:
 * a presence flag for details, then its size and each item, then cancelType, iconType and tips.
 */
package com.ca.jalvabex.customer.app.p_user.vip.model

import android.os.Parcel
import android.os.Parcelable

data class EffectiveData(
    val details: List<VipDetailsItemData>?,
    val cancelType: String?,
    val iconType: String?,
    val tips: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EffectiveData> {
            override fun createFromParcel(source: Parcel): EffectiveData {
                // A flag of 0 means details was null; otherwise the next int is the item count, so
                // flag 1 followed by 2 reads two items.
                val details = if (source.readInt() == 0) null else mutableListOf<VipDetailsItemData>().also {
                    for (i in 0 until source.readInt()) {
                        it.add(VipDetailsItemData.CREATOR.createFromParcel(source))
                    }
                }
                // Arguments are evaluated left to right, so the strings are read in the order they
                // were written.
                return EffectiveData(details, source.readString(), source.readString(), source.readString())
            }
            override fun newArray(size: Int): Array<EffectiveData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (details == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(details.size)
            details.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(cancelType)
        dest.writeString(iconType)
        dest.writeString(tips)
    }

    override fun describeContents() = 0
}
