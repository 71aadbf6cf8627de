package com.ca.jalvabex.customer.app.p_main.home.second_floor.logic

/**
 * 二楼关闭异常
 *
 * 当去更新UI或者重新开始任务时需要过滤
 * 1.接口返回数据为空或者投放渠道为DCM
 */
class HomeSecondFloorCloseException : Exception()
