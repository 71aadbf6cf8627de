/*
 * Base adapter for a linear tab strip that keeps its own copy of the tab beans and routes clicks
 * to one of three callbacks. Selection lives in each bean's isSelected flag, which setCurrentTab
 * changes. Changes trigger full or per-item refreshes.
 */
package ca.jalvabex.common.ui.widgets.tab

import android.view.View

import ca.jalvabex.android.common.getSafeValue
import ca.jalvabex.android.widgets.adapterview.AdapterLinearlayout

import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.TabEnums

/**
 * Flutter tab UI
 */
abstract class BaseFlutterHomeTabAdapter(
    private val clickListener: (View, HomeTabBean, HomeTabBean?) -> Unit,
    private val toTopListener: (View, HomeTabBean) -> Unit,
    private val linkClickListener: (View, HomeTabBean, String?) -> Unit,
    private val breakBlock: (View, HomeTabBean) -> Boolean,
) :
    AdapterLinearlayout.Adapter() {

    private val tabsList: MutableList<HomeTabBean> = mutableListOf()

    /**
     * The setter copies the given list and refreshes everything. The getter returns the backing
     * list itself, not a copy.
     */
    var tabs: List<HomeTabBean>
        get() {
            return tabsList
        }
        set(value) {
            tabsList.clear()
            tabsList.addAll(value)
            notifyDataSetChanged()
        }


    fun setCurrentTab(tab: TabEnums) {
        tabsList.forEach {
            // Every tab whose type matches becomes selected and all others are cleared. An unknown
            // type clears all of them.
            it.isSelected = it.type == tab
        }
        notifyDataSetChanged()
    }

    fun updateTab(tab: TabEnums, block: (HomeTabBean) -> Unit) {
        // A missing type returns silently. A match is updated in place and only its row is
        // refreshed.
        val item = tabsList.find() {
            it.type == tab
        } ?: return
        item.update(block)
        val indexOf = tabsList.indexOf(item)
        notifyItemDataSetChanged(indexOf)
    }

    fun setBadge(tab: TabEnums, badge: Int) {
        val item = tabsList.find() {
            it.type == tab
        } ?: return
        item.badge = badge
        val indexOf = tabsList.indexOf(item)
        notifyItemDataSetChanged(indexOf)
    }

    override fun getItemCount(): Int {
        return tabsList.size
    }

    /**
     * Order matters. breakBlock is checked first and sends the tab's link instead. Next, a
     * scroll-top home tab scrolls up. Otherwise an unselected view selects its tab and reports it;
     * tapping an already selected view does nothing.
     */
    open fun createClick(view: View?, position: Int) {
        view ?: return
        val clickTab = tabsList[position]
        if (breakBlock(view, clickTab)) {
            linkClickListener.invoke(view, clickTab, clickTab.link)
            return
        }
        if (clickTab.isHomeTab() && clickTab.isScrollTopType()) {
            toTopListener.invoke(view, clickTab)
            return
        }
        if (!view.isSelected) {
            // Throws if the tapped tab has no type.
            setCurrentTab(clickTab.type!!)
            clickListener.invoke(view, clickTab, findSelectedTab())
        }
    }


    private fun findSelectedTab(): HomeTabBean? {
        return tabsList.find { it.isSelected }
    }

    fun getItem(position: Int): HomeTabBean? {
        return tabsList.getSafeValue(position)
    }

    /**
     * Returns the first matching index, or -1 when no tab has that type.
     */
    fun indexOfTab(tab: TabEnums): Int {
        tabsList.forEachIndexed { index, homeTabBean ->
            if (homeTabBean.type == tab) {
                return index
            }
        }
        return -1
    }

}
