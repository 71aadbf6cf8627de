/*
 * Defines the home bottom tab bar contract: replacing every tab, selecting a tab by position or
 * enum, setting badges, receiving bubble data and editing a single tab in place.
 */
package ca.jalvabex.common.ui.widgets.tab

import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.HomeTabBubbleBean
import com.ca.jalvabex.model.common.TabEnums

interface HomeTabAdapter {

    /**
     * 移除所有的原有tab数据，重新填充新的数据
     */
    fun updateViewData(data: List<HomeTabBean>)
    fun setCurrentTab(position: Int, isNotify: Boolean = false)
    fun setCurrentTab(tab: TabEnums, isNotify: Boolean = false)
    fun setTabBadgeVisible(tab: TabEnums, badge: Int)
    /**
     * The default does nothing, so implementations may ignore bubble data.
     */
    fun updateBubbleData(data: HomeTabBubbleBean) {}

    /**
     * 用于修改单个tab项
     * */
    fun updateItemTab(tab: TabEnums, block: ((HomeTabBean) -> Unit))
}
