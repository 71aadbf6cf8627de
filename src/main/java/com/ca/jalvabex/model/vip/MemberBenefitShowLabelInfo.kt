/*
 * Holds a label-style benefit row with index, title, big icon, subtitle and right label, all
 * nullable strings, and writes them to a Parcel in declaration order. createFromParcel reads the
 * five strings back by position, and the static CREATOR is what Android uses to rebuild the
 * object.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 *  标签展示type
 */
class MemberBenefitShowLabelInfo(
    val index : String?,
    val title: String?,
    val bigIcon: String?,
    val subTitle: String?,
    val rightLabel: String?
) : MemberBenefitBaseInfo()  {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString and readString carry null values through unchanged, so these string fields need
     * no presence flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(index)
        dest.writeString(title)
        dest.writeString(bigIcon)
        dest.writeString(subTitle)
        dest.writeString(rightLabel)
    }

    class Creator : Parcelable.Creator<MemberBenefitShowLabelInfo> {
        override fun createFromParcel(parcel: Parcel): MemberBenefitShowLabelInfo {
            return MemberBenefitShowLabelInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MemberBenefitShowLabelInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBenefitShowLabelInfo> = Creator()
    }
}
