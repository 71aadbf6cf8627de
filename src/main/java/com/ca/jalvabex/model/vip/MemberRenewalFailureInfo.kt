/*
 * Models a renewal-failure notice with a title, a list of hint models and a button label, and
 * parcels it. The title is written first, then a 0/1 null flag for the list, its size and one flag
 * per element, then the button. The Parcel constructor reads them in that order. Because this is a
 * data class, equality, hashing and copy use these three properties.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.CommonHintDialogModel

data class MemberRenewalFailureInfo(
    val title: String?,
    val content: List<CommonHintDialogModel?>?,
    val button: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else {
            ArrayList<CommonHintDialogModel?>().apply {
                // The count is read once up front, and each element then starts with its own flag,
                // where 0 yields a null entry.
                for (i in 0 until parcel.readInt()) {
                    add(if (parcel.readInt() == 0) null else CommonHintDialogModel.CREATOR.createFromParcel(
                        parcel
                    ))
                }
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(content.size)
            content.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // The button follows the whole list, so the list section must be read completely before
        // this value.
        parcel.writeString(button)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberRenewalFailureInfo> {
        override fun createFromParcel(parcel: Parcel): MemberRenewalFailureInfo {
            return MemberRenewalFailureInfo(parcel)
        }

        override fun newArray(size: Int): Array<MemberRenewalFailureInfo?> {
            return arrayOfNulls(size)
        }
    }
}
