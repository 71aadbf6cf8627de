/*
 * Holds the text fields and nested objects for a VIP membership detail screen and moves them
 * through an Android Parcel. writeToParcel writes the nine strings, then the thumbnail list, then
 * the three nested objects, then extVipType. The Parcel constructor reads them back in that same
 * order, so both sides must change together. Each nullable nested value is preceded by an int
 * flag, 0 for null and 1 for present, and the list also carries its size.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

class MemberDetailInfo(
    val userVipOpenStatus: String?,
    val saveUnit: String?,
    val savePrice: String?,
    val title: String?,
    val subTitle: String?,
    val vipManage: String?,
    val ruleDescriptionTitle: String?,
    val ruleDescriptionUrl: String?,
    val benefitTotalNum: String?,
    val memberThumbnail: List<MemberBenefitsThumbnailInfo?>?,
    val memberPayInfo: MemberDetailPayInfo?,
    val retentionClaimInfo: RetentionClaimInfo?,
    val renewalFailureInfo: MemberRenewalFailureInfo?,
    val extVipType:String?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each read consumes the parcel in exactly
     * the order writeToParcel wrote it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
                // A 0 flag means the list itself was null; any other value means an element count
                // follows.
                if (it == 0){
                    null
                } else{
                    ArrayList<MemberBenefitsThumbnailInfo?>().apply {
                        // The count is read once when the range is built, and then each element
                        // starts with its own 0/1 null flag.
                        for (i in 0 until parcel.readInt()) {
                            add(if (parcel.readInt() == 0) null else MemberBenefitsThumbnailInfo.CREATOR.createFromParcel(
                                parcel
                            ))
                        }
                    }
                }
            },
        if(parcel.readInt() == 0) null else MemberDetailPayInfo.CREATOR.createFromParcel(
            parcel
        ),
        if(parcel.readInt() == 0) null else RetentionClaimInfo.CREATOR.createFromParcel(
            parcel
        ),
        if(parcel.readInt() == 0) null else MemberRenewalFailureInfo.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userVipOpenStatus)
        parcel.writeString(saveUnit)
        parcel.writeString(savePrice)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(vipManage)
        parcel.writeString(ruleDescriptionTitle)
        parcel.writeString(ruleDescriptionUrl)
        parcel.writeString(benefitTotalNum)
        // A two-element list [a, null] is written as 1, 2, 1, a's own fields, 0.
        if (memberThumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberThumbnail.size)
            memberThumbnail.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // The three nested objects use the same flag-then-body layout, and the constructor checks
        // their flags in this same order.
        if (memberPayInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memberPayInfo.writeToParcel(parcel, flags)
        }
        if (retentionClaimInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            retentionClaimInfo.writeToParcel(parcel, flags)
        }
        if (renewalFailureInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            renewalFailureInfo.writeToParcel(parcel, flags)
        }
        // This is written last, so the constructor's final readString picks it up.
        parcel.writeString(extVipType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberDetailInfo> {
        override fun createFromParcel(parcel: Parcel): MemberDetailInfo {
            return MemberDetailInfo(parcel)
        }

        override fun newArray(size: Int): Array<MemberDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
