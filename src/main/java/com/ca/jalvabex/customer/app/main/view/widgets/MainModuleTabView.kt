/*
 * Renders a row of module tabs from MainModuleTabViewData and hands layout, indicator and title
 * drawing to MainModuleTabLayoutController, while it keeps the selection rules and the festival
 * colour state itself. The controller's tab clicks and setTabSelected both go through
 * handleTabSelected, which records the new position and tells the OnTabSelectedListener the
 * previous and new tab. Festival background and notification colours come from
 * renderFestivalTheme, which redraws only when the derived state changes or a title refresh is
 * forced. Page scroll callbacks blend the background between the colours of neighbouring tabs.
 */
package com.ca.jalvabex.customer.app.main.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import ca.jalvabex.android.utils.toolbar.StatusBarUtils
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.app.main.FestivalBannerStatusBean
import com.ca.jalvabex.customer.app.main.FestivalBannerStatusChangeListener
import com.ca.jalvabex.customer.databinding.ActivityMainV2ModuleTabCardLayoutBinding
import com.ca.jalvabex.model.common.AppModuleEnums
import org.jetbrains.anko.topPadding

class MainModuleTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<ActivityMainV2ModuleTabCardLayoutBinding, MainModuleTabViewData>(
    context,
    attrs,
    defStyleAttr
),
    FestivalBannerStatusChangeListener {
    /**
     * Created in initViews; because it is lateinit, any method that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tabController: MainModuleTabLayoutController

    /**
     * Its canApplySelectionImmediately flag goes to the controller with every selection change,
     * and a true result from onScrollStateChanged re-syncs the indicator.
     */
    private val pageScrollState = MainModuleTabScrollState()
    private var onTabSelectedListener: OnTabSelectedListener? = null
    /**
     * Takes visible effect only while WM is selected and not collapsed; see isFestivalTheme.
     */
    private var isFestivalThemeEnabled = false
    private var festivalBannerStatusBean: FestivalBannerStatusBean? = null
    /**
     * Last state drawn by renderFestivalTheme, compared by data-class equality to skip repeat
     * redraws.
     */
    private var appliedFestivalViewsColorState: FestivalViewsColorState? = null

    override fun createViewBinding(): ActivityMainV2ModuleTabCardLayoutBinding {
        return ActivityMainV2ModuleTabCardLayoutBinding.inflate(context.getInflater(), this)
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.onTabSelectedListener = listener
    }

    fun hasTabData(): Boolean {
        // A single tab counts as no data, matching the visibility rule in initData.
        return viewData?.types.orEmpty().size > 1
    }

    override fun initViews() {
        setBackgroundColor(Color.WHITE)
        topPadding = StatusBarUtils.getStatusBarHeight(context)
        // Lambdas let the controller read the current flags, bean colour and selection each time,
        // not values captured here.
        tabController = MainModuleTabLayoutController(
            container = viewBinding.flexboxMainModuleTab,
            isFestivalThemeEnabledProvider = { isFestivalThemeEnabled },
            isFestivalThemeProvider = { isFestivalTheme(getSelectedTab()) },
            festivalColorProvider = { festivalBannerStatusBean?.festivalColor },
            onTabSelect = { position, tab -> handleTabSelected(position, tab) }
        )
    }

    override fun initData(data: MainModuleTabViewData?) {
        val types = data?.types.orEmpty()
        // Example: [A, B(selected), C] gives 1; with no flagged item it gives 0; an empty list
        // gives -1.
        val selectedIndex = types
            .indexOfFirst { it.isSelectedTheme }
            .takeIf { it >= 0 }
            ?: if (types.isNotEmpty()) 0 else -1
        tabController.submitList(types, selectedIndex)
        isVisible = types.size > 1
        if (types.size > 1) {
            viewBinding.vMainNotificationMessage.registerAllMessageCountObserver()
        }
        // With an empty list the listener still gets WM at position 0, through coerceAtLeast.
        val selectedType = types.getOrNull(selectedIndex)?.type ?: AppModuleEnums.WM
        // Calls the listener directly with a null previous tab, so the first selection is reported
        // even though handleTabSelected would reject a position that is already selected.
        performTabSelected(null, selectedType, selectedIndex.coerceAtLeast(0))
        renderFestivalTheme()
    }

    fun updatePageScrolled(position: Int, positionOffset: Float) {
        // When the controller returns false, the background is left unchanged for this scroll
        // step.
        if (!tabController.updatePageScrolled(position, positionOffset)) {
            return
        }
        setBackgroundColor(getInterpolatedBackgroundColor(position, positionOffset))
    }

    fun updatePageScrollState(isScrolling: Boolean) {
        // Only on a true result is the indicator moved back to the selected position and the
        // festival colours redrawn with a forced title refresh.
        if (pageScrollState.onScrollStateChanged(isScrolling)) {
            tabController.updateIndicatorToSelectedPosition()
            renderFestivalTheme(forceRefreshTitleViews = true)
        }
    }

    fun changeTabCollapsedTheme(isCollapsed: Boolean, tab: AppModuleEnums? = null) {
        // Collapsing WM switches the festival theme off, so the colours are re-derived.
        tabController.updateCollapsedState(isCollapsed, tab)
        renderFestivalTheme()
    }

    fun setTabSelected(type: AppModuleEnums, position: Int? = null) {
        // The caller's position is used only if it still holds this type. Example: for [WM, X],
        // setTabSelected(X, 0) finds WM at 0, so it falls back to getPosition(X).
        val selectedPosition = position
            ?.takeIf { index -> viewData?.types?.getOrNull(index)?.type == type }
            ?: tabController.getPosition(type)
        handleTabSelected(selectedPosition, type)
    }

    fun refreshSelectedTab() {
        // Keeps the controller's position if it is in range; otherwise it looks up the selected
        // tab, or WM.
        val selectedPosition = tabController.selectedPosition
            .takeIf { it in (viewData?.types?.indices ?: IntRange.EMPTY) }
            ?: tabController.getPosition(getSelectedTab() ?: AppModuleEnums.WM)
        val items = viewData?.types ?: return
        // Leaves when that position is still out of range; unlike handleTabSelected, the listener
        // is not notified.
        items.getOrNull(selectedPosition) ?: return
        updateSelectedPosition(selectedPosition)
    }

    override fun initFestivalBannerStatus(festivalBannerStatusBean: FestivalBannerStatusBean) {
        this.festivalBannerStatusBean = festivalBannerStatusBean
        isFestivalThemeEnabled = festivalBannerStatusBean.isFestivalBannerStatus
        renderFestivalTheme()
    }

    override fun isFestivalBannerStatus(): Boolean {
        return this.festivalBannerStatusBean?.isFestivalBannerStatus == true
    }

    override fun updateFestivalViewsColor(isFestivalBannerStatus: Boolean) {
        // Both the argument and the stored bean's status must be true; with no bean, the theme
        // stays off.
        isFestivalThemeEnabled = isFestivalBannerStatus && this.isFestivalBannerStatus()
        renderFestivalTheme()
    }

    private fun renderFestivalTheme(forceRefreshTitleViews: Boolean = false) {
        val state = FestivalViewsColorState(
            isFestivalBannerStatus = isFestivalTheme(getSelectedTab()),
            festivalColor = festivalBannerStatusBean?.festivalColor
        )
        // Forcing is needed because the titles depend on the selected tab even when the state
        // compares equal.
        if (state == appliedFestivalViewsColorState && !forceRefreshTitleViews) {
            return
        }
        appliedFestivalViewsColorState = state

        // Transparent lets whatever lies behind this view show through while the festival theme is
        // active.
        setBackgroundColor(if (state.isFestivalBannerStatus) Color.TRANSPARENT else Color.WHITE)
        changeNotificationMessageColor(state.isFestivalBannerStatus)
        tabController.refreshTitleViews()
    }

    private fun getInterpolatedBackgroundColor(position: Int, positionOffset: Float): Int {
        val currentColor = getTabBackgroundColor(position)
        val nextColor = getTabBackgroundColor(position + 1)
        val currentTransparentColor = ColorUtils.setAlphaComponent(currentColor, 0)
        val nextTransparentColor = ColorUtils.setAlphaComponent(nextColor, 0)
        // Example: current is transparent and next is white. The start colour becomes white with
        // zero alpha, so at offset 0.5 the blend is half-alpha white and does not pass through
        // grey, as it would when blending from transparent black.
        return ColorUtils.blendARGB(
            if (Color.alpha(currentColor) == 0) nextTransparentColor else currentColor,
            if (Color.alpha(nextColor) == 0) currentTransparentColor else nextColor,
            positionOffset.coerceIn(0f, 1f)
        )
    }

    private fun getTabBackgroundColor(position: Int): Int {
        val types = viewData?.types.orEmpty()
        // Positions past the end fall back to the last tab, so position + 1 on the last tab gives
        // that tab's own colour.
        val type = types.getOrNull(position)?.type ?: types.lastOrNull()?.type
        return when {
            isFestivalTheme(type) -> Color.TRANSPARENT
            else -> Color.WHITE
        }
    }

    // Ignores positions that no longer match the given type and re-selection of the current tab.
    private fun handleTabSelected(position: Int, type: AppModuleEnums) {
        if (viewData?.types?.getOrNull(position)?.type != type || tabController.selectedPosition == position) {
            return
        }

        // Read before updateSelectedPosition changes the controller, so the listener receives the
        // old tab.
        val prev = getSelectedTab()
        updateSelectedPosition(position)
        performTabSelected(prev, type, position)
    }

    private fun updateSelectedPosition(selectedPosition: Int) {
        tabController.updateSelectedPosition(selectedPosition, pageScrollState.canApplySelectionImmediately)
        if (pageScrollState.canApplySelectionImmediately) {
            renderFestivalTheme(forceRefreshTitleViews = true)
        }
    }

    private fun changeNotificationMessageColor(isFestivalTheme: Boolean) {
        viewBinding.vMainNotificationMessage.updateFestivalColor(isFestivalTheme)
    }

    private fun isFestivalTheme(selectedTab: AppModuleEnums?): Boolean {
        return selectedTab == AppModuleEnums.WM &&
            isFestivalThemeEnabled &&
            !tabController.isCollapsed(AppModuleEnums.WM)
    }

    private fun performTabSelected(
        pre: AppModuleEnums?,
        direct: AppModuleEnums,
        directPosition: Int
    ) {
        onTabSelectedListener?.onTabSelected(pre, direct, directPosition)
    }

    private fun getSelectedTab(): AppModuleEnums? {
        // Null when there is no data or the position is out of range, such as -1.
        return viewData?.types?.getOrNull(tabController.selectedPosition)?.type
    }

    private data class FestivalViewsColorState(
        val isFestivalBannerStatus: Boolean,
        val festivalColor: Int?
    )
}
