package com.ca.jalvabex.model.coupon

/**
 * 天降优惠弹窗数据：有 id 才展示，type 为弹窗样式（FallingPopViewType），
 * diffTime 为下次请求的间隔（毫秒，不大于 0 时停止轮询），delayShowTime 为延迟展示时间
 */
open class BaseFallingPopViewBean {
    var id: String? = null
    var type: String? = null
    var diffTime: Long = 0
    var delayShowTime: Long = 0
}
