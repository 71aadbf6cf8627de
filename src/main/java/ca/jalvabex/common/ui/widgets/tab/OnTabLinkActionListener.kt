package ca.jalvabex.common.ui.widgets.tab

import com.ca.jalvabex.model.common.TabEnums

/**
 * 导航栏有Flutter Links的点击事件
 */
fun interface OnTabLinkActionListener {

    /**
     * 点击事件
     */
    fun onLinkTabClick(tab: TabEnums, link: String)
}
