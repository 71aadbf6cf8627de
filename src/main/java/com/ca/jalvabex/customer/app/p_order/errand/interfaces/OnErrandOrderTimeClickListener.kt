/*
 * Callback for choosing the expected errand finish time; the time data passed in is never null.
 */
package com.ca.jalvabex.customer.app.p_order.errand.interfaces

import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandOrderTimeData

/**
 * Description:期望跑腿完成时间选择回调接口
 * */
interface OnErrandOrderTimeClickListener {
    fun onErrandTimeClick(timeData: ErrandOrderTimeData)
}
