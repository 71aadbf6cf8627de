/*
 * Holds a single contact entry and makes it Parcelable by hand. writeToParcel and createFromParcel
 * must read and write the fields in the same order: content, a presence flag for type followed by
 * its value if present, then title and link.
 */
package com.ca.jalvabex.customer.app.setting.model

import android.os.Parcel
import android.os.Parcelable

data class ContactWayV2BeanItem(
    val content: String?,
    val type: Int?,
    val title: String?,
    val link: String?
): Parcelable {

    /**
     * A null type maps to 0, so callers cannot tell a missing type from an explicit 0.
     */
    val contactType: Int get() {
        return this.type ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, type 5 writes 1 and then 5, while a null type writes only 0, which keeps the
     * reads in createFromParcel aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        if (type == null) {
            dest.writeInt(0x00)
        } else {
            dest.writeInt(0x01)
            dest.writeInt(type)
        }
        dest.writeString(title)
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactWayV2BeanItem> = object : Parcelable.Creator<ContactWayV2BeanItem> {
            override fun createFromParcel(parcel: Parcel): ContactWayV2BeanItem {
                // a leading 0 marks a null type, otherwise the type value follows
                return ContactWayV2BeanItem(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ContactWayV2BeanItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
