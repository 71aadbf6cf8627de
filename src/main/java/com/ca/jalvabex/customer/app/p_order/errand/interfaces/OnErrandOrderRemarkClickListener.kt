/*
 * Callback for taps on the remark row, passing the current remark text and the remark input info,
 * both nullable.
 */
package com.ca.jalvabex.customer.app.p_order.errand.interfaces

import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandRemarkInputInfoData

/**
 * Description:用户备注点击回调接口
 * */

interface OnErrandOrderRemarkClickListener {
    fun onErrandRemarkClick(defaultRemark: String?, remarkInfo: ErrandRemarkInputInfoData?)
}
