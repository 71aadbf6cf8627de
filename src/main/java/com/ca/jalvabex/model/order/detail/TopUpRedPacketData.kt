/*
 * Describes a top-up red packet option with an icon, a price, a type code and a selected flag, and
 * carries it through Parcels. The price and selection are vars, so holders can change them in
 * place. writeToParcel and the private constructor must keep the same field order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class TopUpRedPacketData(
    val icon: String?,
    var price: String?,
    val type: Int?,
    var isSelect: Boolean?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(price)
        // A nullable Int is written as a flag and then the value. For example, type 2 gives 1, 2,
        // and null gives 0.
        type.let { if (it == null) parcel.writeInt(0) else parcel.writeInt(1); it?.let { ito -> parcel.writeInt(ito) } }
        isSelect.let { if (it == null) parcel.writeInt(0) else parcel.writeInt(1); it?.let { ito -> parcel.writeInt(if (ito == true) 1 else 0) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TopUpRedPacketData> {
        override fun createFromParcel(parcel: Parcel): TopUpRedPacketData = TopUpRedPacketData(parcel)

        override fun newArray(size: Int): Array<TopUpRedPacketData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopUpRedPacketData> = Creator()

        private const val TYPE_CUSTOM = 2
    }

    /**
     * Returns true only when type equals 2; a null type yields false.
     */
    fun isCustomPrice() = type != null && type == TYPE_CUSTOM
}
