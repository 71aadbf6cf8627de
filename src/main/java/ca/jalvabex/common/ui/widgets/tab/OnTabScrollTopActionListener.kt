package ca.jalvabex.common.ui.widgets.tab

import com.ca.jalvabex.model.common.TabEnums

/**
 * 导航栏回到顶部事件
 */
fun interface OnTabScrollTopActionListener {

    /**
     * 回到顶部事件
     * @param tab 回到顶部的 TabType
     */
    fun onTabScrollTopClick(tab: TabEnums)
}
