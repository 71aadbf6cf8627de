/*
 * Describes one action button shown for an order status and is passed between Android components
 * as a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. The is-checks then classify the button by actionType, style, isTakeOut and its description
 * texts.
 */
package com.ca.jalvabex.model.order.common

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

/**
 * description：订单状态对应的操作按钮
 */
data class StatusOptButton(
    val actionType: Int? = null,
    val title: String? = null,
    val i18nKey: String? = null,
    var style: Int? = null, //是否高亮   0：否 1：是 使用isHighStyle()判断是否高亮
    val integralDesc: String? = null,   //获取积分描述文案
    val platformPoint: String? = null,  //获取平台积分文案
    val deliveryDiscountDesc: String? = null,    //配送次单折扣文案 ，空不视为Reorder有优惠
    var isTakeOut: Boolean = true
) : Parcelable {

    // 可空 Int 先读取 0/1 标记，非 0 时再读取数值
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0)

    /**
     * The write order is actionType, title, i18nKey, style, the three texts, then isTakeOut.
     * Adding or moving a field here without the same change in the constructor would shift every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actionType)
        }
        parcel.writeString(title)
        parcel.writeString(i18nKey)
        // style is a var, so it is copied to a local first, because Kotlin cannot smart-cast a
        // mutable property to a non-null Int for writeInt.
        val currentStyle = style
        if (currentStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentStyle)
        }
        parcel.writeString(integralDesc)
        parcel.writeString(platformPoint)
        parcel.writeString(deliveryDiscountDesc)
        // The Boolean is stored as an Int, and the constructor reads any nonzero value back as
        // true.
        parcel.writeInt(if (isTakeOut) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    //判断当前是否需要高亮
    fun isHighStyle(): Boolean {
        // A null style or any value other than 1, such as 0, gives no highlight.
        return style == 1
    }

    //判断当前是否是评价类型
    fun isEvaluateActionType(): Boolean {
        // For takeout the review code is the literal 5, and otherwise it is
        // DPOrderOptType.REVIEW.value, so the result depends on isTakeOut as well as actionType.
        return if (isTakeOut) {
            actionType == 5
        } else {
            actionType == DPOrderOptType.REVIEW.value
        }
    }

    //判断当前是否是收优惠
    fun isReceivePointActionType(): Boolean {
        // Unlike the review check, this code and the similar-store code do not depend on
        // isTakeOut.
        return actionType == 24
    }

    //判断当前是否是找相似门店
    fun isFindSimilarActionType(): Boolean {
        return actionType == 25
    }

    //获取评价时是否有可能得到的奖励
    fun isHaveEvaluateRewardDesc(): Boolean {
        // True when at least one of the two reward texts passes isNotNullOrEmptyOrBlank.
        return isNotNullOrEmptyOrBlank(integralDesc) || isNotNullOrEmptyOrBlank(platformPoint)
    }

    //当前次单是否有优惠
    fun isHaveReorderGuideDesc(): Boolean {
        return isNotNullOrEmptyOrBlank(deliveryDiscountDesc)
    }

    companion object CREATOR : Parcelable.Creator<StatusOptButton> {
        override fun createFromParcel(parcel: Parcel): StatusOptButton {
            return StatusOptButton(parcel)
        }

        override fun newArray(size: Int): Array<StatusOptButton?> {
            return arrayOfNulls(size)
        }
    }
}
