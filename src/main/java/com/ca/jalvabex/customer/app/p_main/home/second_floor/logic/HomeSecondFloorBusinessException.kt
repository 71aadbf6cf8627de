package com.ca.jalvabex.customer.app.p_main.home.second_floor.logic

/**
 * 二楼业务异常
 *
 * 1.业务数据异常
 * 2.下载图片错误或者无图片地址
 *
 */
class HomeSecondFloorBusinessException(message: String) : Exception(message)
