/*
 * Shows a horizontally paged meal menu with one page per restaurant from the restaurant-selection
 * view model, plus a tab strip and a checkout button. onCreate injects the view model factory,
 * copies the menu type, requested meal and restaurants into the services and the menu view model,
 * then requests meal data. onViewCreated wires the observers: a successful data load triggers
 * reloadMeals, and each non-empty meal menu emission rebuilds the pager, tabs and page callback
 * through setupTabs. Checkout counts the cart for the current menu type, fetches the user, then
 * routes to number verification, sign-in, a reservation prompt or checkout. A meal picked in
 * search comes back through this back stack entry's saved state handle and selects its
 * restaurant's page.
 */
package com.talmetec.talmetec.fragment.meal

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.base.ICheckoutOrder
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.PerformanceTracker
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.NavigationHelper
import com.talmetec.talmetec.util.ktExt.StringResolver
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.setVisible
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.viewmodel.RestaurantSelectionViewModel
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import com.talmetec.talmetec.viewmodel.livedata.StateData
import com.flyco.tablayout.listener.OnTabSelectListener
import javax.inject.Inject
import unnamed.FragmentRestaurantsMealMenuBinding

class RestaurantsMealMenuFragment : MenuFragment(R.layout.fragment_restaurants_meal_menu), ICheckoutOrder {

    @Inject
    lateinit var vmFactory: ViewModelFactory

    /**
     * Built lazily from vmFactory and scoped to this fragment, so it must not be read before the
     * injection in onCreate has set vmFactory.
     */
    private val restaurantSelectionViewModel by lazy { ViewModelProvider(this, vmFactory)[RestaurantSelectionViewModel::class.java] }

    /**
     * Read once on first access: later changes to restaurantsLiveData are not seen here, and a
     * null value becomes an empty list, which gives the pager zero pages.
     */
    private val restaurants by lazy { restaurantSelectionViewModel.restaurantsLiveData.value ?: arrayListOf() }

    private val menuViewModel: RestaurantsMealMenuViewModel by viewModels()

    private val homeViewModel: HomeViewModel by activityViewModels()

    private val binding by viewBinding(FragmentRestaurantsMealMenuBinding::bind)

    /**
     * Stays null until the first setupTabs call; until then refreshMenu does nothing.
     */
    private var pagerAdapter: MenuPagerAdapter? = null

    /**
     * Kept so setupTabs can unregister the previous callback before registering a new one on the
     * same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the first use of restaurantSelectionViewModel, whose lazy initializer
        // reads the injected vmFactory.
        TalmetecApplication.getInstance().appComponent.inject(this)

        // Restore state from ViewModel
        menuType = restaurantSelectionViewModel.menuTypeLiveData.value ?: MenuType.ON_DEMAND
        // Only the pickup and dine-in services receive the restaurant list; an on-demand menu sets
        // neither.
        if (menuType == MenuType.PICKUP) {
            TalmetecApplication.getInstance().serviceManager.pickupService.setRestaurants(restaurants)
        } else if (menuType == MenuType.DINE_IN) {
            TalmetecApplication.getInstance().serviceManager.dineInService.setRestaurants(restaurants)
        }

        // Restore selected meal and options from restaurant selection ViewModel
        requestedMeal = restaurantSelectionViewModel.selectedMealLiveData.value
        highlightedMeal = restaurantSelectionViewModel.selectedNamedItemLiveData.value

        // Initialize menu ViewModel with restored state
        menuViewModel.apply {
            // The menu view model gets the same selected meal and named item that were just copied
            // into requestedMeal and highlightedMeal.
            selectedMeal = restaurantSelectionViewModel.selectedMealLiveData.value
            selectedNamedItem = restaurantSelectionViewModel.selectedNamedItemLiveData.value
            setRestaurants(restaurants)
            menuType = restaurantSelectionViewModel.menuTypeLiveData.value ?: MenuType.ON_DEMAND
        }

        // Load meal data
        menuViewModel.requestData(restaurants.map { it.id ?: "" })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_meal_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuSearch) {
            AnalyticsManager.trackEvent("user press local search button")
            // Hands the current meal list to the activity-scoped HomeViewModel so the search
            // screen can use it; observeSearchResults empties it again when this view is
            // recreated.
            homeViewModel.meals = menuViewModel.meals
            val directions: NavDirections = RestaurantsMealMenuFragmentDirections.actionFragmentToSearchMealFragment()
            NavigationHelper.navigate(findNavController(), directions)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.trackScreen(menuTypeName)
        // Re-enabled on every resume, whatever state the button was left in before.
        binding.btnCheckout.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked and the search item never appears.
        setHasOptionsMenu(true)
        // observeSearchResults runs setupCheckoutButton, so cartButton is assigned before
        // observeViewModel registers the cart observer that calls updateCartButton.
        observeSearchResults()
        observeViewModel()
    }

    /**
     * Observes ViewModel LiveData changes and handles UI updates.
     */
    private fun observeViewModel() {
        // Observe refresh requests from repository
        repository.refreshLiveData.observe(viewLifecycleOwner) {
            // A null or false refresh value is ignored; only true refreshes the current page.
            if (it != null && it) {
                refreshMenu()
            }
        }

        // Each change of the cart (a meal added or taken out here, the checkout's edits) recounts the checkout button
        repository.cartChanged().observe(viewLifecycleOwner) { updateCartButton() }

        // Observe meal data loading state
        menuViewModel.mealDataLiveData.observe(viewLifecycleOwner) { data ->
            when (data.state) {
                // Only SUCCESS is acted on; other states are left to the loading and error
                // observers. The reservation flag defaults to false when it has no value.
                StateData.State.SUCCESS -> {
                    // Reload meals with reservation state
                    val reservation = restaurantSelectionViewModel.isReservationEnabled.value ?: false
                    menuViewModel.reloadMeals(reservation)
                }
                else -> {}
            }
        }

        // Observe error messages
        menuViewModel.errorMessageEvent.observe(viewLifecycleOwner) { errorMessage ->
            dialogService.showAlert(
                activity,
                getString(R.string.something_went_wrong),
                errorMessage,
                getString(R.string.ok)
            ) {
                // Dismissing the error alert retries the reload with the current reservation flag.
                val reservation = restaurantSelectionViewModel.isReservationEnabled.value ?: false
                menuViewModel.reloadMeals(reservation)
            }
        }

        // Observe clear requests
        menuViewModel.clearEvent.observe(viewLifecycleOwner) {
            refreshMenu()
        }

        // Observe meal menu data
        menuViewModel.mealMenuLiveData.observe(viewLifecycleOwner) { menu ->
            meals = menuViewModel.meals
            if (menu.isNullOrEmpty()) return@observe
            // Each non-empty menu emission creates a new adapter and replaces the page callback on
            // the pager, so each page change is tracked once.
            setupTabs()
        }

        // Observe messages
        menuViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            val msg = StringResolver.resolve(message, resources)
            // The resolver can return null, in which case nothing is shown.
            if (msg != null) {
                showMessage(msg)
            }
        }

        // Observe loading state
        menuViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.pbLoading.setVisible(isLoading)
        }
    }

    /**
     * Handles checkout button click with cart and authentication validation.
     */
    inner class CheckoutClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only the cart that matches the current menu type is counted; any other type counts
            // as 0 and is treated as an empty cart.
            val numOfItems: Int = when (menuType) {
                MenuType.ON_DEMAND -> {
                    AnalyticsManager.trackEvent("Press checkout button in dinner")
                    onDemandCart.cartItems.size
                }
                MenuType.PICKUP -> {
                    AnalyticsManager.trackEvent("Press checkout button in pickup")
                    pickupCart.cartItems.size
                }
                MenuType.DINE_IN -> {
                    AnalyticsManager.trackEvent("Press checkout button in dine-in")
                    dineInCart.cartItems.size
                }
                else -> 0
            }

            // With an empty cart the user gets a message and the page is refreshed; no user fetch
            // happens.
            if (numOfItems == 0) {
                showMessage(getString(R.string.there_is_nothing_in_cart))
                refreshMenu()
                return
            }

            // The spinner only appears when no user is held yet, but both callbacks hide it
            // regardless.
            if (userProfileService.user == null) {
                dialogService.showLoading(activity)
            }

            userProfileService.fetchUser()
                .then(ThrowableCallback { user: User ->
                    dialogService.hideLoading()
                    // A verified user goes to the reservation prompt or checkout, an unverified
                    // one to number verification, and a failed fetch to the sign-in page.
                    if (user.verified) {
                        if (needsReservation()) {
                            showReservationDialog()
                        } else {
                            navigateToCheckout()
                        }
                    } else {
                        showVerifyNumberPage(this@RestaurantsMealMenuFragment, menuType)
                    }
                    // The user is returned unchanged as the callback's result; the failure
                    // callback likewise returns the exception.
                    user
                })
                .fail(ThrowableCallback { t: Exception? ->
                    dialogService.hideLoading()
                    showSignInPage(this@RestaurantsMealMenuFragment, menuType)
                    t
                })
        }
    }

    /**
     * The type argument is ignored; navigateToCheckout uses this fragment's own menuType.
     */
    override fun navCheckoutPage(type: MenuType) {
        navigateToCheckout()
    }

    private fun navigateToCheckout() {
        val directions = RestaurantsMealMenuFragmentDirections
            .actionFragmentToNavCheckout(menuType)
        NavigationHelper.navigate(findNavController(), directions)
    }

    /**
     * Clears the search results, sets up the checkout button and handles a meal picked in search.
     */
    private fun observeSearchResults() {
        // Empties the meal list that the search screen reads each time this view is created.
        homeViewModel.meals = emptyList<Meal>()
        setupCheckoutButton()

        // A meal stored under "search_result_meal" on this entry is applied once and then removed,
        // so observing again later does not reselect it.
        val currentBackStackEntry = findNavController().currentBackStackEntry
        currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Meal?>("search_result_meal")
                .observe(viewLifecycleOwner, Observer { result ->
                    if (result != null) {
                        selectRestaurant(result)
                        savedStateHandle.remove<Any>("search_result_meal")
                    }
                })
        }
    }

    /**
     * All five conditions must hold. Example: config present, reservations enabled, two
     * reservation meals, dine-in menu, and no DINE_IN items in the dine-in cart, so the prompt is
     * shown; if any one fails, checkout opens directly.
     */
    private fun needsReservation(): Boolean {
        val appConfig = repository.appConfig
        return appConfig != null &&
                appConfig.isShouldEnableReservations &&
                menuViewModel.reservationMeals.isNotEmpty() &&
                menuType == MenuType.DINE_IN &&
                dineInCart.getItemsFor(MenuType.DINE_IN).isEmpty()
    }

    private fun showReservationDialog() {
        // Returns without any dialog when the host is not an AppCompatActivity.
        if (activity !is AppCompatActivity) return

        // Listener order matches the button texts: index 0 is skip, index 1 is reserve.
        val listeners: ArrayList<View.OnClickListener> = ArrayList()
        listeners.add(View.OnClickListener {
            AnalyticsManager.trackEvent("user tapped skip on reservation enforcing popup")
            navigateToCheckout()
        })
        listeners.add(View.OnClickListener {
            AnalyticsManager.trackEvent("user tapped reserve on reservation enforcing popup")
            menuViewModel.reloadEvent.fire()
            // With exactly one reservation meal it is added straight away; with more, only
            // reloadEvent fires and nothing is added.
            if (menuViewModel.reservationMeals.size == 1) {
                onClickAddMeal(menuViewModel.reservationMeals[0])
            }
        })

        TalmetecAlertDialogFragment.Builder(requireActivity())
            .iconRes(R.drawable.ic_reservation_meal)
            .titleRes(R.string.label_reserve_meals)
            .buttonTexts(arrayOf(
                getString(R.string.label_skip),
                getString(R.string.label_reserve)
            ))
            .buttonColors(arrayOf(
                ContextCompat.getColor(requireContext(), R.color.gray_light),
                Color.WHITE
            ))
            .buttonBackgrounds(arrayOf(
                Color.TRANSPARENT,
                R.drawable.bg_btn_primary
            ))
            .buttonListeners(listeners)
            .layoutType(1)
            .cancelable(true)
            .show()
    }

    override fun refreshMenu() {
        pagerAdapter?.let { adapter ->
            val currentIndex = binding.vpRestaurant.currentItem
            // Fires updateEvent only when an adapter exists and the current page index is valid,
            // e.g. 0 to 2 with three restaurants.
            if (currentIndex in 0 until adapter.itemCount) {
                menuViewModel.updateEvent.fire()
            }
        }
    }

    protected fun setupCheckoutButton() {
        // Stores the button in the cartButton field that updateCartButton is called through by the
        // cart observer.
        cartButton = binding.btnCheckout
        // The button starts hidden; the cart's changes show it with their count (observeViewModel).
        cartButton.gone()

        val instance = TalmetecApplication.getInstance()
        cartButton.typeface = instance.typeface

        cartButton.setOnClickListener(CheckoutClickListener())
    }

    fun setupTabs() {
        // The tab strip is shown only for two or more restaurants; with one restaurant only the
        // single page is visible.
        if (restaurants!!.size > 1) {
            binding.tabRestaurant.visibility = View.VISIBLE
        } else {
            binding.tabRestaurant.visibility = View.GONE
        }

        if (restaurants!!.isNotEmpty()) {
            // Page 0 is reported here when the tabs are built; later page selections are reported
            // by the page callback below.
            menuViewModel.trackMenuViewed(0) // First tab
        }

        // A new adapter on every call, so all page fragments are created again with the latest
        // meal map.
        pagerAdapter = MenuPagerAdapter(this)
        binding.vpRestaurant.adapter = pagerAdapter

        val restaurantNames: MutableList<String> = ArrayList(restaurants!!.size)
        for (baseModel in restaurants!!) {
            val name =
                if (LocaleManager.isForeignLocale() && baseModel.isCanShowForeignName) {
                    baseModel.foreignName
                } else {
                    baseModel.name
                } ?: ""
            restaurantNames.add(name)
        }

        val tabLayout = binding.tabRestaurant
        tabLayout.setupWithViewPager(
            binding.vpRestaurant,
            restaurantNames
        )

        // Applies the app typeface to each tab title, since setupWithViewPager creates the title
        // views.
        for (i in 0 until tabLayout.tabCount) {
            val tv = tabLayout.getTitleView(i)
            tv.typeface = TalmetecApplication.getInstance().typeface
        }

        // Tab selection moves the pager, and the page callback below moves the tab, keeping both
        // in step.
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vpRestaurant.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        // Without this, each rebuild would add another callback and every page change would be
        // tracked several times.
        pageChangeCallback?.let { binding.vpRestaurant.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabRestaurant.currentTab = position
                AnalyticsManager.trackEvent("user scrolls menu horizontally")
                menuViewModel.trackMenuViewed(position)
            }
        }
        pageChangeCallback = callback
        binding.vpRestaurant.registerOnPageChangeCallback(callback)

        // Ends performance tracking each time the tabs finish setting up.
        PerformanceTracker.finishTracking()
    }

    fun selectRestaurant(selectedMeal: Meal) {
        // Matches by restaurant id and stops at the first match; a meal without a restaurant or
        // with an unknown id changes nothing.
        for (i in restaurants!!.indices) {
            if (selectedMeal.restaurant != null && restaurants!![i].id == selectedMeal.restaurant?.id) {
                binding.vpRestaurant.currentItem = i
                // postValue delivers the meal to observers asynchronously on the main thread
                // rather than immediately.
                menuViewModel.selectedMealLiveData.postValue(selectedMeal)
                break
            }
        }
    }

    inner class MenuPagerAdapter(parent: Fragment) :
        FragmentStateAdapter(parent) {
        /**
         * Records each page fragment by its position as createFragment makes it.
         */
        private val fragments = SparseArray<MealMenuFragment>()

        override fun getItemCount(): Int {
            // The page count follows the restaurant list read once at first access.
            return restaurants!!.size
        }

        override fun createFragment(position: Int): Fragment {
            val restaurant = restaurants!![position]

            // Looks the restaurant's meals up by id in the current meal map; a missing key, a null
            // map or a null entry gives an empty map, so the page is still created, only with no
            // meals.
            val meals = if (menuViewModel.mealMenuLiveData.value?.containsKey(restaurant.id) == true) {
                menuViewModel.mealMenuLiveData.value?.get(restaurant.id) ?: LinkedHashMap()
            } else {
                LinkedHashMap()
            }
            val fragment =
                MealMenuFragment.newInstance(menuType, restaurant, meals, this@RestaurantsMealMenuFragment)
            fragments.put(position, fragment)
            return fragment
        }
    }
}
