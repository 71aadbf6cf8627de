/*
 * Holds the data for the order-detail status card (status text, hints, progress, countdown,
 * buttons, help entries and delivery info) and makes it Parcelable by hand. Several nullable raw
 * fields are reached only through getters that turn null into "", false or 0f. createFromParcel
 * reads values in exactly the order writeToParcel writes them. Each nullable non-string field
 * starts with an int flag: 0 means null and 1 means a value follows. Gson fills the underscored
 * fields from the JSON keys statusTips and subDescString.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.order.aftersale.AfterSalesReasonEntity
import com.ca.jalvabex.model.order.common.ExtraLabelBean
import com.ca.jalvabex.model.order.list.OrderExpressDeliveryInfoModel
import com.google.gson.annotations.SerializedName

/**
 * @desc 状态大卡片
 */
data class OrderDetailStatusInfoCardBean(
    val statusString: String?,//状态描述
    var descString: String?,//状态提示
    val extraLabel: List<ExtraLabelBean>?,//最新动态
    private val isShowIcon: Boolean?,// 是否展示图标
    val progressNodeList: List<Int>?,//进度节点
    private val progress: Float?,// 进度
    val countdownTimeInterval: Long?,//倒计时相关
    val buttons: List<OrderDetailStatusOptButton>?,//底部button列表
    private val showArrow: Boolean?,//是否展示箭头
    private val isExpress: Int?,
    val premiumDeliveryDesc: String?,
    val guideInfo: ExtraLabelBean?,
    val orderHelpEntranceDtos: List<AfterSalesReasonEntity>?,
    val cancelButtonTip: OrderDetailStatusTips?,
    val expressDelivery: OrderExpressDeliveryInfoModel?,
    @SerializedName("statusTips") private val _statusTips: String?,//特殊业务状态描述
    @SerializedName("subDescString") private val _subDescString: String?//子描述
) : Parcelable {

    /**
     * A missing sub-description comes back as an empty string, so callers never handle null.
     */
    fun getSubDescString(): String {
        return _subDescString ?: ""
    }

    fun getStatusPrompt(): String {
        return _statusTips ?: ""
    }

    /**
     * Only an explicit true counts. Both null and false give false.
     */
    fun getShowIcon(): Boolean {
        return isShowIcon == true
    }

    /**
     * Only the value 1 marks an express order. Null, 0 or any other number gives false.
     */
    fun isExpressOrder(): Boolean = isExpress == 1

    /**
     * A missing progress reads as 0f, the same as no progress at all.
     */
    fun getProgressValue(): Float {
        return progress ?: 0f
    }

    /**
     * As with the icon flag, only an explicit true shows the arrow.
     */
    fun isShowArrow(): Boolean {
        return this.showArrow == true
    }

    /**
     * The reads here must match writeToParcel field by field. Moving or dropping one read shifts
     * every later value onto the wrong field.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetailStatusInfoCardBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailStatusInfoCardBean {
            return OrderDetailStatusInfoCardBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else let {
                    // The flag was nonzero, so a size follows and then that many items. For
                    // example, a two-label list is stored as 1, 2, label, label.
                    val len = parcel.readInt(); val list = ArrayList<ExtraLabelBean>(len)
                    for (i in 0 until len) list.add(ExtraLabelBean.CREATOR.createFromParcel(parcel)); list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else let {
                    // The progress node ints are stored one after another after the size, with no
                    // per-item flag.
                    val len = parcel.readInt(); val list = ArrayList<Int>(len)
                    for (i in 0 until len) list.add(parcel.readInt()); list
                },
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else let {
                    val len = parcel.readInt(); val list = ArrayList<OrderDetailStatusOptButton>(len)
                    for (i in 0 until len) list.add(OrderDetailStatusOptButton.CREATOR.createFromParcel(parcel)); list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ExtraLabelBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else let {
                    val len = parcel.readInt(); val list = ArrayList<AfterSalesReasonEntity>(len)
                    for (i in 0 until len) list.add(AfterSalesReasonEntity.CREATOR.createFromParcel(parcel)); list
                },
                if (parcel.readInt() == 0) null else OrderDetailStatusTips.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderExpressDeliveryInfoModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The array has the requested length, and every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<OrderDetailStatusInfoCardBean?>(size)
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. Plain strings go straight through writeString,
     * which stores null itself, so they get no presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(statusString)
        dest.writeString(descString)
        val list = extraLabel
        // A null list is written as a single 0. A present list is written as 1, then its size,
        // then each item.
        if (list == null) dest.writeInt(0)
        else {
            dest.writeInt(1); dest.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(dest, flags)
            }
        }
        val showIcon = isShowIcon
        if (showIcon == null) dest.writeInt(0)
        else {
            // A Boolean is stored as two ints: the presence flag, then 1 for true or 0 for false.
            // This keeps all three states (null, false, true) across the parcel.
            dest.writeInt(1); dest.writeInt(if (showIcon) 1 else 0)
        }
        val nodes = progressNodeList
        if (nodes == null) dest.writeInt(0)
        else {
            dest.writeInt(1); dest.writeInt(nodes.size)
            for (item in nodes) {
                dest.writeInt(item)
            }
        }
        // Copying the property into a local lets the null check smart-cast it to a non-null Float.
        val progress = progress
        if (progress == null) dest.writeInt(0)
        else {
            dest.writeInt(1); dest.writeFloat(progress)
        }
        val countdown = countdownTimeInterval
        if (countdown == null) dest.writeInt(0)
        else {
            // The countdown is written as a long, matching the readLong on the read side.
            dest.writeInt(1); dest.writeLong(countdown)
        }
        val buttons = buttons
        if (buttons == null) dest.writeInt(0)
        else {
            dest.writeInt(1); dest.writeInt(buttons.size)
            for (item in buttons) {
                item.writeToParcel(dest, flags)
            }
        }
        val showArrow = showArrow
        if (showArrow == null) dest.writeInt(0)
        else {
            dest.writeInt(1); dest.writeInt(if (showArrow) 1 else 0)
        }
        val express = isExpress
        if (express == null) dest.writeInt(0)
        else {
            dest.writeInt(1); dest.writeInt(express)
        }
        // This string has no flag, matching the plain readString at the same position in
        // createFromParcel.
        dest.writeString(premiumDeliveryDesc)
        val guideInfo = guideInfo
        if (guideInfo == null) dest.writeInt(0)
        else {
            // A single nested object takes the flag 1 and then writes its own fields, with no size
            // int.
            dest.writeInt(1); guideInfo.writeToParcel(dest, flags)
        }
        val helpList = orderHelpEntranceDtos
        if (helpList == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(helpList.size)
            for (item in helpList) {
                item.writeToParcel(dest, flags)
            }
        }
        val cancelButtonTip = cancelButtonTip
        if (cancelButtonTip == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            cancelButtonTip.writeToParcel(dest, flags)
        }
        val express2 = expressDelivery
        if (express2 == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            express2.writeToParcel(dest, flags)
        }
        // The two underscored strings go last, matching the final two readString calls that fill
        // _statusTips and _subDescString.
        dest.writeString(_statusTips)
        dest.writeString(_subDescString)
    }
}
