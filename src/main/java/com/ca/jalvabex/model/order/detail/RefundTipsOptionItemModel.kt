/*
 * Represents one selectable tip option whose amount and selected flag can change after it is
 * created. Only type, amount and selected are written to the Parcel. modifyAmount sits outside the
 * primary constructor, so it is not parceled and is not part of the data class equals or copy.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class RefundTipsOptionItemModel(
    val type: String?,
    var amount: String?,
    var selected: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefundTipsOptionItemModel> {
            override fun createFromParcel(parcel: Parcel): RefundTipsOptionItemModel {
                return RefundTipsOptionItemModel(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RefundTipsOptionItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The type must match exactly, so a value such as "custom" in lower case does not count as a
     * custom tip.
     */
    fun isCustomTip() = type == "CUSTOM"

    /**
     * Uses modifyAmount when it is set, so with amount "5" and modifyAmount "7" this returns "7".
     */
    fun getSelectedAmount() = if (modifyAmount != null) modifyAmount else amount

    var modifyAmount: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(amount)
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (selected == true) 1 else 0)
        }
    }
}
