/*
 * Bundles an optional EffectiveData, an optional list of VipRecordsData and a tip string for
 * Parcel transfer. Nested objects are written inline through their own writeToParcel and read back
 * through their CREATOR. Each is preceded by an int flag: 1 when present and 0 when null. The
 * record list also carries its size, and the reader must consume fields in exactly the written
 * order.
 */
package com.ca.jalvabex.customer.app.p_user.vip.model

import android.os.Parcel
import android.os.Parcelable

data class VipManagerInfoData(
    val effectiveData:EffectiveData?,
    val vipRecords:List<VipRecordsData>?,
    val vipRecordTip:String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipManagerInfoData> {
            override fun createFromParcel(source: Parcel): VipManagerInfoData {
                // A flag of 0 skips the nested read, so a null effectiveData takes up just one
                // int.
                val effectiveData = if (source.readInt() == 0) null else EffectiveData.CREATOR.createFromParcel(source)
                val vipRecords = if (source.readInt() == 0) null else mutableListOf<VipRecordsData>().also {
                    for (i in 0 until source.readInt()) {
                        it.add(VipRecordsData.CREATOR.createFromParcel(source))
                    }
                }
                // vipRecordTip comes last, after the whole record list has been read.
                return VipManagerInfoData(effectiveData, vipRecords, source.readString())
            }
            override fun newArray(size: Int): Array<VipManagerInfoData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (effectiveData == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            effectiveData.writeToParcel(dest, flags)
        }

        if (vipRecords == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(vipRecords.size)
            vipRecords.forEach { it.writeToParcel(dest, flags) }
        }

        dest.writeString(vipRecordTip)
    }

    override fun describeContents() = 0
}
