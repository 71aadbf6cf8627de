package com.ca.jalvabex.address.create.view.widgets

import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel

/**
 *   groupOptionIcon 分组图标，用于 UI 显示 动态加载分组的图标
 *   selectedSubOptionModel 选中的项
 */
data class AddressDeliveryOptionCardModel(
    val selectedSubOptionModel: OrderDeliverySubOptionModel?,
    val groupOptionIcon: String?,
    val isNeedCallPhone: Boolean?=null,
    val addressNote: String?,// 地址备注
    val addressNotesEg: String?,// 地址举例说明
    val addressPhotos: List<String>?

)
