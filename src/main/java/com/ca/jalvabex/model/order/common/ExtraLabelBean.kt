/*
 * Carries a title and content string pair through a Parcel.
 */
package com.ca.jalvabex.model.order.common

import android.os.Parcel
import android.os.Parcelable

data class ExtraLabelBean (
    val title: String?,
    val content: String?
        ): Parcelable {

    /**
     * Reads title and then content, the order writeToParcel writes them; swapping either side
     * would swap the two fields.
     */
    constructor(parcel: Parcel): this(
            parcel.readString(),
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
    }

    /**
     * Parcel readers use CREATOR to rebuild instances; newArray returns null-filled slots for the
     * caller to fill.
     */
    companion object CREATOR: Parcelable.Creator<ExtraLabelBean> {
        override fun createFromParcel(parcel: Parcel): ExtraLabelBean {
            return ExtraLabelBean(parcel)
        }

        override fun newArray(size: Int): Array<ExtraLabelBean?> {
            return arrayOfNulls(size)
        }

    }

}
