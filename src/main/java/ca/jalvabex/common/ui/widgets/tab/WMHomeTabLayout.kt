/*
 * Shows a horizontal bar of equal-width home tabs backed by WMHomeTabItemAdapter and turns its
 * callbacks into typed listener interfaces. Each listener is nullable and set through its own
 * setter, and an event that arrives with no listener set is dropped. Selection can change silently
 * through the adapter alone, or by simulating a tap on the item view, which runs the same branch
 * logic as a user click. updateViewData swaps in new tab data but keeps the badge counts of the
 * tabs already shown.
 */
package ca.jalvabex.common.ui.widgets.tab

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.TabEnums

class WMHomeTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdapterLinearlayout(context, attrs, defStyleAttr), HomeTabAdapter {

    /**
     * Each item gets width 0 and weight 1, so the tabs share the bar's width equally; this single
     * LayoutParams instance is returned for every item.
     */
    private val tabItemLayoutParams by lazy {
        LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
    }

    /**
     * The lambdas read the listener fields only when a tap happens, so the setters can be called
     * after construction. The link callbacks drop null links, and the pickup callback fires only
     * if a tab was already selected.
     */
    private val tabAdapter = WMHomeTabItemAdapter(clickListener = { _, data, preTab ->
        listener?.onTabSelected(preTab?.type, data.type)
    }, breakBlock = { _, d ->
        BREAK_TYPES.contains(d.type)
    }, refreshListener = { _, data ->
        refreshActionListener?.onTabRefreshClick(data.type)
    }, linkClickListener = { _, data, linkText ->
        linkText?.let { linkActionListener?.onLinkTabClick(data.type, it) }
    }, breakFtLinkBlock = { _, d ->
        JUMP_FT_LINK.contains(d.type)
    }, ftLinkClickListener = { _, data, linkText ->
        linkText?.let { ftLinkActionListener?.onFtLinkTabClick(data.type, it) }
    }, pickupTabClickListener = { _, data, preTab ->
        preTab?.let { pickupTabActionListener?.onTabPickupClick(it.type, data.type) }
    })

    init {
        orientation = HORIZONTAL
        adapter = tabAdapter
    }

    override fun getItemLayoutParams(): LayoutParams {
        return tabItemLayoutParams
    }

    /**
     * 首页刷新操作监听器
     */
    private var refreshActionListener: OnTabRefreshActionListener? = null

    fun setOnTabRefreshActionListener(listener: OnTabRefreshActionListener) {
        refreshActionListener = listener
    }

    /**
     * link跳转事件监听
     */
    private var linkActionListener: OnTabLinkActionListener? = null

    fun setOnTabLinkActionListener(listener: OnTabLinkActionListener) {
        linkActionListener = listener
    }

    /**
     * ftLink跳转事件监听
     */
    private var ftLinkActionListener: OnTabFtLinkActionListener? = null

    fun setOnTabFtLinkActionListener(listener: OnTabFtLinkActionListener) {
        ftLinkActionListener = listener
    }

    /**
     * tab点击事件监听
     */
    private var listener: OnTabActionListener? = null

    fun setOnTabActionListener(listener: OnTabActionListener) {
        this.listener = listener
    }

    /**
     * 上门取item点击事件监听
     */
    private var pickupTabActionListener: OnTabPickupTabActionListener? = null

    fun setOnTabPickupTabActionListener(listener: OnTabPickupTabActionListener) {
        pickupTabActionListener = listener
    }

    fun findSelectedTab(): HomeTabBean? {
        return tabAdapter.findSelectedTab()
    }

    /**
     * When isNotify is true, the tab view is clicked through performClick, so the link, refresh
     * and pickup branches and the listeners all run; when it is false, only the selection state
     * and the views change.
     */
    override fun setCurrentTab(tab: TabEnums, isNotify: Boolean) {
        if (isNotify) {
            dispatchTabItemClick(tab)
        } else {
            tabAdapter.setCurrentTab(tab)
        }
    }

    override fun setCurrentTab(position: Int, isNotify: Boolean) {
        val tabBean = tabAdapter.getItem(position) ?: return
        setCurrentTab(tabBean.type, isNotify)
    }

    private fun dispatchTabItemClick(tab: TabEnums) {
        val itemIndex = tabAdapter.indexOfData(tab)
        // An unknown tab gives index -1, getChildAt returns null for it, and the method returns
        // without clicking.
        val tabView = getChildAt(itemIndex) ?: return
        tabView.performClick()
    }

    override fun setTabBadgeVisible(tab: TabEnums, badge: Int) {
        tabAdapter.setTabBadgeVisible(tab, badge)
    }

    /**
     * The incoming data becomes the new list, with badge counts copied over from the tabs
     * currently shown.
     */
    override fun updateViewData(data: List<HomeTabBean>) {
        val newTabs = tabAdapter.getTabsList()
        tabAdapter.setTabs(updateTabsList(data, newTabs))
    }

    override fun updateItemTab(tab: TabEnums, block: HomeTabBean.() -> Unit) {
        tabAdapter.updateTabItemData(tab, block)
    }

    /**
     * The beans in tabs are changed in place. For example, if the current Home tab has badge 3 and
     * the incoming Home bean has 0, the result shows 3; a type not in the current list keeps its
     * own badge, and an empty current list copies nothing.
     */
    private fun updateTabsList(tabs: List<HomeTabBean>, newTabs: List<HomeTabBean>): List<HomeTabBean> {
        //补充tab的数据
        if (newTabs.isNotEmpty()) {
            val tabsMap = newTabs.associate { it.type to it.badge }
            tabs.forEach {
                val badgeNumber = tabsMap[it.type]
                if (badgeNumber != null) {
                    it.badge = badgeNumber
                }
            }
        }
        return tabs
    }

    /**
     * A tap on any BREAK_TYPES tab goes to the link listener instead of selecting it; JumpFtLink
     * tabs go to the ftLink listener.
     */
    companion object {
        // 需要拦截的类型[linkTab表示link链接跳转常规H5]
        private val BREAK_TYPES = listOf(
            TabEnums.linkTab,
            TabEnums.Service,
            TabEnums.Supermarket,
            TabEnums.SuperCoupon,
            TabEnums.Reviews,
            TabEnums.Group
        )
        // 需要走ftLink跳转的类型
        private val JUMP_FT_LINK = listOf(TabEnums.JumpFtLink)
    }
}
