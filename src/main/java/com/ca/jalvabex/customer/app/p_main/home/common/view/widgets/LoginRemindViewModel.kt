package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets

/**
 * Description: 登录提醒模块Model
 */
data class LoginRemindViewModel(
    val context: String,
    /** GrowingIO 埋点类型*/
    val gioType: String,

    )
