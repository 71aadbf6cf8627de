/*
 * Holds a hot word and its count, which Gson fills into nullable private fields, with getters that
 * substitute "" and 0. In parcel form the nullable count is written as a presence flag followed by
 * the value.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotWordInfo(
    @SerializedName("hotWord")
    private val _hotWord: String?,
    @SerializedName("count")
    private val _count: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotWordInfo> = object : Parcelable.Creator<HotWordInfo> {
            override fun createFromParcel(parcel: Parcel) = HotWordInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<HotWordInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Falls back to "" when no word was parsed, so callers never see null; an absent count
     * likewise reads as 0.
     */
    val hotWord: String
        get() = _hotWord ?: ""

    val count: Int
        get() = _count ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(_hotWord)
            // Presence flag first, then the value when present
            if (_count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(_count)
            }
        }
    }
}
