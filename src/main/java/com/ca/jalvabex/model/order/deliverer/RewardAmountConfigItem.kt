/*
 * One selectable reward amount option, where amount and isSelected can be changed after creation.
 * In the parcel the four strings come first in field order, then isSelected as a flag followed by
 * a 1 or 0, and icon last. The constructor reads the same sequence. isOtherAmount marks the entry
 * whose remarkCode is "OTHER".
 */
package com.ca.jalvabex.model.order.deliverer

import android.os.Parcel
import android.os.Parcelable

data class RewardAmountConfigItem(
    var amount: String?,
    val remarkText: String?,//文本
    val amountText: String?,
    val remarkCode: String?,//备注标识
    var isSelected: Boolean?,
    val icon:String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        dest.writeString(remarkText)
        dest.writeString(amountText)
        dest.writeString(remarkCode)
        // The inner writeInt(1) runs while the argument is being evaluated, before the outer call.
        // So true is written as 1, 1, false as 1, 0 and null as a lone 0, which matches the
        // constructor.
        dest.writeInt(isSelected?.let {
            dest.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        dest.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<RewardAmountConfigItem> {
        override fun createFromParcel(parcel: Parcel): RewardAmountConfigItem {
            return RewardAmountConfigItem(parcel)
        }

        override fun newArray(size: Int): Array<RewardAmountConfigItem?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Returns an empty string when amount is null, so callers never get null.
     */
    fun getAmountOrEmpty(): CharSequence {
        return amount ?: ""
    }

    //是否为其他金额
    fun isOtherAmount(): Boolean {
        return remarkCode == "OTHER"
    }


}
