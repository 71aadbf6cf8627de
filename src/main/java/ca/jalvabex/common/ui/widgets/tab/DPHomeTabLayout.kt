/*
 * Concrete tab bar with five default tabs, Home, FlutterCustom, FlutterPublish, Orders and
 * Account. Their titles come from a string array and their icons and Flutter links from parallel
 * lists in the companion. The inner adapter inflates one bound item view per tab and redraws its
 * title, icon, badge dot and corner mark on bind. Clicks become calls on the enclosing layout's
 * listener fields plus an analytics event. A publish-note popup follows the bar: it is shown when
 * the bar is visible on screen and dismissed when the bar is hidden or detached.
 */
package ca.jalvabex.common.ui.widgets.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.checkPosition
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.databinding.UiFlutterHomeDpTabItemLayoutBinding

import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.TabEnums

/**
 * 点评TabView
 */
class DPHomeTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseFlutterTabLayout(context, attrs, defStyle) {

    init {
        orientation = HORIZONTAL
        adapter = tabAdapter
        setBackgroundColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
    }

    /**
     * Each callback reads the outer listener field only when it fires, so listeners set after
     * construction still take effect. Selection passes the third argument's type, or null, and the
     * clicked tab's type. Link clicks are forwarded only with a non-null url. The break check is
     * true for tabs in breakTabList, which is every default tab except Home.
     */
    override fun createAdapter(): BaseFlutterHomeTabAdapter {
        return DPHomeTabAdapter(
            { _, data, bean ->
                listener?.onTabSelected(bean?.type, data.type)
            }, { _, data ->
                toTopListener?.onTabScrollTopClick(data.type)
            }, { _, data, url -> url?.let { linkActionListener?.onLinkTabClick(data.type, it) } }, { _, item ->
                breakTabList().contains(item.type)
            })
    }

    /**
     * Titles are paired by index with DEFAULT_DP_TABS, DEFAULT_DP_ICONS and DEFAULT_DP_LINKS. The
     * array must therefore list at most five titles in that order: a sixth throws
     * IndexOutOfBoundsException, and fewer just drop the trailing tabs.
     */
    override fun createTabData(): List<HomeTabBean> {
        val array = context.resources.getStringArray(R.array.ui_flutter_dp_home_tab_list)
        return array.mapIndexed { index, title ->
            HomeTabBean(
                DEFAULT_DP_TABS[index],
                iconRes = DEFAULT_DP_ICONS[index],
                _title = title,
                _selectedTitle = title,
                link = DEFAULT_DP_LINKS[index]
            )
        }.toMutableList()
    }

    override fun breakTabList(): List<TabEnums> {
        return mutableListOf(
            TabEnums.FlutterCustom,
            TabEnums.FlutterPublish,
            TabEnums.Orders,
            TabEnums.Account
        )
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // isShown also needs every ancestor to be visible and the view to be attached, so hiding a
        // parent dismisses the popup too.
        val shouldShownOnTop = visibility == View.VISIBLE && isShown
        if (shouldShownOnTop) {
            HomeDPPublishNotePopupWindow.showIfNeeded(context)
        } else {
            HomeDPPublishNotePopupWindow.dismissPopup()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The popup is also dismissed on detach, since leaving the window need not raise a
        // visibility change.
        HomeDPPublishNotePopupWindow.dismissPopup()
    }

    inner class DPHomeTabAdapter(
        clickListener: (view: View, data: HomeTabBean, beforeData: HomeTabBean?) -> Unit,
        toTopListener: (view: View, data: HomeTabBean) -> Unit,
        linkClickListener: (view: View, data: HomeTabBean, linkUrl: String?) -> Unit,
        breakBlock: (view: View, data: HomeTabBean) -> Boolean
    ) : BaseFlutterHomeTabAdapter(clickListener, toTopListener, linkClickListener, breakBlock) {

        override fun onCreateView(parent: AdapterLinearlayout, position: Int): View {
            return UiFlutterHomeDpTabItemLayoutBinding.inflate(parent.context.inflater).root.apply {
                // The click handler captures the position given at creation and reports that index
                // for the life of the view.
                onNoDoubleClickListener {
                    createClick(it, position)
                }
            }
        }

        override fun onBindView(parent: AdapterLinearlayout, view: View, position: Int) {
            val viewBinding = UiFlutterHomeDpTabItemLayoutBinding.bind(view)
            // Every child's state is set explicitly on each bind, so binding the same view again
            // leaves no stale icon, dot or corner mark.
            val item = getItem(position) ?: return
            viewBinding.root.isSelected = item.isSelected
            //发表按钮
            viewBinding.ivPublish.isVisible = false
            viewBinding.clTab.isVisible = true
            viewBinding.tvTabTitle.text = item.title
            //图片
            if (item.iconUrl.isNotNullOrEmptyOrBlank()) {
                viewBinding.ivTabIcon.loadThumbnail(item.iconUrl)
            } else {
                viewBinding.ivTabIcon.setImageResource(item.iconRes)
            }
            viewBinding.ivCustomRedPoint.isVisible = item.isDisplayBadge()
            //角标
            if (item.subscriptUrl.isNotNullOrEmptyOrBlank()) {
                viewBinding.ivCornerMark.isVisible = true
                viewBinding.ivCornerMark.loadThumbnail(item.subscriptUrl)
            } else {
                viewBinding.ivCornerMark.isVisible = false
            }
        }

        override fun createClick(view: View?, position: Int) {
            // Base click handling runs first. The analytics event, carrying the tab title, is sent
            // only when checkPosition passes, and that check guards the tabs[position] read.
            super.createClick(view, position)
            if (tabs.checkPosition(position)) {
                val item = tabs[position]
                AnalyticsManager.growingIOServer.event(
                    AnalyticsEvent.create(
                        "DReviewHomePageTabbarClick", mutableMapOf("title" to item.title)
                    )
                )
            }
        }
    }

    companion object {
        private const val DIAN_PING_GROUP_PATH = "/product-search-result"
        private const val DIAN_PING_PUBLISH_PATH = "/notes-publish"
        private const val DIAN_PING_ORDERS_PATH = "/orders"
        private const val DIAN_PING_ACCOUNT_PATH = "/account"
        /**
         * These three lists are index-aligned with each other and with the title array.
         */
        private val DEFAULT_DP_TABS = listOf(
            TabEnums.Home,
            TabEnums.FlutterCustom,
            TabEnums.FlutterPublish,
            TabEnums.Orders,
            TabEnums.Account
        )
        private val DEFAULT_DP_ICONS = listOf(
            R.drawable.ui_flutter_home_tab_home_selected,
            R.drawable.ui_flutter_home_tab_group_unselected_icon,
            R.drawable.ui_flutter_home_tab_publish_note_icon,
            R.drawable.ui_flutter_home_tab_orders_unselected,
            R.drawable.ui_flutter_home_tab_account_unselected
        )
        private val DEFAULT_DP_LINKS = listOf(
            "", assembleFlutterLinkQuery(
                "$DIAN_PING_PREFIX$DIAN_PING_GROUP_PATH",
                needLogin = "0",
                dataMap = mapOf("entranceSource" to "homeNavGroup")
            ), assembleFlutterLinkQuery("$DIAN_PING_PREFIX$DIAN_PING_PUBLISH_PATH"),
            assembleFlutterLinkQuery("$DIAN_PING_PREFIX$DIAN_PING_ORDERS_PATH"),
            assembleFlutterLinkQuery("$DIAN_PING_PREFIX$DIAN_PING_ACCOUNT_PATH")
        )
    }
}
