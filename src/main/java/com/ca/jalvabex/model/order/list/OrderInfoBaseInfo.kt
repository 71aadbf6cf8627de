package com.ca.jalvabex.model.order.list

import android.os.Parcelable

/**
 * 订单列表中一单的数据源，按业务类型分为外卖（OrderListTakeOutModel）与本地生活（OrderListLocalLifeModel），
 * 由 OrderListDeserializer 按 businessType 解析
 */
abstract class OrderInfoBaseInfo : Parcelable
