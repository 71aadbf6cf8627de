/*
 * Builds one title view per tab item inside the flexbox container and keeps selection, paging
 * progress and collapse state consistent across those views and the container's indicator.
 * submitList must run first: it replaces the items, clamps the selection and rebuilds every view.
 * Selection changes can then move the indicator, page-scroll callbacks drive both the indicator
 * and the views, and the container pulls the indicator colour back through getItemTextColor.
 * Collapse state only feeds the festival-theme check for the WM tab, and changing it redraws
 * nothing by itself.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import ca.jalvabex.android.common.color
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.common.AppModuleEnums

/**
 * Creates the tab title views and keeps their selected state, collapsed
 * state and the indicator position in sync.
 */
internal class MainModuleTabLayoutController(
    private val container: MainModuleTabFlexboxLayout,
    private val isFestivalThemeEnabledProvider: () -> Boolean,
    private val isFestivalThemeProvider: () -> Boolean,
    private val festivalColorProvider: () -> Int?,
    private val onTabSelect: (Int, AppModuleEnums) -> Unit
) {
    /**
     * Null while collapsed means every tab counts as collapsed; it is always null when not
     * collapsed.
     */
    private var collapsedTargetTab: AppModuleEnums? = null
    private var isCollapsed = false
    private var items: List<MainModuleTabItem> = emptyList()
    private var titleViews: List<MainModuleMagicTitleView> = emptyList()
    /**
     * -1 means no selection; submitList resets it to -1 when the requested position is out of
     * range.
     */
    var selectedPosition: Int = -1
        private set

    init {
        // The indicator colour is computed on each request, so it follows the current items and
        // festival state.
        container.setLineColorProvider { index ->
            getItemTextColor(index.toInt())
        }
    }

    private fun createTitleView(
        index: Int,
        item: MainModuleTabItem
    ): MainModuleMagicTitleView {
        return MainModuleMagicTitleView(
            context = container.context,
            isFestivalThemeProvider = isFestivalThemeProvider,
            festivalColorProvider = festivalColorProvider
        ).apply {
            updateViewWithData(item)
            // Only reports the click; selectedPosition changes only when the caller then calls
            // updateSelectedPosition.
            onNoDoubleClickListener {
                onTabSelect(index, item.type)
            }
            updateSelectedState(index == selectedPosition)
        }
    }

    fun submitList(
        tabItems: List<MainModuleTabItem>,
        selectedPosition: Int
    ) {
        items = tabItems.toList()
        // Example: a requested position of 5 with three items becomes -1.
        this.selectedPosition = selectedPosition
            .takeIf { it in items.indices }
            ?: -1

        // Must follow the assignment above, since each new view reads selectedPosition for its
        // initial state.
        titleViews = items.mapIndexed(::createTitleView)
        container.submitTitleViews(titleViews)
        container.updateIndicatorPosition(
            position = this.selectedPosition,
            positionOffset = 0f
        )
    }

    /**
     * Out-of-range positions are ignored, and title views are not restyled until refreshTitleViews
     * runs.
     */
    fun updateSelectedPosition(position: Int, updateIndicator: Boolean) {
        if (position !in items.indices) {
            return
        }
        selectedPosition = position
        if (updateIndicator) {
            updateIndicatorToSelectedPosition()
        }
    }

    fun updateIndicatorToSelectedPosition() {
        val count = items.size
        if (selectedPosition !in 0 until count) {
            return
        }
        container.updateIndicatorPosition(selectedPosition, 0f)
    }

    fun updateCollapsedState(
        isCollapsed: Boolean,
        tab: AppModuleEnums?
    ) {
        // Example: (false, WM) stores null, so no stale target survives expanding.
        val normalizedTargetTab = tab.takeIf { isCollapsed }
        if (
            this.isCollapsed == isCollapsed &&
            collapsedTargetTab == normalizedTargetTab
        ) {
            return
        }

        this.isCollapsed = isCollapsed
        collapsedTargetTab = normalizedTargetTab
    }

    fun isCollapsed(type: AppModuleEnums): Boolean {
        val currentTargetTab = collapsedTargetTab
        // Example: collapsed with target WM gives true only for WM, while a null target gives true
        // for every type.
        return isCollapsed && (currentTargetTab == null || currentTargetTab == type)
    }

    fun refreshTitleViews() {
        titleViews.forEachIndexed { index, view ->
            view.updateSelectedState(index == selectedPosition)
        }
        container.invalidate()
    }

    fun updatePageScrolled(
        position: Int,
        positionOffset: Float
    ): Boolean {
        if (position !in items.indices) {
            return false
        }

        // On the last tab nextPosition equals position, so one view gets both flags.
        val nextPosition = (position + 1).coerceIn(0, items.lastIndex)
        val clampedOffset = positionOffset.coerceIn(0f, 1f)

        container.updateIndicatorPosition(
            position = position,
            positionOffset = clampedOffset
        )

        val currentFestivalTheme = isFestivalThemeAtPosition(position)
        val nextFestivalTheme = isFestivalThemeAtPosition(nextPosition)
        titleViews.forEachIndexed { index, view ->
            view.updatePageScrolled(
                currentSelected = index == position,
                nextSelected = index == nextPosition,
                currentIsFestivalTheme = currentFestivalTheme,
                nextIsFestivalTheme = nextFestivalTheme,
                positionOffset = clampedOffset
            )
        }

        return true
    }

    fun getPosition(type: AppModuleEnums): Int {
        // Returns -1 when the type is absent; duplicate types resolve to the first match.
        return items.indexOfFirst { it.type == type }
    }

    private fun getItemTextColor(position: Int): Int {
        // An out-of-range index, including -1, falls back to the default colour.
        val item = items.getOrNull(position)
            ?: return ContextCompat.getColor(container.context, R.color.common_color_12BABA)

        // A festival-themed WM tab ignores its own textColor.
        if (isFestivalThemeAtPosition(position)) {
            return ContextCompat.getColor(container.context, R.color.common_color_FFFFFF)
        }

        return item.textColor.color(
            container.context,
            R.color.common_color_12BABA
        )
    }

    private fun isFestivalThemeAtPosition(position: Int): Boolean {
        // Collapsing with no target also turns the WM festival theme off.
        return items.getOrNull(position)?.type == AppModuleEnums.WM &&
            isFestivalThemeEnabledProvider() &&
            !isCollapsed(AppModuleEnums.WM)
    }
}
