/*
 * Carries the title, optional subtitle texts, privilege entries and notes for VIP privilege tips,
 * and copies them into an Android Parcel. The Parcel constructor reads everything back in write
 * order: the VipRightsData list as a presence flag, a count and the elements, then three strings,
 * then the notes list.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class VipPrivilegeTipsData(
    val privilegeDetails: List<VipRightsData>?,
    val title: String,
    val subTitle: String?,
    val privilegeTitle: String?,
    val importantNotes: List<String>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then element count, then the elements
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<VipRightsData>().createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (privilegeDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(privilegeDetails.size)
            for (vipRightsData in privilegeDetails) {
                vipRightsData.writeToParcel(parcel, flags)
            }
        }
        // title is non-null here, and the reading constructor applies !! to the string read at
        // this position. If writes and reads fall out of step, that read throws.
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(privilegeTitle)
        // writeStringList keeps null apart from an empty list, which matches createStringArrayList
        // on the read side.
        parcel.writeStringList(importantNotes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipPrivilegeTipsData> {
        override fun createFromParcel(parcel: Parcel): VipPrivilegeTipsData {
            return VipPrivilegeTipsData(parcel)
        }

        override fun newArray(size: Int): Array<VipPrivilegeTipsData?> {
            return arrayOfNulls(size)
        }
    }
}
