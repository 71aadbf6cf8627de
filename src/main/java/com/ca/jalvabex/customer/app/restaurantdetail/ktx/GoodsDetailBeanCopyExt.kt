/*
 * Builds a separate GoodsDetailsBean by serializing the receiver to JSON and parsing it back, then
 * applies count or the estimated flag only when each is non-null.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.ktx

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.ktx.toJson

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * 生成临时的商品详情对象
 */
fun GoodsDetailsBean.copy(count:Int?=null,isShowEstimated:Boolean?=null):GoodsDetailsBean{
    val copyBean = JsonParseUtils.parseObjectJson(this.toJson(), GoodsDetailsBean::class.java)
    count?.let {
        copyBean.updateGoodsCount(it)
    }
    isShowEstimated?.let {
        copyBean.setShowEstimated(it)
    }
    return copyBean
}
