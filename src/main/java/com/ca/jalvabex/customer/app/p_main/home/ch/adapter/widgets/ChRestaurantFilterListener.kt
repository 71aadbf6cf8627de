/*
 * Callbacks from the short filter bar: shortcut taps, clear, confirm, dismiss, and opening the
 * full filter dialog.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets

interface ChRestaurantFilterListener {

    /**
     * 快捷按钮点击
     */
    fun onShortcutButtonClick()

    /**
     * 清空所有
     */
    fun onDialogCleanAll()

    /**
     * 确认
     */
    fun onDialogSure()

    /**
     * 取消
     */
    fun onDismissFilterView(){}

    /**
     * 打开完整筛选弹窗
     */
    fun onMoreClickListener(showRestaurantFilterDialog: () -> Unit)
}
