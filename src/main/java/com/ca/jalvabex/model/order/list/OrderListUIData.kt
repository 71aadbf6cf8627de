package com.ca.jalvabex.model.order.list

import android.os.Parcelable

/**
 * 订单列表一行卡片的展示数据（未支付卡、地图卡、商家与商品卡、单商家卡）
 */
abstract class OrderListUIData : Parcelable
