/*
 * Hosts the main page's top module tabs: a tab bar view and a ViewPager whose pages are fragments
 * built from the cached tab configuration. Tab clicks and page swipes drive each other. The tab
 * listener picks a page, and the page listener reselects the tab, toggles swiping and tells home
 * fragments whether they are selected. Pages other than the first show an empty placeholder until
 * their position is first visited; then the adapter swaps in the real fragment and the offscreen
 * limit grows to keep every page alive. Activity callbacks are forwarded to the child fragments
 * through the presenter, and stale restored fragments are removed before the adapter is attached.
 */
package com.ca.jalvabex.customer.app.main.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.analytics.kt.AnalyticsEvent
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseFragment
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.MainTabBean
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.FestivalBannerStatusBean
import com.ca.jalvabex.customer.app.main.OnMainPageFlutterLifecycleListener
import com.ca.jalvabex.customer.app.main.OnMainTabBarChangeListener
import com.ca.jalvabex.customer.app.main.OnRefreshTwoLevelMovingListener
import com.ca.jalvabex.customer.app.main.OnViewPagerDragChangeListener
import com.ca.jalvabex.customer.app.main.OnWMRefreshTabClickListener
import com.ca.jalvabex.customer.app.main.WMFragmentContact
import com.ca.jalvabex.customer.app.main.presenter.MainV2FragmentFactory
import com.ca.jalvabex.customer.app.main.presenter.WMFragmentPresenter
import com.ca.jalvabex.customer.app.main.view.child_fragment.WMModuleHomeFragment
import com.ca.jalvabex.customer.app.main.view.widgets.MainModuleTabItem
import com.ca.jalvabex.customer.app.main.view.widgets.MainModuleTabView
import com.ca.jalvabex.customer.app.main.view.widgets.MainModuleTabViewData
import com.ca.jalvabex.customer.app.main.view.widgets.reportHomeTopTabBarBrowseTrackerEvent
import com.ca.jalvabex.customer.databinding.FragmentWmHomeLayoutBinding
import com.ca.jalvabex.model.common.AppModuleEnums

class WMFragment :
    KTXSupportBaseFragment<FragmentWmHomeLayoutBinding, WMFragmentPresenter>(), WMFragmentContact.View,
    OnRefreshTwoLevelMovingListener, OnMainTabBarChangeListener, OnMainPageFlutterLifecycleListener,
    OnWMRefreshTabClickListener, OnViewPagerDragChangeListener {

    private companion object {
        /**
         * Added to a position so a placeholder page gets a different item id from its real
         * fragment, for example 10002 versus 2 at position 2. FragmentPagerAdapter finds existing
         * fragments by an id-based tag, so a different id keeps it from reusing the placeholder
         * once the real page is wanted.
         */
        @Deprecated("Placeholder item id offset")
        const val PLACEHOLDER_ITEM_ID_OFFSET = 10_000L
        val DEFAULT_TAB_MODULE = MainTabBean(AppModuleEnums.WM.value, "外卖", "")
    }

    /**
     * Created in initViewPage, and null before that. Calls made through it with ?. before then do
     * nothing.
     */
    private var viewPagerAdapter: FragmentPageAdapterImpl? = null

    /**
     * Drops config entries with no type or a blank title, then marks only the first survivor with
     * isSelectedTheme. For example, entries [no type, "A", blank] leave just "A" at index 0,
     * selected. If there is no config, or every entry is filtered out, the list falls back to a
     * single selected WM tab, so it is never empty. Its first access uses requireContext, so it
     * must happen while attached.
     */
    private val tabList: List<MainModuleTabItem> by lazy {
        ApplicationMemory.getInstance().getSearchConfigData()
            ?.getMainTabList(
                InternationalLanguageManager.instance.getCachedLanguageType(requireContext()),
                DEFAULT_TAB_MODULE,
            )
            ?.mapNotNull { bean ->
                val type = bean.type ?: return@mapNotNull null
                if (bean.title.isNullOrEmptyOrBlank()) return@mapNotNull null
                MainModuleTabItem(
                    type = type,
                    title = bean.title,
                    subTitle = bean.subTitle,
                    textColor = bean.textColor,
                    sourcePage = bean.sourcePage,
                    themeCode = bean.themeCode,
                )
            }
            ?.mapIndexed { index, item ->
                item.copy(isSelectedTheme = index == 0)
            }
            .orEmpty()
            .ifEmpty {
                listOf(
                    MainModuleTabItem(AppModuleEnums.WM, true),
                )
            }
    }

    /**
     * Holds one fragment per tab in the same order. It is mutable because the adapter overwrites
     * entries with the instances it actually attaches, such as ones restored by the
     * FragmentManager.
     */
    private val fragmentList: MutableList<Fragment> by lazy {
        tabList.mapTo(mutableListOf()) { tabItem -> MainV2FragmentFactory.create(tabItem) }
    }

    /**
     * Null when the host activity does not implement the interface, in which case the tab-change
     * notice is skipped.
     */
    private val mOnWMTabChangeListener: OnWMTabChangeListener?
        get() = activity as? OnWMTabChangeListener

    private val mainModuleTabView: MainModuleTabView
        get() = viewBinding.tabMainModule

    /**
     * Refers to the same view as mainModuleTabView. Alpha and visibility changes apply to the
     * whole tab bar.
     */
    private val mainModuleTabContentView: View
        get() = mainModuleTabView

    /**
     * Null when the pager's current index is outside fragmentList.
     */
    private val currentFragment: Fragment?
        get() = fragmentList.getOrNull(viewBinding.viewPage.currentItem)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWmHomeLayoutBinding {
        return FragmentWmHomeLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<WMFragmentPresenter> {
        return IPresenter.Factory { WMFragmentPresenter() }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Uses the reported position if its tab has the requested type, and otherwise the first
        // tab of that type. For example, position 3 whose tab is of another type falls back to a
        // search, and a result of -1 ignores the click.
        mainModuleTabView.setOnTabSelectedListener { _, direct, position ->
            val index = tabList.getOrNull(position)?.takeIf { it.type == direct }?.let { position }
                ?: tabList.indexOfFirst { it.type == direct }
            if (index < 0) return@setOnTabSelectedListener
            viewBinding.viewPage.apply {
                if (index > 0) expandViewPagerCacheForTabSwitch()
                // True only on the first visit to a position, after the adapter has been told its
                // data changed. In that case the page switch is posted so it runs after the pager
                // has replaced the placeholder.
                val realFragmentPrepared = viewPagerAdapter?.ensureRealFragment(index) == true
                if (currentItem != index) {
                    if (realFragmentPrepared) {
                        post {
                            setCurrentItem(index, false)
                        }
                        // Leaves only the apply block, so the listener notice and reporting below
                        // still run on both branches.
                        return@apply
                    }
                    setCurrentItem(index, false)
                }
            }
            mOnWMTabChangeListener?.onTabBarChanged(direct)
            reportEvent(direct)
        }
        initViewPage()
    }

    /**
     * Reports the same tab selection to three separate sinks.
     */
    private fun reportEvent(direct: AppModuleEnums) {
        reportMainModuleClick(direct)
        supportPresenter.reportTopTabBarGrafanaMetric("HOME_TOP_TAB_BAR_BROWSE_EVENT", direct.value)
        reportHomeTopTabBarBrowseTrackerEvent(direct.value)
    }

    private fun initViewPage() {
        val viewPage = viewBinding.viewPage
        // Starts at one neighbour page. expandViewPagerCacheForTabSwitch raises it to all pages
        // later.
        viewPage.offscreenPageLimit = 1
        // Must run before the adapter is attached. Otherwise FragmentPagerAdapter could reuse a
        // restored fragment, found by its tag, that no longer matches the current tab
        // configuration.
        removeInvalidRestoredFragments(viewPage.id)
        viewPagerAdapter = FragmentPageAdapterImpl(fragmentList)
        viewPage.adapter = viewPagerAdapter
        val firstTabView = tabList.firstOrNull()
        // Swiping is enabled only while a WM tab is shown. onPageSelected updates this for each
        // page.
        viewPage.isUserInputEnabled = firstTabView?.type == AppModuleEnums.WM
        viewPage.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position > 0) expandViewPagerCacheForTabSwitch()
                // A swipe to a position not visited before promotes it to a real fragment.
                // Re-setting the same item after the data change makes the real page take the
                // placeholder's place.
                if (viewPagerAdapter?.ensureRealFragment(position) == true) {
                    viewPage.post {
                        viewPage.setCurrentItem(position, false)
                    }
                }
                // Positions outside tabList, or tabs with no type, skip syncing the tab bar,
                // filter views and home fragments.
                val mainModuleTabItem = tabList.getOrNull(position) ?: return
                val type = mainModuleTabItem.type ?: return
                viewPage.isUserInputEnabled = type == AppModuleEnums.WM
                mainModuleTabView.setTabSelected(type, position)
                dismissFilterView()
                // 单独通知WMHomeFragment的当前选中状态
                fragmentList.forEachIndexed { index, fragment ->
                    if (fragment is WMModuleHomeFragment<*>) {
                        // Fragments with no view yet are not notified.
                        if (fragment.isAdded && fragment.view != null) {
                            fragment.onSelectedInViewPager(index == position)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Any state other than idle, whether dragging or settling, counts as scrolling.
                mainModuleTabView.updatePageScrollState(state != ViewPager.SCROLL_STATE_IDLE)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                mainModuleTabView.updatePageScrolled(position, positionOffset)
            }
        })
    }

    /**
     * Raises the limit to the page count so every page stays alive once a tab other than the first
     * is visited. For example, with four tabs it goes from 1 to 4. It never shrinks.
     */
    private fun expandViewPagerCacheForTabSwitch() {
        val viewPage = viewBinding.viewPage
        val fragmentCount = fragmentList.size
        if (viewPage.offscreenPageLimit < fragmentCount) {
            viewPage.offscreenPageLimit = fragmentCount
        }
    }

    private fun dismissFilterView() {
        activity?.findViewById<FrameLayout>(R.id.filter_container)?.apply {
            // Clears any views placed in the activity's filter container whenever the page
            // changes.
            if (childCount != 0) removeAllViews()
        }
    }

    private fun reportMainModuleClick(appModuleEnums: AppModuleEnums) {
        // The when has no else branch, so it must name every AppModuleEnums constant. A new
        // constant makes this fail to compile until it is mapped.
        val eventName = when (appModuleEnums) {
            AppModuleEnums.WM -> "FirstpageClickDelivery"
            AppModuleEnums.LOCAL_LIFE -> "FirstpageClickLocallife"
            AppModuleEnums.DIAN_PING -> "FirstpageClickDianping"
            AppModuleEnums.FLASH_SALE -> "FirstpageClickShangou"
        }

        AnalyticsManager.getGrowingIOServer().event(AnalyticsEvent.create(eventName, mutableMapOf()))
    }

    override fun initData(savedInstanceState: Bundle?) {
        initAppModuleTab()
    }

    private fun initAppModuleTab() {
        mainModuleTabView.updateViewWithData(MainModuleTabViewData(tabList))
    }

    override fun onMoving(
        isFestivalBanner: Boolean,
        enableTwoFloor: Boolean,
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
        // With the two-floor view enabled, the tab bar fades linearly: percent 0.25 gives alpha
        // 0.75, and percent 1 or more gives 0. Otherwise a festival banner hides it on any pull,
        // and with neither case the alpha is left unchanged.
        if (enableTwoFloor) {
            val alpha: Float = 1 - percent.coerceAtMost(1.0f)
            mainModuleTabContentView.alpha = alpha
            return
        }

        if (!isFestivalBanner) return
        mainModuleTabContentView.alpha = if (percent > 0) 0.0f else 1.0f
    }

    override fun onRefreshStateNone() {
        // Restores full opacity once the refresh state returns to none.
        mainModuleTabContentView.alpha = 1.0f
    }

    override fun hasTopModuleTab(): Boolean {
        return mainModuleTabContentView.visibility == View.VISIBLE
    }

    override fun onTabBarExpand(tab: AppModuleEnums?) {
        mainModuleTabView.changeTabCollapsedTheme(false, tab)
    }

    override fun onTabBarCollapse(tab: AppModuleEnums?) {
        mainModuleTabView.changeTabCollapsedTheme(true, tab)
    }

    override fun showMainTabBarLayout() {
        // The tab bar is shown only if it holds tab data, while hiding it has no such check.
        if (mainModuleTabView.hasTabData()) {
            mainModuleTabContentView.visibility = View.VISIBLE
        }
    }

    override fun hideMainTabBarLayout() {
        mainModuleTabContentView.visibility = View.GONE
    }

    override fun dispatchMainTabBarChange(tab: AppModuleEnums) {
        // 兼容之前的逻辑，需要根据传进来的新类型进行tab匹配选中
        mainModuleTabView.setTabSelected(tab)
    }

    override fun initFestivalBannerStatus(festivalBannerStatusBean: FestivalBannerStatusBean) {
        mainModuleTabView.initFestivalBannerStatus(festivalBannerStatusBean)
    }

    override fun updateFestivalViewsColor(isFestivalBannerStatus: Boolean) {
        mainModuleTabView.updateFestivalViewsColor(isFestivalBannerStatus)
    }

    override fun refreshCurrentTab() {
        mainModuleTabView.refreshSelectedTab()
    }

    override fun dispatchOnRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // Permission results go to every child fragment, whereas activity results and post-resume
        // go only to the page shown now.
        supportPresenter.dispatchOnRequestPermissionsResult(
            fragmentList,
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun dispatchOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val currentFragment = this.currentFragment ?: return
        supportPresenter.dispatchOnActivityResult(currentFragment, requestCode, resultCode, data)
    }

    override fun dispatchOnUserLeaveHint() {
        supportPresenter.dispatchOnUserLeaveHint(fragmentList)
    }

    override fun dispatchOnPostResume() {
        val currentFragment = this.currentFragment ?: return
        supportPresenter.dispatchOnPostResume(currentFragment)
    }

    override fun dispatchOnTrimMemory(level: Int) {
        supportPresenter.dispatchOnTrimMemory(fragmentList, level)
    }

    override fun onRefreshTabClick() {
        // Picks the first added WM home fragment, which need not be the current page.
        val wmModuleFragment = fragmentList.firstOrNull {
            it.isAdded && it is WMModuleHomeFragment<*>
        } ?: return
        supportPresenter.dispatchRefreshWMHomePage(wmModuleFragment)
    }

    override fun beginFakeDrag() {
        viewBinding.viewPage.startDrivenDrag()
    }

    override fun endFakeDrag() {
    }

    override fun fakeDragBy(xOffset: Float) {
    }

    /**
     * Receives the same list instance as the outer fragmentList, so replacements written in
     * instantiateItem are visible to currentFragment and to the dispatch methods. Position 0
     * starts as real, and every other position gets a placeholder until ensureRealFragment marks
     * it.
     */
    private inner class FragmentPageAdapterImpl(private val fragmentList: MutableList<Fragment>) :
        FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val realFragmentPositions = mutableSetOf(0)

        /**
         * Returns true only the first time a valid position is added. notifyDataSetChanged then
         * makes the pager call getItemPosition, where placeholders answer POSITION_NONE and are
         * destroyed. The pager re-instantiates them under the real item id, which calls getItem
         * for the real fragment. A second call for the same position returns false.
         */
        fun ensureRealFragment(position: Int): Boolean {
            if (position < 0 || position >= fragmentList.size) return false
            if (realFragmentPositions.add(position)) {
                notifyDataSetChanged()
                return true
            }
            return false
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass looks the fragment up by tag before calling getItem, so the result
            // may be a restored instance. It replaces the list entry, and placeholders are never
            // stored.
            val item = super.instantiateItem(container, position)
            if (item is Fragment &&
                item !is MainModulePlaceholderFragment &&
                position >= 0 &&
                position < fragmentList.size
            ) {
                fragmentList[position] = item
            }
            return item
        }

        override fun getCount(): Int = fragmentList.size

        override fun getItem(position: Int): Fragment {
            return if (position in realFragmentPositions) {
                fragmentList[position]
            } else {
                MainModulePlaceholderFragment()
            }
        }

        override fun getItemPosition(item: Any): Int {
            // Real fragments keep their position across data changes, so only placeholders are
            // rebuilt.
            return if (item is MainModulePlaceholderFragment) {
                PagerAdapter.POSITION_NONE
            } else {
                PagerAdapter.POSITION_UNCHANGED
            }
        }

        override fun getItemId(position: Int): Long {
            return if (position in realFragmentPositions) {
                position.toLong()
            } else {
                position + PLACEHOLDER_ITEM_ID_OFFSET
            }
        }
    }

    /**
     * An empty page shown for positions that have not been visited yet.
     */
    class MainModulePlaceholderFragment : Fragment()

    private fun removeInvalidRestoredFragments(viewPagerId: Int) {
        /**
         * Matches FragmentPagerAdapter's tag format, in which the prefix is followed by the item
         * id. A numeric suffix outside fragmentList, such as a placeholder id like 10002, is
         * removed. An in-range index is removed when the factory says it does not match the target
         * fragment. Non-numeric suffixes are kept.
         */
        val fragmentTagPrefix = "android:switcher:$viewPagerId:"
        val invalidFragments = childFragmentManager.fragments.filter { fragment ->
            val tag = fragment.tag ?: return@filter false
            if (!tag.startsWith(fragmentTagPrefix)) return@filter false
            tag.removePrefix(fragmentTagPrefix).toIntOrNull()?.let { index ->
                fragmentList.getOrNull(index)?.let { targetFragment ->
                    !MainV2FragmentFactory.matchesRestoreKey(fragment, targetFragment)
                } ?: true
            } ?: false
        }
        if (invalidFragments.isEmpty()) return
        /**
         * Committing now finishes the removals before the adapter looks up tags. Allowing state
         * loss avoids an exception when this runs after the state has been saved.
         */
        childFragmentManager.beginTransaction().apply {
            invalidFragments.forEach(::remove)
        }.commitNowAllowingStateLoss()
    }
}
