/*
 * Holds a cover label's key, display name and three colour strings, and writes them into a Parcel
 * as five strings.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

data class CoverLabelBean(
    val key: String?,
    val name: String?,
    val textColor: String?,
    val bgColor: String?,
    val borderColor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (key, name, text colour, background colour, border colour) must match the
     * five readString calls in createFromParcel, because a Parcel carries no field names. Null
     * strings pass through writeString and readString unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(textColor)
        dest.writeString(bgColor)
        dest.writeString(borderColor)
    }

    companion object CREATOR : Parcelable.Creator<CoverLabelBean> {
        override fun createFromParcel(parcel: Parcel): CoverLabelBean {
            return CoverLabelBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CoverLabelBean?> {
            return arrayOfNulls(size)
        }
    }
}
