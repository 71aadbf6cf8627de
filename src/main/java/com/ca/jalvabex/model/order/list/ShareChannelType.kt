package com.ca.jalvabex.model.order.list

/**
 * Share channels, each holding the lowercase string that identifies it.
 */
enum class ShareChannelType(val type: String) {
    MINI("mini"),//小程序
    WX("wx") //微信
}
