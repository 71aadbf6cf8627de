/*
 * Holds the VIP card data for a user account and turns its nullable flags and grades into plain
 * values through default-giving accessors. currentTask picks one task out of taskDetail to show.
 * The class implements Parcelable by hand: writeToParcel writes each field in declaration order,
 * and the Parcel constructor reads them back in that same order, so adding or reordering a field
 * means changing both places together. Nullable numbers, booleans and nested objects are written
 * as a presence int followed by their value, while strings rely on the null handling of
 * writeString.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.vip.VipFreeActivityBean
import com.ca.jalvabex.model.vip.VipTaskDetail
import com.ca.jalvabex.model.vip.VipTaskDetailInfo
import com.ca.jalvabex.model.vip.VipThumbnailsBean
import com.ca.jalvabex.model.vip.constants.VipLevelEnum
import com.ca.jalvabex.model.vip.constants.VipOpenGradeEnum
import kotlinx.parcelize.parcelableCreator

class UserAccountVipBean(
    private val vipUser: Boolean?, // 是否vip用户
    val isShowCard: Boolean?, // 是否显示VIPcard
    val userVipOpenStatus: String?, //用户vip状态（新人、老人）
    val title: String?,
    val subTitle: String?,    // 显示卡片subTitle
    val buttonPopup: String?,  // 按钮弹出窗体内容
    val buttonName: String?,    // 按钮文案（开通会员、立即续费）
    val activityTitle: String?,
    val activityIcons: MutableList<String>?,
    val activityDesc: String?,
    private val openVipGrade: Int?, // vip开通状态
    private val vipGrade: Int?, // vip等级

    val vipConsumeTask: VipConsumeTask?, //vip 消费任务
    val vipThumbnails: MutableList<VipThumbnailsBean?>?, //vip 卡片背景列表
    val vipFreeActivity: VipFreeActivityBean?,// VIP用户免单活动
    val taskDetail: VipTaskDetail? //vip总体任务信息
) : Parcelable {

    /**
     * 获取当前选中VIP任务信息【最近的订单或者完成的一项】
     */
    val currentTask: VipTaskDetailInfo? get() {
        // A task is chosen when isNearest or isCompleted is exactly true; null counts as false.
        // For example, orderTask with isNearest false and isCompleted null, and consumeTask with
        // isCompleted true, gives consumeTask. With no taskDetail the result is null.
        taskDetail?.let { it ->
            if (it.orderTask?.isNearest == true || it.orderTask?.isCompleted == true) {
                return it.orderTask
            } else if (it.consumeTask?.isNearest == true || it.consumeTask?.isCompleted == true) {
                return it.consumeTask
            }
            // When neither task qualifies, orderTask is returned anyway, so the result can still
            // be null if orderTask is null.
            return it.orderTask
        }
        return null
    }

    /*是否VIP用户*/
    fun isVipUser(): Boolean {
        // A missing flag counts as not a VIP user.
        return vipUser ?: false
    }

    /*是否显示VIP卡片*/
    fun isShowVipCard(): Boolean {
        return isShowCard ?: false
    }

    /*是否是开通VIP*/
    fun isOpenVipGradle(): Boolean {
        // True only when a grade is present and equals the OPEN grade; null or any other number
        // gives false.
        val openVipFlag = openVipGrade != null && openVipGrade == VipOpenGradeEnum.OPEN.grade
        return openVipFlag
    }

    fun getVipGradeNum(): Int {
        // A missing grade falls back to the non-VIP level rather than null.
        return vipGrade ?: VipLevelEnum.NON_VIP_LEVEL.level
    }

    /**
     * Each nullable Boolean is read as a presence int, then a second int where any nonzero value
     * means true, matching the two-int form that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<VipConsumeTask>().createFromParcel(parcel) },
        parcel.readInt().let {
            if (it == 0) null else {
                val thumbnails = mutableListOf<VipThumbnailsBean?>()
                (0 until it).forEach { _ ->
                    if (parcel.readInt() == 0) {
                        thumbnails.add(null)
                    } else {
                        thumbnails.add(VipThumbnailsBean.CREATOR.createFromParcel(parcel))
                    }
                }
                thumbnails
            }
        },
        parcel.readInt().let { if (it == 0) null else VipFreeActivityBean.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else VipTaskDetail.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the ints 1 and 1 for true, 1 and 0 for false, or a single 0 for null.
        vipUser?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isShowCard?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(userVipOpenStatus)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(buttonPopup)
        parcel.writeString(buttonName)
        parcel.writeString(activityTitle)
        // writeStringList accepts a null list, and createStringArrayList in the constructor
        // returns null for it.
        parcel.writeStringList(activityIcons)
        parcel.writeString(activityDesc)
        openVipGrade?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        vipGrade?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        vipConsumeTask?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Writes 1, then the size, then a 0 for each null element or a 1 followed by the element's
        // own data. For example, [a, null] becomes 1, 2, 1, the data of a, 0.
        vipThumbnails?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { thumbnail ->
                if (thumbnail == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    thumbnail.writeToParcel(parcel, flags)
                }
            }
        } ?: parcel.writeInt(0)
        vipFreeActivity?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        taskDetail?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because the content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<UserAccountVipBean> {
        override fun createFromParcel(source: Parcel): UserAccountVipBean {
            return UserAccountVipBean(source)
        }

        override fun newArray(size: Int): Array<UserAccountVipBean?> {
            return arrayOfNulls(size)
        }
    }
}
