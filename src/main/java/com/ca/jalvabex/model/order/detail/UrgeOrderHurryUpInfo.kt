/*
 * Holds four optional text fields and an optional list of label items, and writes them to and
 * reads them from an Android Parcel in that order. The list is laid out as a presence int, then
 * the element count, then each item's own payload. createFromParcel must consume exactly this
 * sequence.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UrgeOrderHurryUpInfo(
        val customerTopContent: String? = null,
        val delivererTopContent: String? = null,
        val middleContent: String? = null,
        val bottomContent: String? = null,
        val labelInfoList: List<UrgeOrderHurryUpInfoLabelInfoItem>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UrgeOrderHurryUpInfo> {
        override fun createFromParcel(parcel: Parcel): UrgeOrderHurryUpInfo {
            return UrgeOrderHurryUpInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf {
                        it != 0
                    }?.let {
                        // Items are rebuilt through parcelableCreator, which finds the item
                        // class's CREATOR from its reified type. A flag of 1 followed by a count
                        // of 0 yields an empty list, not null.
                        ArrayList<UrgeOrderHurryUpInfoLabelInfoItem>().apply {
                            parcel.readInt().let {
                                repeat(it){
                                    add(parcelableCreator<UrgeOrderHurryUpInfoLabelInfoItem>().createFromParcel(parcel))
                                }
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<UrgeOrderHurryUpInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(customerTopContent)
            writeString(delivererTopContent)
            writeString(middleContent)
            writeString(bottomContent)
            labelInfoList.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach {
                        // Here this is dest from the apply block and the inner it is the list
                        // item, so each item appends its fields to the same parcel.
                        it.writeToParcel(this,flags)
                    }
                }
            }
        }
    }
}
