/*
 * Runs the home screen: a ViewPager of tabs paired with a bottom tab bar, a title area, order and
 * wallet badges, and checkout and orders buttons. HomeViewModel drives it through LiveData. When
 * screenState is Ready, the pager and tab bar are built from the tab list. When it is Idle, the
 * promo, alert and dialog checks run and the deep-link and back-stack listeners are attached once.
 * Deep links read from the shared Repository become either a tab to select or a HomeNavigator
 * call. selectTab keeps the pager page, the view model's selected tab and the SessionManager
 * session in step.
 */
package com.talmetec.talmetec.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.android.volley.VolleyError
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.meal.BaseMenuFragment
import com.talmetec.talmetec.fragment.meal.MenuFragment
import com.talmetec.talmetec.fragment.promo.MultiUsagePromoCodeDialogFragment
import com.talmetec.talmetec.fragment.reward.MyWalletFragment
import com.talmetec.talmetec.home.enums.AlertType
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.home.viewmodel.HomeViewModelFactory
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.managers.SessionManager
import com.talmetec.talmetec.model.app.DeepLinkInfo
import com.talmetec.talmetec.model.app.DeepLinkInfo.DeepLinkType
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.service.optimizely.experiments.PickupRankingLogicImprovementExperiment
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.copyList
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.invisible
import com.talmetec.talmetec.util.ktExt.setVisibleIf
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.view.OnHomeTabSelectListener
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantViewModelUtil
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityHomeBinding
import unnamed.HomeFragmentHolder
import unnamed.ChildFragmentHolder
import unnamed.HomeNavigator
import unnamed.PermissionResultHandler
import unnamed.ActivityResultHandler
import unnamed.HomePagerAdapter

/**
 * It implements LifecycleObserver, but onCreate registers the view model, not this activity, with
 * the process lifecycle.
 */
class HomeActivity : BaseActivity(), LifecycleObserver {

    companion object

    /**
     * Assigned in onCreate before any other member touches views; reading it earlier throws.
     */
    private lateinit var binding: ActivityHomeBinding
    /**
     * Public so that callers outside this class can reach it; it is only valid after onCreate has
     * built it through HomeViewModelFactory.
     */
    lateinit var viewModel: HomeViewModel

    @Inject lateinit var simplePreferences: SimplePreferences
    @Inject lateinit var repository: Repository
    @Inject lateinit var vmFactory: ViewModelFactory

    /**
     * These fragment references are reset to null each time setupTabs rebuilds the pager. This
     * class reads only walletFragment (when tracking a wallet tab switch) and childFragment (in
     * back handling).
     */
    var menuFragment: MenuFragment? = null
    var menuFragmentOne: HomeFragmentHolder? = null
    var menuFragmentTwo: HomeFragmentHolder? = null
    var menuFragmentThree: HomeFragmentHolder? = null
    var childFragment: ChildFragmentHolder? = null
    var walletFragment: MyWalletFragment? = null
    /**
     * Set when a DELIVERY_MENU deep link arrives before screenState is Idle. The Idle branch then
     * opens the delivery menu and clears this flag, so the deferred link is honoured exactly once.
     */
    var deliveryPending = false
    /**
     * Idle can be emitted many times, so this flag makes sure the back-stack listener and the
     * deep-link observer are each registered only once.
     */
    private var idleListenersAdded = false
    /**
     * Holds the deep link that setupTabs already handled. The Idle observer compares against it by
     * identity, because a new LiveData observer receives the current value at once and would
     * otherwise handle the same link twice.
     */
    private var tabsDeepLink: DeepLinkInfo? = null


    /**
     * Routes taps on the bottom tab bar into selectTab, the same path that page swipes and deep
     * links use.
     */
    private val tabSelectListener = object : OnHomeTabSelectListener {
        override fun onTabSelect(homeTab: HomeTab) {
            selectTab(homeTab)
        }
    }


    /**
     * Maps a deep link to the tab it should open, or returns null. A null link, a link with a
     * promo code, and the checkout, orders and carousel links all give null. Some link types also
     * navigate at once or clear repository.deepLinkInfo as a side effect. For example, PICKUP_HOME
     * returns PICKUP, while LUNCH_HOME and TABLE_SERVICE_HOME both return LUNCH.
     */
    private fun resolveDeepLinkTab(deeplink: DeepLinkInfo?): HomeTab? {
        var tabToSelect: HomeTab? = null
        deeplink?.let {
            // A non-empty promo code takes priority over the link type. The whole link goes to the
            // view model and no tab is chosen.
            if (it.promoCode.isNullOrEmpty().not()) {
                viewModel.handleDeepLink(it)
            } else {
                tabToSelect = when (it.type) {
                    DeepLinkType.DELIVERY_HOME -> HomeTab.DELIVERY
                    DeepLinkType.PICKUP_HOME -> HomeTab.PICKUP
                    DeepLinkType.GROCERY_HOME -> HomeTab.GROCERY
                    DeepLinkType.LUNCH_HOME, DeepLinkType.TABLE_SERVICE_HOME -> HomeTab.LUNCH
                    DeepLinkType.DINE_IN_HOME -> HomeTab.DINE_IN
                    DeepLinkType.LOYALTY_HOME -> HomeTab.WALLET

                    DeepLinkType.DELIVERY_MENU -> {
                        // If the screen is already Idle, the delivery menu opens now. Otherwise it
                        // waits for the Idle branch in observeViewModel. In both cases the
                        // delivery tab is still returned for selection.
                        if (viewModel.screenState.value is HomeViewModel.ScreenState.Idle) {
                            deliveryPending = false
                            HomeNavigator.openDeliveryMenu(this)
                        } else {
                            deliveryPending = true
                        }
                        HomeTab.DELIVERY
                    }

                    DeepLinkType.DELIVERY_HOME_ATTEMPT_TO_CHECKOUT,
                    DeepLinkType.PICKUP_HOME_ATTEMPT_TO_CHECKOUT,
                    DeepLinkType.GROCERY_HOME_ATTEMPT_TO_CHECKOUT -> {
                        // The three checkout-attempt types behave the same as the checkout button:
                        // they open checkout or show the prompt. They do not switch tabs.
                        if (viewModel.isCheckoutAvailable()) {
                            HomeNavigator.openCheckout(this)
                        } else {
                            HomeNavigator.showCheckoutPrompt(this)
                        }
                        null
                    }

                    DeepLinkType.CAROUSEL -> {
                        // postValue applies the null on the main thread later, so observers see
                        // the cleared link after this call returns.
                        repository.deepLinkInfo.postValue(null)
                        null
                    }

                    DeepLinkType.MY_ORDERS_ATTEMPT_TO_CHECKOUT -> {
                        if (viewModel.isOrderReady()) {
                            HomeNavigator.openMyOrders(this)
                        } else {
                            HomeNavigator.showOrdersPrompt(this)
                        }
                        // Clears the link after navigating, so a later read of the shared deep
                        // link does not repeat the orders navigation.
                        repository.deepLinkInfo.postValue(null)
                        null
                    }

                    else -> null
                }
                // Links for which hasOnlyAppSectionInfo() is true are cleared once they are
                // mapped. This keeps later reads of repository.deepLinkInfo, such as a rerun of
                // setupTabs, from acting on them again.
                if (it.hasOnlyAppSectionInfo()) {
                    repository.deepLinkInfo.postValue(null)
                }
            }
        }
        return tabToSelect
    }

    /***
     * Track referred users from the branch.io first referring params
     */
    private fun trackReferredUser() {
        // branch.io link
        val branch = Branch.getAutoInstance(TalmetecApplication.getInstance())
        // optString returns an empty string when the key is missing, so only installs that carry a
        // referrer_id are reported. A JSONException from building the properties is printed and
        // swallowed.
        if (branch.firstReferringParams.optString("referrer_id").isNotEmpty()) {
            try {
                val props = JSONObject()
                props.put("referred user", "true")
                AnalyticsManager.trackReferral(props)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Passing a view shows a custom title and hides the default one. Only the first view ever
     * passed is attached; later calls reuse the tagged child already in the container until
     * removeTitleChild runs. Passing null shows the default title with the given text.
     */
    fun setTitleView(titleView: View?, text: CharSequence? = null) {
        var titleChild = binding.titleContainer.findViewWithTag<View?>("title_child")

        if (titleView != null) {
            binding.groupDefaultTitle.gone()
            if (titleChild == null) {
                addTitleChild(titleView)
            }
            titleChild?.visible()
        } else {
            binding.groupDefaultTitle.visible()
            titleChild?.gone()

            // The address-picker icon shows only on the delivery tab, matching the click listener
            // that opens address selection.
            if (currentTab == HomeTab.DELIVERY) {
                binding.ivSelectAddress.visible()
            } else {
                binding.ivSelectAddress.gone()
            }
            binding.dinnerTextView.text = text
        }
    }

    // ----------------------------------------------------
    // Setup
    // ----------------------------------------------------


    private fun setupTabs(tabs: List<HomeTab>) {
        // Drops the fragment references from the previous pager, so nothing here keeps pointing at
        // fragments of an older tab set.
        menuFragment = null
        menuFragmentOne = null
        menuFragmentTwo = null
        menuFragmentThree = null
        childFragment = null
        walletFragment = null

        binding.viewpager.apply {
            // A limit of 5 on each side covers every page, since HomeTab has six values, so no tab
            // page is torn down while swiping.
            offscreenPageLimit = 5
            adapter = HomePagerAdapter(this@HomeActivity, copyList(tabs))
        }
        
        // The view model must know the tab order before setupBottomTabBar runs, because its
        // delayed selectTab finds pager indices through viewModel.indexOf.
        viewModel.setTabs(tabs.toMutableList())

        tabsDeepLink = repository.deepLinkInfo.value
        val deeplinkTab = resolveDeepLinkTab(tabsDeepLink)
        // A pending wait-list link wins over an ordinary deep link, but only when DINE_IN is among
        // the tabs. For example, with tabs [DELIVERY, PICKUP], the wait-list link is cleared and
        // the deep-link tab, if any, is used.
        val waitListTab: HomeTab? = when (repository.waitListDeepLink.value) {
            null -> null
            else -> if (tabs.contains(HomeTab.DINE_IN)) {
                HomeTab.DINE_IN
            } else {
                repository.waitListDeepLink.value = null
                null
            }
        }

        val initialTab = waitListTab ?: deeplinkTab
        setupBottomTabBar(tabs, initialTab)
    }


    /**
     * Runs on every Idle state but exits early unless the view model asks for a promo check. It
     * fetches the user's promo and either shows the multi-use dialog or marks the promo as checked
     * in preferences.
     */
    private fun checkMultiUsePromo() {
        if (viewModel.shouldCheckPromo().not()) {
            return
        }

        TalmetecApplication.getInstance().serviceManager.promoService
            .fetchPromo(simplePreferences.accessToken)
            .then(object : ThrowableCallback<PromoCode, Any?> {
                override fun apply(promoCode: PromoCode): Any? {
                    // A finishing activity gets no dialog and no preference change. A code that is
                    // not multi-use also changes nothing here.
                    if (!isFinishing && promoCode.isAvailableForMultiUsage) {
                        val appConfig = repository.appConfig
                        // The dialog needs remaining uses and a loaded app config that does not
                        // disable the popup. With any other result, the check is recorded as done
                        // instead.
                        if (promoCode.hasRemainUsage() && appConfig != null && !appConfig.isShouldDisableMultiUsePromoPopupWhenCheckingDeeplink) {
                            val multiUseCodeFragment = MultiUsagePromoCodeDialogFragment.newInstance(promoCode)
                            multiUseCodeFragment!!.show(supportFragmentManager, "Show multi usage promo code description page")
                        } else {
                            simplePreferences.markPromoChecked()
                        }
                    }
                    return null
                }
            })
            .fail(object : ThrowableCallback<VolleyError, Any?> {
                override fun apply(volleyError: VolleyError?): Any? {
                    // Only an HTTP 422 response marks the promo as checked. Other failures,
                    // including ones with no network response, leave preferences untouched.
                    if (volleyError?.networkResponse?.statusCode == 422) {
                        simplePreferences.markPromoChecked()
                    }
                    return null
                }
            })
    }

    // ----------------------------------------------------
    // Helpers
    // ----------------------------------------------------

    /** Registers Braze */
    private fun registerBraze() {
        // Defers starting the view model's session until SessionManager reports it is ready for
        // this activity.
        SessionManager.runWhenReady(this) { viewModel.initBraze() }
    }

    /** Tracks a switch to the given tab */
    private fun trackTabClick(destinationTab: HomeTab) {
        // Records a screen event named after the enum value and then a tab event with a fixed
        // label. Switching to the wallet tab also asks the wallet fragment to refresh, if one is
        // attached.
        AnalyticsManager.trackScreen("HomePage - clicked ${destinationTab.name} tab")

        AnalyticsManager.trackTab(
            when (destinationTab) {
                HomeTab.DELIVERY -> "restaurants"
                HomeTab.PICKUP -> "pickup"
                HomeTab.GROCERY -> "grocery list"
                HomeTab.DINE_IN -> "dine-in"
                HomeTab.LUNCH -> "lunch"
                HomeTab.WALLET -> {
                    walletFragment?.refreshWallet()
                    "wallet"
                }
            }
        )
    }

    private fun setClickListeners() {
        // The title text and the address icon share one action: notify the view model, then open
        // address selection.
        binding.dinnerTextView.setOnClickListener {
            viewModel.onMenuClicked()
            HomeNavigator.openAddressSelection(this)
        }

        binding.checkoutButton.setOnClickListener {
            // The checkout and orders buttons check availability first. If it is missing, they
            // show a prompt instead of navigating.
            if (viewModel.isCheckoutAvailable()) {
                HomeNavigator.openCheckout(this)
            } else {
                HomeNavigator.showCheckoutPrompt(this)
            }
        }

        binding.ordersButton.setOnClickListener {
            if (viewModel.isOrderReady()) {
                HomeNavigator.openMyOrders(this)
            } else {
                HomeNavigator.showOrdersPrompt(this)
            }
        }
        binding.ivSelectAddress.setOnClickListener {
            viewModel.onMenuClicked()
            HomeNavigator.openAddressSelection(this)
        }
    }

    private fun observeViewModel() {
        viewModel.walletBadgeCount.observe(this) { updateWalletBadge(it) }

        viewModel.titleText.observe(this) { title ->
            if (currentTab == HomeTab.WALLET) return@observe
            setTitleView(null, title)
        }

        viewModel.orderBadgeCount.observe(this) { updateOrderBadge(it) }
        viewModel.promoModal.observe(this) { p ->
            PromoModalManager.show(p.first, supportFragmentManager, p.second)
        }

        viewModel.screenState.observe(this) { state ->
            val homeScreenController = TalmetecApplication.getInstance().serviceManager.homeScreenController

            when (state) {
                // The pager stays invisible from Loading until setupBottomTabBar makes it visible
                // during Ready.
                HomeViewModel.ScreenState.Loading -> {
                    binding.viewpager.invisible()
                    homeScreenController.showLoading(this)
                }

                is HomeViewModel.ScreenState.Ready -> {
                    // During Ready, restaurant view models are set up before the tabs are built,
                    // so tab pages created by the adapter can already use them. Loading is hidden
                    // last.
                    RestaurantViewModelUtil.setup(this, this, vmFactory)
                    AnalyticsManager.trackHomeLoaded(this)
                    setupTabs(state.tabs)
                    homeScreenController.hideLoading()
                }

                HomeViewModel.ScreenState.Idle -> {
                    // These three checks run on every Idle emission. The one-time listeners below
                    // are guarded separately.
                    checkMultiUsePromo()
                    checkPendingAlert()
                    checkPendingDialog()
                    if (!idleListenersAdded) {
                        idleListenersAdded = true
                        // Once the state reaches Idle, Braze runs only when no fragment is
                        // stacked over home and delivery is both ready and selected. onResume applies
                        // the same rule.
                        supportFragmentManager.addOnBackStackChangedListener {
                            // The same rule as in onResume is applied whenever a fragment is
                            // pushed onto or popped from the back stack.
                            if (supportFragmentManager.backStackEntryCount == 0 &&
                                viewModel.isReadyForDelivery() &&
                                viewModel.selectedTab == HomeTab.DELIVERY
                            ) {
                                registerBraze()
                            } else {
                                SessionManager.stop(this)
                            }
                        }
                        repository.deepLinkInfo.observe(this) { it ->
                            if (it === tabsDeepLink) return@observe
                            resolveDeepLinkTab(it)?.let {
                                selectTab(it)
                            }

                        }
                    }
                    // Runs after the listeners are attached, and opens a delivery menu that a deep
                    // link requested while loading.
                    if (deliveryPending) {
                        deliveryPending = false
                        HomeNavigator.openDeliveryMenu(this)
                    }
                }

                is HomeViewModel.ScreenState.Navigate -> {
                    HomeNavigator.navigate(this, state.target)
                }
            }
        }

        // Refresh
        repository.refreshEvent.observe(this) {
            // A refresh resets the order badge to 0, which hides it until orderBadgeCount reports
            // again, and then reloads the view model and lets HomeNavigator react.
            viewModel.onRefresh()
            updateOrderBadge(0)
            refreshViewModel()
            HomeNavigator.handleRefresh(
                this
            )
        }

        // Generic alerts
        viewModel.alerts.observe(this) { alert ->
            when (alert.type) {
                // createDialog and createToast may return null; in that case nothing is shown.
                // Types other than these three are ignored.
                AlertType.DIALOG -> alert.createDialog(this)?.show()
                AlertType.TOAST -> alert.createToast(this)?.show()
                AlertType.ERROR -> showError(alert.payload)
                else -> Unit
            }
        }
    }


    /**
     * The badge view is created lazily the first time the count is positive, and reused after
     * that. A count of 0 hides an existing badge and creates none.
     */
    private fun updateWalletBadge(count: Int) {
        // Access the TabView for the wallet tab
        val tabView = binding.bottomTabLayout.getTabView(HomeTab.WALLET)

        // Find the existing badge TextView within the TabView
        var badge = tabView?.findViewById<TextView>(R.id.tvWalletBadge)

        // If the badge doesn't exist and we have items to show, inflate and add it
        if (badge == null && count > 0) {
            tabView?.let { tab ->
                badge = layoutInflater.inflate(
                    R.layout.wallet_badge_layout, tab, false
                ) as TextView

                // Retrieve the icon view within the TabView for positioning
                val iconId = binding.bottomTabLayout.getTabView(HomeTab.WALLET)?.binding?.ivIcon?.id ?: 0

                // The badge must be added before clone(tab), or the ConstraintSet would hold no
                // entry for it.
                tab.addView(badge)

                // Configure ConstraintSet for dynamic positioning
                ConstraintSet().apply {
                    clone(tab)
                    connect(badge!!.id, ConstraintSet.LEFT, iconId, ConstraintSet.RIGHT)
                    connect(badge!!.id, ConstraintSet.TOP, iconId, ConstraintSet.TOP)
                    // The translations pull the badge 4dp left and 6dp up from its anchor, so it
                    // overlaps the icon's top-right corner.
                    setTranslationX(badge!!.id, (-4f).dpToPx())
                    setTranslationY(badge!!.id, (-6f).dpToPx())
                    applyTo(tab)
                }
            }
        }

        // Update the badge visibility and text
        badge?.setVisibleIf(count > 0)
        // Counts from 25 up show a capped label. For example, 7 shows "7", while 25 and 30 both
        // show "25+".
        badge?.text = if (count >= 25) "25+" else count.toString()
    }

    private fun checkPendingDialog() {
        if (viewModel.shouldShowPendingDialog()) {
            HomeNavigator.showPendingDialog(this)
        }
    }

    private fun updateOrderBadge(orderCount: Int) {
        // Zero and negative counts hide the badge.
        if (orderCount <= 0) {
            binding.tvOrderBadge.gone()
        } else {
            binding.tvOrderBadge.visible()
            binding.tvOrderBadge.text = orderCount.toString()

            // Adjust padding dynamically based on digit count
            val horizontalPadding = resources.getDimensionPixelOffset(
                if (orderCount < 10) R.dimen.order_badge_min_width_1_digit
                    else R.dimen.order_badge_min_width_2_digits
            )
            val verticalPadding = resources.getDimensionPixelOffset(R.dimen.order_badge_vertical_padding)

            // Apply padding
            binding.tvOrderBadge.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        }
    }

    private fun checkPendingAlert() {
        if (viewModel.shouldShowPendingAlert()) {
            HomeNavigator.showPendingAlert(this)
        }
    }

    /**
     * The bar falls back to DELIVERY when no initial tab is given, but only an explicit defaultTab
     * goes through selectTab and its session and promo side effects.
     */
    private fun setupBottomTabBar(
        tabs: List<HomeTab>,
        defaultTab: HomeTab?
    ) {
        binding.bottomTabLayout.setup(
            tabs,
            defaultTab ?: HomeTab.DELIVERY,
            tabSelectListener
        )

        binding.viewpager.apply {
            // setupTabs can run again on a later Ready. Clearing first stops older listeners,
            // which hold an older tabs list, from firing selectTab more than once.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                override fun onPageScrollStateChanged(i: Int) {}
                override fun onPageSelected(position: Int) {
                    // The position indexes the same tabs list that the pager adapter was built
                    // from in setupTabs.
                    val newTab = tabs[position]
                    binding.bottomTabLayout.select(newTab)
                    selectTab(newTab)
                    trackTabClick(newTab)
                }
            })
            visible()
        }

        // A single tab needs no bar, so the bar is hidden for that case.
        binding.bottomTabLayout.isVisible = tabs.size != 1

        viewModel.onTabsReady()

        // The initial tab is selected 150 ms later on the main thread. The job belongs to
        // lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(150)
            withContext(Dispatchers.Main) {
                defaultTab?.let { selectTab(it) }
            }
        }

        // With no deep-link tab, delivery shows by default. It is only tracked here, because no
        // selectTab call is made for it.
        if (defaultTab == null) {
            trackTabClick(HomeTab.DELIVERY)
        }
    }

    /**
     * Stretches the view to the container's height and pins all four edges to the parent (id 0).
     * The view needs its own id for connect to target it. The tag is what setTitleView and
     * removeTitleChild search for.
     */
    private fun addTitleChild(titleChild: View) {
        titleChild.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )

        binding.titleContainer.addView(titleChild)

        val titleChildConstraintSet = ConstraintSet()
        titleChildConstraintSet.clone(binding.titleContainer)
        titleChildConstraintSet.connect(titleChild.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        titleChildConstraintSet.connect(titleChild.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        titleChildConstraintSet.connect(titleChild.id, ConstraintSet.START, 0, ConstraintSet.START)
        titleChildConstraintSet.connect(titleChild.id, ConstraintSet.END, 0, ConstraintSet.END)
        titleChildConstraintSet.applyTo(binding.titleContainer)
        titleChild.tag = "title_child"
    }

    // ----------------------------------------------------
    // Accessors
    // ----------------------------------------------------

    val currentTab: HomeTab
        get() = viewModel.selectedTab

    val displayAddress: String
        get() = viewModel.displayAddress

    override fun getAnchorView(): View = binding.coordinator

    // ----------------------------------------------------
    // Fragment callbacks / externally called methods
    // ----------------------------------------------------

    fun refreshViewModel() = viewModel.refresh()

    /**
     * After the child is removed, the next setTitleView call that passes a view attaches that new
     * view.
     */
    fun removeTitleChild() {
        binding.titleContainer
            .findViewWithTag<View?>("title_child")
            ?.let { binding.titleContainer.removeView(it) }
    }

    fun selectMenuTab(menuType: BaseMenuFragment.MenuType) {
        // For example, MENU_TYPE_ONE opens LUNCH and MENU_TYPE_SIX opens WALLET.
        val destinationTab = when (menuType) {
            BaseMenuFragment.MenuType.MENU_TYPE_ONE -> HomeTab.LUNCH
            BaseMenuFragment.MenuType.MENU_TYPE_TWO -> HomeTab.DELIVERY
            BaseMenuFragment.MenuType.MENU_TYPE_THREE -> HomeTab.PICKUP
            BaseMenuFragment.MenuType.MENU_TYPE_FOUR -> HomeTab.GROCERY
            BaseMenuFragment.MenuType.MENU_TYPE_FIVE -> HomeTab.DINE_IN
            BaseMenuFragment.MenuType.MENU_TYPE_SIX -> HomeTab.WALLET
        }
        selectTab(destinationTab)
    }

    fun selectTab(destinationTab: HomeTab) {
        // Only the delivery tab keeps a session running. Every other tab stops it, and pickup also
        // shows its promo modal.
        when (destinationTab) {
            HomeTab.DELIVERY -> registerBraze()

            HomeTab.PICKUP -> {
                SessionManager.stop(this)
                PromoModalManager.show(
                    PromoModalManager.PromoType.PICKUP_DEALS,
                    supportFragmentManager
                )
            }

            else -> SessionManager.stop(this)
        }
        // clear restaurants viewed for optimizely
        PickupRankingLogicImprovementExperiment.clearRestaurantsViewed(false)
        // If the tab is not in the current tab list, indexOf gives -1. The page and the selected
        // tab then stay as they were, although the session and promo side effects above have
        // already run.
        val newIndex = viewModel.indexOf(destinationTab)
        if (newIndex != -1) {
            binding.viewpager.currentItem = newIndex
            viewModel.setSelectedTab(destinationTab)
        }
    }

    /**
     * Reloads the address with no explicit address and outside the onCreate path.
     */
    fun refreshDeliveryAddress() = viewModel.loadAddress(null, false)

    fun applyAddress(address: Address?, isOnCreate: Boolean = false) {
        viewModel.loadAddress(address, isOnCreate)
    }

    // ----------------------------------------------------
    // Results / permissions
    // ----------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the base class handles the result, it is forwarded to the shared result handler
        // with this activity.
        ActivityResultHandler.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The tab is taken from the visible pager page, not from viewModel.selectedTab.
        val tab = viewModel.tabAt(binding.viewpager.currentItem)

        when (tab) {
            HomeTab.DELIVERY -> super.onBackPressed()
            // Back from any other non-wallet tab returns to delivery instead of leaving the
            // activity. Only delivery leaves it.
            HomeTab.PICKUP, HomeTab.GROCERY, HomeTab.DINE_IN, HomeTab.LUNCH -> selectTab(HomeTab.DELIVERY)
            HomeTab.WALLET -> {
                val cf = childFragment
                // On the wallet tab, a non-empty child back stack is popped first. Only an empty
                // stack returns to delivery.
                if ((cf?.childFragmentManager?.backStackEntryCount ?: 0) > 0) {
                    childFragment?.popChildBackStack()
                } else {
                    selectTab(HomeTab.DELIVERY)
                }
            }
        }
    }

    // ----------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to run before anything reads repository, simplePreferences or vmFactory.
        // The view model factory just below needs them.
        TalmetecApplication.getInstance().appComponent.inject(this)
        // Marks the app as loading through the shared repository before the view model starts
        // work.
        repository.loadingState.postValue(true)

        val serviceManager = TalmetecApplication.getInstance().serviceManager
        val serviceRegionManager = TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()

        viewModel = ViewModelProvider(this, HomeViewModelFactory(serviceManager, simplePreferences, serviceRegionManager, repository, resources))[HomeViewModel::class.java]

        trackReferredUser()
        setClickListeners()

        AnalyticsManager.trackScreen("initial loading")

        // The address load starts before the observers are attached. LiveData still delivers the
        // latest values once observeViewModel subscribes.
        applyAddress(null, isOnCreate = true)
        
        // The core-ktx edit block applies the change asynchronously by default.
        TalmetecApplication.getInstance().sharedPreferences.edit { 
            putBoolean("didSeeHome", true)
        }
        observeViewModel()

        if (viewModel.shouldShowIntro()) {
            HomeNavigator.showIntro(this)
        }
        // Ties the view model to the app-wide process lifecycle, not just to this activity's
        // lifecycle.
        ProcessLifecycleOwner.get().lifecycle.addObserver(viewModel)
    }


    override fun onDestroy() {
        // The view model is released before the base class runs its own teardown.
        viewModel.release()
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it. Nothing in this class reads
        // it.
        setIntent(intent)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.mmenuitem_search) true else super.onOptionsItemSelected(item)

    override fun onPause() {
        super.onPause()
        // The session is always stopped on pause. onResume decides whether to start it again.
        SessionManager.stop(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionResultHandler.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()


        // In every state other than Idle, onResume does nothing. Before Idle, the later state
        // handling decides the session.
        when (viewModel.screenState.value) {
            is HomeViewModel.ScreenState.Idle -> {
                if (supportFragmentManager.backStackEntryCount == 0 &&
                    viewModel.isReadyForDelivery() &&
                    viewModel.selectedTab == HomeTab.DELIVERY
                ) {
                    registerBraze()
                } else {
                    SessionManager.stop(this)
                }
            }

            else -> {

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The same pending-dialog check also runs on each Idle state, so both paths depend on
        // shouldShowPendingDialog.
        if (viewModel.shouldShowPendingDialog()) {
            HomeNavigator.showPendingDialog(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated home menu visible.
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

}
