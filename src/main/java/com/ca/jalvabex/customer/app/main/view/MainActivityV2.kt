/*
 * Hosts the bottom tab bar and swaps the three main fragments through MainFragmentsDelegate. Each
 * start request arrives packed as a MainIntentBean and is routed to a tab and, for some types, to
 * a further page, a deep link, an address-driven config request or a QR scan. initData handles the
 * launch intent only on a fresh creation, and onNewIntent handles each later start, because
 * startMainActivity reuses a running instance. The module fragments call back through
 * OnWMTabChangeListener to restyle, badge or bubble their module's bar and to read a one-shot biz
 * string kept in extraBizData.
 */
package com.ca.jalvabex.customer.app.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.presenter.EmptyPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.ktxSilentExecute2
import ca.jalvabex.common.ui.widgets.falling.FallingPopViewHelper
import ca.jalvabex.common.ui.widgets.tab.HomeTabAdapter
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.OnWMRefreshTabClickListener
import com.ca.jalvabex.customer.app.main.presenter.MainFragmentsDelegate
import com.ca.jalvabex.customer.app.main.view.fragments.OnWMTabChangeListener
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.app.mainv2.observer.MainViewModel
import com.ca.jalvabex.customer.app.mainv2.usecase.HotConfigUseCase
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigExtUseCase
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigV3UseCase
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.customer.databinding.ActivityMainV2LayoutBinding
import com.ca.jalvabex.domain.logic.route.context.FragmentActivityRouteContext
import com.ca.jalvabex.model.common.AppLinkEntity
import com.ca.jalvabex.model.common.AppModuleEnums
import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.HomeTabBubbleBean
import com.ca.jalvabex.model.common.LocationStateEnum
import com.ca.jalvabex.model.common.TabEnums
import com.ca.jalvabex.model.common.TabSubType
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * The main screen (route /app/skip/main_v2): the bottom bar's Home, Orders and Account tabs, each
 * a fragment made by MainFragmentsDelegate; Home holds the module tabs (takeaway, reviews, local
 * life, flash sale). What it was started with (a tab, a deep link, a link for the home tab) is read
 * from KEY_MAIN_INTENT_DATA, at creation and on each new start.
 */
class MainActivityV2 : KTXSupportBaseActivity<ActivityMainV2LayoutBinding, EmptyPresenter>(),
    OnWMTabChangeListener {

    companion object {
        /**
         * Extra carrying a Parcelable MainIntentBean; without it handleMainIntent returns early.
         */
        private const val KEY_MAIN_INTENT_DATA = "KEY_MAIN_INTENT_DATA"
        /**
         * Extra holding the biz json string; it is stored only when a MainIntentBean is present
         * too, paired with that bean's homeTabType.
         */
        private const val KEY_MAIN_INTENT_EXTRA_BIZ_DATA = "KEY_MAIN_INTENT_EXTRA_BIZ_DATA"

        /** The bottom tabs, in bar order (MainIntentBean.tabBarSelectedPosition counts in it). */
        private val MAIN_TABS = listOf(TabEnums.Home, TabEnums.Orders, TabEnums.Account)

        /** Brings the main screen up (reusing a running one) with what the bundle carries. */
        fun startMainActivity(context: Context, bundle: Bundle?) {
            // CLEAR_TOP with SINGLE_TOP finishes the activities above a running main screen and
            // delivers the intent to its onNewIntent instead of creating a new instance.
            val intent = Intent(context, MainActivityV2::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A non-activity context has no task to join, so NEW_TASK is needed or startActivity
            // fails.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null bundle still brings the screen forward; with no KEY_MAIN_INTENT_DATA,
            // handleMainIntent ignores the intent and the current tab stays.
            bundle?.let { intent.putExtras(it) }
            context.startActivity(intent)
        }

        fun startMainActivity(context: Context, intentBean: MainIntentBean) {
            startMainActivity(context, bundleOf(KEY_MAIN_INTENT_DATA to intentBean))
        }

        /** Opens the main screen, then the page the link names, if any. */
        fun startMainActivityWithLink(context: Context, appLinkEntity: AppLinkEntity?) {
            // A null link sends a null bundle, so the screen only comes forward; otherwise the
            // link is wrapped in a MainIntentBean for handleMainIntent.
            startMainActivity(context, appLinkEntity?.let {
                bundleOf(KEY_MAIN_INTENT_DATA to MainIntentBean.deepLink(it))
            })
        }
    }

    /**
     * Name of the shown main tab, null until the first changeTab; it is passed to the delegate as
     * the tab to leave and is used to skip reselecting. It is not saved, so a recreated activity
     * starts again from null.
     */
    private var currentTab: String? = null

    /** Home module page type and the biz data (json) it was started with. */
    private var extraBizData: Pair<String?, String>? = null

    /**
     * Created on first use, so the falling pop view is bound only when a fragment first requests
     * or blocks it.
     */
    private val fallingPopViewHelper by lazy {
        FallingPopViewHelper.bindFallingPopUpView(FragmentActivityRouteContext(this))
    }

    override fun createViewBinding(): ActivityMainV2LayoutBinding {
        return ActivityMainV2LayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<EmptyPresenter> {
        return IPresenter.Factory { EmptyPresenter() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The bar items come from createTabBarData with Home marked selected, before any fragment
        // is shown.
        mViewBinding.tabBarLayout.updateViewWithData(createTabBarData())
        // Taps on the takeaway bar's tabs go through changeTab, which ignores non-main tabs and
        // the tab already shown.
        mViewBinding.tabBarLayout.wmAppBarLayout.setOnTabActionListener { _, directTab ->
            changeTab(directTab)
        }
        // the selected Home tab in its refresh form (the feed scrolled up) reloads the feed
        mViewBinding.tabBarLayout.wmAppBarLayout.setOnTabRefreshActionListener {
            (supportFragmentManager.findFragmentByTag(TabEnums.Home.name) as? OnWMRefreshTabClickListener)?.onRefreshTabClick()
        }
        // Home is shown first, and handleMainIntent may then move to another tab.
        changeTab(TabEnums.Home)
    }

    override fun initData(savedInstanceState: Bundle?) {
        SearchConfigExtUseCase(this).ktxSilentExecute2 { } // the ext config the app's switches read (cached by the use case)
        HotConfigUseCase(this).ktxSilentExecute2 { } // the hot config the app's getters and the next splash read (cached too)
        // A restored activity skips the launch intent, so a tab, link or order page isn't opened a
        // second time after recreation.
        if (savedInstanceState == null) handleMainIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current, so later reads see this start's extras rather than
        // the first one's.
        setIntent(intent)
        handleMainIntent(intent)
    }

    private fun createTabBarData(): List<HomeTabBean> {
        val icons = mapOf(
            TabEnums.Home to R.drawable.ui_flutter_home_tab_home_selected,
            TabEnums.Orders to R.drawable.ui_flutter_home_tab_orders_unselected,
            TabEnums.Account to R.drawable.ui_flutter_home_tab_account_unselected,
        )
        val titles = mapOf(
            TabEnums.Home to getString(R.string.main_tab_home),
            TabEnums.Orders to getString(R.string.main_tab_orders),
            TabEnums.Account to getString(R.string.main_tab_account),
        )
        // getValue throws if a MAIN_TABS entry lacks an icon or a title, so a tab added to
        // MAIN_TABS needs entries in both maps.
        return MAIN_TABS.map { tab ->
            HomeTabBean(
                type = tab,
                iconRes = icons.getValue(tab),
                _title = titles.getValue(tab),
                _selectedTitle = titles.getValue(tab),
                isSelected = tab == TabEnums.Home,
            )
        }
    }

    /** Shows the tab's fragment; tabs other than the three main ones open nothing here. */
    private fun changeTab(tab: TabEnums) {
        // Example: asking for Orders while Orders is shown returns at once; a module tab from the
        // bar also returns, leaving currentTab unchanged.
        if (tab !in MAIN_TABS || tab.name == currentTab) return
        // The delegate gets the old tab name (null the first time) and the new one, and swaps the
        // fragments.
        MainFragmentsDelegate.changeMainPageFragment(supportFragmentManager, currentTab, tab.name)
        currentTab = tab.name
        // The bar's selection is updated to match, including when the change came from an intent
        // rather than a tap.
        mViewBinding.tabBarLayout.setCurrentTab(tab, false)
    }

    private fun handleMainIntent(intent: Intent?) {
        // Without a bean nothing changes, not even the stored biz data.
        val intentBean = intent?.getParcelableExtra<MainIntentBean>(KEY_MAIN_INTENT_DATA) ?: return
        // The biz string replaces any earlier one and is keyed by this bean's homeTabType, which
        // may be null; a null key never matches a type passed to getMainIntentExtraData.
        intent.getStringExtra(KEY_MAIN_INTENT_EXTRA_BIZ_DATA)?.let {
            extraBizData = intentBean.homeTabType to it
        }
        when (intentBean.type) {
            // selectedPosition indexes MAIN_TABS (0 Home, 1 Orders, 2 Account); any other value,
            // such as 3 or -1, changes nothing.
            MainIntentBean.TABBAR_SELECTED_POSITION ->
                MAIN_TABS.getOrNull(intentBean.selectedPosition)?.let { changeTab(it) }
            MainIntentBean.CHANGE_HISTORY_ORDER_LIST -> changeTab(TabEnums.Orders)
            MainIntentBean.CHANGE_ORDER_DETAIL -> {
                changeTab(TabEnums.Orders)
                // The Orders tab is selected beneath the detail page, so leaving the detail shows
                // the orders list.
                intentBean.orderSn?.let { OrderDetailActivity.startOrderDetailActivity(this, it) }
            }
            MainIntentBean.CHANGE_ACCOUNT -> changeTab(TabEnums.Account)
            MainIntentBean.DEEP_LINK -> {
                changeTab(TabEnums.Home)
                // A missing link leaves Home shown without opening anything.
                intentBean.appLinkEntity?.let { LinkSkipHelper.getInstants().skipFromLink(it) }
            }
            MainIntentBean.TAB_BAR_HOME_SKIP_LINK -> {
                changeTab(TabEnums.Home)
                // Unlike DEEP_LINK, the link goes through skipPageSingleLink with this activity,
                // and it is passed on as given.
                LinkSkipHelper.getInstants().skipPageSingleLink(this, intentBean.link)
            }
            MainIntentBean.HYBRID_CHANGE_ADDRESS, MainIntentBean.CHANGE_SHIPPING_ADDRESS,
            MainIntentBean.CHANGE_SEARCH_ADDRESS, MainIntentBean.CHANGE_CITY -> {
                changeTab(TabEnums.Home)
                // A page's place, a saved or searched address or a picked city becomes the delivery place: its city's
                // config first, then a page's link.
                val saved = intentBean.shippingAddress
                val searched = intentBean.searchAddress
                val city = intentBean.cityBean
                // Precedence is the given location first, then the saved address's coordinates,
                // then the searched place's (an unparsable lat or lon becomes 0.0), then the
                // city's. With none of these the method returns and no config is requested.
                // Example: only a searched address with lat "43.6" and lon null gives (43.6, 0.0).
                val place = intentBean.locationBean ?: saved?.let { LatLngCompat(it.latitude, it.longitude) }
                    ?: searched?.location?.let { LatLngCompat(it.lat?.toDoubleOrNull() ?: .0, it.lon?.toDoubleOrNull() ?: .0) }
                    ?: city?.let { LatLngCompat(it.lat, it.lng) } ?: return
                // Each source that is present adds its own fields, so a bean with both a saved
                // address and a city sends the address id and the city fields; a missing location
                // status falls back to LOCATION_STATUS_ENUM_2.
                SearchConfigV3UseCase(this).ktxSilentExecute2 {
                    request = {
                        location(place.latitude, place.longitude)
                        saved?.let { addressId(it.id.toString()).matchUser(1) }
                        searched?.let { placeId(it.placeId) }
                        city?.let { cityName(it.city).cityId(it.cityId) }
                        locationState(intentBean.locationStatus ?: LocationStateEnum.LOCATION_STATUS_ENUM_2.state)
                    }
                    // The page link opens only in the success callback of the config request.
                    onSuccess { intentBean.link?.let { LinkSkipHelper.getInstants().skipPageSingleLink(this@MainActivityV2, it) } }
                }
            }
            MainIntentBean.START_QR_SCAN -> {
                changeTab(TabEnums.Home)
                // The Home page's scanner listens to the shared model.
                ViewModelProvider(this)[MainViewModel::class.java].startScanQrCodeObserver(intentBean.link)
            }
            else -> changeTab(TabEnums.Home)
        }
    }

    /**
     * A null or unlisted module, takeaway included, maps to the takeaway bar, so updates for those
     * modules land there.
     */
    private fun tabBar(module: AppModuleEnums?): HomeTabAdapter = when (module) {
        AppModuleEnums.DIAN_PING -> mViewBinding.tabBarLayout.dpAppBarLayout
        AppModuleEnums.LOCAL_LIFE -> mViewBinding.tabBarLayout.localLifeAppBarLayout
        else -> mViewBinding.tabBarLayout.wmAppBarLayout
    }

    override fun onTabBarChanged(tab: AppModuleEnums) {
        // The whole tab bar layout switches to the given module's bar.
        mViewBinding.tabBarLayout.setCurrentTabLayout(tab)
    }

    override fun onUpdateRefreshState(isRefresh: Boolean) {
        // The Home item's sub type is set on the bar layout as a whole, not per module as in
        // onUpdateScrollTopState.
        mViewBinding.tabBarLayout.updateItemTab(TabEnums.Home) {
            it.subType = if (isRefresh) TabSubType.Refresh else TabSubType.Default
        }
    }

    override fun onUpdateScrollTopState(module: AppModuleEnums, isScrollTop: Boolean) {
        // A false flag sets Default, which also clears a Refresh sub type on that module's Home
        // item.
        tabBar(module).updateItemTab(TabEnums.Home) {
            it.subType = if (isScrollTop) TabSubType.ScrollTop else TabSubType.Default
        }
    }

    override fun onUpdateTabBarItem(module: AppModuleEnums, tab: HomeTabBean) {
        // Only the icon, subscript and link are copied onto the existing item of the same type;
        // its title and selection stay.
        tabBar(module).updateItemTab(tab.type) {
            it.iconUrl = tab.iconUrl
            it.subscriptUrl = tab.subscriptUrl
            it.link = tab.link
        }
    }

    override fun onUpdateTabBarBubble(module: AppModuleEnums, bubble: HomeTabBubbleBean) {
        tabBar(module).updateBubbleData(bubble)
    }

    override fun onUpdateTabBarBadge(module: AppModuleEnums?, tab: TabEnums, badge: Int) {
        // A null module reaches the takeaway bar through tabBar; the badge count is passed on as
        // given.
        tabBar(module).setTabBadgeVisible(tab, badge)
    }

    override fun requestFallingPopView() {
        fallingPopViewHelper.restartFallingPopView()
    }

    override fun blockRequestFallingPopView() {
        fallingPopViewHelper.blockFallingPopViewRequest()
    }

    override fun getMainIntentExtraData(type: String): String? {
        // One-shot handoff: the stored json is returned only when the caller's type equals the
        // stored homeTabType; a mismatched type gets null and leaves the data in place.
        return extraBizData?.takeIf { it.first == type }?.second
    }

    override fun clearMainIntentExtraData(type: String) {
        // Clearing with another type keeps the data for its own module page.
        if (extraBizData?.first == type) extraBizData = null
    }
}
