/*
 * Holds six optional text fields, an optional list of TopUpRedPacketData entries and an addition
 * type, and writes them to and reads them from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel stores no
 * field names and each read takes the next value written.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

data class TopUpRedPacketModel(
        val title: String?,
        val desc: String?,
        val taxRateDesc: String?,
        val currency: String?,
        val min: String?,
        val max: String?,
        //选择的加价金额
        val additionRiderFeesPriceList: MutableList<TopUpRedPacketData>?,
        val additionType: String?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<TopUpRedPacketModel> {
        override fun createFromParcel(parcel: Parcel): TopUpRedPacketModel {
            return TopUpRedPacketModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let {
                        // A zero flag means the list was null when written, and any other value
                        // counts as present, so an empty list comes back as an empty ArrayList
                        // rather than null.
                        if (it == 0) {
                            null
                        } else {
                            val size = parcel.readInt()
                            // The count read just above serves as both the initial capacity and
                            // the loop count, and each element reads its own fields from the same
                            // parcel.
                            ArrayList<TopUpRedPacketData>(size).apply {
                                repeat(size) {
                                    add(TopUpRedPacketData.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    },
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TopUpRedPacketModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeString(taxRateDesc)
        dest.writeString(currency)
        dest.writeString(min)
        dest.writeString(max)
        // A null list cannot be written as a bare size, so a flag int goes first: a two-item list
        // is written as 1, then 2, then both items' payloads.
        if (additionRiderFeesPriceList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(additionRiderFeesPriceList.size)
            additionRiderFeesPriceList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(additionType)
    }

}
