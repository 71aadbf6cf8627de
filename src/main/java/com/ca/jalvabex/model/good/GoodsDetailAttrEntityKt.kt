@file:JvmName("GoodsDetailAttrEntityKt")

package com.ca.jalvabex.model.good

// max / maxSelects 的上限
const val MAX_VALUE = 9999
