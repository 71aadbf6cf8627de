package com.ca.jalvabex.model.common

/**
 * @desc：分享配送枚举
 */
enum class ShareDeliveryStatus(val value: Int) {
    /**
     * Only UNDERWAY's value equals its ordinal; map statuses by value, never by position.
     */
    UNDERWAY(0),     //进行中
    CLOSED(-1),      //已关闭
    ENDED(1),        //已结束
    SOLD_OUT(2),     //商品售罄
    NOT_AVAILABLE(-2)//不可用
}
