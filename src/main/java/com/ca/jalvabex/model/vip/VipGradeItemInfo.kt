/*
 * Copies a VIP grade item (titles, grade, task tips, benefit lists and nested objects) into an
 * Android Parcel and back, by hand. writeToParcel writes the fields in constructor order. Each
 * nullable non-string value is preceded by an int flag: 0 for null, 1 for present.
 * Creator.createFromParcel reads the values back in that same order through the constructor, so
 * the two methods must stay in step. Adding, removing or reordering a field in only one of them
 * shifts every later read. Strings carry no flag because writeString and readString handle null
 * themselves.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.user.VipConsumeTask
import kotlinx.parcelize.parcelableCreator

data class VipGradeItemInfo(
    val title: String?,
    val subTitle: String?,
    val currentVipGrade: Int?,
    val taskTips: String?,
    val taskSubTips: String?,
    val showTaskInfoIcon: Boolean?,
    val taskDetail: VipTaskDetail?,
    val unlockTitle: String?,
    val neverOpenSubTitle: String?, //非vip开通辅助文案
    val benefitTotalNum: Int?,//权益总数
    val retentionClaimInfo: RetentionClaimInfo?,//权益领取信息和挽留提示信息
    val renewalFailureInfo: MemberRenewalFailureInfo?,//续费失败信息
    val memberThumbnail: List<MemberBenefitsThumbnailInfo?>?,//权益缩略图
    val memberBenefits: List<MemberBenefitInfoV2?>?,//VIP权益列表
    val vipConsumeTask: VipConsumeTask?,//vip任务信息
    val vipCashback: VipCashback?, //vip返现
) : Parcelable {
    class Creator : Parcelable.Creator<VipGradeItemInfo> {
        override fun createFromParcel(parcel: Parcel): VipGradeItemInfo {
            // Kotlin evaluates constructor arguments left to right, so each read takes the next
            // value in write order. For currentVipGrade, the first readInt is the flag, and a
            // second readInt for the grade happens only when the flag is not 0.
            return VipGradeItemInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else VipTaskDetail.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else RetentionClaimInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MemberRenewalFailureInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<MemberBenefitsThumbnailInfo?>().apply {
                    // This readInt is the size written before the elements. A size of 0 gives an
                    // empty list, which differs from a null list, signalled by the earlier flag
                    // being 0.
                    repeat(parcel.readInt()) {
                        // The per-element flag matches the write loop, so null entries come back
                        // at their original positions.
                        add(if (parcel.readInt() == 0) null else MemberBenefitsThumbnailInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<MemberBenefitInfoV2?>().apply {
                    repeat(parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else MemberBenefitInfoV2.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcelableCreator<VipConsumeTask>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VipCashback.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of size nulls, for Parcel code that reads arrays of this type.
         */
        override fun newArray(size: Int): Array<VipGradeItemInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipGradeItemInfo> = Creator()
    }

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        if (currentVipGrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentVipGrade)
        }
        parcel.writeString(taskTips)
        parcel.writeString(taskSubTips)

        // The Boolean becomes two ints: the presence flag, then 1 for true or 0 for false. The
        // reader's readInt() != 0 turns it back, so false returns as false, not null.
        if (showTaskInfoIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showTaskInfoIcon) 1 else 0)
        }
        // Nested objects write their own fields inline after the flag, and the same flags value is
        // passed down to them.
        if (taskDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taskDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(unlockTitle)
        parcel.writeString(neverOpenSubTitle)
        if (benefitTotalNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(benefitTotalNum)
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
        // Lists are written as flag, size, then a flag plus element for each entry. For example,
        // [a, null] writes 1, 2, 1, a's fields, 0.
        if (memberThumbnail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberThumbnail.size)
            for (element in memberThumbnail) {
                if (element == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    element.writeToParcel(parcel, flags)
                }
            }
        }
        if (memberBenefits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(memberBenefits.size)
            for (element in memberBenefits) {
                if (element == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    element.writeToParcel(parcel, flags)
                }
            }
        }
        // The reader builds VipConsumeTask with parcelableCreator instead of a CREATOR field, but
        // it reads back exactly what this writeToParcel call writes.
        if (vipConsumeTask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vipConsumeTask.writeToParcel(parcel, flags)
        }
        if (vipCashback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vipCashback.writeToParcel(parcel, flags)
        }
    }
}
