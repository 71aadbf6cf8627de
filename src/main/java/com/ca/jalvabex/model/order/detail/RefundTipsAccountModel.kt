/*
 * Describes one refund account choice, with a mode number, name, description and selection state,
 * and passes it through a Parcel. Each nullable Int or Boolean is written as a presence flag
 * followed by its value, and createFromParcel reads back the same sequence.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class RefundTipsAccountModel(
    val refundMode: Int?,
    val accountName: String?,
    val accountDesc: String?,
    val selected: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefundTipsAccountModel> {
            override fun createFromParcel(parcel: Parcel): RefundTipsAccountModel {
                // A flag of 0 gives null; otherwise the next int is the value, so a refundMode of
                // 3 is stored as 1, 3.
                return RefundTipsAccountModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RefundTipsAccountModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (refundMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refundMode)
        }
        dest.writeString(accountName)
        dest.writeString(accountDesc)
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // selected is written as 1 or 0 and read back as value != 0, so true is stored as the
            // pair 1, 1.
            dest.writeInt(if (selected) 1 else 0)
        }
    }
}
