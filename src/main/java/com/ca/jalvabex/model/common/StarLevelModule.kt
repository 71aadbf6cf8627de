/*
 * Describes a star-rating display: a nullable score plus an optional tint, drawable resource id
 * and text size, made Parcelable for passing between components. Each nullable primitive is stored
 * as an int flag, 0 for null and 1 for present, with the value following only when present.
 */
package com.ca.jalvabex.model.common

import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable

data class StarLevelModule(
    val score: Double?,
    val color: ColorStateList? = null,
    val resDrawable: Int? = null,
    val scoreTestSize: Float? = null
) : Parcelable {
    /**
     * Reads in exactly the write order, checking each flag first; for a null score the stream
     * holds only 0, so the next read goes straight to color.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readParcelable(StarLevelModule::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readFloat() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (score == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(score)
        }
        // writeParcelable records a null itself, so color needs no separate flag.
        parcel.writeParcelable(color, flags)
        if (resDrawable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(resDrawable)
        }
        if (scoreTestSize == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(scoreTestSize)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StarLevelModule> {
        override fun createFromParcel(parcel: Parcel): StarLevelModule {
            return StarLevelModule(parcel)
        }

        override fun newArray(size: Int): Array<StarLevelModule?> {
            return arrayOfNulls(size)
        }
    }
}
