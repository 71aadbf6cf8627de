/*
 * Shows the restaurant list for one menu type (on-demand delivery, pickup, dine-in or grocery) and
 * sends each tap on a restaurant, meal, banner or voucher to the matching next screen.
 * onCreateView reads the menu type from the navigation arguments and builds a RestaurantsViewModel
 * for it; only when that succeeds are the observers and the view wired. List items flow from
 * restaurantItems into the adapter, while shared Repository and HomeViewModel LiveData bring in
 * selections, refresh flags and deep links from elsewhere; many observers act on such a one-shot
 * value and then reset it so it is handled once. Restaurant taps meet in didSelectRestaurant,
 * which checks address, cart and delivery group per menu type, then stores the choice in
 * RestaurantSelectionViewModel through addSelectedRestaurants before navigating to the meal menu.
 * On-demand mode also chains coupon and promo popups and listens for a local broadcast between
 * onCreate and onDestroy.
 */
package com.talmetec.talmetec.fragment.home.delivery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity
import com.talmetec.talmetec.activity.WaitListActivity
import com.talmetec.talmetec.adapter.RestaurantSelectionItemAdapter
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.dialogFragments.socialShare.CouponHorizontalScrollDialogFragment
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.base.ICheckoutOrder
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.home.delivery.DineInTutorialDialogFragment
import com.talmetec.talmetec.fragment.home.pickup.PickupRestaurantMapDialogFragment
import com.talmetec.talmetec.fragment.voucher.VoucherActivity
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.DeliveryPageTracker
import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.model.app.DeepLinkInfo
import com.talmetec.talmetec.model.coupon.CouponPopupRemind
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.delivery.DeliveryGroupHour
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.service.CartService
import com.talmetec.talmetec.service.optimizely.experiments.PickupRankingLogicImprovementExperiment
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.NavigationHelper
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.view.WaitListIndicatorView
import com.talmetec.talmetec.view.awesomedialog.interfaces.Closure
import com.talmetec.talmetec.view.tagview.RestaurantSortFilterTagView
import com.talmetec.talmetec.view.tagview.RestaurantsSortFilterScrollView
import com.talmetec.talmetec.viewmodel.CouponListViewModel
import com.talmetec.talmetec.viewmodel.RestaurantSelectionViewModel
import com.talmetec.talmetec.viewmodel.ViewModelFactory
import com.talmetec.talmetec.viewmodel.restaurant.PickupViewModel
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantFilter
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantsViewModel
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DialogBuilder
import unnamed.RestaurantSelectionBinding

/**
 * Open so subclasses can swap the adapter, checkout and meal-menu navigation, menuType and
 * isRestrictedMenu. It implements the adapter, wait-list indicator and checkout callbacks, so row
 * taps in the list call straight into the methods below.
 */
open class RestaurantSelectionFragment : BaseFragment(),
    RestaurantSelectionItemAdapter.OnRestaurantSelectionItemAdapterListener,
    WaitListIndicatorView.OnWaitListIndicatorListener, ICheckoutOrder {

    /**
     * Injected fields are filled by the appComponent.inject call in onCreate and must not be read
     * before it.
     */
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var simplePreferences: SimplePreferences

    @Inject
    lateinit var vmFactory: ViewModelFactory

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws outside
     * that span.
     */
    private var _binding: RestaurantSelectionBinding? = null

    private var adapter: RestaurantSelectionItemAdapter? = null

    /**
     * Meal to open with the next selected restaurant. Featured and pre-order taps set it, and it
     * is handed to RestaurantSelectionViewModel, then cleared after addSelectedRestaurants or
     * after navigating to the delivery-group list.
     */
    protected var deliverySelectedMeal: Meal? = null

    /**
     * Services are read from the application singleton when the fragment is constructed, not per
     * view.
     */
    private val dineInService = TalmetecApplication.getInstance().serviceManager.dineInService

    private val waitListService = TalmetecApplication.getInstance().serviceManager.waitListService

    protected val dinnerMenuService = TalmetecApplication.getInstance().serviceManager.dinnerMenuService

    protected val pickupService = TalmetecApplication.getInstance().serviceManager.pickupService

    protected val groceryMenuService = TalmetecApplication.getInstance().serviceManager.groceryMenuService

    protected val alertService = TalmetecApplication.getInstance().serviceManager.alertService

    protected val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService

    /**
     * Assigned in onCreateView only when RestaurantsViewModel.create returns non-null;
     * refreshSectionTitles checks isInitialized for that reason.
     */
    private lateinit var restaurantsViewModel: RestaurantsViewModel
    /**
     * Activity-scoped, assigned in onCreate, so coupon state is shared with other fragments of the
     * same activity.
     */
    private lateinit var couponListViewModel: CouponListViewModel
    private var needsPromoRefresh = false
    /**
     * Set when the pickup location changes; the next restaurantItems emission scrolls the list to
     * the top and clears it.
     */
    private var pickupLocationChanged = false
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Holds its initial value until onCreateView replaces it with args.type, so code running in
     * onCreate sees the initial value or a subclass override.
     */
    open var menuType: MenuType = MenuType.ON_DEMAND
    private val args: RestaurantSelectionFragmentArgs by navArgs()
    /**
     * Keeps the address-not-available alert from stacking; the alert's close callback resets it.
     */
    private var addressDialogShowing = false

    /**
     * Tracks whether a user drag is in progress, so a return to idle can be told apart from
     * programmatic scrolls.
     */
    private var scrollStateInUserInteraction = SCROLL_STATE_IDLE
    /**
     * Not reset when the view is recreated, so the first-browse event logs at most once per
     * fragment instance.
     */
    private var isUserFirstScrollRvAfterView = false

    /**
     * Non-null assertion: only valid between onCreateView and onDestroyView.
     */
    private val binding
        get() = _binding!!

    /**
     * Every observer is bound to viewLifecycleOwner, so all detach in onDestroyView. This runs
     * before initView, but LiveData only delivers to observers whose owner is at least STARTED, so
     * by the first delivery initView has already created the adapter.
     */
    private fun observeViewModels() {
        if (menuType == MenuType.ON_DEMAND) {
            // Another screen hands an on-demand selection through the repository; it is reset to
            // null after use so a later re-observe does not reopen the same restaurant.
            repository.deliverySelectedRestaurant.observe(viewLifecycleOwner) {
                if (it != null) {
                    didSelectRestaurant(it)
                    repository.deliverySelectedRestaurant.postValue(null)
                }
            }

            // Any change of section titles is pushed into the adapter's own sectionTitles holder.
            restaurantsViewModel.sectionTitles.observe(viewLifecycleOwner) {
                refreshSectionTitles()
            }

            // Part of the on-demand coupon chain: a non-empty list shows the expiring-coupon
            // dialog, while a null or empty list asks the view model for the coupon list instead.
            couponListViewModel.getCoupons().observe(viewLifecycleOwner) { coupons ->
                if (coupons != null && coupons.isNotEmpty()) {
                    // The loading flag is set just before the dialog is shown and is not cleared
                    // here, so later non-empty emissions are skipped while it stays true.
                    if (couponListViewModel.isLoading()) {
                        return@observe
                    }
                    couponListViewModel.setLoading(true)
                    val couponList = ArrayList(coupons)
                    // The count picks the plural form and fills the placeholder; three coupons
                    // pass size 3 twice, giving the "3 coupons" form of the title.
                    val title =
                        resources.getQuantityString(R.plurals.coupon_popup_title, couponList.size, couponList.size)
                    val subTitle = resources.getString(R.string.txt_expire_coupon_use_in_checkout)
                    CouponHorizontalScrollDialogFragment
                        .newInstance(couponList, title, subTitle, getString(R.string.txt_give_up), "type_expired_coupon")
                        .show(childFragmentManager, "")
                } else {
                    couponListViewModel.requestCouponList(true)
                }
            }

            // isRemind is compared with true, so a null value counts as no reminder. Without a
            // reminder the chain moves on to loading expiring coupons.
            couponListViewModel.getPopupRemindLiveData().observe(viewLifecycleOwner) { remind: CouponPopupRemind? ->
                if (remind != null && remind.isRemind == true) {
                    PromoModalManager.showPromoModal(
                        PromoModalManager.PromoType.BST_188_POPUP,
                        requireActivity().supportFragmentManager,
                        null
                    )
                } else {
                    loadOnDemandCoupons()
                }
            }

            // Every emission of available coupons asks showFreeDeliveryPromo, which decides by
            // itself whether the popup appears.
            couponListViewModel.getAvailableCoupons().observe(viewLifecycleOwner) { showFreeDeliveryPromo() }

            // Another destination returns the "show_grocery_page" flag through this entry's saved
            // state. The flag is reset to false before switching to the grocery menu so it fires
            // once.
            findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                savedStateHandle.getLiveData<Boolean>("show_grocery_page")
                    .observe(viewLifecycleOwner) { showGroceryPage ->
                        if (showGroceryPage == true) {
                            savedStateHandle.set("show_grocery_page", false)
                            (activity as? HomeActivity)?.navigateToMenu(MenuType.GROCERY)
                        }
                    }
            }
        } else if (menuType === MenuType.PICKUP) {
            // PickupViewModel is scoped to this fragment; its loading state drives HomeActivity's
            // loading indicator while the view lives.
            activity?.let { activity ->
                val viewModel = ViewModelProvider(this).get(
                    PickupViewModel::class.java
                )
                // Any change to the pickup restaurant list recomputes the checkout button.
                pickupService.pickupRestaurants.observe(viewLifecycleOwner) { refreshCheckoutButton() }
                viewModel.loadingState.observe(viewLifecycleOwner) { isLoading: Boolean ->
                    (this@RestaurantSelectionFragment.activity as? HomeActivity)?.showLoading(
                        isLoading
                    )
                }
            }
        }

        // Cart changes refresh the button for every menu type; only a true value acts.
        repository.cartUpdated.observe(viewLifecycleOwner) { cartUpdated: Boolean? ->
            if (cartUpdated != null && cartUpdated) {
                refreshCheckoutButton()
            }
        }

        when (menuType) {
            MenuType.PICKUP -> {
                // Unlike the on-demand branch, this resets the value to null on every emission,
                // including when it was already null.
                repository.pickupSelectedRestaurant.observe(viewLifecycleOwner) {
                    if (it != null) {
                        didSelectRestaurant(it)
                    }
                    repository.pickupSelectedRestaurant.postValue(null)
                }

                // Records the change for the next list update and resets the source at once with
                // setValue, which is allowed here because observers run on the main thread.
                pickupService.pickupLocationChange.observe(viewLifecycleOwner) { refresh ->
                    if (refresh != null && refresh) {
                        pickupLocationChanged = true
                        pickupService.pickupLocationChange.value = false
                    }
                }
            }
            else -> {}
        }

        // Only deep links that are not Branch links are forwarded to the view model;
        // onClickPickupBanner posts such links here too.
        repository.deepLinkInfo.observe(viewLifecycleOwner) {
            if (it != null && !it.isBranchIoDeepLink) {
                restaurantsViewModel.onDeepLinkReceived()
            }
        }

        // Ignored unless the view is resumed and the host is HomeActivity. After the next check,
        // only dine-in with the delivery tab selected forwards the change, so on-demand, pickup
        // and grocery do nothing.
        userProfileService.subscriptionState.observe(viewLifecycleOwner) {
            when {
                viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED -> return@observe
                activity !is HomeActivity -> return@observe
            }
            if (menuType == MenuType.ON_DEMAND || menuType === MenuType.PICKUP) return@observe
            if (menuType === MenuType.DINE_IN && (activity as? HomeActivity)?.getSelectedTab() == HomeTab.DELIVERY) {
                restaurantsViewModel.onSubscriptionStateChanged(requireActivity())
            }
        }

        // Handles a restaurant opened by deep link. Without a delivery address it opens address
        // selection on the activity, so the result goes to the activity. Either way, the value is
        // reset to null and the event is logged.
        restaurantsViewModel.deepLinkRestaurant.observe(viewLifecycleOwner) { restaurant: Restaurant? ->
            if (restaurant == null) return@observe

            if (dinnerMenuService.deliveryAddress == null) {
                val intent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
                activity?.startActivityForResult(intent, 7)
            } else {
                // Any pending meal is cleared first, so the deep-linked restaurant opens without a
                // preselected dish.
                val listRestaurant = arrayListOf<Restaurant>()
                listRestaurant.add(restaurant)
                updateSelectedMeal(null)
                if (menuType === MenuType.GROCERY) {
                    navigateToRestaurant(restaurant)
                } else {
                    addSelectedRestaurants(listRestaurant, false)
                }
            }

            restaurantsViewModel.deepLinkRestaurant.postValue(null)
            AnalyticsManager.logEvent("showing deeplink default restaurants")
        }

        homeViewModel.getRefreshing().observe(viewLifecycleOwner) {
            needsPromoRefresh = true
        }

        // Grocery hides the sort and filter bar. Other types bind it to the view model and attach
        // a listener that opens the matching bottom sheet.
        restaurantsViewModel.sortFilterLoaded.observe(viewLifecycleOwner) {
            if (menuType === MenuType.GROCERY) {
                binding.restaurantSortFilter.visibility = View.GONE
            } else {
                binding.restaurantSortFilter.bind(restaurantsViewModel)
                binding.restaurantSortFilter.visibility = View.VISIBLE
                binding.restaurantSortFilter.setOnRestaurantsSortFilterScrollViewListener(object :
                    RestaurantsSortFilterScrollView.OnRestaurantsSortFilterScrollViewListener {
                    override fun onCuisineSortTagClicked(view: RestaurantSortFilterTagView) {
                        // Each menu type maps to its own cuisine-sort sheet type; grocery and any
                        // other type return from the click without showing anything.
                        val sortType: SelectOptionBottomSheetDialogFragment.BottomSelectionType = when (menuType) {
                            MenuType.DINE_IN -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.CUISINE_SORT_DINE_IN
                            MenuType.PICKUP -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.CUISINE_SORT_PICKUP
                            MenuType.ON_DEMAND -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.CUISINE_SORT_DINNER
                            else -> return
                        }
                        val fragment = SelectOptionBottomSheetDialogFragment.newInstance(
                            SelectOptionBottomSheetDialogFragment.OnOptionsItemClickListener {
                                // After an option is picked or cleared, the tag re-reads
                                // cuisineFilter from the view model so its label matches the
                                // current filter.
                                view.updateFilter(restaurantsViewModel.cuisineFilter)
                            }, sortType, getString(R.string.restaurant_cuisine)
                        )
                        fragment.setClearClickListener {
                            view.updateFilter(restaurantsViewModel.cuisineFilter)
                            AnalyticsManager.logEvent("user removed cuisine filter")
                        }
                        fragment.show(parentFragmentManager, "Select restaurant cuisine sort")
                    }

                    override fun onSortTagClicked(view: RestaurantSortFilterTagView) {
                        // Same mapping for the general sort sheet; after a pick the tag is only
                        // invalidated so it redraws.
                        val sortType: SelectOptionBottomSheetDialogFragment.BottomSelectionType = when (menuType) {
                            MenuType.DINE_IN -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.RESTAURANT_SORT_DINE_IN
                            MenuType.PICKUP -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.RESTAURANT_SORT_PICKUP
                            MenuType.ON_DEMAND -> SelectOptionBottomSheetDialogFragment.BottomSelectionType.RESTAURANT_SORT_DINNER
                            else -> return
                        }
                        SelectOptionBottomSheetDialogFragment.newInstance(
                            SelectOptionBottomSheetDialogFragment.OnOptionsItemClickListener { view.invalidate() },
                            sortType,
                            getString(R.string.title_sort_by)
                        ).show(parentFragmentManager, "Select restaurant sort")
                    }
                })
            }
        }

        // A new filter passes its sort type to the adapter. On-demand also re-applies the current
        // section titles.
        restaurantsViewModel.restaurantFilter.observe(viewLifecycleOwner) { restaurantFilter: RestaurantFilter ->
            adapter?.setSortType(restaurantFilter.sortType)

            if (menuType == MenuType.ON_DEMAND) {
                refreshSectionTitles()
            }
        }

        // Keeps the adapter pointing at the current view lifecycle owner.
        viewLifecycleOwnerLiveData.observe(viewLifecycleOwner) {
            adapter?.setLifecycleOwner(it)
        }

        // A true flag forces a full rebind and is then reset to false; when no adapter exists the
        // flag is left set.
        repository.restaurantListRefresh.observe(viewLifecycleOwner) { refresh ->
            if (refresh != null && refresh && adapter != null) {
                adapter?.notifyDataSetChanged()
                repository.restaurantListRefresh.postValue(false)
            }
        }

        // The pair carries a menu type and a restaurant. Only the fragment whose menuType matches
        // opens it and clears it; other instances leave it for the right one.
        homeViewModel.pendingRestaurantSelection.observe(viewLifecycleOwner) { res ->
            if (res != null) {
                if (res.first != menuType) return@observe

                didSelectRestaurant(res.second)

                homeViewModel.pendingRestaurantSelection.postValue(null)
            }
        }
    }

    /**
     * Shows the first-order free-delivery popup when the profile service allows it and the
     * fragment is attached; otherwise records that promo as shown with PromoModalManager.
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
     * The isAdded guard covers observers that fire while the fragment is detached. The count comes
     * from the cart for this menu type: 2 items gives the plural text for 2 and shows the button,
     * while 0 hides it.
     */
    private fun refreshCheckoutButton() {
        if (!isAdded) return

        val checkoutQuantity = CartService.forMenuType(menuType).totalQuantity
        if (checkoutQuantity != 0) {
            updateCheckoutVisibility(true)
            val btnCheckout = binding.checkoutButton
            btnCheckout.text = resources.getQuantityString(R.plurals.cart_checkout_button, checkoutQuantity, checkoutQuantity)
        } else {
            updateCheckoutVisibility(false)
        }
    }

    /**
     * While the button shows, the list gets bottom padding of pull_to_refresh_offset; hidden, it
     * goes back to 0. Left, top and right padding are always set to 0.
     */
    private fun updateCheckoutVisibility(isVisible: Boolean) {
        var checkPaddingBottom = 0
        if (isVisible) {
            binding.checkoutButton.visibility = View.VISIBLE
            checkPaddingBottom = resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_offset)
        } else {
            binding.checkoutButton.visibility = View.GONE
        }
        binding.recyclerView.setPadding(0, 0, 0, checkPaddingBottom)
    }

    /**
     * The empty state also removes every header view, so headers from earlier results do not stay
     * above the "no result" text.
     */
    private fun showEmptyView(isShowEmptyView: Boolean) {
        if (isShowEmptyView) {
            binding.recyclerView.visibility = View.GONE
            binding.tvNoResult.visibility = View.VISIBLE
            binding.headerContainer.removeAllViews()
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvNoResult.visibility = View.GONE
        }
    }

    /**
     * If the grocery cart holds items from another store, the user must confirm clearing it; the
     * cart is cleared before navigating. Otherwise it navigates directly.
     */
    private fun selectRestaurantWithCartCheck(restaurant: Restaurant) {
        if (groceryMenuService.hasCartItemsFromOtherStore(restaurant)) {
            showClearCartDialog {
                AnalyticsManager.logEventWithProperties("New Cart", mapOf("result" to "clear cart"))

                groceryMenuService.clearCart()
                navigateToRestaurant(restaurant)
            }
        } else {
            navigateToRestaurant(restaurant)
        }
    }

    /**
     * When the store is closed both today and tomorrow, a non-cancelable two-button alert asks
     * first. Titles, colors, backgrounds and listeners are matched by index: the first button
     * still opens the store through the cart check, the second has an empty listener.
     */
    private fun handleGroceryRestaurant(restaurant: Restaurant) {
        if (restaurant.isClosedToday && restaurant.isClosedForTomorrow) {
            val actions = arrayListOf(
                View.OnClickListener { selectRestaurantWithCartCheck(restaurant) },
                View.OnClickListener { },
            )

            TalmetecAlertDialogFragment.Builder(requireActivity())
                .setTitle(R.string.grocery_restaurant_closed_title)
                .setMessage(R.string.grocery_restaurant_closed_content)
                .setAlertType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_ALERT)
                .setOrientation(LinearLayout.VERTICAL)
                .setButtonTextColors(
                    arrayOf(
                        Color.WHITE,
                        Color.BLACK
                    )
                )
                .setButtonTitles(
                    arrayOf(
                        resources.getString(R.string.grocery_restaurant_open_store_detail),
                        resources.getString(R.string.grocery_restaurant_find_another_store)
                    )
                )
                .setButtonBackgrounds(
                    arrayOf(
                        R.drawable.bg_button_grocery_ok,
                        R.drawable.bg_button_grocery_cancel
                    )
                )
                .setButtonClickListeners(actions)
                .setCancelable(false)
                .show()
        } else {
            selectRestaurantWithCartCheck(restaurant)
        }
    }

    /**
     * Builds the list, search field and checkout button. It needs restaurantsViewModel to be
     * assigned and the binding inflated, so onCreateView calls it after both.
     */
    private fun initView() {
        if (menuType == MenuType.ON_DEMAND) {
            // Page tracking starts only for on-demand delivery.
            DeliveryPageTracker.start()
        }

        val layoutManager = LinearLayoutManager(context)
        adapter = createAdapter().apply {
            setHeaderContainer(binding.headerContainer)
            setMenuType(menuType)
            // PREVENT_WHEN_EMPTY makes RecyclerView hold back the saved scroll position until the
            // adapter has items.
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        val rv = binding.recyclerView
        // No item animator, so setItems and notifyDataSetChanged rebind without change animations.
        rv.itemAnimator = null
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        rv.addOnItemTouchListener(RestaurantSelectionItemTouchListener())
        // A drag followed by idle marks the end of a user scroll. DRAGGING, then SETTLING, then
        // IDLE logs the browse event once; scrollToPosition never enters DRAGGING, so it does not
        // count.
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == SCROLL_STATE_DRAGGING) {
                    scrollStateInUserInteraction = SCROLL_STATE_DRAGGING
                } else if (newState == SCROLL_STATE_IDLE && scrollStateInUserInteraction != SCROLL_STATE_IDLE) {
                    scrollStateInUserInteraction = SCROLL_STATE_IDLE

                    if (!isUserFirstScrollRvAfterView) {
                        when (menuType) {
                            MenuType.ON_DEMAND -> { AnalyticsManager.logEvent("user start browsing dinner restaurants") }
                            MenuType.PICKUP -> { AnalyticsManager.logEvent("user start browsing pickup restaurants") }
                            MenuType.DINE_IN -> { AnalyticsManager.logEvent("user start browsing dine-in restaurants") }
                            else -> {}
                        }
                        isUserFirstScrollRvAfterView = true
                    }
                }
            }
        })

        // Each time the view resumes, on-demand mode tells HomeViewModel its tab is no longer
        // paused.
        viewLifecycleOwner.lifecycle.addObserver(object: DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (menuType == MenuType.ON_DEMAND) {
                    homeViewModel.setOnDemandTabPaused(false)
                }
            }
        })

        // Null or empty items show the empty view. After a pickup location change, the new items
        // are shown from the top and the flag is cleared.
        restaurantsViewModel.restaurantItems.observe(viewLifecycleOwner) { items ->
            showEmptyView(items.isNullOrEmpty())
            adapter?.setItems(items)
            if (pickupLocationChanged) {
                pickupLocationChanged = false
                layoutManager.scrollToPosition(0)
            }
        }

        if (menuType === MenuType.GROCERY) {
            // prevent collapsing
            binding.ctlSearchSort.visibility = View.GONE
            // Both hiding the bar and NO_SCROLL are needed; the params must be set back on the
            // view for the new scroll flag to take effect.
            val layoutParams = binding.ctlSearchSort.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            binding.ctlSearchSort.layoutParams = layoutParams
        } else {
            binding.ctlSearchSort.visibility = View.VISIBLE
        }

        binding
            .clSearchMain
            .etSearch
            .typeface = TalmetecApplication.getInstance().regularTypeface

        // init restaurant search text view
        if (menuType == MenuType.ON_DEMAND) {
            // On-demand uses the field as a button: TYPE_NULL and no focus keep the keyboard
            // closed, and a tap opens the search screen.
            binding.clSearchMain.etSearch.apply {
                inputType = InputType.TYPE_NULL
                isFocusable = false
                setOnClickListener { onClickSearch() }
                setHint(R.string.hint_search_store)
            }
        } else {
            // Other types filter in place. The search key filters, hides the keyboard and consumes
            // the event; any other action returns false so default handling continues.
            binding
                .clSearchMain
                .etSearch
                .setOnEditorActionListener { view: TextView, actionId: Int, event: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        adapter?.filterRestaurants(view.context, view.text.toString())
                        AppUtils.hideKeyboard(getActivity())
                        return@setOnEditorActionListener true
                    }
                    false
                }

            binding
                .clSearchMain
                .etSearch
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    // Every keystroke also filters, so the search key mostly re-applies the query
                    // already shown.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        adapter?.filterRestaurants(binding.clSearchMain.etSearch.context, s.toString())
                    }

                    override fun afterTextChanged(s: Editable) {}
                })
        }

        // The button starts hidden until the cart observers report items.
        updateCheckoutVisibility(false)

        binding.checkoutButton.setOnClickListener { navigateToCheckout() }

        // The coupon chain starts only once the view is resumed, and the coroutine is suspended
        // while it is not; other menu types do nothing here.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            if (menuType == MenuType.ON_DEMAND) {
                loadCouponsForUser()
            }
        }
    }

    /**
     * Users the profile service marks for signup first get a popup check, whose answer returns
     * through getPopupRemindLiveData; everyone else goes straight to expiring coupons.
     */
    private fun loadCouponsForUser() {
        if (userProfileService.shouldShowSignup() && activity != null) {
            couponListViewModel.requestIsNeedShow188PopUpDialog()
        } else {
            loadOnDemandCoupons()
        }
    }

    private fun loadOnDemandCoupons() {
        if (menuType == MenuType.ON_DEMAND) {
            couponListViewModel.requestCouponListByExpired(true)
        }
    }

    /**
     * Returns without change when the view model is not yet assigned or has no titles.
     */
    private fun refreshSectionTitles() {
        if (this::restaurantsViewModel.isInitialized) {
            val titles = restaurantsViewModel.sectionTitles.value ?: return
            adapter?.sectionTitles?.value = titles
        }
    }

    /**
     * Grocery mode picks a nested graph by the restaurant's design flag, changes that graph's
     * start destination, then navigates to the graph id with the restaurant in the bundle, so the
     * graph opens at that meal screen. If the node is missing or not a NavGraph, nothing happens.
     */
    private fun navigateToRestaurant(restaurant: Restaurant) {
        if (menuType === MenuType.GROCERY) {
            if (restaurant.use_new_grocery_design) {
                val navGroceryFragment = findNavController().graph.findNode(R.id.nav_meal_grocery)
                if (navGroceryFragment != null && navGroceryFragment is NavGraph) {
                    val navRestaurantDetails = navGroceryFragment
                    navRestaurantDetails.setStartDestination(R.id.meal_menu)

                    // send bundle to meal list
                    val args = Bundle()
                    args.putString("title", restaurant.displayName)
                    args.putSerializable("restaurant", restaurant)
                    findNavController().navigate(navRestaurantDetails.id, args)
                }
            } else {
                // The older design passes isShowRestaurantName instead of a title.
                val navRestaurantFragment = findNavController().graph.findNode(R.id.nav_grocery)
                if (navRestaurantFragment != null && navRestaurantFragment is NavGraph) {
                    val navRestaurantDetails = navRestaurantFragment
                    navRestaurantDetails.setStartDestination(R.id.grocery_meal_menu)

                    // send bundle to meal list
                    val args = Bundle()
                    args.putSerializable("restaurant", restaurant)
                    args.putBoolean("isShowRestaurantName", true)
                    findNavController().navigate(navRestaurantDetails.id, args)
                }
            }
        } else {
            // set page selection to grocery menu
            (activity as? HomeActivity)?.navigateToMenu(MenuType.GROCERY)
        }
    }

    /**
     * Opens the banner only while attached and when the banner reports a valid deep-link URL.
     */
    private fun openBannerDeepLink(banner: Banner?) {
        if (activity != null && banner != null && banner.isValidDeepLinkUrl) {
            AppUtils.openLink(requireActivity(), banner.url)
        }
    }

    /**
     * The tap is logged even for a null banner, then with an empty property map.
     */
    override fun onClickBanner(banner: Banner?) {
        openBannerDeepLink(banner)

        val property: MutableMap<String, String> = HashMap()
        if (banner != null) {
            property["banner_name"] = banner.name
        }
        AnalyticsManager.logEventWithProperties("user tapped banner", property)
    }

    /**
     * A banner link is posted as DeepLinkInfo to the shared repository, and the observer on
     * deepLinkInfo forwards it to the view model. A null banner just switches the home screen to
     * the pickup menu.
     */
    override fun onClickPickupBanner(banner: Banner?) {
        if (banner != null) {
            val deepLink = Uri.parse(banner.url)
            val deepLinkInfo = DeepLinkInfo(deepLink)
            repository.deepLinkInfo.postValue(deepLinkInfo)

            val property: MutableMap<String, String> = HashMap()
            property["banner_name"] = banner.name
            property["url"] = banner.url
            AnalyticsManager.logEventWithProperties("Home - user tapped deeplink banner", property)
        } else {
            (activity as? HomeActivity)?.navigateToMenu(MenuType.PICKUP)
        }
    }

    /**
     * The tag check on the activity's fragment manager keeps a second map dialog from opening on a
     * double tap; the return inside let leaves the whole method.
     */
    override fun onClickPickupMap(restaurants: ArrayList<Restaurant>) {
        activity?.let {
            val fm = it.supportFragmentManager
            val restaurantModalTag = "PickupRestaurantMapDialogFragment"
            val previousRestaurantModal = fm.findFragmentByTag(restaurantModalTag)
            if (previousRestaurantModal != null) {
                return
            }

            PickupRestaurantMapDialogFragment.newInstance(
                restaurants,
                object : PickupRestaurantMapDialogFragment.OnClickRestaurantListener {
                    override fun onClickRestaurant(restaurant: Restaurant) {
                        // A restaurant picked on the map goes through the same selection path as a
                        // list tap.
                        this@RestaurantSelectionFragment.didSelectRestaurant(restaurant)
                    }
                })
                .show(requireActivity().supportFragmentManager, restaurantModalTag)
        }
    }

    override fun onClickDeliveryCutoffTimeIndicator(availableHours: ArrayList<DeliveryGroupHour>) {
        DeliveryCutoffTimesBottomSheet.newInstance(availableHours).show(parentFragmentManager, "Long distance delivery")
    }

    /**
     * Uses the same tag as the tutorial shown in onResume.
     */
    override fun onClickDineInBanner() {
        if (activity is AppCompatActivity) {
            DineInTutorialDialogFragment().show(
                requireActivity().supportFragmentManager,
                "Dine_in_tutorial"
            )
        }
    }

    /**
     * Ignored when the meal has no restaurant or the menu is restricted, so only on-demand and
     * dine-in reach the lookup. On-demand searches the dinner service and dine-in the dine-in
     * service.
     */
    override fun onClickFeaturedMeal(meal: Meal) {
        meal.restaurant ?: return
        if (isRestrictedMenu) return

        val restaurant = if (menuType == MenuType.ON_DEMAND) dinnerMenuService.findRestaurant(
            meal.restaurant?.id
        ) else dineInService.findRestaurant(meal.restaurant!!.id)

        // restaurant is not in home list, that means it's may be a grocery restaurant
        val nonNullRestaurant = restaurant ?: run {
            val mealRestaurant = meal.restaurant ?: return
            if (!mealRestaurant.isGrocery) {
                return
            }
            mealRestaurant
        }

        deliverySelectedMeal = meal
        didSelectRestaurant(nonNullRestaurant)

        AnalyticsManager.logEvent("user selects featured dish in restaurants list page")
    }

    /**
     * Uses the meal's restaurant object directly, without looking it up in a service.
     */
    override fun onClickPreorderMeal(sectionTitle: String, meal: Meal) {
        val restaurant = meal.restaurant ?: return
        if (isRestrictedMenu) {
            return
        }

        deliverySelectedMeal = meal
        didSelectRestaurant(restaurant)

        AnalyticsManager.logEvent("User clicks within the pre-order meal collection")
    }

    /**
     * True for every menu type except on-demand and dine-in; subclasses may override it.
     */
    open val isRestrictedMenu: Boolean
        get() = menuType != MenuType.ON_DEMAND && menuType != MenuType.DINE_IN

    /**
     * Null deals are ignored. The voucher screen is started from the activity, so the result goes
     * to the activity.
     */
    override fun onClickVoucherDeal(sectionTitle: String, deal: Deal?) {
        if (deal == null) {
            return
        }

        val intent = VoucherActivity.createDealIntent(requireContext(), deal)
        activity?.startActivityForResult(intent, 1500)

        AnalyticsManager.logEventWithProperties("user selects a voucher in home page", mapOf("VoucherId" to deal.id))
    }

    /**
     * Passes the id, a title-cased display name and the whole restaurant to the wait-list screen.
     */
    private fun openWaitList(restaurant: Restaurant) {
        val intent = Intent(this.activity, WaitListActivity::class.java)
        intent.putExtra("restaurantId", restaurant.id)
        intent.putExtra(
            "title",
            AppUtils.toTitleCase(restaurant.displayName)
        )
        intent.putExtra("restaurant", restaurant)
        this.startActivity(intent)
    }

    override fun onClickJoinWaitList(restaurant: Restaurant?) {
        restaurant ?: return
        openWaitList(restaurant)

        val property: MutableMap<String, String> = HashMap()
        // A missing name is logged as an empty string.
        property["restaurant name"] = restaurant.name ?: ""
        AnalyticsManager.logEventWithProperties("User press join waitlist button in Dine-in page", property)
    }

    /**
     * Returns when detached or not in a wait list. The party id used is read again from
     * joinedPartyInfo when the button is pressed.
     */
    override fun onClickLeaveWaitList(partyId: String) {
        if (activity == null) {
            return
        }

        waitListService.joinedPartyInfo.value ?: return
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.title_leave_waitlist)
            .setMessage(R.string.content_leave_waitlist)
            .setPositiveButton(R.string.leave) { dialog, _ ->
                dialog.dismiss()
                waitListService.leaveWaitList(waitListService.joinedPartyInfo.value!!.partyId)
            }
            .setNegativeButton(R.string.title_cancel) { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * Central selection path for list taps, map picks, meals, deep links and pending selections.
     * It returns while detached, and logs restaurants whose delivery group has hours, before
     * branching by menu type.
     */
    override fun didSelectRestaurant(restaurant: Restaurant) {
        if (activity == null) {
            return
        }

        if (!restaurant.deliveryGroup?.deliveryGroupHours.isNullOrEmpty()) {
            val property: MutableMap<String, String> = HashMap()
            property["Restaurant"] = restaurant.fullName
            AnalyticsManager.logEventWithProperties("User select cutoff restaurant", property)
        }

        when (menuType) {
            MenuType.GROCERY -> {
                handleGroceryRestaurant(restaurant)

                AnalyticsManager.logEvent("User selects a store in grocery page")
            }
            MenuType.PICKUP -> {
                // For pickup, the viewed-restaurants record of the ranking experiment is cleared,
                // then the restaurant is stored as a one-item selection and the meal menu opens.
                if (menuType === MenuType.DINE_IN && restaurant.isWaitlist) {
                    // if restaurant is join waitlist, then deny select to view detail, etc select other
                    return
                }

                // Clear ids tracking transparency after user select any restaurants
                if (menuType == MenuType.PICKUP) {
                    PickupRankingLogicImprovementExperiment.clearRestaurantsViewed(true)
                }
                val listRestaurant = arrayListOf<Restaurant>()
                listRestaurant.add(restaurant)

                addSelectedRestaurants(listRestaurant, false)
                if (menuType == MenuType.PICKUP) {
                    AnalyticsManager.logEvent("User selects a restaurant in pickup page")
                } else {
                    AnalyticsManager.logEvent("User selects a restaurant in dine-in page")
                }
            }
            MenuType.ON_DEMAND -> {
                // Without a delivery address, address selection opens on the activity and the tap
                // goes no further.
                if (dinnerMenuService.deliveryAddress == null) {
                    val intent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
                    activity?.startActivityForResult(intent, 7)

                    return
                }

                // A grocery restaurant in on-demand mode only switches the home screen to the
                // grocery menu.
                if (restaurant.isGrocery) {
                    navigateToRestaurant(restaurant)

                    return
                }

                // Restaurants not in several delivery groups, and whose group does not hold
                // exactly one restaurant, go to the delivery-group list first. A null group counts
                // too, since null is not equal to 1. The pending meal is passed through
                // RestaurantSelectionViewModel and then cleared.
                if (!restaurant.ifBelongToMultipleDeliveryGroup() && restaurant.deliveryGroup?.restaurants?.size != 1) {
                    val model = ViewModelProvider(
                        this,
                        vmFactory
                    ).get(RestaurantSelectionViewModel::class.java)
                    model.selectedSection.postValue(null)
                    model.selectedMeal.postValue(deliverySelectedMeal)
                    model.menuType.postValue(menuType)
                    if (menuType == MenuType.ON_DEMAND) {
                        NavigationHelper.navigateSafely(
                            findNavController(),
                            RestaurantSelectionFragmentDirections.actionToDeliveryGroupRestaurants(
                                AppUtils.toTitleCase(restaurant.displayName),
                                restaurant
                            )
                        )
                    }
                    deliverySelectedMeal = null
                } else {
                    // With a cart of 2 items and the restaurant inside the current groups, it is
                    // added with isAddedToSelectedRestaurants true. With an empty cart it is added
                    // with false. Outside the groups with 2 items, the warning asks first; on
                    // confirm the cart is cleared and the restaurant is added with false.
                    val isOutOfDeliveryGroup =
                        !restaurant.isExistedInDeliveryGroups(dinnerMenuService.deliveryGroups)
                    if (!isOutOfDeliveryGroup || dinnerMenuService.totalQuantity == 0) {
                        val listRestaurant = arrayListOf<Restaurant>()
                        listRestaurant.add(restaurant)

                        addSelectedRestaurants(
                            listRestaurant,
                            !isOutOfDeliveryGroup && dinnerMenuService.totalQuantity != 0
                        )
                    } else {
                        showDeliveryGroupWarning {
                            dinnerMenuService.clearCart()

                            val listRestaurant =
                                arrayListOf<Restaurant>()
                            listRestaurant.add(restaurant)

                            addSelectedRestaurants(listRestaurant, false)

                            AnalyticsManager.trackCartCleared(true)
                        }
                    }
                }

                AnalyticsManager.logEvent("User selects a restaurant in delivery page")
            }
            MenuType.DINE_IN -> {
                // Restaurants in wait-list mode are not opened.
                if (menuType === MenuType.DINE_IN && restaurant.isWaitlist) {
                    // if restaurant is join waitlist, then deny select to view detail, etc select other
                    return
                }

                // Clear ids tracking transparency after user select any restaurants
                if (menuType == MenuType.PICKUP) {
                    PickupRankingLogicImprovementExperiment.clearRestaurantsViewed(true)
                }
                val listRestaurant = arrayListOf<Restaurant>()
                listRestaurant.add(restaurant)

                addSelectedRestaurants(listRestaurant, false)
                AnalyticsManager.logEvent("User selects a restaurant in dine-in page")
            }
            else -> {}
        }
    }

    /**
     * Cancelable; the positive button runs the given closure and the negative button does nothing.
     */
    private fun showDeliveryGroupWarning(closure: Closure) {
        DialogBuilder(activity)
            .setTitle(R.string.clear_items_in_cart_alert)
            .setMessage(R.string.if_continue_from_other_stores_you_will_need_to_clear_your_cart)
            .setHeaderColor(R.color.header_text).setCancelable(true)
            .setPositiveButtonText(getString(R.string.clear_cart_button_title))
            .setPositiveButtonBackgroundColor(R.color.clear_cart_button)
            .setPositiveButtonTextColor(R.color.white)
            .setNegativeButtonText(getString(R.string.title_cancel))
            .setNegativeButtonBackgroundColor(R.color.black)
            .setNegativeButtonTextColor(R.color.white)
            .setPositiveButtonClick(closure)
            .setNegativeButtonClick { }
            .show()
    }

    /**
     * Same layout as the delivery-group warning, with text about the current order; used for the
     * grocery store switch.
     */
    private fun showClearCartDialog(closure: Closure) {
        DialogBuilder(activity).setTitle(R.string.if_items_in_current_cart)
            .setMessage(R.string.restaurant_selection_title_your_current_order)
            .setHeaderColor(R.color.header_text).setCancelable(true)
            .setPositiveButtonText(getString(R.string.clear_cart_button_title))
            .setPositiveButtonBackgroundColor(R.color.clear_cart_button).setPositiveButtonTextColor(R.color.white)
            .setNegativeButtonText(getString(R.string.title_cancel))
            .setNegativeButtonBackgroundColor(R.color.black).setNegativeButtonTextColor(R.color.white)
            .setPositiveButtonClick(closure).setNegativeButtonClick { }.show()
    }

    override fun onClickPreOrder(restaurant: Restaurant?) {
        if (restaurant == null) return
        didSelectRestaurant(restaurant)
    }

    /**
     * Search only works for on-demand. Without an address it opens address selection instead of
     * the search screen.
     */
    override fun onClickSearch() {
        if (menuType != MenuType.ON_DEMAND) {
            return
        }

        AnalyticsManager.logEvent("user press search button in delivery page")

        if (dinnerMenuService.deliveryAddress == null) {
            val intent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
            activity?.startActivityForResult(intent, 7)
        } else {
            NavigationHelper.navigateSafely(
                findNavController(),
                RestaurantSelectionFragmentDirections.actionToSearchMealAndRestaurantFragment()
            )
        }
    }

    /**
     * The view model is scoped to this fragment, so it is the same instance singleRestaurantName
     * reads. setSelection must come before navigation so the meal-menu title sees the new list;
     * the meal is captured in it before being cleared.
     */
    private fun addSelectedRestaurants(
        restaurants: ArrayList<Restaurant>,
        isAddedToSelectedRestaurants: Boolean
    ) {
        val viewModel = ViewModelProvider(this, vmFactory).get(
            RestaurantSelectionViewModel::class.java
        )
        viewModel.setSelection(
            restaurants,
            null,
            deliverySelectedMeal,
            menuType,
            isAddedToSelectedRestaurants
        )

        navigateToMealMenu()
        deliverySelectedMeal = null
    }

    /**
     * Lets subclasses set or clear the meal that goes with the next selection.
     */
    protected fun updateSelectedMeal(meal: Meal?) {
        deliverySelectedMeal = meal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any injected field is used.
        TalmetecApplication.getInstance().appComponent.inject(this)

        // At this point menuType still has its initial value or a subclass override, since
        // args.type is read later. The receiver is registered on the application-wide
        // LocalBroadcastManager for "address-not-available".
        if (menuType == MenuType.ON_DEMAND) {
            LocalBroadcastManager.getInstance(TalmetecApplication.getInstance())
                .registerReceiver(
                    clearCartReceiver,
                    IntentFilter("address-not-available")
                )
        }
        couponListViewModel = ViewModelProvider(requireActivity()).get(CouponListViewModel::class.java)
    }

    /**
     * menuType is set from the arguments before the view model is created. When create returns
     * null, no observers or views are set up, and an unbound root is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RestaurantSelectionBinding.inflate(
            inflater,
            container,
            false
        )

        // gather info to determine the menu type
        menuType = args.type

        RestaurantsViewModel.create(menuType, this, vmFactory)?.let {
            restaurantsViewModel = it
            observeViewModels()

            initView()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (!isAdded) return
        // Dine-in shows the tutorial on each resume while the preference flag is false.
        if (menuType === MenuType.DINE_IN) {
            // show dine in tutorial if user has not seen yet
            if (!simplePreferences.getBoolean("key_showed_dine_in_intro", false)
                && activity != null
            ) {
                DineInTutorialDialogFragment().show(
                    requireActivity().supportFragmentManager,
                    "Dine_in_tutorial"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for window insets to be dispatched again to the app bar once the view exists.
        ViewCompat.requestApplyInsets(binding.appBar)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the menu type by enum name.
        outState.putString("MenuType", menuType.name)
    }

    /**
     * Subclasses may return their own adapter; it starts empty and is tied to the view lifecycle.
     */
    open fun createAdapter(): RestaurantSelectionItemAdapter {
        return RestaurantSelectionItemAdapter(ArrayList(), this, viewLifecycleOwner)
    }

    open fun navigateToCheckout() {
        val res = RestaurantSelectionFragmentDirections.actionToNavCheckout()
        NavigationHelper.navigateSafely(findNavController(), res)
    }

    /**
     * Runs on the fragment's lifecycleScope rather than the view's. After 150 ms it reads
     * singleRestaurantName, so the selection stored just before is visible, and navigates safely.
     */
    open fun navigateToMealMenu() {
        lifecycleScope.launch {
            delay(150)
            val direction =
                RestaurantSelectionFragmentDirections.actionToNavMealMenu(singleRestaurantName)
            NavigationHelper.navigateSafely(findNavController(), direction)
        }
    }

    /**
     * One restaurant gives its display name, or "" when that is null. No value, zero or two
     * restaurants give "".
     */
    val singleRestaurantName: String
        get() {
            val model = ViewModelProvider(
                this,
                vmFactory
            ).get(RestaurantSelectionViewModel::class.java)
            val restaurants = model
                .restaurants.value ?: return ""
            return if (restaurants.size != 1) {
                ""
            } else restaurants.single().displayName ?: ""
        }

    /**
     * The menu type passed in is ignored; checkout uses this fragment's own navigation.
     */
    override fun navCheckoutPage(type: MenuType) {
        navigateToCheckout()
    }

    /**
     * Decides whether the view two levels above the list may intercept the gesture. It always
     * returns false, so the RecyclerView still gets every event.
     */
    private class RestaurantSelectionItemTouchListener : OnItemTouchListener {
        var isMoving = false
        var isFirst = true
        var firstY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // The first ACTION_DOWN of a gesture records its raw Y and arms the listener; events
            // before an armed down are ignored.
            if (this.isFirst && e.action == MotionEvent.ACTION_DOWN) {
                this.firstY = e.rawY
                this.isMoving = false
                this.isFirst = false
                return false
            }

            if (this.isFirst) {
                return false
            }

            when (e.action) {
                // Interception stays blocked while the finger is above its starting point or the
                // list can scroll either way; for example, starting at 500 and moving to 420
                // blocks it.
                MotionEvent.ACTION_MOVE -> {
                    this.isMoving = true
                    rv.parent.parent.requestDisallowInterceptTouchEvent(
                        e.rawY < this.firstY || rv
                            .canScrollVertically(1) || rv.canScrollVertically(-1)
                    )
                }

                MotionEvent.ACTION_UP -> {
                    // isMoving is cleared before the value is sent, so on ACTION_UP the result
                    // depends only on whether the list can scroll. isFirst is re-armed for the
                    // next gesture.
                    this.isMoving = false
                    this.isFirst = true
                    rv.parent.parent.requestDisallowInterceptTouchEvent(
                        this.isMoving || rv.canScrollVertically(
                            1
                        ) || rv.canScrollVertically(-1)
                    )
                }
            }

            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    /**
     * Shows one address-not-available alert at a time; broadcasts are ignored while detached or
     * while that alert is open.
     */
    private val clearCartReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (activity == null) {
                return
            }
            if (addressDialogShowing) {
                return
            }

            addressDialogShowing = true
            alertService.showAlert(activity, R.string.address_not_available, R.string.address_not_available_desc, R.string.ok
            ) { addressDialogShowing = false }
        }
    }

    override fun onDestroy() {
        // Unregisters only when menuType is on-demand at destroy time.
        if (menuType == MenuType.ON_DEMAND) {
            LocalBroadcastManager.getInstance(TalmetecApplication.getInstance()).unregisterReceiver(clearCartReceiver)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the view tree is released; later binding access throws.
        _binding = null
    }
}
