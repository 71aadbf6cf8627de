package ca.jalvabex.common.ui.widgets.tab

import com.ca.jalvabex.model.common.TabEnums

/**
 * 导航栏切换事件
 */
fun interface OnTabActionListener {

    /**
     * 选中事件
     * @param preTab 当前选中的tab，不存在时为null
     * @param directTab 要切换的目标以及选中的 tab
     */
    fun onTabSelected(preTab: TabEnums?, directTab: TabEnums)
}
