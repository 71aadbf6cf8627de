package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

/**
 * 取货地址数据model
 */
data class OrderPickUpAddressCardModel(
    //是否允许修改
    val modifyAddressEnable: Boolean,
    //地址
    val address: PreOrderAddressEntity?,
    //标记号
    val bulkSn: String?,
    //地址类型
    val addressType: String?
)
