package com.ca.jalvabex.android.vip.restaurant.view.widget

import com.ca.jalvabex.model.vip.PayMethodData

/**
 * 支付方式卡片数据模型
 */
data class PayMethodCardData(
    val payMethod: PayMethodData?
)
