package com.ca.jalvabex.address.create.view.widgets

/**
 * 地址创建流程辅助数据
 */
data class AddressExtraDataModel(
    val addressNote: String? = null, // 地址备注
    var hint: String? = null,        // 地址备注提示语
)
