/*
 * Abstract horizontal tab bar on AdapterLinearlayout that acts as its own HomeTabAdapter by
 * handing tab data, selection and badges to an adapter each subclass creates. A subclass supplies
 * that adapter, the default tab list and the tabs returned by breakTabList. On every attach the
 * bar reloads the defaults and selects Home without notifying anyone. Listener fields are read by
 * the subclass adapter's callbacks when a tab is clicked. The companion builds Flutter route links
 * from a path, a login flag and optional extra data serialized to JSON.
 */
package ca.jalvabex.common.ui.widgets.tab

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.entity.FlutterLinkQueryData
import ca.jalvabex.common.ui.R

import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.logic.route.RouteLinkBuilder
import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.HomeTabBubbleBean
import com.ca.jalvabex.model.common.TabEnums

/**
 * TabView基类
 */
abstract class BaseFlutterTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AdapterLinearlayout(context, attrs, defStyle), HomeTabAdapter {

    /**
     * Built on first read by calling createAdapter. That first read happens in init, during
     * base-class construction, so createAdapter runs before the subclass's own properties are
     * initialized.
     */
    protected val tabAdapter: BaseFlutterHomeTabAdapter by lazy { createAdapter() }
    var listener: OnTabActionListener? = null
    var bubbleClickListener: OnTabBubbleActionListener? = null
    var linkActionListener: OnTabLinkActionListener? = null
    var toTopListener: OnTabScrollTopActionListener? = null
    var bubbleData: HomeTabBubbleBean? = null

    protected abstract fun createAdapter(): BaseFlutterHomeTabAdapter

    protected abstract fun breakTabList(): List<TabEnums>

    protected abstract fun createTabData(): List<HomeTabBean>

    init {
        orientation = HORIZONTAL
        adapter = tabAdapter
        setBackgroundColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
    }

    fun setOnTabScrollTopActionListener(listener: OnTabScrollTopActionListener) {
        this.toTopListener = listener
    }

    fun setOnTabLinkActionListener(listener: OnTabLinkActionListener) {
        this.linkActionListener = listener
    }

    fun setOnTabActionListener(listener: OnTabActionListener) {
        this.listener = listener
    }

    fun setOnBubbleActionListener(listener: OnTabBubbleActionListener) {
        bubbleClickListener = listener
    }

    /**
     * Zero width with weight 1 splits the bar evenly, so five tabs on a 1080 px bar get 216 px
     * each.
     */
    override fun getItemLayoutParams(): LayoutParams {
        return LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1.0f
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //默认初始化Tab数据
        updateViewData(createTabData())
        setCurrentTab(TabEnums.Home, false)
    }

    override fun setCurrentTab(tab: TabEnums, isNotify: Boolean) {
        // With isNotify true the selection goes through the tab view's own click handling, so
        // callbacks and listeners run as for a real tap. Otherwise only the adapter's current tab
        // changes.
        if (isNotify) {
            //模拟TabClick
            dispatchClick(tab)
            return
        }
        tabAdapter.setCurrentTab(tab)
    }

    override fun setCurrentTab(position: Int, isNotify: Boolean) {
        val item = tabAdapter.getItem(position)
        if (item != null) {
            setCurrentTab(item.type, isNotify)
        }
    }

    override fun setTabBadgeVisible(tab: TabEnums, badge: Int) {
        tabAdapter.setBadge(tab, badge)
    }

    override fun updateViewData(data: List<HomeTabBean>) {
        tabAdapter.tabs = data
    }

    override fun updateItemTab(tab: TabEnums, block: (HomeTabBean) -> Unit) {
        tabAdapter.updateTab(tab, block)
    }

    override fun updateBubbleData(data: HomeTabBubbleBean) {
        bubbleData = data
    }

    private fun dispatchClick(tab: TabEnums) {
        // getChildAt returns null for an index outside the children, so a tab with no child view
        // is skipped.
        val childAt = getChildAt(tabAdapter.indexOfTab(tab))
        childAt?.performClick()
    }

    companion object {
        const val LOCAL_LIFE_PREFIX = "jalvabex://locallife"
        const val DIAN_PING_PREFIX = "jalvabex://dianping"

        /**
         * Wraps path, needLogin and a mutable copy of dataMap in FlutterLinkQueryData, serializes
         * it to JSON and builds a FLUTTER route link. needLogin defaults to "1".
         */
        fun assembleFlutterLinkQuery(
            path: String,
            needLogin: String = "1",
            dataMap: Map<String, String>? = null
        ): String {
            return RouteLinkBuilder.buildLink(
                RouteEnums.FLUTTER,
                JsonParseUtils.parseObjectToJson(FlutterLinkQueryData(path, needLogin, dataMap?.toMutableMap()))
            )
        }
    }
}
