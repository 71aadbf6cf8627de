/*
 * Carries the text shown for binding an email during order creation, plus an optional nested
 * prompt tip, through an Android Parcel. The three strings are written as plain nullable strings.
 * The tip is preceded by an int flag, which the reader checks before it builds the nested object.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.common.PromptTipEntity
import kotlinx.parcelize.parcelableCreator

data class PreOrderEmailBindInfo(
    val title: String?,
    val subTitle: String?,
    val rightTitle: String?,
    val desc: PromptTipEntity?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(rightTitle)
        // The flag 0 means no tip follows. The flag 1 means the tip's own fields come next in the
        // parcel.
        if (desc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            desc.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderEmailBindInfo> {
        override fun createFromParcel(parcel: Parcel): PreOrderEmailBindInfo {
            return PreOrderEmailBindInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<PromptTipEntity>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreOrderEmailBindInfo?> {
            return arrayOfNulls(size)
        }
    }
}
