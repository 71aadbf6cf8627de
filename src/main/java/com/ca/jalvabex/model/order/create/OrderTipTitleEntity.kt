/*
 * Holds two strings and an optional hint, and parcels them in a fixed order: text, subText, then a
 * presence flag and the hint's own data.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.common.PromptTipEntity
import kotlinx.parcelize.parcelableCreator

data class OrderTipTitleEntity(
    val text: String?,
    val subText: String?,
    val hint: PromptTipEntity?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderTipTitleEntity> {
        override fun createFromParcel(parcel: Parcel): OrderTipTitleEntity {
            return OrderTipTitleEntity(
                parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<PromptTipEntity>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderTipTitleEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(subText)
        if (hint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written only after flag 1, matching the reader, which skips the hint when it reads
            // 0.
            hint.writeToParcel(dest, flags)
        }
    }
}
