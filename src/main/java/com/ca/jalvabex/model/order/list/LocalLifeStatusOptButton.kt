/*
 * Describes an action button with a numeric type, label, style and optional points text, checks
 * two fixed codes, and serialises itself to a Parcel. Each nullable int is written as a presence
 * marker followed by its value, and the creator reads markers and values in that same order.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class LocalLifeStatusOptButton(
    val type: Int?,
    val name: String?,
    val style: Int?,
    val integralDesc: String? = null,
    val platformPoint: String? = null
) : Parcelable {

    /**
     * Returns true only for style 1, so null or any other value gives false.
     */
    fun isHighStyle(): Boolean {
        return style != null && style == 1
    }

    /**
     * Returns true only for type 5, so null yields false.
     */
    fun isEvaluateActionType(): Boolean{
        return type != null && type == 5
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalLifeStatusOptButton> {
            override fun createFromParcel(parcel: Parcel) = LocalLifeStatusOptButton(
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                style = if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                integralDesc = parcel.readString(),
                platformPoint = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LocalLifeStatusOptButton>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(name)
        if (style == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(style)
        }
        parcel.writeString(integralDesc)
        parcel.writeString(platformPoint)
    }
}
