/*
 * Holds a benefit section's index, title and list of card items, and copies them to and from a
 * Parcel. The two strings go first, then a list presence flag, the size and a 0/1 flag before each
 * item. CREATOR reads in exactly that order and hands each present item to
 * MemberBenefitAdItemInfo.CREATOR.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberBenefitAdInfo(val index:String?,val title:String?,val benefitCardInfo:MutableList<MemberBenefitAdItemInfo?>?):MemberBenefitBaseInfo() {
    override fun describeContents()= 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(index)
        dest.writeString(title)
        if (benefitCardInfo == null) {
            dest.writeInt(0)
            // The early return works only while the list is the last field written. If a field
            // were appended after it, that field would not be written when the list is null.
            return
        }
        dest.writeInt(1)
        dest.writeInt(benefitCardInfo.size)
        for (info in benefitCardInfo) {
            if (info == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MemberBenefitAdInfo> {
            override fun createFromParcel(source: Parcel): MemberBenefitAdInfo {
                val index = source.readString()
                val title = source.readString()
                var benefitCardInfo: MutableList<MemberBenefitAdItemInfo?>? = null
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    benefitCardInfo = ArrayList(size)
                    for (i in 0 until size) {
                        benefitCardInfo.add(if (source.readInt() == 0) null else MemberBenefitAdItemInfo.CREATOR.createFromParcel(source))
                    }
                }
                return MemberBenefitAdInfo(index, title, benefitCardInfo)
            }

            override fun newArray(size: Int): Array<MemberBenefitAdInfo?> = arrayOfNulls(size)
        }
    }
}
