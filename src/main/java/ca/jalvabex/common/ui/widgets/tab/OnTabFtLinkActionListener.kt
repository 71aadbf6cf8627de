package ca.jalvabex.common.ui.widgets.tab

import com.ca.jalvabex.model.common.TabEnums

/**
 * 导航栏有Fantuan Links的点击事件
 */
fun interface OnTabFtLinkActionListener {

    /**
     * 点击事件
     */
    fun onFtLinkTabClick(tab: TabEnums, link: String)
}
