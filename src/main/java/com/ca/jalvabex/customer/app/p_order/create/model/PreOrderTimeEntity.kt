/*
 * Holds the pre-order time choices for order creation and can be passed through a Parcel. The
 * choices are nested: a list of multi-time groups, each group with days, and each day with time
 * items. The find methods walk that nesting in order: findSelectedMultiTimeEntity first, then
 * findSelectedDayTimeEntity on its result, then findSelectedTimeEntity on that day. Each of those
 * marks the first item selected when none is. The text getters derive labels from one time item,
 * most of them only when it is selected, and fall back to string resources or
 * detail_page_bottom_title.
 */
package com.ca.jalvabex.customer.app.p_order.create.model

import android.os.Parcel
import android.os.Parcelable

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getFTHtmlFormatValue

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.order.model.OrderDeliverMultiTimeEntity
import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.order.create.PreOrderTimeTipEntity

data class PreOrderTimeEntity(
    val detail_page_bottom_title: String?,
    val isTimeMultiple: Int?,
    val dialogTitle: String?,
    val list: List<OrderDeliverMultiTimeEntity?>?,
    val desc: PreOrderTimeTipEntity?,
    val flash_estimated_time: String?
) : Parcelable {

    /**
     * These four vars are not constructor properties, so writeToParcel leaves them out and they
     * are null after createFromParcel; they live only on the in-memory object.
     */
    var reservationTimeLeftContent: String? = null
    var reservationTimeRightContent: String? = null
    var reservationTimeEntity: OrderDeliveryTimeEntity.TimeItemEntity? = null
    var immediatelyTime: OrderDeliveryTimeEntity.TimeItemEntity? = null

    override fun equals(other: Any?): Boolean {
        if (other !is PreOrderTimeEntity) {
            return false
        }
        return this === other
                && detail_page_bottom_title == other.detail_page_bottom_title
                && isTimeMultiple == other.isTimeMultiple
                && dialogTitle == other.dialogTitle
                && list == other.list
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Editing is allowed only when isTimeMultiple is exactly 1; null or any other value gives
     * false.
     */
    fun couldEditOrderTime(): Boolean {
        return isTimeMultiple == 1
    }

    /**
     * 查找选中的多时间信息，没有选中的则默认选中第一个
     */
    fun findSelectedMultiTimeEntity(): OrderDeliverMultiTimeEntity? {
        // Null entries are dropped first, and a null or empty list returns null. If no group is
        // selected, the first group's isSelected is set to true, so calling this changes the list
        // and later calls return that same group.
        return list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
            it.firstOrNull { multiItem -> multiItem.isSelected }
                ?: it[0].apply {
                    this.isSelected = true
                }
        }
    }

    /**
     * 从选中的多时间信息里查找选中的日期
     */
    fun findSelectedDayTimeEntity(multiTimeEntity: OrderDeliverMultiTimeEntity?): OrderDeliveryTimeEntity? {
        // Takes the result of findSelectedMultiTimeEntity and applies the same rule one level
        // down. On the first call with no selected day it sets isSelected on day 0, and later
        // calls return that day.
        return multiTimeEntity?.day_list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { dayTimeList ->
            dayTimeList.firstOrNull { dayTimeItem -> dayTimeItem.isSelected }
                ?: dayTimeList[0].also { it.isSelected = true }
        }
    }

    /**
     * 从选中的日期里查找一个选中的预定时间
     */
    fun findSelectedTimeEntity(dayTimeEntity: OrderDeliveryTimeEntity?): OrderDeliveryTimeEntity.TimeItemEntity? {
        // Here selection is set through setIsSelected(true). A null, empty or all-null time_list
        // returns null without changing anything.
        return dayTimeEntity?.time_list?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { timeEntityList ->
            timeEntityList.firstOrNull { timeItemEntity -> timeItemEntity.isSelected }
                ?: timeEntityList[0].also { it.setIsSelected(true) }
        }
    }

    /**
     * 查找某个预定时间
     */
    fun findOrderTimeEntity(dayTimeEntity: OrderDeliveryTimeEntity?, predicate: (OrderDeliveryTimeEntity.TimeItemEntity) -> Boolean): OrderDeliveryTimeEntity.TimeItemEntity? {
        // Unlike the find-selected methods, this never changes selection. It returns null when the
        // day or its time_list is null, or when no item matches the predicate.
        val timeItem = dayTimeEntity?.time_list?.filterNotNull()?.firstOrNull(predicate)
        return timeItem
    }

    /**
     * 从选中的日期里查找预定日信息
     */
    fun findReservationTimeContent(dayTimeEntity: OrderDeliveryTimeEntity?): Pair<String?, String?> {
        // The reservation item is the first entry whose isTimeSlot is false. The pair holds its
        // left_title and, if it is selected, its time, otherwise its timeHint; for example, an
        // unselected item yields (left_title, timeHint). A null day or time_list gives ("", ""),
        // while a list with no such item gives (null, null).
        return dayTimeEntity?.time_list?.filterNotNull()?.let { timeList ->
            val reservationTimeItem = timeList.firstOrNull { !it.isTimeSlot }
            reservationTimeItem?.left_title to if (reservationTimeItem?.isSelected == true) reservationTimeItem.time else reservationTimeItem?.timeHint
        } ?: ("" to "")
    }

    /**
     * 根据选中的时间更新时间段文本
     *
     * @param shippingType  配送方式
     * @param timeEntity  选择的配送时间
     */
    fun getLifeTitleText(shippingType: Int, timeEntity: OrderDeliveryTimeEntity.TimeItemEntity?): String {
        // The item's own left_title wins if it has visible text. Otherwise shippingType 0 picks
        // the pick-up time string and any other value picks the delivery time string. Selection is
        // not checked here.
        return timeEntity?.left_title?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?: FTApplication.getApp()
                .getString(if (shippingType == 0) R.string.order_pickUpTime else R.string.order_deliveryTime)
    }

    /**
     * 根据选中的时间更新提示文本
     *
     * @param shippingType  配送方式
     * @param timeEntity  选择的配送时间
     */
    fun getHintText(shippingType: Int, timeEntity: OrderDeliveryTimeEntity.TimeItemEntity?): String {
        // Same fallback rule as getLifeTitleText, but using timeHint and the two click-to-select
        // strings.
        return timeEntity?.timeHint?.takeIf { it.isNotNullOrEmptyOrBlank() }
            ?: FTApplication.getApp()
                .getString(if (shippingType == 0) R.string.confirm_order_click_to_select_oneself_time else R.string.confirm_order_click_to_select_delivery_time)
    }

    /**
     * 根据选中的时间获取配送时间的描述文本
     */
    fun getBottomDeliveryDescText(timeEntity: OrderDeliveryTimeEntity.TimeItemEntity?): String? {
        // Falls back to detail_page_bottom_title when the item is null, is unselected, or has a
        // null timeDesc.
        return timeEntity?.takeIf { it.isSelected }?.timeDesc ?: detail_page_bottom_title
    }

    /**
     * 根据选中的时间获取显示的时间文本
     */
    fun getSelectedTimeText(timeEntity: OrderDeliveryTimeEntity.TimeItemEntity?): CharSequence? {
        // A null or unselected item passes null to getFTHtmlFormatValue, so the result then
        // depends on how that extension treats null.
        return timeEntity?.takeIf { it.isSelected }?.right_title.getFTHtmlFormatValue()
    }

    /**
     * 判断选中的时间是否显示极速配送图标
     */
    fun isDisplayRapidDeliveryIcon(timeEntity: OrderDeliveryTimeEntity.TimeItemEntity?): Boolean {
        // True only for a selected item whose isExpress equals 1; a null item, an unselected item
        // or any other value gives false.
        return timeEntity?.takeIf { it.isSelected }?.let {
            it.isExpress == 1
        } ?: false
    }

    fun getTimePopupText(timeEntity: OrderDeliveryTimeEntity.TimeItemEntity?): String? {
        // Returns bubble_message only for a selected item, otherwise null.
        return timeEntity?.takeIf { it.isSelected }?.bubble_message
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable Int and the list are each written as a 0/1 presence flag followed by the value,
     * and the list also writes its size before its elements. createFromParcel must read in exactly
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.detail_page_bottom_title)
        dest.apply {
            if (isTimeMultiple == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isTimeMultiple)
            }
        }
        dest.writeString(this.dialogTitle)
        dest.apply {
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                list.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
        dest.writeParcelable(desc, flags)
        dest.writeString(this.flash_estimated_time)
    }

    companion object CREATOR : Parcelable.Creator<PreOrderTimeEntity> {

        override fun createFromParcel(source: Parcel): PreOrderTimeEntity {
            // Kotlin evaluates constructor arguments left to right, so these reads consume the
            // Parcel in the order writeToParcel wrote it. Each flag read decides whether the next
            // value is read. For example, a two-item list is written as 1, 2, item, item; here the
            // 1 leads to reading size 2 and then two parcelables.
            return PreOrderTimeEntity(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else arrayListOf<OrderDeliverMultiTimeEntity?>().apply {
                    val size = source.readInt()
                    (0 until size).forEach { _ ->
                        add(source.readParcelable(PreOrderTimeEntity::class.java.classLoader))
                    }
                },
                source.readParcelable(PreOrderTimeEntity::class.java.classLoader),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<PreOrderTimeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
