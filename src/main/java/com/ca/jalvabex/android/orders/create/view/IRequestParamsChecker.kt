package com.ca.jalvabex.android.orders.create.view

import android.view.View

/**
 * 创建订单请求参数校验
 */
internal interface IRequestParamsChecker {

    /**
     * 优先级
     */
    fun priority(): Int = 0

    /**
     * 校验是否符合条件
     */
    fun predicate(block: (View) -> Unit, blockParams:Int? = null): Boolean
}
