/*
 * Runs the home screen: a bottom tab bar whose tabs each have their own navigation graph, a title
 * row with address, benefit and badge views, and a toolbar that starts hidden. onCreate injects
 * dependencies, builds HomeViewModel, asks it to load data for an address, and then observes its
 * LiveData. The view state drives the screen: Loading covers it, NetworkComplete builds the tabs
 * and their nav controllers, and Idle shows promos and prompts and registers the deep-link
 * observer once. Tab changes go through viewModel.getTabSelection(): deep links and navigateToMenu
 * set a tab, and its observer passes it to the bar. The bar's listener calls selectTab, which
 * updates Braze registration, analytics and the view model. Each nav controller's destination
 * listener decides which of the toolbar, title row and tab bar are shown, while deepLinkPending,
 * isResumed and readyObserversAdded carry state between lifecycle callbacks and view-state
 * changes.
 */
package com.talmetec.talmetec.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.volley.VolleyError
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.edit
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity2
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.promo.MultiUsagePromoCodeDialogFragment
import com.talmetec.talmetec.home.enums.AlertType
import com.talmetec.talmetec.home.enums.BottomTab
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.enums.HomeTabIds
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.home.viewmodel.HomeViewModelFactory
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.BrazeManager
import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.model.app.DeepLinkInfo
import com.talmetec.talmetec.model.app.DeepLinkInfo.DeepLinkType
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.service.optimizely.experiments.PickupRankingLogicImprovementExperiment
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.invisible
import com.talmetec.talmetec.util.ktExt.toPx
import com.talmetec.talmetec.util.ktExt.toPxFloat
import com.talmetec.talmetec.util.ktExt.setVisible
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.view.HomeTabItemView
import com.talmetec.talmetec.view.OnBottomTabSelectListener
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantLoader
import io.branch.referral.Branch
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import unnamed.ActivityHomeBinding

/**
 * binding and viewModel are lateinit and set in onCreate, so every public member here must only be
 * called after onCreate has run.
 */
class HomeActivity : BaseActivity2() {

    companion object {
    }

    /**
     * Set to true at the end of onCreate (before onResume has run) and in onResume, and set to
     * false in onPause. selectTab reads it so the pickup deals modal is only shown while the
     * activity counts as being in front.
     */
    private var isResumed = false
    private lateinit var binding: ActivityHomeBinding
    lateinit var viewModel: HomeViewModel
    /**
     * Stays null until setupTabs runs for a NetworkComplete state, so getNavControllerLiveData
     * returns null before the tabs exist.
     */
    private var navControllerLiveData: LiveData<NavController>? = null

    @Inject
    lateinit var simplePreferences: SimplePreferences

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var vmFactory: ViewModelFactory
    /**
     * True when a waitlist deep link came in before the view state was Idle. The Idle branch of
     * the view-state observer then opens the waitlist and clears the flag.
     */
    private var deepLinkPending = false
    /**
     * Guards the one-time registration of the back-stack listener and the deep-link observer in
     * the Idle branch.
     */
    private var readyObserversAdded = false

    /**
     * Only BottomTab.Home selections are handled. Any other kind of bottom tab is ignored here.
     */
    private val tabSelectListener = object : OnBottomTabSelectListener {
        override fun onTabSelect(tab: BottomTab) {
            if (tab !is BottomTab.Home) return
            selectTab(tab.homeTab)
        }
    }

    /**
     * Reads the view model, so these accessors fail if they are called before onCreate has
     * assigned it.
     */
    fun getSelectedTab() = viewModel.selectedTab
    fun getNavControllerLiveData() = navControllerLiveData
    fun getCurrentScreenName() = viewModel.currentScreenName
    fun isDeepLinkPending() = deepLinkPending
    fun setTitle(
        title: View?,
        subTitle: CharSequence? = null,
    ) {
        // The custom title is found again through the tag that addTitleChild gives it.
        val titleChild = binding.titleContainer.findViewWithTag<View>("title_child")
        if (title != null) {
            binding.groupDefaultTitle.gone()
            // When a tagged child already exists, the passed view is not added and the existing
            // child is shown instead. Call removeTitleChild first to swap in a different view.
            if (titleChild == null) {
                addTitleChild(title)
            }
            // For a view that was just added, titleChild is still null, so this only shows again a
            // child that an earlier null call had hidden.
            titleChild?.visible()
        } else {
            binding.groupDefaultTitle.visible()
            titleChild?.gone()
            // The address icon belongs only to the delivery and pickup tabs. On every other tab it
            // is hidden along with the custom title.
            if (getSelectedTab() == HomeTab.DELIVERY || getSelectedTab() == HomeTab.PICKUP) {
                binding.ivSelectAddress.visible()
            } else {
                binding.ivSelectAddress.gone()
            }
            binding.dinnerTextView.text = subTitle
        }
    }

    /**
     * Lets other code queue the waitlist opening until the next time the view state reaches Idle.
     */
    fun setDeepLinkPending(b: Boolean) {
        this.deepLinkPending = b
    }

    /**
     * Returns the platform content frame that holds binding.root.
     */
    override fun getContentView(): View {
        return findViewById(android.R.id.content)
    }

    /**
     * Showing the badge is skipped when the preferences say it should not show, but hiding always
     * goes ahead. The method returns without doing anything when there is no pickup tab.
     */
    fun setPickupBadgeVisible(visible: Boolean) {
        if (visible && !simplePreferences.shouldShowPickupBadge()) {
            return
        }
        val pickupTabView = binding.bottomTabLayout.findTabItem(HomeTab.PICKUP) ?: return
        // Reuses an existing badge view if there is one. Otherwise it creates a small 6 by 6 dot,
        // converted through toPx, that sits 2 units higher than the default offset.
        val badge =
            pickupTabView.findViewById<TextView>(R.id.text_view_order_badge) ?: createBadgeView(
                tabView = pickupTabView,
                homeTab = HomeTab.PICKUP,
                params =
                ConstraintLayout.LayoutParams(
                    6f.toPx(),
                    6f.toPx(),
                ),
                translationY = (-2f).toPxFloat(),
            )

        badge.setVisible(visible)
    }

    /**
     * The when is exhaustive over MenuType, so adding a menu type will not compile until it is
     * given a tab here. postValue may be called from any thread, and if it is posted several times
     * before the main thread runs, only the last tab is delivered.
     */
    fun navigateToMenu(menuType: MenuType) {
        val tab =
            when (menuType) {
                MenuType.LUNCH -> HomeTab.LUNCH
                MenuType.ON_DEMAND -> HomeTab.DELIVERY
                MenuType.PICKUP -> HomeTab.PICKUP
                MenuType.GROCERY -> HomeTab.GROCERY
                MenuType.DINE_IN -> HomeTab.DINE_IN
                MenuType.REWARD -> HomeTab.WALLET
            }
        viewModel.getTabSelection().postValue(tab)
    }

    /**
     * Returns the tab the deep link should select, or null when it opens a screen itself or
     * carries nothing to select. A null deeplinkInfo also returns null.
     */
    private fun handleDeepLink(deeplinkInfo: DeepLinkInfo?): HomeTab? {
        deeplinkInfo?.let {
            // A link with a promo code is handed entirely to the view model, and no tab is
            // selected for it.
            if (!it.promoCode.isNullOrEmpty()) {
                viewModel.handleDeepLink(it)
                return null
            }
            val selectedTab =
                it.type?.let { type ->
                    when (type) {
                        DeepLinkType.DELIVERY -> HomeTab.DELIVERY

                        DeepLinkType.WAITLIST -> {
                            // opened later from the Ready state if the home screen is not ready yet
                            if (viewModel.getViewState().value == HomeViewModel.HomeState.Idle) {
                                deepLinkPending = false
                                HomeNavigator.openWaitlist(this)
                            } else {
                                deepLinkPending = true
                            }
                            HomeTab.DELIVERY
                        }

                        DeepLinkType.PICKUP -> HomeTab.PICKUP

                        DeepLinkType.DINE_IN -> HomeTab.DINE_IN

                        DeepLinkType.LUNCH_SHUTTLE -> HomeTab.LUNCH

                        DeepLinkType.REWARDS -> HomeTab.WALLET

                        DeepLinkType.GROCERY -> HomeTab.GROCERY

                        // Both link types open the benefits screen, after the same view-model call
                        // the profile button makes, and select no tab.
                        DeepLinkType.REFERRAL, DeepLinkType.MEMBERSHIP -> {
                            viewModel.onProfileButtonPressed()
                            HomeNavigator.openBenefits(this)
                            null
                        }

                        // Only clears the stored link, so the observer sees null and does nothing
                        // more.
                        DeepLinkType.SWEETLAB_WALLET_CREDIT -> {
                            repository.deepLinkInfo.postValue(null)
                            null
                        }

                        DeepLinkType.WALLET_CREDIT -> {
                            viewModel.checkWalletCreditEntry()
                            HomeNavigator.openWalletCredit(this)
                            repository.deepLinkInfo.postValue(null)
                            null
                        }

                        else -> null
                    }
                }
            // Links that carry only app-section information are cleared once handled, so the
            // observer does not act on them again when it re-reads the LiveData.
            if (it.hasOnlyAppSectionInfo()) {
                repository.deepLinkInfo.postValue(null)
            }
            return selectedTab
        }
        return null
    }

    /**
     * Inflates the badge with tabView as the layout parent without attaching it, then adds it and
     * constrains its left edge to the right of the tab icon and its top to the icon's top. After
     * that it shifts the badge by the translations, which default to 4 left and 6 up through
     * toPxFloat.
     */
    private fun createBadgeView(
        tabView: HomeTabItemView?,
        homeTab: HomeTab,
        params: ConstraintLayout.LayoutParams? = null,
        translationX: Float = (-4f).toPxFloat(),
        translationY: Float = (-6f).toPxFloat(),
    ): TextView {
        val textView =
            layoutInflater.inflate(R.layout.text_view_order_badge, tabView, false) as TextView
        // Only the width and height of params are copied. Its margins and constraints are ignored.
        if (params != null) {
            textView.layoutParams.width = params.width
            textView.layoutParams.height = params.height
        }
        val imageView: ImageView? = binding.bottomTabLayout.findTabItem(homeTab)?.binding?.ivIcon
        // When the icon cannot be found, targetId falls back to 0, the value ConstraintSet uses
        // for PARENT_ID.
        val targetId = imageView?.id ?: 0
        tabView?.addView(textView)
        // clone has to read tabView after addView, so that the new badge's id is part of the set
        // that applyTo writes back.
        ConstraintSet().also { set ->
            set.clone(tabView)
            set.connect(textView.id, ConstraintSet.LEFT, targetId, ConstraintSet.RIGHT)
            set.connect(textView.id, ConstraintSet.TOP, targetId, ConstraintSet.TOP)
            set.setTranslationX(textView.id, translationX)
            set.setTranslationY(textView.id, translationY)
        }.applyTo(tabView)
        return textView
    }

    /**
     * The same free-trial check also runs in the Idle branch through showPendingPrompt, so the
     * prompt can be requested from both places.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.shouldShowFreeTrial()) {
            HomeNavigator.showPendingPrompt(this)
        }
    }

    /**
     * Runs on each onCreate. optString returns an empty string when referrer_id is missing, so
     * only a non-empty referrer marks the user as referred.
     */
    private fun trackReferral() {
        val branch = Branch.getInstance(TalmetecApplication.getInstance())
        // first loading Branch referral param
        val referringParams: JSONObject = branch.firstReferringParams
        val referringID = referringParams.optString("referrer_id")

        // checking if this user is referred by some one
        if (referringID.isNotEmpty()) {
            try {
                val referredProperties = JSONObject().apply { put("referred user", "true") }
                AnalyticsManager.setUserProperties(referredProperties)
            } catch (throwable: JSONException) {
                // Only put can throw here. The error is printed and the user property is skipped.
                throwable.printStackTrace()
            }
        }
    }

    /**
     * On create this is given the intent's "address" extra, which is null when the intent has
     * none, together with isOnCreate set to true.
     */
    fun loadAddress(
        address: Address? = null,
        isOnCreate: Boolean = false,
    ) {
        viewModel.loadDataForAddress(address, isOnCreate)
    }

    private fun registerBraze() {
        // While registered, a Braze callback asks the view model to trigger its Braze promo.
        BrazeManager.register(this) { viewModel.triggerBrazePromo() }
    }

    /**
     * False when there is no pickup tab or it has no badge view.
     */
    private fun hasPickupBadge(): Boolean =
        binding.bottomTabLayout.findTabItem(HomeTab.PICKUP)?.findViewById<TextView>(
            R.id.text_view_order_badge,
        )?.visibility == View.VISIBLE

    /**
     * Only the delivery tab registers for Braze, and every other tab unregisters. The experiment's
     * viewed-restaurant record is cleared on every selection.
     */
    private fun selectTab(destinationTab: HomeTab) {
        if (destinationTab == HomeTab.PICKUP) {
            BrazeManager.unregister(this)
            if (isResumed) {
                PromoModalManager.showPromoModal(PromoModalManager.PromoType.PICKUP_DEALS, supportFragmentManager)
            }
        } else {
            if (destinationTab == HomeTab.DELIVERY) {
                registerBraze()
            } else {
                BrazeManager.unregister(this)
            }
        }
        PickupRankingLogicImprovementExperiment.clearRestaurantsViewed(false)

        val tabIndex = viewModel.indexOfTab(destinationTab)
        // The view model is only updated for tabs it knows (an index other than -1). Analytics are
        // still tracked for any tab.
        if (tabIndex != -1) {
            viewModel.selectTab(destinationTab)
        }
        trackTabSelected(destinationTab)
    }

    /**
     * Sends two events: one with the raw enum name and one with the section name. The when is
     * exhaustive, so a new HomeTab needs a name here before the code compiles.
     */
    private fun trackTabSelected(destinationTab: HomeTab) {
        AnalyticsManager.trackEvent("HomePage - clicked ${destinationTab.name} tab")
        val tabName =
            when (destinationTab) {
                HomeTab.DELIVERY -> "restaurants"
                HomeTab.PICKUP -> "pickup"
                HomeTab.GROCERY -> "grocery list"
                HomeTab.DINE_IN -> "dine-in"
                HomeTab.LUNCH -> "lunch"
                HomeTab.WALLET -> "wallet"
            }
        AnalyticsManager.trackHomeSection(tabName)
    }

    /**
     * A pending waitlist deep link starts on the dine-in tab when that tab exists. When it does
     * not, the link is dropped, and setupTabs falls back to delivery.
     */
    private fun handleWaitList(tabList: List<HomeTab>) {
        var waitListTab: HomeTab? = null
        if (repository.waitListDeepLink.value != null) {
            if (tabList.contains(HomeTab.DINE_IN)) {
                waitListTab = HomeTab.DINE_IN
            } else {
                repository.waitListDeepLink.value = null
            }
        }
        setupTabs(tabList, waitListTab)
    }

    private fun setupTabs(
        tabList: List<HomeTab>,
        firstSelectedTabIndex: HomeTab?,
    ) {
        // Despite its name, firstSelectedTabIndex holds a tab, not an index. When it is null,
        // delivery is selected first.
        val initialHomeTab = (firstSelectedTabIndex ?: HomeTab.DELIVERY)
        binding.bottomTabLayout.setTabs(
            tabs = tabList.map { tab -> BottomTab.Home(tab) },
            selectedTab = BottomTab.Home(initialHomeTab),
            onBottomTabSelectListener = tabSelectListener,
        )
        val tabIds = tabList.map { tab -> HomeTabIds.getTabIdByHomeTab(tab) }
        // The bar builds one nav controller per tab id inside nav_host_container and publishes the
        // current one through this LiveData.
        val liveData =
            binding.bottomTabLayout.getNavControllerLiveData(
                tabIds = tabIds,
                supportFragmentManager = supportFragmentManager,
                containerId = R.id.nav_host_container,
                intent = intent,
            )
        // Every emitted controller gets the action bar set up for its graph and a new destination
        // listener of its own.
        liveData.observe(this) { navController ->
            setupActionBar(navController)
            navController.addOnDestinationChangedListener { controller, destination, _ ->
                when (destination.id) {
                    // Top-level tab pages: title row and tabs are shown, and the toolbar is
                    // hidden.
                    R.id.pickupMenuFragment,
                    R.id.promoCodesFragment,
                    R.id.walletFragment,
                    R.id.dineInOrdersFragment,
                    R.id.deliveryNOMenuFragment,
                    R.id.groceryFragment,
                    R.id.lunchMenuFragment,
                    ->
                        {
                            binding.toolbar.gone()
                            setTitleVisible(true)
                            binding.bottomTabLayout.visible()
                        }

                    // Full-screen landing and category pages: the toolbar, title row and tabs are
                    // all hidden.
                    R.id.pickupLandingFragment,
                    R.id.lunchLandingFragment,
                    R.id.lunchCategoryFragment,
                    ->
                        {
                            binding.toolbar.gone()
                            setTitleVisible(false)
                            binding.bottomTabLayout.gone()
                        }

                    R.id.deliveryNOLandingFragment -> {
                        // Opening the delivery landing page counts as having seen the pickup
                        // badge. The badge is hidden and is recorded as seen only if it was
                        // showing.
                        if (hasPickupBadge()) {
                            setPickupBadgeVisible(false)
                            simplePreferences.markPickupBadgeSeen()
                        }
                        binding.toolbar.gone()
                        setTitleVisible(true)
                        binding.bottomTabLayout.visible()
                    }

                    R.id.dineInWaitlistFragment -> {
                        setTitleVisible(false)
                        binding.bottomTabLayout.gone()
                        val prevEntry = controller.previousBackStackEntry
                        // The waitlist has no toolbar only when it was opened on top of the pickup
                        // landing page. With no previous entry, the toolbar is shown.
                        if (prevEntry == null || prevEntry.destination.id != R.id.pickupLandingFragment) {
                            binding.toolbar.visible()
                        } else {
                            binding.toolbar.gone()
                        }
                    }

                    else -> {
                        binding.toolbar.visible()
                        setTitleVisible(false)
                        binding.bottomTabLayout.gone()
                    }
                }
            }
        }
        // Kept so that getNavControllerLiveData can hand the same LiveData to callers.
        navControllerLiveData = liveData
        binding.navHostContainer.visible()
        // A single tab hides the bar at this point. The destination listener can still change its
        // visibility later.
        binding.bottomTabLayout.visibility = if (tabList.size == 1) View.GONE else View.VISIBLE
        viewModel.showLoading()
    }

    /**
     * The profile's graph, shown over the tabs: its pages past the profile (the notification settings' Save in the action
     * bar, the portal) come under the action bar without the title row and the tabs, as the tabs' other pages do; back on
     * the profile, or with it closed, the bars are as they were. A dialog (the invite sheet) leaves the bars as they are.
     */
    fun showProfilePages(profile: NavHostFragment) {
        // Captures the bar states at the time of the call. onPage(false) later puts back these
        // values, not whatever was showing just before.
        val toolbar = binding.toolbar.visibility
        // The title is stored as a flag because setTitleVisible also controls the order badge from
        // the current order count.
        val title = binding.groupTitle.visibility == View.VISIBLE
        val tabs = binding.bottomTabLayout.visibility
        fun onPage(page: Boolean) {
            binding.toolbar.visibility = if (page) View.VISIBLE else toolbar
            setTitleVisible(!page && title)
            binding.bottomTabLayout.visibility = if (page) View.GONE else tabs
        }
        // The profile's navController is only read once the fragment reaches ON_CREATE, and is not
        // read at the time of this call.
        profile.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                profile.navController.addOnDestinationChangedListener { controller, destination, _ ->
                    if (destination !is FloatingWindow) onPage(destination.id != controller.graph.startDestinationId)
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                onPage(false)
            }
        })
    }

    private fun setupActionBar(navController: NavController) {
        // The graph's start destination becomes the only top-level destination, so every other
        // page gets an up arrow, which leads to onSupportNavigateUp.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            appBarConfiguration,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because simplePreferences, repository and vmFactory are
        // read later in this method.
        TalmetecApplication.getInstance().appComponent.inject(this)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar becomes the action bar, which setupActionBar needs, and stays hidden until a
        // destination listener shows it.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.gone()

        repository.isHomeLaunched.postValue(true)
        // The view model has to exist before loadAddress and observeViewModel, which both use it.
        viewModel =
            ViewModelProvider(
                this,
                HomeViewModelFactory(
                    TalmetecApplication.getInstance().serviceManager,
                    simplePreferences,
                    TalmetecApplication.getInstance().appComponent.provideServiceRegionManager(),
                    repository,
                    resources,
                ),
            )[HomeViewModel::class.java]

        trackReferral()
        setupClickListeners()

        AnalyticsManager.trackEvent("initial loading")
        // A non-null extra that is not an Address makes this cast throw.
        loadAddress(intent.getSerializableExtra("address") as Address?, true)
        TalmetecApplication.getInstance()
            .preferences
            .edit {
                putBoolean("didSeeHome", true)
            }
        observeViewModel()
        if (viewModel.shouldShowRewardsIntro()) {
            HomeNavigator.showOnboarding(this)
        }
        // The view model observes the whole process lifecycle, not just this activity's lifecycle.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        lifecycle.addObserver(viewModel)
        isResumed = true
    }

    /**
     * The subtitle text and the address icon route the same way: pickup opens location selection,
     * and delivery logs and then opens address selection. Other tabs do nothing.
     */
    private fun setupClickListeners() {
        binding.dinnerTextView.setOnClickListener {
            if (HomeTab.PICKUP == viewModel.selectedTab) {
                HomeNavigator.selectPickupLocation(this)
            } else if (HomeTab.DELIVERY == viewModel.selectedTab) {
                viewModel.logSelectPickupLocation()
                HomeNavigator.selectDeliveryAddress(this)
            }
        }

        binding.ivBenefits.setOnClickListener {
            // The Boolean returned by the view model chooses between the benefits screen and its
            // intro. The wallet-credit button follows the same pattern.
            if (viewModel.onProfileButtonPressed()) {
                HomeNavigator.openBenefits(this)
            } else {
                HomeNavigator.openBenefitsIntro(this)
            }
        }

        binding.ivWalletCredit.setOnClickListener {
            if (viewModel.checkWalletCreditEntry()) {
                HomeNavigator.openWalletCredit(this)
            } else {
                HomeNavigator.openWalletCreditIntro(this)
            }
        }

        binding.ivSelectAddress.setOnClickListener {
            if (getSelectedTab() == HomeTab.DELIVERY) {
                viewModel.logSelectPickupLocation()
                HomeNavigator.selectDeliveryAddress(this)
            } else if (getSelectedTab() == HomeTab.PICKUP) {
                HomeNavigator.selectPickupLocation(this)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getOrdersBadgeCount().observe(this) { points ->
            updateWalletBadge(points)
        }

        // Header text is not applied while the wallet tab is selected.
        viewModel.headerText.observe(this) { subTitle ->
            if (getSelectedTab() != HomeTab.WALLET) {
                setTitle(null, subTitle)
            }
        }

        viewModel.getOrdersCount().observe(this) { orderCount ->
            updateOrderBadge(orderCount)
        }

        viewModel.getPromoModalState().observe(this) { (promo, promoData) ->
            PromoModalManager.showPromoModal(promo, supportFragmentManager, promoData)
        }

        viewModel.getViewState().observe(this) { viewState ->
            val application = TalmetecApplication.getInstance()
            val serviceManager = application.serviceManager
            val alertService = serviceManager.alertService
            when (viewState) {
                HomeViewModel.HomeState.Loading -> {
                    // invisible, unlike gone, keeps the nav host's layout while the loading cover
                    // is shown. setupTabs makes the nav host visible again.
                    binding.navHostContainer.invisible()
                    alertService.showLoading(this)
                }

                is HomeViewModel.HomeState.NetworkComplete -> {
                    RestaurantLoader.load(this, this, vmFactory)
                    AnalyticsManager.tracker.onHomeLoaded(this)
                    // The tabs are built only here, from the tab list carried by the
                    // NetworkComplete state.
                    handleWaitList(viewState.tabs)
                    alertService.hideLoading()
                }

                HomeViewModel.HomeState.Idle -> {
                    // Runs on every Idle state: promo check, dine-in prompt, then the free-trial
                    // prompt.
                    checkMultiUsePromo()
                    checkPendingPrompt()
                    showPendingPrompt()
                    // These are registered on the first transition to Ready only, so repeated Ready
                    // states do not add duplicate listeners and observers.
                    if (!readyObserversAdded) {
                        readyObserversAdded = true
                        supportFragmentManager.addOnBackStackChangedListener {
                            with(supportFragmentManager) {
                                // Braze is registered only when no fragment is stacked, a trigger
                                // is pending and delivery is selected. This is the same rule
                                // onResume applies.
                                if (backStackEntryCount == 0 && viewModel.isBrazeTriggerPending() && viewModel.selectedTab == HomeTab.DELIVERY) registerBraze() else BrazeManager.unregister(this@HomeActivity)
                            }
                        }
                        val deeplinkLiveData = repository.deepLinkInfo
                        // LiveData hands over its current value when observing starts, so a link
                        // stored before the first Idle state is handled at that moment. Setting
                        // value directly is fine because observers run on the main thread.
                        deeplinkLiveData.observe(this@HomeActivity) {
                            this@HomeActivity.handleDeepLink(it)?.let { viewModel.getTabSelection().value = it }
                        }
                    }
                    // Opens the waitlist that a deep link deferred while the screen was not yet
                    // Idle.
                    if (deepLinkPending) {
                        deepLinkPending = false
                        HomeNavigator.openWaitlist(this)
                    }
                }

                is HomeViewModel.HomeState.UnavailableAddress -> {
                    HomeNavigator.handleRedirect(this, viewState.address)
                }

                else -> { }
            }
        }

        // The badge is set to 0 straight away instead of waiting for the count LiveData to update.
        repository.ordersClearedEvent.observe(this) {
            viewModel.updateOrdersCount()
            updateOrderBadge(0)
            HomeNavigator.refreshOrders(this)
        }

        viewModel.getAlertEvent().observe(this) { alertData ->
            when (alertData.type) {
                // Builders may return null, in which case nothing is shown.
                AlertType.DIALOG -> alertData.buildDialog(this)?.show()
                AlertType.TOAST -> alertData.buildToast(this)?.show()
                AlertType.SNACKBAR -> showSnackbar(alertData.message)
                else -> { }
            }
        }
        viewModel.getTabSelection().observe(this) { initialHomeTab ->
            binding.bottomTabLayout.selectTab(BottomTab.Home(initialHomeTab))
        }

        // Null order updates are ignored.
        viewModel.orderUpdates.observe(this) { order ->
            order?.let { HomeNavigator.openOrder(this, it) }
        }
    }

    /**
     * The badge is created only when count is greater than 0. With a count of 0 and no badge,
     * nothing is created. Counts of 25 or more show as "25+", for example 30 gives "25+" and 24
     * gives "24".
     */
    private fun updateWalletBadge(count: Int) {
        binding.bottomTabLayout
            .findTabItem(HomeTab.WALLET)
            ?.let { itemView ->
                var badge = itemView.findViewById<TextView>(R.id.text_view_order_badge)
                if (badge == null && count > 0) {
                    badge = createBadgeView(tabView = itemView, homeTab = HomeTab.WALLET)
                }
                badge?.setPadding(5f.toPx(), 2f.toPx(), 5f.toPx(), 2f.toPx())
                badge?.setVisible(count > 0)
                val text = if (count >= 25) "25+" else count.toString()
                badge?.text = text
            }
    }

    /**
     * Replaces the stored intent so that later reads, such as the one setupTabs passes to the tab
     * bar, see the newest one. Nothing else is re-handled here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * The view is stretched to the container's height and its width wraps its content, and it is
     * centred by pinning all four sides to the parent.
     */
    private fun addTitleChild(view: View) {
        view.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
            )
        binding.titleContainer.addView(view)
        val set = ConstraintSet()
        set.clone(binding.titleContainer)
        set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(binding.titleContainer)
        // tagged so it can be found again by setTitle and removeTitleChild
        view.tag = "title_child"
    }

    /**
     * Does nothing when there is no custom title. Once it is removed, the next setTitle call with
     * a view adds that view fresh.
     */
    fun removeTitleChild() {
        val titleChild = binding.titleContainer.findViewWithTag<View>("title_child")
        if (titleChild != null) {
            binding.titleContainer.removeView(titleChild)
        }
    }

    /**
     * Runs on each Idle state while the view model says a deep-link promo should show. It
     * validates the code stored in preferences.
     */
    private fun checkMultiUsePromo() {
        if (!viewModel.shouldShowDeepLinkPromo()) return
        TalmetecApplication.getInstance()
            .serviceManager
            .promoCodeService
            .validatePromoCode(simplePreferences.promoCode)
            .then(ThrowableCallback<PromoCode, Any?> {
                // Results that arrive after the activity has started finishing are dropped.
                if (!isFinishing) {
                    if (it.isAvailableForMultiUsage) {
                        // The dialog needs remaining uses, a loaded app config, and the config's
                        // disable flag set to false. Any other multi-usage code is cleared, and
                        // codes that are not multi-usage are kept.
                        if (it.hasRemainUsage() && repository.appConfig != null && !repository.appConfig!!.isShouldDisableMultiUsePromoPopupWhenCheckingDeeplink) {
                            val f = MultiUsagePromoCodeDialogFragment.newInstance(it)
                            f.show(supportFragmentManager, "Show multi usage promo code description page")
                        } else {
                            simplePreferences.clearPromoCode()
                        }
                    }
                }
                null
            }).fail(ThrowableCallback<VolleyError?, Any?> {
                // Only a 422 response clears the stored code. Other failures keep it for the next
                // check.
                if (it?.networkResponse?.statusCode == 422) {
                    simplePreferences.clearPromoCode()
                }
                null
            })
    }

    /**
     * A count of 0 or less hides the badge. Counts up to 9 use the one-character padding, and any
     * count of 10 or more, including three digits, uses the two-character padding.
     */
    private fun updateOrderBadge(orderCount: Int) {
        if (orderCount <= 0) {
            binding.tvOrderBadge.gone()
        } else {
            binding.tvOrderBadge.visible()
            binding.tvOrderBadge.text = orderCount.toString()
            val padding =
                if (orderCount < 10) {
                    resources.getDimensionPixelOffset(
                        R.dimen.order_count_1_character_padding_horizontal,
                    )
                } else {
                    resources.getDimensionPixelOffset(
                        R.dimen.order_count_2_character_padding_horizontal,
                    )
                }
            val paddingVertical = resources.getDimensionPixelOffset(R.dimen.order_count_padding_vertical)
            binding.tvOrderBadge.setPadding(padding, paddingVertical, padding, paddingVertical)
        }
    }

    /**
     * The order badge follows the title row. It shows only when the row is visible and the order
     * count (null counts as 0) is above 0.
     */
    private fun setTitleVisible(b: Boolean) {
        if (b) {
            binding.groupTitle.visible()
            if ((viewModel.getOrdersCount().value ?: 0) > 0) {
                binding.tvOrderBadge.visible()
            } else {
                binding.tvOrderBadge.gone()
            }
        } else {
            binding.groupTitle.gone()
            binding.tvOrderBadge.gone()
        }
    }

    private fun checkPendingPrompt() {
        if (viewModel.shouldShowDineInTutorial()) {
            HomeNavigator.checkPendingPrompt(this)
        }
    }

    private fun showPendingPrompt() {
        if (viewModel.shouldShowFreeTrial()) {
            HomeNavigator.showPendingPrompt(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Results are handed to HomePermissionHandler after the superclass has handled them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        HomePermissionHandler.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Braze registration is only decided once the view state is Idle. Before that, nothing is
        // registered or unregistered here.
        if (viewModel.getViewState().value == HomeViewModel.HomeState.Idle) {
            if (supportFragmentManager.backStackEntryCount == 0 && viewModel.isBrazeTriggerPending() && viewModel.selectedTab == HomeTab.DELIVERY) {
                registerBraze()
            } else {
                BrazeManager.unregister(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Always unregistered while paused, and isResumed stops the pickup modal until the next
        // onResume.
        BrazeManager.unregister(this)
        isResumed = false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        HomeActivityResultHandler.onActivityResult(
            this,
            requestCode,
            resultCode,
            data,
        )
    }

    override fun onBackPressed() {
        // With two or more fragment entries, the top entry is popped by its name. With one or
        // none, the default back behaviour runs.
        if (supportFragmentManager.backStackEntryCount > 1) {
            val index = supportFragmentManager.backStackEntryCount
            val entry = supportFragmentManager.getBackStackEntryAt(index - 1)
            supportFragmentManager.popBackStack(entry.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Back handling runs first, and the superclass's result is still returned.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        // The view model is told before the superclass tears the activity down.
        viewModel.onHostDestroyed()
        super.onDestroy()
    }

    /** The app's loading cover, as the home's own loading state shows it (the restaurant lists' loading). */
    fun showLoading(isLoading: Boolean) {
        val alertService = TalmetecApplication.getInstance().serviceManager.alertService
        if (isLoading) alertService.showLoading(this) else alertService.hideLoading()
    }
}
