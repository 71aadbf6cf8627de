/*
 * Carries the home-page member task card, made up of four text fields, a nullable grade and a
 * nullable consume task, parcelled by hand. Each nullable non-string value is preceded by an int
 * flag, 0 for null and 1 for present. The Parcel constructor reads those flags and values in
 * exactly the order writeToParcel writes them.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.user.VipConsumeTask
import kotlinx.parcelize.parcelableCreator

/**
 *
 * 客户未登录或未开通vip，显示vip升级任务信息
 *
 * @param title    "Exclusive perks for people like you"//标题
 * @param desc     "Order or add $50 to Stored Value in 3 months and reach Black" //描述
 * @param link     跳转链接，空代表没有跳转
 * @param source   图片地址
 * @param vipGrade 0 //vip等级，如果大于0，表示已开启vip
 * @param vipConsumeTask 会员积分提示任务
 */
data class HomeMemberTaskInfoBean(
    val title: String?,
    val desc: String?,
    val link: String?,
    val source: String?,
    val vipGrade: Int?,
    val vipConsumeTask : VipConsumeTask?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<VipConsumeTask>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(link)
        parcel.writeString(source)
        // For example, grade 3 writes 1 then 3, while null writes a lone 0 and nothing else.
        if (vipGrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vipGrade)
        }
        if (vipConsumeTask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vipConsumeTask.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeMemberTaskInfoBean> {
        override fun createFromParcel(parcel: Parcel): HomeMemberTaskInfoBean {
            return HomeMemberTaskInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeMemberTaskInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
