/*
 * Carries one order task's state and texts as a Parcelable and derives checks from them. Status is
 * a raw string matched against OrderTaskStatusType codes, and status and endTime stay mutable
 * after construction.
 */
package com.ca.jalvabex.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 订单任务信息 **/
@Parcelize
data class OrderTaskStatusBean(
    val taskOrderId: String?,
    val canReceiveTaskOrderId: String?,
    val desc: String?,
    val subDesc: String?,
    val subThirdDesc: String?,
    var status: String?,
    val subTaskOrderUserInfos: List<SubTaskOrderUserInfosBean?>?,
    val receivedTime: String?,
    val rewardDesc: String?,
    val link: String?,
    var endTime: Long?
) : Parcelable {

    /**
     * Skips null elements; the result is null when the list is null or holds only nulls.
     */
    fun getSubTaskOrderUserInfo(): SubTaskOrderUserInfosBean? =
        subTaskOrderUserInfos?.filterNotNull()?.firstOrNull()

    /** 未接受状态 **/
    fun isUnReceiveStatus(): Boolean {
        return status == OrderTaskStatusType.UN_RECEIVE.type
    }
    /** 已领取状态 **/
    fun isReceiveStatus(): Boolean {
        return status == OrderTaskStatusType.RECEIVED.type
    }

    /** 是否存在进度 **/
    fun isHaveProgress(): Boolean =
        getSubTaskOrderUserInfo()?.let {
            // A null count reads as 0, so a received task with a null count shows no progress.
            !isUnReceiveStatus() && (it.receivedOrderNum ?: 0) > 0
        } ?: false
}
