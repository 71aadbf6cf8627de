/*
 * Holds a label, an amount and an optional prompt tip, and writes them to an Android Parcel by
 * hand. The tip follows a 0/1 presence flag, so the private parcel constructor must read label,
 * amount, flag and then tip in exactly the order writeToParcel writes them.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.common.PromptTipEntity
import kotlinx.parcelize.parcelableCreator

data class ProvinceInfoEntity(
    val label: String?, val amount: String?,
    val hint: PromptTipEntity?
) : Parcelable {
    /**
     * The tip is rebuilt through PromptTipEntity's creator only when the flag is nonzero, which
     * matches the 1 that writeToParcel writes before hint's own fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<PromptTipEntity>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(amount)
        if (hint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hint.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProvinceInfoEntity> {
        override fun createFromParcel(parcel: Parcel): ProvinceInfoEntity {
            return ProvinceInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<ProvinceInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
