package ca.jalvabex.common.ui.widgets.tab

import com.ca.jalvabex.model.common.TabEnums

/**
 * 导航栏 到店tab 的点击事件
 */
fun interface OnTabPickupTabActionListener {

    /**
     * 点击事件
     */
    fun onTabPickupClick(preTab: TabEnums, directTab: TabEnums)
}
