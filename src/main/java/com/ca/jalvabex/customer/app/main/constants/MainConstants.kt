package com.ca.jalvabex.customer.app.main.constants

/**
 * MainActivity相关常量信息
 *
 */
object MainConstants {
    //IM 消息类型
    const val IM_MSG_TYPE = "order"

    //创建快捷方式时，传递过来的参数
    const val SHORT_CUTS_PARAMS = "short_params"
}
