/*
 * Holds a parcelable delivery option block whose groups are searched for the selected one and
 * whose amount prompt is shown conditionally.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

@Parcelize
data class OrderDeliveryOptionModel(
    val title: String?,
    val optionList: List<OrderDeliveryOptionsGroupModel>?,
    var amountPrompt: String?,
    val noUseText: String?,
    val showOutSide: Boolean?,
) : Parcelable {

    /**
     * 获取选中的item
     */
    fun findSelectedOptionGroup(): OrderDeliveryOptionsGroupModel? {
        return optionList?.firstOrNull { it.isSelected() }
    }

    /**
     * 取需要提示的文本
     */
    fun getNeedShowSpecialGoodsPrompt(): String? {
        // A null or false showOutSide hides the prompt even when amountPrompt has text.
        return if (showOutSide == true && amountPrompt.isNotNullOrEmptyOrBlank()) {
            amountPrompt
        } else null
    }

}
