/*
 * Binds a bottom tab to this view and switches its icon between the tab's normal and active
 * drawables. Call bind before select or deselect: showIcon reads the stored bottomTab and returns
 * without change while it is null. Bind always ends deselected, so the parent marks the chosen tab
 * afterwards with select.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.talmetec.home.enums.BottomTab
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.visible
import unnamed.ViewHomeTabItemBinding

/**
 * One tab of a [ChoBottomTabLayout]: its tab's icon (the active one while selected) and, for the grocery tabs, its name.
 */
class HomeTabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as parent attaches the layout's views directly to it.
     */
    val binding: ViewHomeTabItemBinding = ViewHomeTabItemBinding.inflate(LayoutInflater.from(context), this)

    var bottomTab: BottomTab? = null
        private set

    fun bind(tab: BottomTab) {
        bottomTab = tab
        when (tab) {
            is BottomTab.Home -> gone(binding.tvName)
            is BottomTab.GroceryTab -> {
                binding.tvName.setText(tab.tab.nameRes)
                visible(binding.tvName)
            }
        }
        deselect()
    }

    fun select() = showIcon(true)

    fun deselect() = showIcon(false)

    private fun showIcon(selected: Boolean) {
        val icon = when (val tab = bottomTab) {
            is BottomTab.Home -> if (selected) tab.homeTab.activeIcon else tab.homeTab.normalIcon
            is BottomTab.GroceryTab -> if (selected) tab.tab.activeIcon else tab.tab.normalIcon
            null -> return
        }
        binding.ivIcon.setImageResource(icon)
        // On a ViewGroup, setSelected also passes the state to its children, so tvName and ivIcon
        // can follow it through state lists.
        isSelected = selected
    }
}
