/*
 * Wraps one member-area benefit as a raw type string plus a detail object whose concrete class
 * varies, and maps that string to the numeric view types of MemberBenefitType. Parceling stores
 * the type string and passes the detail to writeParcelable. That call records the detail's
 * concrete class, so readParcelable can rebuild the right subclass through that class's CREATOR.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * 会员区域，权益类型数据实体
 */
data class MemberBenefitInfoV2(
    private  val type: String?,
    val privilegeDetailInfo: MemberBenefitBaseInfo?
): Parcelable {

    /**
     * Each known name maps to the enum entry of the same name; for example, "BENEFIT_ADS" gives 3.
     * Null or any unrecognised string falls to the else branch and gives BENEFIT_COMMON, which is
     * 4.
     */
    fun getViewType() : Int {
        return  when(type){
            "BENEFIT_SHOW_LABEL" -> MemberBenefitType.BENEFIT_SHOW_LABEL.type
            "BENEFIT_JUMP_LINK" -> MemberBenefitType.BENEFIT_JUMP_LINK.type
            "BENEFIT_COUPONS" -> MemberBenefitType.BENEFIT_COUPONS.type
            "BENEFIT_JUMP_CASHBACK" -> MemberBenefitType.BENEFIT_JUMP_CASHBACK.type
            "BENEFIT_BIRTHDAY_GIFT" -> MemberBenefitType.BENEFIT_BIRTHDAY_GIFT.type
            "BENEFIT_AD_BANNER" -> MemberBenefitType.BENEFIT_AD_BANNER.type
            "BENEFIT_PREMIUM_DELIVERY" -> MemberBenefitType.BENEFIT_PREMIUM_DELIVERY.type
            "BENEFIT_VOUCHER_FREE" -> MemberBenefitType.BENEFIT_VOUCHER_FREE.type
            "BENEFIT_BANNER" -> MemberBenefitType.BENEFIT_BANNER.type
            "BENEFIT_COMMON" -> MemberBenefitType.BENEFIT_COMMON.type
            "BENEFIT_ADS" -> MemberBenefitType.BENEFIT_ADS.type
            else -> MemberBenefitType.BENEFIT_COMMON.type
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // A null detail is written as a null marker and read back as null. The class loader of
        // MemberBenefitInfoV2 is used to resolve the class name that was stored.
        dest.writeParcelable(privilegeDetailInfo, flags)
    }

    class Creator : Parcelable.Creator<MemberBenefitInfoV2> {
        override fun createFromParcel(parcel: Parcel): MemberBenefitInfoV2 {
            return MemberBenefitInfoV2(
                parcel.readString(),
                parcel.readParcelable(MemberBenefitInfoV2::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MemberBenefitInfoV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBenefitInfoV2> = Creator()
    }

}
