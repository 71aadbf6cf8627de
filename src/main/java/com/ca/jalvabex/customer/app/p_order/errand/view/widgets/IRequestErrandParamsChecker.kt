/*
 * Lets each parameter source check its own data, with a priority defaulting to 0.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.view.View

interface IRequestErrandParamsChecker {
    fun priority(): Int = 0

    /**
     * 针对各自的数据源进行参数校验
     * 如果数据有问题则调用 block(view) 显示异常,并返回 true
     */
    fun predicate(block: (View) -> Unit): Boolean
}
