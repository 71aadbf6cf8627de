package ca.jalvabex.common.ui.widgets.tab

import com.ca.jalvabex.model.common.TabEnums

/**
 * 导航栏刷新事件
 */
fun interface OnTabRefreshActionListener {

    /**
     * 刷新事件
     * @param tab 需要刷新的 TabType
     */
    fun onTabRefreshClick(tab: TabEnums)
}
