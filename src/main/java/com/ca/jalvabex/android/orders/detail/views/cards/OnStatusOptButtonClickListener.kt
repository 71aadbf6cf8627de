/*
 * Callback for a status action button, passing its action type, enabled flag and title.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

/**
 * 状态操作按钮点击事件
 */
interface OnStatusOptButtonClickListener {

    fun onBtnClick(actionType: Int, enable: Boolean, title: String)
}
