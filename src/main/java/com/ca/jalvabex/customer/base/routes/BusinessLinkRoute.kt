package com.ca.jalvabex.customer.base.routes

/**
 * 跳转到登录页的前置条件
 */
const val LINK_NEED_LOGIN = "needLogin"
