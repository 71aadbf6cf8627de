/*
 * Holds a member's VIP state and a list of grade entries. It parcels them with a 0/1 presence flag
 * before each nullable Int, Boolean or list, while strings are written directly, so the reader
 * must follow the writer's field order exactly. Lookups match vipGrade against the list's
 * currentVipGrade values and fall back to index 0, so currentGradle is the first entry when
 * nothing matches. vipPayInfo is declared outside the constructor and is not written to the
 * Parcel, so it is null after unparceling.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.vip.constants.VipOpenGradeEnum

/**
 * description： 会员详情
 */
data class MemberDetailEntityV2(
    val vipUser: Boolean?,
    val extVipType: String?,
    val userVipOpenStatus: String?,
    val vipGrade: Int?,
    val openVipGrade: Int?,
    val ruleDescriptionTitle: String?,
    val ruleDescriptionUrl: String?,
    val vipManage: String?,
    val vipGradeInfos: List<VipGradeItemInfo>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (vipUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its presence flag: 1 for true, 0 for false.
            parcel.writeInt(if (vipUser) 1 else 0)
        }
        parcel.writeString(extVipType)
        parcel.writeString(userVipOpenStatus)
        if (vipGrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vipGrade)
        }
        if (openVipGrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(openVipGrade)
        }
        parcel.writeString(ruleDescriptionTitle)
        parcel.writeString(ruleDescriptionUrl)
        parcel.writeString(vipManage)
        if (vipGradeInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size precedes the entries so the reader knows how many VipGradeItemInfo objects
            // to read back.
            parcel.writeInt(vipGradeInfos.size)
            vipGradeInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberDetailEntityV2> {
        override fun createFromParcel(parcel: Parcel): MemberDetailEntityV2 {
            return MemberDetailEntityV2(
                if (parcel.readInt() == 0) null else if (parcel.readInt() != 0) true else false,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val length = parcel.readInt()
                    val vipGradeInfos = mutableListOf<VipGradeItemInfo>()
                    repeat(length) {
                        vipGradeInfos.add(VipGradeItemInfo.CREATOR.createFromParcel(parcel))
                    }
                    vipGradeInfos
                }
            )
        }

        override fun newArray(size: Int): Array<MemberDetailEntityV2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 是否已订阅会员
     */
    fun isVipSubscribed(): Boolean {
        // Subscribed only when the open status is exactly the string "3"; null or any other value
        // gives false.
        return userVipOpenStatus == "3"
    }

    /**
     * 获取当前等级的索引，找不到时为0
     */
    fun getCurrentGradeIndex(): Int {
        // E.g. with grades listed as [1, 2, 3] and vipGrade 2, the index is 1. With vipGrade 4 or
        // a null list, it is 0.
        return vipGradeInfos?.indexOfFirst { it.currentVipGrade == vipGrade }?.takeIf { it >= 0 } ?: 0
    }

    /**
     * 当前等级信息
     */
    val currentGradle: VipGradeItemInfo? get() = vipGradeInfos?.getOrNull(getCurrentGradeIndex())

    /**
     * 指定vip是否是在当前等级开通vip
     */
    fun isOpenVipGrade(): Boolean {
        // True only when openVipGrade is set and equals the grade held by VipOpenGradeEnum.OPEN.
        return openVipGrade != null && openVipGrade == VipOpenGradeEnum.OPEN.grade
    }


    /**
     * vip支付信息
     */
    var vipPayInfo: MembershipPayInfoBean? = null
}
