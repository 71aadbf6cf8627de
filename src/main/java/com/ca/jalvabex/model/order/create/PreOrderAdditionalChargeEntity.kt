/*
 * Parcelable record of one extra charge on a pre-order; title, amount and icon stay mutable, while
 * the rest is fixed once built.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable

import com.ca.jalvabex.model.common.PromptTipEntity
import kotlinx.parcelize.Parcelize

/**
 * 订单追加费用对象
 */
@Parcelize
data class PreOrderAdditionalChargeEntity(
    /**
     * 原始费用金额
     */
    val originAmount: String?,
    /**
     * 费用说明
     */
    val desc: PromptTipEntity?,
    /**
     * 右侧icon
     */
    val rightIcon: String?,

    /**
     * 费用标题
     */
    var title: String?,
    /**
     * 费用金额
     */
    var amount: String?,
    /**
     * 费用类型的icon
     */
    var icon: String?,
    /**
     * 扩展类型
     */
    val extType: String?
): Parcelable{

    /**
     * True only for the exact, case-sensitive value "weight", so a null extType gives false.
     */
    fun isWeighingType() = extType == "weight"
}
