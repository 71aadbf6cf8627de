/*
 * Parcelable benefit-card row that Gson fills from JSON, taking the selection state as a nullable
 * Int under the key isSelected. getStatus and the boolean checks map that Int onto
 * OrderBenefitStatusEnum by comparing it with the enum's status values.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable

import com.ca.jalvabex.model.common.PromptTipEntity
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 权益明细
 */
@Parcelize
data class PreOrderBenefitDetailEntity(
    //权益卡图标
    val label: String?,
    //权益卡标题
    val title: String?,
    //权益卡描述
    private val subTitle: String?,
    //文言描述
    val prompt: PromptTipEntity?,
    @SerializedName("isSelected")
    private val _isSelected: Int?//选中状态

): Parcelable{

    /**
     * Read-only public view of the private subTitle.
     */
    val desc get() = subTitle

    /**
     * SELECTED is tested before DISABLE, and any value that matches neither falls through to
     * UNSELECTED.
     */
    fun getStatus():OrderBenefitStatusEnum{
        return when{
            _isSelected == OrderBenefitStatusEnum.SELECTED.status -> {
                OrderBenefitStatusEnum.SELECTED
            }

            _isSelected == OrderBenefitStatusEnum.DISABLE.status -> {
                OrderBenefitStatusEnum.DISABLE
            }
            else -> {
            OrderBenefitStatusEnum.UNSELECTED
        }
        }
    }

    /**
     * 是否选中，选中权益卡
     */
    fun isSelected() = _isSelected == OrderBenefitStatusEnum.SELECTED.status

    /**
     * 禁用选中权益卡
     */
    fun isDisableSelect() = _isSelected == OrderBenefitStatusEnum.DISABLE.status

    /**
     * 未选中状态
     */
    fun isUnSelected() = (!isDisableSelect() && !isSelected())
}
