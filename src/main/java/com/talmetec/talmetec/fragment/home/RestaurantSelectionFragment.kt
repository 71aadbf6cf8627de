/*
 * Shows the restaurant list for one menu type (on-demand delivery, pickup, dine-in or grocery) and
 * sends each tap to the screen that handles it. onCreateView fixes menuType from the navigation
 * arguments or saved state. That value picks the RestaurantLoader, decides which live-data
 * observers observeViewModels wires, and sets how the search box, sort/filter bar and checkout
 * button behave. Adapter and wait-list callbacks mostly converge on didSelectRestaurant, which
 * branches by menu type into address selection, delivery-group checks, DinnerMenuActivity, the
 * detail activity or grocery navigation. pendingMeal is shared state: callers set it before a
 * selection, and the path that opens a menu hands it on and clears it. The view binding exists
 * only between onCreateView and onDestroyView, so code that touches it must run inside that
 * window.
 */
package com.talmetec.talmetec.fragment.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity
import com.talmetec.talmetec.activity.DinnerMenuActivity
import com.talmetec.talmetec.activity.MealRestaurantSearchActivity
import com.talmetec.talmetec.activity.WaitListActivity
import com.talmetec.talmetec.activity.restaurantDeliveryGroup.RestaurantSelectionDetailActivity
import com.talmetec.talmetec.adapter.RestaurantSelectionItemAdapter
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.dialogFragments.socialShare.CouponHorizontalScrollDialogFragment
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.home.delivery.DeliveryCutoffTimesBottomSheet
import com.talmetec.talmetec.fragment.home.delivery.RestaurantSelectionFragmentArgs
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.home.pickup.PickupRestaurantMapDialogFragment
import com.talmetec.talmetec.fragment.voucher.VoucherActivity
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.AnalyticsManager as AnalyticsSession
import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.model.app.Tag
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.GroceryMenuService
import com.talmetec.talmetec.service.PickupService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.service.MenuService
import com.talmetec.talmetec.service.optimizely.experiments.PickupRankingLogicImprovementExperiment
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.view.WaitListIndicatorView
import com.talmetec.talmetec.view.awesomedialog.interfaces.Closure
import com.talmetec.talmetec.view.tagview.RestaurantSortFilterTagView
import com.talmetec.talmetec.view.tagview.RestaurantsSortFilterScrollView
import com.talmetec.talmetec.viewmodel.CouponListViewModel
import com.talmetec.talmetec.viewmodel.DinnerMenuViewModel
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import com.talmetec.talmetec.viewmodel.restaurant.PickupViewModel
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantLoader
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import unnamed.DineInTutorialDialogFragment
import unnamed.FragmentRestaurantSelectionBinding
import unnamed.TalmetecDialogBuilder

/**
 * Is open, and so are createAdapter and isNonDeliveryMenu, so a subclass can swap the adapter or
 * widen which menu types ignore featured and preorder meal taps.
 */
open class RestaurantSelectionFragment : BaseFragment(), RestaurantSelectionItemAdapter.OnRestaurantSelectionItemAdapterListener, WaitListIndicatorView.OnWaitListIndicatorListener {

    companion object {
        /**
         * Request code for RestaurantSelectionDetailActivity. It is started with this fragment's
         * own startActivityForResult, so onActivityResult here receives it and continues into the
         * dinner menu.
         */
        private const val REQUEST_DINNER_RESTAURANT_DETAIL = 25
    }
    
    /**
     * Filled by appComponent.inject in onCreate, like the two injected fields below; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var vmFactory: ViewModelFactory

    @Inject
    lateinit var simplePreferences: SimplePreferences

    /**
     * Set in onCreateView and cleared in onDestroyView; binding unwraps it with !!, so touching
     * binding outside that window throws.
     */
    private var _binding: FragmentRestaurantSelectionBinding? = null

    private val binding get() = _binding!!

    /**
     * Nullable because initView creates it, and initView does not run when RestaurantLoader.create
     * returns null.
     */
    private var itemAdapter: RestaurantSelectionItemAdapter? = null

    /**
     * Stays uninitialized when RestaurantLoader.create returns null, which is why
     * refreshSectionTitles checks isInitialized before reading it.
     */
    private lateinit var restaurantsViewModel: RestaurantLoader

    /**
     * Taken from ViewModelProvider(requireActivity()), so every fragment of the same host activity
     * shares this instance and its coupon state.
     */
    private lateinit var couponListViewModel: CouponListViewModel

    /**
     * A meal tapped before its restaurant was chosen. openDinnerMenu, or the detail branch of
     * didSelectRestaurant, hands it to DinnerMenuViewModel and then sets it to null so a later
     * selection does not reuse it.
     */
    private var pendingMeal: Meal? = null
    /**
     * Keeps the cannot-deliver alert to one at a time; the alert's close callback resets it.
     */
    private var isAddressDialogShown = false

    /**
     * These services are read from the application's service manager when the fragment object is
     * constructed, before onCreate runs.
     */
    private val deliveryService = TalmetecApplication.getInstance().serviceManager.deliveryService
    private val waitListService = TalmetecApplication.getInstance().serviceManager.waitListService
    protected val dinnerMenuService: DinnerMenuService = TalmetecApplication.getInstance().serviceManager.dinnerMenuService
    protected val pickupService: PickupService = TalmetecApplication.getInstance().serviceManager.pickupService
    protected val groceryMenuService: GroceryMenuService = TalmetecApplication.getInstance().serviceManager.groceryMenuService
    protected val alertService: AlertService = TalmetecApplication.getInstance().serviceManager.alertService
    protected val userProfileService: UserProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService

    /**
     * Last scroll state the list reported. Together with hasUserBrowsed it makes the
     * start-browsing analytics event fire at most once per fragment instance.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var hasUserBrowsed = false
    
    /**
     * Scoped to the host activity; only its refreshing signal is used, to set
     * hasLoadedRestaurants.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * True for PICKUP, GROCERY and every other type apart from ON_DEMAND and DINE_IN.
     * onClickFeaturedMeal and onClickPreorderMeal return early when it is true.
     */
    open fun isNonDeliveryMenu(): Boolean = !(menuType == MenuType.ON_DEMAND || menuType == MenuType.DINE_IN)

    /**
     * Becomes true on the first emission from HomeViewModel's refreshing live data. Until then
     * each restaurant list update scrolls back to position 0.
     */
    private var hasLoadedRestaurants = false

    /**
     * Only onCreateView assigns it; until then it holds the default ON_DEMAND.
     */
    var menuType = MenuType.ON_DEMAND
        private set

    private var isPickupLocationChanged = false

    private val navArgs: RestaurantSelectionFragmentArgs by navArgs()

    /**
     * Handles the local "address-not-available" broadcast by showing one cannot-deliver alert.
     * Broadcasts are ignored while the fragment is detached or while the alert is already open.
     */
    private val addressNotAvailableReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity == null) return
            if (isAddressDialogShown) return
            isAddressDialogShown = true
            alertService.showAlert(activity, R.string.cannot_deliver_address_title, R.string.cannot_deliver_address_detail, R.string.cannot_deliver_address_ok_btn) {
                isAddressDialogShown = false
            }
        }
    }

    /**
     * Injection must come first because the receiver registration and later lifecycle methods use
     * injected fields. Registration goes through the application's LocalBroadcastManager and is
     * undone in onDestroy under the same condition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)

        if (menuType == MenuType.ON_DEMAND) {
            LocalBroadcastManager.getInstance(TalmetecApplication.getInstance()).registerReceiver(addressNotAvailableReceiver,
                IntentFilter("address-not-available"))
        }
        couponListViewModel = ViewModelProvider(requireActivity()).get(CouponListViewModel::class.java)
    }

    /**
     * Order matters: the binding is inflated, menuType is taken from the nav args, then saved
     * state overrides it so a recreated fragment keeps its type. Only after that are the loader,
     * observers and views set up for that type.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRestaurantSelectionBinding.inflate(inflater, container, false)
        
        menuType = navArgs.type
        
        savedInstanceState?.let {
            // Falls back to the ON_DEMAND name when the key is missing. valueOf throws
            // IllegalArgumentException if the stored string is not a MenuType constant.
            menuType = MenuType.valueOf(it.getString("MenuType", MenuType.ON_DEMAND.name))
        }

        // When create returns null, the bare layout is returned with no observers, no adapter and
        // restaurantsViewModel left uninitialized.
        restaurantsViewModel = RestaurantLoader.create(menuType, this, vmFactory) ?: return binding.root

        observeViewModels()

        initView()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same "MenuType" key that onCreateView reads back.
        outState.putString("MenuType", menuType.name)
    }

    /**
     * Starts with an empty list, this fragment as the click listener and the view lifecycle owner,
     * so it must be called after the view exists.
     */
    open fun createAdapter(): RestaurantSelectionItemAdapter {
        return RestaurantSelectionItemAdapter(ArrayList(), this, viewLifecycleOwner)
    }

    private fun initView() {
        if (menuType == MenuType.ON_DEMAND) {
            // AnalyticsSession is an import alias of AnalyticsManager; the reset happens only for
            // the on-demand list.
            AnalyticsSession.reset()
        }

        val linearLayoutManager = LinearLayoutManager(context)
        val adapter = createAdapter()

        // setEmptyState removes every child of this same container when the list becomes empty.
        adapter.filterContainer = binding.restaurantsContainer

        adapter.setMenuType(menuType)

        // PREVENT_WHEN_EMPTY makes RecyclerView hold back a restored scroll position until the
        // adapter has items, so the position is not applied to an empty list and lost.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        itemAdapter = adapter
        binding.recyclerView.apply {
            // A null animator turns off the change animations that run when applyFilter or
            // notifyDataSetChanged rebinds rows.
            itemAnimator = null
            layoutManager = linearLayoutManager
            this.adapter = itemAdapter
            this.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {})

            // Only DRAGGING and IDLE are handled; SETTLING is ignored. A fling therefore goes
            // DRAGGING, then SETTLING (no change), then IDLE, which logs once. An IDLE without a
            // prior drag logs nothing. For GROCERY nothing is logged, but hasUserBrowsed is still
            // set.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        this@RestaurantSelectionFragment.scrollState = RecyclerView.SCROLL_STATE_DRAGGING
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (this@RestaurantSelectionFragment.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                            this@RestaurantSelectionFragment.scrollState = RecyclerView.SCROLL_STATE_IDLE

                            if (!hasUserBrowsed) {
                                when (menuType) {
                                    MenuType.ON_DEMAND -> AnalyticsManager.logEvent("user start browsing dinner restaurants")
                                    MenuType.PICKUP -> AnalyticsManager.logEvent("user start browsing pickup restaurants")
                                    MenuType.DINE_IN -> AnalyticsManager.logEvent("user start browsing dine-in restaurants")
                                    else -> {}
                                }
                                hasUserBrowsed = true
                            }
                        }
                    }
                }
            })
        }

        // The emitted list is not read. The empty state comes from the adapter's current
        // itemCount, and section titles are copied again on every emission.
        restaurantsViewModel.restaurantList.observe(viewLifecycleOwner) {
            this.setEmptyState(itemAdapter?.itemCount == 0)

            refreshSectionTitles()

            // keep the list at the top until the sections have loaded
            if (!hasLoadedRestaurants) linearLayoutManager.scrollToPositionWithOffset(0, 0)
        }

        // For grocery the search/sort bar is hidden and given SCROLL_FLAG_NO_SCROLL. The params
        // are assigned back because AppBarLayout only picks up flag changes through
        // setLayoutParams.
        if (menuType == MenuType.GROCERY) {
            binding.ctlSearchSort.visibility = View.GONE
            val params = binding.ctlSearchSort.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            binding.ctlSearchSort.layoutParams = params
        } else {
            binding.ctlSearchSort.visibility = View.VISIBLE
        }

        binding.clSearchMain.etSearch.also {
            it.typeface = TalmetecApplication.getInstance().regularTypeface

            // On-demand search does not filter in place: TYPE_NULL and no focus keep the keyboard
            // away, and a tap goes to onClickSearch. Other types filter the adapter directly.
            if (menuType == MenuType.ON_DEMAND) {
                it.inputType = InputType.TYPE_NULL
                it.isFocusable = false
                it.setOnClickListener { onClickSearch() }
                it.setHint(R.string.search_text)
            } else {
                // Returning true consumes the IME search action after filtering and hiding the
                // keyboard; any other action returns false so default handling goes on.
                it.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        itemAdapter?.filterRestaurants(v.context, v.text.toString())

                        AppUtils.hideKeyboard(activity)

                        return@OnEditorActionListener true
                    }
                    false
                })
                it.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {}

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    // Filters on every keystroke, so the search action above only repeats the
                    // filter with the same text and closes the keyboard.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        itemAdapter?.filterRestaurants(binding.clSearchMain.etSearch.context, s.toString())
                    }
                })
            }
        }

        // Hidden at start; updateCheckoutButton shows it once refreshGroceries reports true and
        // the cart count is non-zero.
        setCheckoutButtonVisible(false)
        binding.checkoutButton.setOnClickListener {
            // re-enabled in onResume
            it.isEnabled = false
            activity?.let { activity ->
                requireActivity().startActivityForResult(Intent(activity, DinnerMenuActivity::class.java), 26)
            }
        }

        // The block has no suspension point, so it runs once, the first time the view lifecycle
        // reaches RESUMED, and is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            if (menuType == MenuType.ON_DEMAND) loadCoupons()
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner. They are removed when the view is destroyed
     * and added again on the next onCreateView, so none outlives the binding.
     */
    private fun observeViewModels() {
        if (menuType == MenuType.ON_DEMAND) {
            // After handling a restaurant, posts null so the stored value no longer holds it; null
            // emissions select nothing.
            repository.deliveryRestaurant.observe(viewLifecycleOwner) {
                if (it != null) didSelectRestaurant(it)
                repository.deliveryRestaurant.postValue(null)
            }
            restaurantsViewModel.sectionTitles.observe(viewLifecycleOwner) {
                // to refresh the restaurant index
                refreshSectionTitles()
            }

            // Null or empty means nothing is loaded yet, so a list request is made. A non-empty
            // list shows the expired-coupon dialog. The isLoading check followed by
            // setLoading(true) stops a second dialog on later emissions. With 3 coupons the plural
            // resource is resolved for quantity 3.
            couponListViewModel.getCoupons().observe(viewLifecycleOwner) { coupons ->
                if (coupons.isNullOrEmpty()) {
                    couponListViewModel.requestCouponList(true)
                } else {
                    if (couponListViewModel.isLoading()) return@observe
                    couponListViewModel.setLoading(true)
                    // Copies into an ArrayList for the dialog factory; the copy shadows the lambda
                    // parameter of the same name.
                    val coupons = ArrayList(coupons)
                    val label = resources.getQuantityString(R.plurals.expired_coupon_dialog_message, coupons.size, coupons.size)
                    CouponHorizontalScrollDialogFragment.Factory.newInstance(
                        coupons,
                        label,
                        resources.getString(R.string.txt_expire_coupon_use_in_checkout),
                        getString(R.string.txt_give_up),
                        "type_expired_coupon"
                    ).show(childFragmentManager, "")
                }
            }

            // Second step of the chain that loadCoupons starts. isRemind == true shows the BST_188
            // promo. A null value, or isRemind false or null, falls through to loadGuestCoupons,
            // whose result arrives at the getCoupons observer above.
            couponListViewModel.getPopupRemindLiveData().observe(viewLifecycleOwner) {
                if (it != null && it.isRemind == true) {
                    PromoModalManager.showPromoModal(
                        PromoModalManager.PromoType.BST_188_POPUP,
                        requireActivity().supportFragmentManager,
                        null
                    )
                } else {
                    loadGuestCoupons()
                }
            }

            // The emitted coupons are not read; any emission runs the free-delivery promo check.
            couponListViewModel.getAvailableCoupons().observe(viewLifecycleOwner) {
                showFreeDeliveryPromo()
            }
        } else if (menuType == MenuType.PICKUP) {
            activity?.let { activity ->
                ViewModelProvider(this).get(PickupViewModel::class.java).let {
                    it.loadingState.observe(viewLifecycleOwner) { isLoading ->
                        (activity as? HomeActivity)?.showLoading(isLoading)
                    }
                }
            }
        }
        getActivity()?.let {
            // Registered for every menu type. Only a true value while attached refreshes the
            // checkout button.
            repository.refreshGroceries.observe(viewLifecycleOwner) {
                if (it == true && isAdded) {
                    updateCheckoutButton()
                }
            }
        }

        when (menuType) {
            MenuType.ON_DEMAND -> {
            }
            MenuType.PICKUP -> {
                repository.pickupRestaurant.observe(viewLifecycleOwner) {
                    if (it != null) {
                        didSelectRestaurant(it)
                    }
                    repository.pickupRestaurant.postValue(null)
                }
                // Treated as a flag: a true value is consumed and reset to false. Using value
                // instead of postValue writes synchronously, which LiveData only allows on the
                // main thread.
                pickupService.pickupLocationChange.observe(viewLifecycleOwner) { change ->
                    if (change == true) {
                        isPickupLocationChanged = true
                        pickupService.pickupLocationChange.value = false
                    }
                }
            }
            MenuType.DINE_IN -> {
            }
            else -> {
            }
        }
        // Branch links are skipped here. For other deep links checkDeepLink runs, and its result
        // comes back through deepLinkRestaurant below.
        repository.deepLinkInfo.observe(viewLifecycleOwner) {
            if (it != null && !it.isBranchIoDeepLink) {
                restaurantsViewModel.checkDeepLink()
            }
        }

        // Memberships reload only when all of these hold: the view is RESUMED, the host is
        // HomeActivity, menuType is DINE_IN and HomeActivity's selected tab is DELIVERY. Every
        // other case returns early.
        userProfileService.subscriptionState.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                return@observe
            }
            if (getActivity() !is HomeActivity) return@observe
            when (menuType) {
                MenuType.ON_DEMAND, MenuType.PICKUP -> {
                    return@observe
                }
                MenuType.DINE_IN -> {
                    val selectedHomeTab = (activity as? HomeActivity)?.getSelectedTab()
                    if (selectedHomeTab != HomeTab.DELIVERY) {
                        return@observe
                    }
                }
                else -> {
                    return@observe
                }
            }
            restaurantsViewModel.loadMemberships(requireActivity())
        }

        // Without a delivery address the user is sent to address selection (request code 7,
        // through the activity) and the deep-linked restaurant is dropped. Otherwise any pending
        // meal is cleared and the restaurant opens alone. Both paths then post null and log.
        restaurantsViewModel.deepLinkRestaurant.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            if (dinnerMenuService.getCurrentAddress() == null) {
                val intent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
                activity?.let {
                    requireActivity().startActivityForResult(intent, 7)
                }
            } else {
                val allRestaurants = ArrayList<Restaurant>()
                allRestaurants.add(it)
                setPendingMeal(null)
                if (menuType == MenuType.GROCERY) {
                    navigateToRestaurantMenu(it)
                } else {
                    openDinnerMenu(allRestaurants, false)
                }
            }

            restaurantsViewModel.deepLinkRestaurant.postValue(null)
            AnalyticsManager.logEvent("showing deeplink default restaurants")
        }

        // Any emission, true or false, marks restaurants as loaded and ends the scroll-to-top
        // behaviour.
        homeViewModel.getRefreshing().observe(viewLifecycleOwner) { hasLoadedRestaurants = true }

        // The Boolean value itself is not read. For grocery the bar stays hidden; for other types
        // each emission binds the filter source, shows the bar and replaces its listener.
        restaurantsViewModel.filterVisible.observe(viewLifecycleOwner) { filterVisible ->
            if (menuType == MenuType.GROCERY) {
                binding.restaurantSortFilter.visibility = View.GONE
                return@observe
            }

            // Bound-reference form of setFilterSource(restaurantsViewModel).
            restaurantsViewModel.let(binding.restaurantSortFilter::setFilterSource)
            binding.restaurantSortFilter.visibility = View.VISIBLE

            binding.restaurantSortFilter.setOnRestaurantsSortFilterScrollViewListener(object : RestaurantsSortFilterScrollView.OnRestaurantsSortFilterScrollViewListener {
                override fun onCuisineSortTagClicked(v: RestaurantSortFilterTagView) {
                    // Chooses the cuisine dialog variant for the menu type; any other type returns
                    // from onCuisineSortTagClicked without showing a dialog.
                    val dialogType = when (menuType) {
                        MenuType.ON_DEMAND -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.CUISINE_SORT_DINNER
                        MenuType.PICKUP -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.CUISINE_SORT_PICKUP
                        MenuType.DINE_IN -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.CUISINE_SORT_DINE_IN
                        else -> return
                    }

                    val f = SelectOptionBottomSheetDialogFragment.newInstance(
                        object : SelectOptionBottomSheetDialogFragment.OnOptionsItemClickListener {
                            override fun onClickOptionItem(position: Int) {
                                // The tag's selected state is read back from
                                // restaurantsViewModel.cuisineFilter, not from the tapped
                                // position, so it matches whatever filter the view model holds.
                                v.setSelected(restaurantsViewModel.cuisineFilter)
                            }
                        }, dialogType, getString(R.string.select_cuisine_header))
                    f.setClearClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            v.setSelected(restaurantsViewModel.cuisineFilter)
                            AnalyticsManager.logEvent("user removed cuisine filter")
                        }
                    })
                    // Shown on parentFragmentManager with a fixed tag, the same manager used for
                    // the sort sheet and the cutoff-times sheet.
                    f.show(parentFragmentManager, "Select restaurant cuisine sort")
                }

                override fun onSortTagClicked(v: RestaurantSortFilterTagView) {
                    val bottomSheetDialogFragmentType = when (menuType) {
                        MenuType.ON_DEMAND -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.RESTAURANT_SORT_DINNER
                        MenuType.PICKUP -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.RESTAURANT_SORT_PICKUP
                        MenuType.DINE_IN -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.RESTAURANT_SORT_DINE_IN
                        else -> return
                    }
                    val f = SelectOptionBottomSheetDialogFragment.newInstance(
                        object : SelectOptionBottomSheetDialogFragment.OnOptionsItemClickListener {
                            override fun onClickOptionItem(position: Int) {
                                // Any sort choice marks the sort tag selected; it is never
                                // deselected here.
                                v.isSelected = true
                            }
                        }, bottomSheetDialogFragmentType, getString(R.string.sort_restaurants_header))
                    f.show(parentFragmentManager, "Select restaurant sort")
                }
            })
        }

        // The adapter gets the already filtered items. Section titles are refreshed only for
        // on-demand, the only type whose observer for sectionTitles is registered above.
        restaurantsViewModel.filterChanged.observe(viewLifecycleOwner) { filter ->
            itemAdapter?.applyFilter(filter.filteredItems)
            // to refresh the restaurant index
            if (menuType == MenuType.ON_DEMAND) {
                refreshSectionTitles()
            }
        }

        // Adding this observer delivers the current view lifecycle owner at once, so the adapter
        // receives the view lifecycle as soon as observeViewModels runs.
        viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) {
            itemAdapter?.observeLifecycle(it)
        }

        // Treated as a one-shot flag: true rebinds every row and resets the flag to false. The
        // reset is skipped when there is no adapter.
        repository.groceryRefreshed.observe(viewLifecycleOwner) {
            if (it == true && itemAdapter != null) {
                itemAdapter?.notifyDataSetChanged()
                repository.groceryRefreshed.postValue(false)
            }
        }
    }

    /**
     * Users eligible for sign-up, with an attached activity, go through the BST_188 popup check
     * first; everyone else goes straight to the expired-coupon request.
     */
    private fun loadCoupons() {
        if (userProfileService.shouldShowSignup() && activity != null) {
            couponListViewModel.requestIsNeedShow188PopUpDialog()
        } else {
            loadGuestCoupons()
        }
    }

    /**
     * Only on-demand requests expired coupons, so the coupon chain ends quietly for other types.
     */
    private fun loadGuestCoupons() {
        if (menuType == MenuType.ON_DEMAND) {
            couponListViewModel.requestCouponListByExpired(true)
        }
    }

    /**
     * For GROCERY the restaurant's use_new_grocery_design flag picks a nested graph and sets its
     * start destination. Navigating to the graph id then lands on that start destination. New
     * design: grocery_menu_fragment with title and restaurant. Old: dinner_menu_detail_fragment
     * with restaurant and isShowRestaurantName = true. A missing graph node does nothing. For
     * other types HomeActivity switches to the grocery menu without opening the store.
     */
    private fun navigateToRestaurantMenu(it: Restaurant) {
        if (menuType == MenuType.GROCERY) {
            if (it.use_new_grocery_design) {
                val groceryNavGraph = findNavController().graph.findNode(R.id.grocery_graph) as? NavGraph
                if (groceryNavGraph != null) {
                    groceryNavGraph.setStartDestination(R.id.grocery_menu_fragment)
                    val args = Bundle().apply {
                        putString("title", it.displayName)
                        putSerializable("restaurant", it)
                    }
                    findNavController().navigate(groceryNavGraph.id, args)
                }
            } else {
                val restaurantSelectionNavGraph = findNavController().graph.findNode(R.id.restaurant_selection_graph) as? NavGraph
                if (restaurantSelectionNavGraph != null) {
                    restaurantSelectionNavGraph.setStartDestination(R.id.dinner_menu_detail_fragment)
                    val args = Bundle().apply {
                        putSerializable("restaurant", it)
                        putBoolean("isShowRestaurantName", true)
                    }
                    findNavController().navigate(restaurantSelectionNavGraph.id, args)
                }
            }
        } else {
            if (activity is HomeActivity) {
                (activity as HomeActivity).navigateToMenu(MenuType.GROCERY)
            }
        }
    }

    /**
     * An eligible user with an attached activity sees the free-delivery promo; otherwise it is
     * passed to markPromoShown.
     */
    private fun showFreeDeliveryPromo() {
        if (userProfileService.shouldShowFreeDeliveryPopup() && activity != null) {
            PromoModalManager.showPromoModal(
                PromoModalManager.PromoType.FREE_DELIVERY_FIRST_ORDER,
                requireActivity().supportFragmentManager,
                null
            )
        } else {
            PromoModalManager.markPromoShown(PromoModalManager.PromoType.FREE_DELIVERY_FIRST_ORDER)
        }
    }

    /**
     * Cart count comes from MenuService for the current menu type. For example, 2 shows the button
     * with the plural text for 2, and 0 hides it. The isAdded guard protects the resources lookup.
     */
    private fun updateCheckoutButton() {
        if (!isAdded) return
        val count = MenuService.forMenuType(menuType).getCartCount()
        if (count != 0) {
            setCheckoutButtonVisible(true)
            binding.checkoutButton.text = resources.getQuantityString(R.plurals.checkout_with_items_count_placeholder, count, count)
        } else {
            setCheckoutButtonVisible(false)
        }
    }

    /**
     * The positive button runs the given closure and the negative button does nothing. The cast is
     * needed because setCancelable returns the base builder type, which lacks the later setters.
     */
    private fun showDeliveryGroupChangeDialog(closure: Closure) {
        (TalmetecDialogBuilder(activity)
            .setTitle(R.string.deliveryGroupChanged)
            .setMessage(R.string.deliveryGroupChangedAlert)
            .setColoredCircle(R.color.colorPrimaryDark)
            .setCancelable(true) as TalmetecDialogBuilder)
            .setPositiveButtonText(getString(R.string.dialog_option_new_search))
            .setPositiveButtonBackgroundColor(R.color.colorPrimary)
            .setPositiveButtonTextColor(R.color.color_default_outline_button_text_color)
            .setNegativeButtonText(getString(R.string.dialog_option_cancel))
            .setNegativeButtonBackgroundColor(R.color.colorDefaultButtonBackground)
            .setNegativeButtonTextColor(R.color.color_default_outline_button_text_color)
            .setPositiveButtonClick(closure)
            .setNegativeButtonClick(Closure { })
            .show()
    }

    /**
     * Same layout as showDeliveryGroupChangeDialog with different texts;
     * selectRestaurantWithCartCheck uses it when the grocery cart holds another store's items.
     */
    private fun showClearCartDialog(closure: Closure) {
        (TalmetecDialogBuilder(activity)
            .setTitle(R.string.continueOtherStore)
            .setMessage(R.string.continueOtherStoreAlert)
            .setColoredCircle(R.color.colorPrimaryDark)
            .setCancelable(true) as TalmetecDialogBuilder)
            .setPositiveButtonText(getString(R.string.dialog_option_new_search))
            .setPositiveButtonBackgroundColor(R.color.colorPrimary)
            .setPositiveButtonTextColor(R.color.color_default_outline_button_text_color)
            .setNegativeButtonText(getString(R.string.dialog_option_cancel))
            .setNegativeButtonBackgroundColor(R.color.colorDefaultButtonBackground)
            .setNegativeButtonTextColor(R.color.color_default_outline_button_text_color)
            .setPositiveButtonClick(closure)
            .setNegativeButtonClick(Closure { })
            .show()
    }

    /**
     * Empty hides the list, shows the no-result text and removes all views from
     * restaurantsContainer, which the adapter also uses as filterContainer.
     */
    private fun setEmptyState(isShowEmptyView: Boolean) {
        if (isShowEmptyView) {
            binding.recyclerView.visibility = View.GONE
            binding.tvNoResult.visibility = View.VISIBLE
            binding.restaurantsContainer.removeAllViews()
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvNoResult.visibility = View.GONE
        }
    }

    /**
     * A store closed both today and tomorrow gets a confirmation alert that cannot be cancelled.
     * Listener order matches the button text, colour and background arrays: the first button (view
     * menu) goes on to the cart check, the second (ok) does nothing. Other stores go straight to
     * the cart check.
     */
    private fun selectGroceryStore(restaurant: Restaurant) {
        if (restaurant.isClosedToday && restaurant.isClosedForTomorrow) {
            val listeners = ArrayList<View.OnClickListener>(2)
            listeners.add(object : View.OnClickListener {
                override fun onClick(v: View) {
                    selectRestaurantWithCartCheck(restaurant)
                }
            })
            listeners.add(View.OnClickListener { })
            TalmetecAlertDialogFragment.AlertDialogBuilder(requireActivity())
                .setTitle(R.string.grocery_not_available_title)
                .setMessage(R.string.grocery_not_available_description)
                .setAlertType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_ALERT)
                .setButtonOrientation(1)
                .setButtonTextColors(arrayOf(Color.WHITE, Color.BLACK))
                .setButtonTexts(arrayOf(resources.getString(R.string.view_menu), resources.getString(R.string.ok)))
                .setButtonBackgrounds(arrayOf(R.drawable.button_primary, R.drawable.button_primary_border))
                .setButtonClickListeners(listeners)
                .setCancelable(false)
                .show()
        } else {
            selectRestaurantWithCartCheck(restaurant)
        }
    }

    /**
     * If the grocery cart belongs to a different store, confirming clears the cart, logs "clear
     * cart" and opens this store. Cancelling keeps the cart and stays on the list.
     */
    private fun selectRestaurantWithCartCheck(restaurant: Restaurant) {
        if (groceryMenuService.hasCartFromOtherStore(restaurant)) {
            showClearCartDialog {
                val attrs = HashMap<String, String>()
                attrs["result"] = "clear cart"
                AnalyticsManager.logEventWithProperties("New Cart", attrs)
                groceryMenuService.clearCart()
                navigateToRestaurantMenu(restaurant)
            }
        } else {
            navigateToRestaurantMenu(restaurant)
        }
    }

    /**
     * Copies the view model's section titles into the adapter's own live data. The copy is skipped
     * when the loader was never created or the titles are null.
     */
    private fun refreshSectionTitles() {
        if (this::restaurantsViewModel.isInitialized) {
            restaurantsViewModel.sectionTitles.value?.let { titles ->
                itemAdapter?.sectionTitles?.value = titles
            }
        }
    }

    /**
     * Adds the cuisine screen over the activity's content view with slide animations and a named
     * back-stack entry, so Back removes it. commitAllowingStateLoss commits even after state is
     * saved, at the cost that the transaction may be lost on restore.
     */
    override fun onCuisineSelected(position: Int, cuisine: Tag?) {
        if (cuisine != null && activity != null) {
            val cuisineSelectionFragment = CuisineSelectionFragment.newInstance(cuisine)
            val fragmentManager = requireActivity().supportFragmentManager
            fragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_from_bottom,
                    R.anim.slide_out_to_bottom,
                    R.anim.slide_in_from_bottom,
                    R.anim.slide_out_to_bottom)
                add(android.R.id.content, cuisineSelectionFragment).addToBackStack(CuisineSelectionFragment.BACK_STACK_NAME)
            }.commitAllowingStateLoss()
        }
    }

    private fun openWaitList(restaurant: Restaurant) {
        // The restaurant is sent both as an id and as the full object, with the title converted to
        // title case by AppUtils.
        val intent = Intent(activity, WaitListActivity::class.java).apply {
            putExtra("restaurantId", restaurant.id)
            putExtra("title", AppUtils.toTitleCase(restaurant.displayName))
            putExtra("restaurant", restaurant)
        }
        startActivity(intent)
    }

    /**
     * A null restaurant is ignored; a null name is logged as an empty string.
     */
    override fun onClickJoinWaitList(restaurant: Restaurant?) {
        restaurant?.let {
            openWaitList(it)
            val attrs = HashMap<String, String>()
            attrs["restaurant name"] = it.name ?: ""
            AnalyticsManager.logEventWithProperties("User press join waitlist button in Dine-in page", attrs)
        }
    }

    /**
     * Returns silently when detached or when no party is joined. On confirm, the party id is taken
     * from joinedPartyInfo as it stands when Leave is tapped.
     */
    override fun onClickLeaveWaitList(partyId: String) {
        activity ?: return
        waitListService.joinedPartyInfo.value ?: return
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.confirm_leave_waitlist_title)
            .setMessage(R.string.confirm_leave_waitlist_content)
            .setPositiveButton(R.string.confirm_leave_waitlist_leave_action) { dialog, _ ->
                dialog.dismiss()
                waitListService.leaveWaitList(waitListService.joinedPartyInfo.value!!.partyId)
            }
            .setNegativeButton(R.string.dialog_option_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Prepares DinnerMenuViewModel, scoped to this fragment, with the restaurants, pendingMeal,
     * menuType and the flag, then starts DinnerMenuActivity through the activity with request code
     * 26. pendingMeal is cleared only after it has been handed over.
     */
    private fun openDinnerMenu(restaurants: ArrayList<Restaurant>, isAddedToSelectedRestaurants: Boolean) {
        val context = activity
        val intent = Intent(context, DinnerMenuActivity::class.java)
        val dinnerMenuViewModel = ViewModelProvider(this, vmFactory).get(DinnerMenuViewModel::class.java)
        dinnerMenuViewModel.prepareMenu(
            restaurants,
            null,
            pendingMeal, menuType, isAddedToSelectedRestaurants
        )
        activity?.let {
            requireActivity().startActivityForResult(intent, 26)
        }
        pendingMeal = null
    }

    /**
     * The link opens only for a valid deep-link banner while attached. The tap is logged in every
     * case, with empty attributes when the banner is null.
     */
    override fun onClickBanner(banner: Banner?) {
        activity?.let {
            if (banner != null && banner.isValidDeepLinkUrl) {
                AppUtils.openLink(requireActivity(), banner.url)
            }
        }
        val attrs = HashMap<String, String>().apply {
            if (banner != null) {
                put("banner_name", banner.name)
            }
        }
        AnalyticsManager.logEventWithProperties("user tapped banner", attrs)
    }

    /**
     * A null deal is ignored. The voucher screen is started through the activity with request code
     * 1500, and a null deal id is logged as an empty string.
     */
    override fun onClickVoucherDeal(sectionTitle: String, deal: Deal?) {
        deal ?: return
        val intent = VoucherActivity.IntentFactory.createDealIntent(requireContext(), deal)
        activity?.let { requireActivity().startActivityForResult(intent, 1500) }
        val attrs = HashMap<String, String>().apply { put("VoucherId", deal.id ?: "") }
        AnalyticsManager.logEventWithProperties("user selects a voucher in home page", attrs)
    }

    /**
     * While the button shows, the list gets bottom padding equal to the button height so the last
     * rows can scroll clear of it. Hidden resets the padding to 0, and left, top and right padding
     * are always 0.
     */
    private fun setCheckoutButtonVisible(isVisible: Boolean) {
        var recyclerViewPaddingBottom = 0
        if (isVisible) {
            binding.checkoutButton.visibility = View.VISIBLE
            recyclerViewPaddingBottom = resources.getDimensionPixelOffset(R.dimen.checkout_button_height)
        } else {
            binding.checkoutButton.visibility = View.GONE
        }
        binding.recyclerView.setPadding(0, 0, 0, recyclerViewPaddingBottom)
    }

    /**
     * Returns when detached. Restaurants whose delivery group has hours are logged as cutoff
     * selections before the menu-type branch runs.
     */
    override fun didSelectRestaurant(restaurant: Restaurant) {
        activity ?: return
        if (!restaurant.deliveryGroup?.deliveryGroupHours.isNullOrEmpty()) {
            val trackForCutoffTimes = HashMap<String, String>()
            trackForCutoffTimes["Restaurant"] = restaurant.fullName
            AnalyticsManager.logEventWithProperties("User select cutoff restaurant", trackForCutoffTimes)
        }
        when (menuType) {
            MenuType.ON_DEMAND -> {
                // Without a delivery address, only address selection opens (request code 7); the
                // restaurant is not remembered.
                if (dinnerMenuService.getCurrentAddress() == null) {
                    val intent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
                    activity ?: return
                    requireActivity().startActivityForResult(intent, 7)
                    return
                }

                // A grocery item in the on-demand list does not open the store:
                // navigateToRestaurantMenu, with menuType ON_DEMAND, asks HomeActivity to switch
                // to the grocery menu.
                if (restaurant.isGrocery()) {
                    navigateToRestaurantMenu(restaurant)
                    return
                }

                val needSelectDeliveryGroup: Boolean = restaurant.ifBelongToMultipleDeliveryGroup()
                // The group branch runs when the restaurant belongs to several delivery groups or
                // its group has exactly one restaurant. A missing group counts as 0. For example,
                // a single group of 3 restaurants goes to the detail activity in the else branch.
                if (needSelectDeliveryGroup || (restaurant.deliveryGroup?.restaurants?.size ?: 0) == 1) {
                    // A non-empty selection that does not share this restaurant's groups needs
                    // confirmation, which clears the selection before opening the menu. Otherwise
                    // the menu opens directly, flagged as an addition only when a selection exists
                    // and shares a group.
                    if (!restaurant.isExistedInDeliveryGroups(dinnerMenuService.getSelectedRestaurants()) &&
                        dinnerMenuService.getSelectedCount() != 0
                    ) {
                        showDeliveryGroupChangeDialog {
                            dinnerMenuService.clearSelectedRestaurants()
                            val allRestaurants = ArrayList<Restaurant>()
                            allRestaurants.add(restaurant)
                            openDinnerMenu(allRestaurants, false)
                            AnalyticsManager.setDeliveryTracked(true)
                        }
                    } else {
                        val allRestaurants = ArrayList<Restaurant>()
                        allRestaurants.add(restaurant)
                        var isAddedToSelectedRestaurants = false
                        if (restaurant.isExistedInDeliveryGroups(dinnerMenuService.getSelectedRestaurants()) &&
                            dinnerMenuService.getSelectedCount() != 0
                        ) {
                            isAddedToSelectedRestaurants = true
                        }
                        openDinnerMenu(allRestaurants, isAddedToSelectedRestaurants)
                    }
                } else {
                    val viewModel = ViewModelProvider(this, vmFactory).get(DinnerMenuViewModel::class.java)
                    // postValue sets these values asynchronously on the main thread, so they may
                    // land after the activity below has started.
                    viewModel.deliveryRestaurant.postValue(null)
                    viewModel.pendingMeal.postValue(pendingMeal)
                    viewModel.menuType.postValue(menuType)
                    if (menuType == (MenuType.ON_DEMAND)) {
                        val intent = Intent(activity, RestaurantSelectionDetailActivity::class.java).apply {
                            putExtra("restaurant", restaurant)

                            if (restaurant.has_preorder) {
                                putExtra("isPreorder", true)
                            }
                        }
                        // Uses this fragment's startActivityForResult, unlike the other launches,
                        // so the result comes back to this fragment's onActivityResult. isPreorder
                        // is added only when the restaurant has has_preorder set.
                        startActivityForResult(intent, REQUEST_DINNER_RESTAURANT_DETAIL)
                    }
                    pendingMeal = null
                }
                AnalyticsManager.logEvent("User selects a restaurant in delivery page")
            }
            MenuType.PICKUP, MenuType.DINE_IN -> {
                if (menuType == MenuType.DINE_IN) {
                    // Waitlist restaurants on the dine-in list return here without opening a menu.
                    if (restaurant.isWaitlist()) return
                }
                // Clear restaurantsViewed list when user selects a restaurant
                if (menuType == MenuType.PICKUP) {
                    PickupRankingLogicImprovementExperiment.clearRestaurantsViewed(true)
                }
                val restaurants = ArrayList<Restaurant>()
                restaurants.add(restaurant)
                openDinnerMenu(restaurants, false)
                if (menuType == MenuType.PICKUP) {
                    AnalyticsManager.logEvent("User selects a restaurant in pickup page")
                } else {
                    AnalyticsManager.logEvent("User selects a restaurant in dine-in page")
                }
            }
            // Grocery selection goes through the closed-store and other-store-cart checks before
            // navigating.
            MenuType.GROCERY -> {
                selectGroceryStore(restaurant)
                AnalyticsManager.logEvent("User selects a store in grocery page")
            }
            else -> {}
        }
    }

    /**
     * Protected so subclasses can stage a meal before selecting a restaurant.
     */
    protected fun setPendingMeal(pendingMeal: Meal?) {
        this.pendingMeal = pendingMeal
    }

    /**
     * Ignored without a restaurant or for non-delivery menus. The full restaurant comes from
     * dinnerMenuService for ON_DEMAND and from deliveryService for DINE_IN, the only other type
     * that gets past isNonDeliveryMenu. If it is not found, the meal's own restaurant is used only
     * when it is a grocery; otherwise the tap is dropped.
     */
    override fun onClickFeaturedMeal(meal: Meal) {
        meal.restaurant ?: return
        if (isNonDeliveryMenu()) return
        var restaurant: Restaurant? = null

        if (menuType == MenuType.ON_DEMAND) {
            restaurant = dinnerMenuService.getRestaurantById(meal.restaurant?.id)
        } else {
            restaurant = deliveryService.getRestaurantById(meal.restaurant!!.id)
        }

        if (restaurant == null) {
            if (meal.restaurant == null || !meal.restaurant!!.isGrocery()) return
            restaurant = meal.restaurant
        }
        setPendingMeal(meal)
        didSelectRestaurant(restaurant!!)
        AnalyticsManager.logEvent("user selects featured dish in restaurants list page")
    }

    /**
     * Only on-demand searches here. Without an address the user goes to address selection instead.
     * The search screen opens only when the host is HomeActivity.
     */
    override fun onClickSearch() {
        if (menuType != MenuType.ON_DEMAND) return
        AnalyticsManager.logEvent("user press search button in delivery page")
        if (dinnerMenuService.getCurrentAddress() == null) {
            val intent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
            activity?.let { requireActivity().startActivityForResult(intent, 7) }
            return
        }

        if (activity is HomeActivity) {
            val intent = Intent(activity, MealRestaurantSearchActivity::class.java)
            requireActivity().startActivityForResult(intent, 26)
        }
    }

    override fun onClickDeliveryCutoffTimeIndicator(availableHours: ArrayList<DeliveryGroupHour>) {
        // Shows the delivery group's available hours in a bottom sheet on parentFragmentManager.
        val bottomSheetDialogFragment = DeliveryCutoffTimesBottomSheet.newInstance(availableHours)
        bottomSheetDialogFragment.show(parentFragmentManager, "Long distance delivery")
    }

    /**
     * A null restaurant is ignored; otherwise this goes through the normal selection flow.
     */
    override fun onClickPreOrder(restaurant: Restaurant?) {
        restaurant ?: return
        didSelectRestaurant(restaurant)
    }

    /**
     * Ignored for non-delivery menus and when dinnerMenuService does not know the restaurant.
     * Otherwise has_preorder is set on the service's copy, the meal is staged, and the meal's own
     * restaurant object goes to didSelectRestaurant.
     */
    override fun onClickPreorderMeal(sectionTitle: String, meal: Meal) {
        val restaurant = meal.restaurant ?: return
        if (isNonDeliveryMenu()) return
        val dinnerRestaurant = dinnerMenuService.getRestaurantById(restaurant.id)
        if (dinnerRestaurant != null) {
            dinnerRestaurant.has_preorder = true
            pendingMeal = meal
            didSelectRestaurant(restaurant)
            AnalyticsManager.logEvent("User clicks within the pre-order meal collection")
        }
    }

    /**
     * Only a RESULT_OK from the detail activity in on-demand continues, opening DinnerMenuActivity
     * with the returned isPreorder flag (default false). Launches made through requireActivity()
     * report to the activity and never arrive here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_DINNER_RESTAURANT_DETAIL) {
                if (menuType == MenuType.ON_DEMAND) {
                    val isPreorder = data!!.getBooleanExtra("isPreorder", false)

                    activity?.let {
                        val intent = Intent(activity, DinnerMenuActivity::class.java).apply {
                            putExtra("isPreorder", isPreorder)
                        }
                        requireActivity().startActivityForResult(intent, 26)
                    }
                    pendingMeal = null
                }
            }
        }
    }

    /**
     * Re-enables the checkout button that its click listener disabled. The dine-in tutorial shows
     * on each resume while key_showed_dine_in_intro reads false; this fragment only reads that
     * key.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdded) return

        binding.checkoutButton.isEnabled = true

        if (menuType == MenuType.DINE_IN) {
            val shouldShow = !simplePreferences.getBoolean("key_showed_dine_in_intro", false)
            if (shouldShow) {
                if (activity == null) return
                DineInTutorialDialogFragment().show(requireActivity().supportFragmentManager, "Dine_in_tutorial")
            }
        }

    }

    /**
     * Shows the tutorial on demand, whatever the preference holds, when the host is an
     * AppCompatActivity.
     */
    override fun onClickDineInBanner() {
        if (activity is AppCompatActivity) {
            val f = DineInTutorialDialogFragment()
            f.show(requireActivity().supportFragmentManager, "Dine_in_tutorial")
        }
    }

    /**
     * The tag lookup stops a second map dialog from stacking on one already shown. Restaurant taps
     * inside the map go through didSelectRestaurant.
     */
    override fun onClickPickupMap(restaurants: ArrayList<Restaurant>) {
        activity ?: return
        if (requireActivity().supportFragmentManager.findFragmentByTag("PickupRestaurantMapDialogFragment") != null) {
            return
        }
        val f = PickupRestaurantMapDialogFragment.newInstance(
            restaurants,
            object : PickupRestaurantMapDialogFragment.OnClickRestaurantListener {
                override fun onClickRestaurant(restaurant: Restaurant) {
                    didSelectRestaurant(restaurant)
                }
            }
        )
        f.show(requireActivity().supportFragmentManager, "PickupRestaurantMapDialogFragment")
    }

    override fun onClickPickupBanner() {
        // Only a HomeActivity host can switch to the pickup menu; other hosts ignore the tap.
        if (activity is HomeActivity) {
            (activity as HomeActivity).navigateToMenu(MenuType.PICKUP)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding must not be touched until the next onCreateView; observers tied to
        // viewLifecycleOwner are already gone.
        _binding = null
    }

    override fun onDestroy() {
        // Mirrors the registration check in onCreate, so the receiver is unregistered under the
        // same menuType condition.
        if (menuType == MenuType.ON_DEMAND) {
            LocalBroadcastManager.getInstance(TalmetecApplication.getInstance()).unregisterReceiver(addressNotAvailableReceiver)
        }

        super.onDestroy()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for window insets to be dispatched again so the app bar can apply them once the
        // view is attached.
        ViewCompat.requestApplyInsets(binding.appBar)
    }
}
