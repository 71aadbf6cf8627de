/*
 * Keeps an ordered list of home tab beans and turns each one into a tab item view for an
 * AdapterLinearlayout, sending every tap to one of seven callbacks. Selection lives on the beans
 * themselves through isSelected. setCurrentTab changes the beans and then redraws every item,
 * while the badge and per-item updates find a bean by type and redraw only its index. onCreateView
 * attaches the click logic once per view and reads the bean at click time. onBindView copies bean
 * state into the view.
 */
package ca.jalvabex.common.ui.widgets.tab

import android.view.View
import ca.jalvabex.android.common.getSafeValue
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.databinding.UiHomeTabItemLayoutBinding
import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.TabEnums
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class WMHomeTabItemAdapter(
    private val clickListener: (View, HomeTabBean, HomeTabBean?) -> Unit,
    private val breakBlock: (View, HomeTabBean) -> Boolean,
    private val refreshListener: (View, HomeTabBean) -> Unit,
    private val linkClickListener: (View, HomeTabBean, String?) -> Unit,
    private val breakFtLinkBlock: (View, HomeTabBean) -> Boolean,
    private val ftLinkClickListener: (View, HomeTabBean, String?) -> Unit,
    private val pickupTabClickListener: (View, HomeTabBean, HomeTabBean?) -> Unit
) : AdapterLinearlayout.Adapter() {

    /**
     * getTabsList returns this same list object, not a copy, so callers see later changes to it.
     */
    private val tabs = mutableListOf<HomeTabBean>()

    /**
     * Replaces the contents in place, so the list object handed out by getTabsList stays the same,
     * then redraws every item.
     */
    fun setTabs(tabs: List<HomeTabBean>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        notifyDataSetChanged()
    }

    /**
     * Marks every bean whose type is identical to tab and clears the rest; if no bean matches, no
     * tab stays selected.
     */
    fun setCurrentTab(tab: TabEnums) {
        tabs.forEach {
            it.isSelected = it.type === tab
        }
        notifyDataSetChanged()
    }

    fun setTabBadgeVisible(tab: TabEnums, badge: Int) {
        // Only the first bean of that type is changed; an unknown type returns without any redraw.
        val targetTab = tabs.firstOrNull { it.type === tab } ?: return
        targetTab.badge = badge
        notifyItemDataSetChanged(tabs.indexOf(targetTab))
    }

    fun updateTabItemData(tab: TabEnums, block: HomeTabBean.() -> Unit) {
        val targetTab = tabs.firstOrNull { it.type === tab } ?: return
        targetTab.update(block)
        notifyItemDataSetChanged(tabs.indexOf(targetTab))
    }

    fun findSelectedTab(): HomeTabBean? {
        return tabs.firstOrNull { it.isSelected }
    }

    /**
     * Returns -1 when no bean matches; WMHomeTabLayout passes this index to getChildAt, which
     * yields null for -1, so nothing is clicked.
     */
    fun indexOfData(tab: TabEnums): Int {
        tabs.forEachIndexed { index, bean ->
            if (bean.type === tab) {
                return index
            }
        }
        return -1
    }

    fun getItem(position: Int): HomeTabBean? {
        return tabs.getSafeValue(position)
    }

    fun getTabsList(): List<HomeTabBean> {
        return tabs
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun onCreateView(parent: AdapterLinearlayout, position: Int): View {
        val root = UiHomeTabItemLayoutBinding.inflate(parent.context.inflater).root
        // The listener captures only the position and looks up tabs[position] when the tap
        // happens, so it uses the list as it is at that moment.
        root.onNoDoubleClickListener { view ->
            if (view == null) return@onNoDoubleClickListener
            val tabData = tabs[position]
            // The previous selection is read before any branch changes state, so callbacks receive
            // the old tab.
            val previousTab = findSelectedTab()
            // The first matching branch wins: link and ftLink checks come first, so a selected
            // home refresh tab tapped again refreshes instead of being reselected.
            when {
                breakBlock(view, tabData) -> {
                    linkClickListener(view, tabData, tabData.link)
                }
                breakFtLinkBlock(view, tabData) -> {
                    ftLinkClickListener(view, tabData, tabData.ftLink)
                }
                tabData.isHomeTab() && tabData.isRefreshType() && tabData.isSelected -> {
                    refreshListener(view, tabData)
                }
                tabData.isPickupTab() -> {
                    pickupTabClickListener(view, tabData, previousTab)
                }
                else -> {
                    // The view's isSelected comes from the bean in updateTabItemView, so tapping
                    // the tab that is already selected does nothing here; selection changes before
                    // clickListener runs.
                    if (view.isSelected.not()) {
                        setCurrentTab(tabData.type)
                        clickListener(view, tabData, previousTab)
                    }
                }
            }
        }
        return root
    }

    override fun onBindView(parent: AdapterLinearlayout, view: View, position: Int) {
        updateTabItemView(view, tabs[position])
    }

    private fun updateTabItemView(itemView: View, tab: HomeTabBean) {
        itemView.isSelected = tab.isSelected
        UiHomeTabItemLayoutBinding.bind(itemView).apply {
            tvTabTitle.text = tab.title
            tvTabTitle.isSelected = tab.isSelected
            if (tab.isSelected) {
                tvTabTitle.setTextStyleCompat(TextStyleCompatEnum.BOLD)
            } else {
                tvTabTitle.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            }
            // A non-blank remote icon URL takes priority over the bundled iconRes.
            if (tab.iconUrl.isNotNullOrEmptyOrBlank()) {
                ivTabIcon.load(url = tab.iconUrl)
            } else {
                ivTabIcon.setImageResource(tab.iconRes)
            }
            ivTabIcon.isSelected = tab.isSelected
            // The corner-mark image and the red point never show together; the red point appears
            // only when there is no subscript URL and isDisplayBadge is true.
            if (tab.subscriptUrl.isNotNullOrEmptyOrBlank()) {
                ivCornerMark.loadThumbnail(tab.subscriptUrl)
                ivCornerMark.visibility = View.VISIBLE
                ivCustomRedPoint.visibility = View.GONE
            } else {
                ivCornerMark.visibility = View.GONE
                ivCustomRedPoint.visibility = if (tab.isDisplayBadge()) View.VISIBLE else View.GONE
            }

        }
    }
}
