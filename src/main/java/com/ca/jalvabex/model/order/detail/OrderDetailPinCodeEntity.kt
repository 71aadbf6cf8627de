/*
 * Holds a pin code, an optional PinCodePromptInfo and a hide flag, and moves them through Android
 * parcels in a fixed order. The code string comes first, then a dialog presence flag and the
 * nested dialog's own fields, then the hide flag as a presence int plus a value int.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailPinCodeEntity(
    val code: String?,
    val dialog: PinCodePromptInfo?,
    val isHideCode: Boolean?,

    ) : Parcelable {

    companion object{

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetailPinCodeEntity> {
            override fun createFromParcel(parcel: Parcel): OrderDetailPinCodeEntity {
                return OrderDetailPinCodeEntity(parcel)
            }

            override fun newArray(size: Int): Array<OrderDetailPinCodeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        code = parcel.readString(),
        dialog = parcel.readInt().let { b ->
            if (b != 0) PinCodePromptInfo.CREATOR.createFromParcel(parcel) else null
        },
        isHideCode = parcel.readInt().let { b ->
            if (b != 0) parcel.readInt() != 0 else null
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(code)
            writeInt(if (dialog != null) 1 else 0)
            dialog?.writeToParcel(this, flags)
            writeInt(if (isHideCode != null) 1 else 0)
            isHideCode?.let { writeInt(if (it) 1 else 0) }
        }
    }
}
