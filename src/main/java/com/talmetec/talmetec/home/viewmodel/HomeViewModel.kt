/*
 * Drives the home screen: it loads delivery, pickup, dine-in, pre-order, restaurant-label, lunch
 * and voucher data in parallel, decides which tabs are visible, and publishes the outcome through
 * LiveData and single events that the screen observes. Control usually runs loadDataForAddress,
 * then updateRegionByCoordinate, then loadData; only a successful load with delivery available
 * goes on to updateOrdersCount, shouldShowDineInTutorial and checkSmsConsent. The visibleTabs list
 * is shared state: it is rebuilt by each successful load and read by indexOfTab,
 * shouldShowDineInTutorial and getVisibleTabs. Beside loading, the class applies promo codes from
 * deep links, counts active orders and picks one delivered order to offer for review, and builds
 * the styled header text for each tab. Most work runs on Dispatchers.IO inside viewModelScope, so
 * results reach observers through postValue.
 */
package com.talmetec.talmetec.home.viewmodel

import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.talmetec.talmetec.AppFlags
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.Promise
import com.talmetec.talmetec.api.promise.Resolvable
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.response.delivery.GetDeliveryGroupsResponse
import com.talmetec.talmetec.api.response.restaurant.RestaurantArrayResponse
import com.talmetec.talmetec.api.response.user.SmsConsentResponse
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.home.enums.AlertType
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.PerformanceManager
import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.model.analytics.EmbraceMoment
import com.talmetec.talmetec.model.app.DeepLinkInfo
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.lunch.Stop
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.meal.MealCollection
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.restaurant.RestaurantLabelResponse
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.Coordinate
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.network.services.RestaurantsApi
import com.talmetec.talmetec.service.BannerService
import com.talmetec.talmetec.service.DealService
import com.talmetec.talmetec.service.DeliveryService
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.GeoLocationService
import com.talmetec.talmetec.service.GroceryMenuService
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.service.LunchMenuService
import com.talmetec.talmetec.service.PaymentService
import com.talmetec.talmetec.service.PickupService
import com.talmetec.talmetec.service.PreOrderService
import com.talmetec.talmetec.service.RewardsService
import com.talmetec.talmetec.service.SmsConsentService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.service.optimizely.OptimizelyService
import com.talmetec.talmetec.util.ColorTextSpan
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.SingleLiveEvent
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AlertData
import unnamed.ButtonAction
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

/**
 * Screen state holder for home. Services arrive through the constructor, while restaurantApi is
 * filled by the inject call in init. As a LifecycleObserver, onAppForeground runs on ON_START only
 * while this instance is registered with a lifecycle, and onHostDestroyed removes it from the
 * process lifecycle.
 */
class HomeViewModel(
    private val userProfileService: UserProfileService,
    private val pickupService: PickupService,
    private val preOrderService: PreOrderService,
    private val dineInService: DeliveryService,
    private val dinnerMenuService: DinnerMenuService,
    private val groceryMenuService: GroceryMenuService,
    private val lunchMenuService: LunchMenuService,
    private val voucherService: DealService,
    private val bannerService: BannerService,
    private val paymentService: PaymentService,
    private val rewardsService: RewardsService,
    private val smsConsentService: SmsConsentService,
    private val simplePreferences: SimplePreferences,
    private val serviceRegionManager: ServiceRegionManager,
    private val repository: Repository,
    private val resources: Resources,
) : ViewModel(), LifecycleObserver {

    /**
     * States posted to viewState: Loading at the start of loadData, NetworkComplete with the tab
     * list after a successful load, Idle from showLoading, and UnavailableAddress when no delivery
     * result is found for the address.
     */
    sealed class HomeState {
        object Loading : HomeState()
        data class NetworkComplete(val tabs: List<HomeTab>) : HomeState()
        object Idle : HomeState()
        data class UnavailableAddress(val address: Address) : HomeState()
    }

    companion object {
    }

    /**
     * Set by the appComponent inject call in init. It must be set before loadData runs, because
     * the label request reads it and lateinit throws if it is read while unset.
     */
    @set:Inject
    lateinit var restaurantApi: RestaurantsApi

    var meals: List<Meal> = emptyList()
    var mealCollection: MealCollection? = null
    var selectedMealEntry: Map.Entry<Category, List<Meal>>? = null

    /**
     * Exposed through getViewState. Writes use postValue because they happen on IO coroutines and
     * inside promise callbacks.
     */
    private val viewState = MutableLiveData<HomeState>()
    /**
     * Pairs a promo type with an optional action. It is written by handleDeepLink, checkSmsConsent
     * and triggerBrazePromo, and exposed through getPromoModalState.
     */
    private val promoModalState = MutableLiveData<Pair<PromoModalManager.PromoType, PromoModalManager.PromoModalAction?>>()
    /**
     * Count of active orders. updateOrdersCount posts the running total after each counted order,
     * so observers may see 1, then 2, then 3 during one pass.
     */
    private val ordersCount = MutableLiveData<Int>()
    val headerText = MutableLiveData<SpannableStringBuilder>()
    private val alertEvent = SingleLiveEvent<AlertData>()
    private val ordersBadgeCount = MutableLiveData<Int>()
    val lastUpdatedTime = MutableLiveData<Long>()

    /**
     * Changed only through selectTab, which also rebuilds the header text for the new tab.
     */
    var selectedTab: HomeTab = HomeTab.DELIVERY
        private set
    /**
     * Rebuilt in place by each successful loadData: it is cleared, then refilled in a fixed tab
     * order.
     */
    private var visibleTabs: ArrayList<HomeTab> = ArrayList()
    /**
     * Makes shouldShowDeepLinkPromo able to return true at most once for the lifetime of this view
     * model.
     */
    private var deepLinkChecked = false

    /**
     * Only the first completed updateOrdersCount looks for a reviewable order. The flag is cleared
     * on every outcome: null orders, a finished pass, or a failure to load the user.
     */
    private var shouldCheckReviews = true
    /**
     * Set to true when SMS consent is not prompted or its fetch fails. triggerBrazePromo re-posts
     * BRAZE_TRIGGER only while this is true.
     */
    private var brazeTriggerPending = false
    private val tabSelection = SingleLiveEvent<HomeTab>()

    /**
     * Returns the position of the tab in visibleTabs, or -1. For example, with tabs [DELIVERY,
     * PICKUP, DINE_IN], DINE_IN gives 2 and LUNCH gives -1.
     */
    fun indexOfTab(tab: HomeTab): Int {
        return if (visibleTabs.contains(tab)) {
            visibleTabs.indexOf(tab)
        } else {
            -1
        }
    }


    /**
     * Posted true after a successful load that was not the first load.
     */
    private val refreshing: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val orderEvent: SingleLiveEvent<Order> = SingleLiveEvent()
    val orderUpdates: SingleLiveEvent<Order> = SingleLiveEvent()
    val orderImpl: SingleLiveEvent<OrderImpl> = SingleLiveEvent()
    /**
     * Read only by currentOrderPhone.
     */
    private var currentOrder: Order? = null

    init {
        // Fills field-injected members such as restaurantApi. A call made before this would find
        // them unset.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    /**
     * Loads the current user first, then applies the deep link's promo code through the benefit
     * service. On success, a multi-use code with uses left either shows the multi-usage modal or
     * is saved as pending; a multi-use code with no uses left raises an out-of-usage alert; a
     * single-use code is saved and a success alert is raised. If the user fails to load, the error
     * is passed through and no code is applied.
     */
    fun handleDeepLink(deepLinkInfo: DeepLinkInfo) {
        userProfileService.loadCurrentUser()
            .then(ThrowableCallback<User, User> { user ->
                val promoCode = deepLinkInfo.promoCode
                TalmetecApplication.getInstance().run {
                    serviceManager.benefitService.applyPromoCode(promoCode)
                        .then(ThrowableCallback<PromoCode, Any?> { promoCode ->
                            AnalyticsManager.logEvent("user apply promo code successfully through deeplink")
                            // Clears the stored deep link so the link is not handled again.
                            // shouldShowDeepLinkPromo also needs this value to be null.
                            repository.getDeepLinkInfo().postValue(null)

                            // Handle promo code based on multi-usage status
                            if (promoCode.isAvailableForMultiUsage()) {
                                if (promoCode.hasRemainUsage()) {
                                    // Show the popup unless the app config disables it when checking the deeplink
                                    if (repository.getAppConfig() != null &&
                                        !repository.getAppConfig()!!.isShouldDisableMultiUsePromoPopupWhenCheckingDeeplink
                                    ) {
                                        // Push event to MutableLiveData to trigger popup display
                                        promoModalState.postValue(
                                            Pair(
                                                PromoModalManager.PromoType.MULTI_USAGE_PROMO_CODE,
                                                PromoModalManager.PromoModalAction.MultiUsagePromoAction(
                                                    promoCode
                                                )
                                            )
                                        )
                                    } else {
                                        // Just save as Pending Promo Code without showing popup
                                        simplePreferences.setPromoCode(promoCode.code)
                                    }
                                } else {
                                    val alertData = AlertData(
                                        AlertType.AlertPopUp,
                                        resources.getString(R.string.txt_oops),
                                        resources.getString(R.string.txt_promo_code_out_of_usage),
                                        ButtonAction(
                                            resources.getString(R.string.txt_gotcha),
                                            null
                                        )
                                    )
                                    alertEvent.postValue(alertData)
                                }
                            } else {
                                // Single-use promo code
                                simplePreferences.setPromoCode(promoCode.code)

                                // Free-delivery codes get a fixed message. Other codes have their
                                // formatted amount inserted into the percentage/amount message.
                                val msg = if (promoCode.isFree_delivery) {
                                    resources.getString(R.string.free_delivery_percentage_off_content)
                                } else {
                                    resources.getString(
                                        R.string.percentage_amount_off_content,
                                        promoCode.getFormattedAmountString()
                                    )
                                }
                                val alertData = AlertData(
                                    AlertType.AlertPopUp,
                                    resources.getString(R.string.txt_success),
                                    msg,
                                    ButtonAction(resources.getString(R.string.txt_gotcha), null)
                                )
                                alertEvent.postValue(alertData)
                            }

                            null
                        })
                        .fail(ThrowableCallback<Any?, Any?> {
                            // A failed apply also clears the deep link, so either outcome leaves
                            // deepLinkInfo null.
                            repository.getDeepLinkInfo().postValue(null)
                            null
                        })
                }
                // Passes the user through unchanged, so anything chained after this callback still
                // receives it.
                user
            })
            .fail(ThrowableCallback<Exception, Exception> { it })
    }

    /**
     * Increments a stored open counter that starts at 0 when absent. The first call stores 1 and
     * the next stores 2. apply() writes asynchronously, so an immediate read elsewhere may still
     * see the old value.
     */
    fun recordAppOpen() {
        TalmetecApplication.getInstance().run {
            var openTimes =
                appPreferences.getInt("app_open_times", 0)
            ++openTimes
            appPreferences.edit().putInt("app_open_times", openTimes)
                .apply()
        }
    }

    /**
     * The default address is read from dinnerMenuService each time the method is called without
     * one. isServiceRegionChanged only decides whether lunch data is cleared. isOnCreate controls
     * the first-load timing events and suppresses the refreshing event.
     */
    fun loadData(
        address: Address = dinnerMenuService.availableAddress,
        isServiceRegionChanged: Boolean = false,
        isOnCreate: Boolean = false,
    ) {
        // The whole load runs on IO inside viewModelScope, so it is cancelled when the view model
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) {

            if (isOnCreate) {
                // The first-load timing event is started only for the on-create load and is ended
                // in the success callback. A failed load leaves it unended.
                PerformanceManager.startEmbraceEvent(EmbraceMoment.PROCESS_FIRST_LOAD)
            }

            PerformanceManager.startEmbraceEvent(EmbraceMoment.REQUEST_DELIVERY_SERVICE_GROUP)

            // Loading is posted before any request, so the screen can show progress until
            // NetworkComplete or UnavailableAddress arrives.
            viewState.postValue(HomeState.Loading)
            // The coordinate is reused below for the banner fetch and for the lunch distance
            // check.
            val coordinate = address.coordinate
            // Launch banner fetch in parallel
            fetchBanners(coordinate)


            // These four tasks are created before the shuttle check. Each one is handed to
            // Promise.all below.
            val deliveryTask = dinnerMenuService.fetchDeliveryGroups(address)
            val preOrderTask = preOrderService.fetchPreOrderRestaurants(address)
            val pickupTask = pickupService.fetchPickupRestaurants()
            val dineInTask = dineInService.fetchDineInRestaurants()

            val country = serviceRegionManager.resolveServiceRegion()
            // Lunch is loaded only when a region resolves, an app config exists, and that config's
            // shuttle list holds the region's integer id. For example, id 3 with list [1, 3] gives
            // true, and a null list gives false.
            val shouldLoadLunch = if (country == null || repository.getAppConfig() == null) {
                false
            } else {
                repository.getAppConfig()!!
                    .regionsEnabledForShuttle
                    ?.contains(country.getIntegerId())
                    ?: false
            }

            // The order in which promises are added matters, because the results are read by
            // position: 0 delivery, 1 pickup, 2 dine-in, 3 labels, and 4 lunch only when
            // requested. Results from the sequence, pre-order and voucher promises are not read by
            // position.
            val promises = mutableListOf<Promise>().apply {
                add(deliveryTask)
                add(pickupTask)
                add(dineInTask)
                // Wraps the label request in a promise. Any Exception, including a failed call,
                // resolves with null instead of rejecting, so missing labels never fail the whole
                // load. Only throwables that escape the try, meaning non-Exception errors, reach
                // the handler and reject.
                add(Promise(Resolvable { resolve, reject ->
                    viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                        reject.apply(throwable)
                    } + Dispatchers.IO) {
                        try {
                            val res =
                                restaurantApi.getRestaurantLabels()
                            resolve.apply(RestaurantLabelResponse(res.get()))
                        } catch (e: Exception) {
                            resolve.apply(null)
                        }
                    }
                }))
                // Added right after the labels so that, when present, the lunch stop sits at index
                // 4.
                if (shouldLoadLunch) add(lunchMenuService.fetchStop(address.coordinate))
                // Requested only when the app config asks for the delivery restaurant sequence.
                if (repository.getAppConfig() != null && repository.getAppConfig()!!.isShouldFetchDeliveryRestaurantSequence) {
                    add(dinnerMenuService.fetchDeliveryRestaurantSequence())
                }
                add(preOrderTask)
                // Vouchers are fetched only when an app config exists and does not disable voucher
                // purchase. With no config, they are skipped.
                if ((repository.getAppConfig() != null && !repository.getAppConfig()!!.isShouldDisableVoucherPurchase)) add(voucherService.fetchVouchers())
            }.toTypedArray()

            // The success callback reads the combined results by position. A rejection goes to the
            // fail callback, where an alert may be shown.
            Promise.all(*promises)
                .then(ThrowableCallback<Array<Any?>, Any?> { os ->
                    if (isOnCreate) {
                        PerformanceManager.endEmbraceEvent(EmbraceMoment.PROCESS_FIRST_LOAD)
                    }
                    PerformanceManager.endEmbraceEvent(
                        EmbraceMoment.REQUEST_DELIVERY_SERVICE_GROUP
                    )
                    // Shares the freshly loaded restaurant lists with the grocery, pre-order and
                    // voucher services before the tabs are decided.
                    groceryMenuService.updateGroceryRestaurants(dinnerMenuService.groceryRestaurants)
                    preOrderService.updateDeliveryRestaurants(dinnerMenuService.allRestaurants)
                    voucherService.updatePickupRestaurants(pickupService.allRestaurants)

                    // Refresh is signalled only for later loads, not for the on-create load.
                    if (!isOnCreate) {
                        refreshing.postValue(true)
                    }

                    // getOrNull keeps a shorter or null result array from throwing. Missing
                    // entries count as unavailable below.
                    val deliveryResponse = os?.getOrNull(0)
                    val pickupResponse = os?.getOrNull(1)
                    val dineinResponse = os?.getOrNull(2)
                    val respRestaurantLabels = os?.getOrNull(3)
                    // The lunch stop is the fifth result only when it was requested
                    val lunchAvailable = if (shouldLoadLunch) os?.getOrNull(4) else null


                    // Labels are applied only when the label promise resolved with a response. A
                    // null result from a failed fetch is skipped.
                    if (respRestaurantLabels is RestaurantLabelResponse) {
                        // Labels are matched only against pickup restaurants.
                        applyRestaurantLabels(
                            respRestaurantLabels,
                            pickupService.allRestaurants
                        )
                    }

                    // Delivery counts as available for a GetDeliveryGroupsResponse with non-empty
                    // groups, or for a non-empty ArrayList. A null or other result gives false,
                    // which leads to UnavailableAddress.
                    val deliveryAvailable = when (deliveryResponse) {
                        is GetDeliveryGroupsResponse -> deliveryResponse.mDeliveryGroups?.isNotEmpty() == true
                        is ArrayList<*> -> deliveryResponse.isNotEmpty()
                        else -> false
                    }

                    if (!deliveryAvailable) {
                        // No delivery available - this is an unavailable address
                        viewState.postValue(HomeState.UnavailableAddress(address))
                        // Returning early leaves visibleTabs as they were and skips order
                        // counting, the dine-in check and SMS consent.
                        return@ThrowableCallback null
                    }

                    // Process each result
                    val pickupAvailable = (pickupResponse as? RestaurantArrayResponse)?.restaurants?.isNotEmpty() == true
                    // Pickup and dine-in need a RestaurantArrayResponse with at least one
                    // restaurant. Any other result type counts as unavailable.
                    val dineInAvailable = (dineinResponse as? RestaurantArrayResponse)?.restaurants?.isNotEmpty() == true
                    val groceryAvailable = groceryMenuService.groceryRestaurants.isNotEmpty()
                    // Lunch shows only for a Stop with an address, when an app config exists and
                    // the stop lies closer than routeLunchEnableDistance, in whatever unit
                    // distanceBetween returns. For example, a distance of 800 with a limit of 1000
                    // shows the LUNCH tab.
                    val showLunchForTime =
                        if (lunchAvailable !is Stop || lunchAvailable.address == null || repository.appConfig == null) {
                            false
                        } else {
                            val distance = GeoLocationService.distanceBetween(
                                coordinate,
                                lunchAvailable.address!!.coordinate
                            )
                            distance < repository.appConfig!!.routeLunchEnableDistance
                        }

                    // Update tabs
                    visibleTabs.clear()
                    // DELIVERY is always first. The others follow in a fixed order: PICKUP,
                    // GROCERY, DINE_IN, LUNCH, WALLET. indexOfTab positions depend on this order.
                    visibleTabs.add(HomeTab.DELIVERY)
                    if (pickupAvailable) {
                        visibleTabs.add(HomeTab.PICKUP)
                        pickupService.notifyLoaded()
                    }
                    if (groceryAvailable) {
                        visibleTabs.add(HomeTab.GROCERY)
                        groceryMenuService.notifyLoaded()
                    }
                    if (dineInAvailable) {
                        visibleTabs.add(HomeTab.DINE_IN)
                        dineInService.notifyLoaded()
                    }
                    if (showLunchForTime) {
                        visibleTabs.add(HomeTab.LUNCH)
                        // Lunch data is cleared only when the region changed, so the lunch list
                        // reloads for the new region.
                        if (isServiceRegionChanged) {
                            lunchMenuService.clear()
                        }
                    }

                    // WALLET needs rewards to be enabled, saved wallet info, and fewer than five
                    // tabs already. With DELIVERY, PICKUP, GROCERY, DINE_IN and LUNCH all present,
                    // WALLET is left out.
                    if (dinnerMenuService.isRewardsEnabled() && visibleTabs.size < 5 && simplePreferences.walletInfo() != null) {
                        visibleTabs.add(HomeTab.WALLET)
                    }

                    // Delivery is notified last, after the other services have received their
                    // restaurant lists.
                    dinnerMenuService.notifyLoaded()

                    // The state carries the same ArrayList object as visibleTabs, so a later load
                    // that clears and refills it changes the list an observer already holds.
                    viewState.postValue(HomeState.NetworkComplete(visibleTabs))
                    // These follow-ups run only after a successful load with delivery available.
                    updateOrdersCount()
                    shouldShowDineInTutorial()
                    checkSmsConsent()

                    null
                })
                .fail(ThrowableCallback<VolleyError, VolleyError> { throwable ->
                    val msg = if (throwable is VolleyError) {
                        // VolleyError messages come from ErrorMessages. Other throwables use their
                        // localized message, or an empty string.
                        ErrorMessages.getMessage(throwable)
                    } else {
                        throwable?.localizedMessage ?: ""
                    }
                    // The alert is shown only for messages that are not from an
                    // IllegalStateException, are not blank, and do not contain "exception" in any
                    // case. For example, "Network timeout" is shown, while "SocketException:
                    // reset" is suppressed.
                    if ((throwable as Any?) !is IllegalStateException && msg.isNotBlank() && !msg.contains("exception", ignoreCase = true)) {
                        alertEvent.postValue(
                            AlertData(
                                AlertType.AlertPopUp,
                                resources.getString(R.string.txt_oops),
                                msg,
                                ButtonAction(
                                    resources.getString(R.string.txt_try_again),
                                    {
                                        // Retry reloads the same address with the region-changed
                                        // flag off and the original isOnCreate.
                                        loadData(
                                            address,
                                            false,
                                            isOnCreate
                                        )
                                    }) // retry logic inside loadData
                            )
                        )
                    }
                    // Every failure is logged, whether or not an alert was shown.
                    ErrorMessages.log(throwable)
                    throwable
                })
        }
    }


    /**
     * Builds an id-to-restaurant map, then sets each label on the restaurant whose id matches the
     * label's id. Labels with no match are skipped, and a null restaurant list changes nothing.
     * When ids repeat, the later restaurant in the list is the one labelled.
     */
    private fun applyRestaurantLabels(
        labelsResponse: RestaurantLabelResponse,
        allRestaurants: ArrayList<Restaurant?>?,
    ) {

        val idToRestaurant: java.util.HashMap<Any?, Restaurant>?
        if (allRestaurants == null) {
            idToRestaurant = null
        } else {
            idToRestaurant = java.util.HashMap()
            for (r in allRestaurants) idToRestaurant[r!!.id] = r
        }
        if (labelsResponse.labels != null) {
            for (label in labelsResponse.labels) {
                if (idToRestaurant == null) continue
                val r = idToRestaurant[label.id] ?: continue
                r.restaurantLabel = label
            }
        }
    }

    /**
     * Runs in its own coroutine and is not part of Promise.all, so banner results never hold up or
     * fail the tab load. Inside it, the two fetches run one after the other.
     */
    private fun fetchBanners(coordinate: Coordinate) {
        viewModelScope.launch(Dispatchers.IO) {
            bannerService.fetchBanners(coordinate)
            bannerService.fetchPickUpBanners()
        }
    }


    /**
     * Activates the experiment on every call, then falls back to availableAddress. With no address
     * at all, it switches to a default region. Otherwise it updates the region from the coordinate
     * and loads with the region-changed result, where null counts as false. A failed region update
     * is swallowed, and no load happens.
     */
    fun loadDataForAddress(address: Address? = dinnerMenuService.availableAddress, isOnCreate: Boolean = false) {
        OptimizelyService.activate("pickup_ranking_logic_improvement")
        val addr = address ?: dinnerMenuService.availableAddress
        if (addr == null) {
            // No address provided, use default address
            useAddressOrDefault()
            return
        }

        userProfileService.updateRegionByCoordinate(addr.coordinate)
            .then(ThrowableCallback<Boolean?, Any?> { isServiceRegionChanged ->
                loadData(addr, isServiceRegionChanged ?: false, isOnCreate)
                null
            })
            .fail(ThrowableCallback<Any?, Any?> { null })
    }


    /**
     * Picks the service region closest to the address's coordinate, or calls
     * findClosestServiceRegionId with null when latitude or longitude is missing. It then loads
     * data for the selected region's valid coordinates, not for the given address.
     */
    fun useAddressOrDefault(address: Address? = null) {
        // Select the service region closest to the address, then load data for that region's location
        val usedServiceRegionId: Int?
        if (address != null && address.latitude != null && address.longitude != null) {
            val coordinate = Coordinate(
                address.latitude!!.toDouble(), address.longitude!!.toDouble()
            )
            usedServiceRegionId = serviceRegionManager.findClosestServiceRegionId(coordinate)

            serviceRegionManager.selectServiceRegion(usedServiceRegionId)
            // Only latitude and longitude are set, so loadData works from the region's centre
            // coordinates.
            val address = Address()
            address.latitude =
                TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()
                    .resolveServiceRegion()!!.getValidLatitude()
                    .toFloat()
            address.longitude =
                TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()
                    .resolveServiceRegion()!!.getValidLongitude()
                    .toFloat()
            loadData(address)
        } else {
            usedServiceRegionId = serviceRegionManager.findClosestServiceRegionId(null)

            serviceRegionManager.selectServiceRegion(usedServiceRegionId)
            val address = Address()
            address.latitude =
                TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()
                    .resolveServiceRegion()!!.getValidLatitude()
                    .toFloat()
            address.longitude =
                TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()
                    .resolveServiceRegion()!!.getValidLongitude()
                    .toFloat()
            loadData(address)
        }
    }

    private val isLoggedIn: Boolean
        get() = userProfileService.isLoggedIn()

    /**
     * Loads the current user, then fetches orders with arguments 1 and true on IO. Active orders
     * are counted, and the count is posted after each increment. When no order counts, nothing is
     * posted, so observers keep their previous value. On the first pass only, the latest delivered
     * and unrefunded order may also be offered for review through orderUpdates.
     */
    fun updateOrdersCount() {
        userProfileService.loadCurrentUser()
            .then(ThrowableCallback<User?, Any?> { user ->
                viewModelScope.launch(Dispatchers.IO) {
                    TalmetecApplication.getInstance().serviceManager.orderListService.fetchOrders(
                        1,
                        true
                    )
                        .then(ThrowableCallback<ArrayList<Order>?, ArrayList<Order>?> { orders ->
                            if (orders == null) {
                                // A null order list posts 0 and ends the one-time review check.
                                ordersCount.postValue(0)
                                shouldCheckReviews = false
                                return@ThrowableCallback orders
                            }

                            var ordersOfActivity = 0
                            var reviewableOrder: Order? = null

                            for (order in orders) {
                                // Unauthorized orders always count and skip both the review and
                                // order-type checks.
                                if (order.isUnauthorized()) {
                                    ++ordersOfActivity
                                    ordersCount.postValue(ordersOfActivity)
                                    continue
                                }

                                // Check for reviewable orders
                                if (shouldCheckReviews && order.getDeliveryState() != null && order.isDelivered() && !order.isRefunded()) {
                                    if (reviewableOrder != null) {
                                        val thisOrderTime =
                                            DateUtils2.parseDate(order.est_delivery_end_at)
                                        val prevOrderTime =
                                            DateUtils2.parseDate(reviewableOrder.est_delivery_end_at)
                                        // A later est_delivery_end_at replaces the candidate. If
                                        // either date fails to parse, or the times are equal, the
                                        // earlier candidate is kept.
                                        if (thisOrderTime != null && prevOrderTime != null && thisOrderTime.after(
                                                prevOrderTime
                                            )
                                        ) {
                                            reviewableOrder = order
                                        }
                                    } else {
                                        reviewableOrder = order
                                    }
                                }

                                val orderType = order.getOrderType()
                                if (orderType != null) {
                                    when (orderType) {
                                        // Delivery-style orders count while they are undelivered
                                        // or have no delivery state, unless they are refunded.
                                        OrderType.LUNCH, OrderType.ON_DEMAND, OrderType.GROCERY, OrderType.PREORDER -> {
                                            if (order.getDeliveryState() == null || !order.isDelivered()) {
                                                if (!order.isRefunded()) {
                                                    ++ordersOfActivity
                                                    ordersCount.postValue(ordersOfActivity)
                                                }
                                            }
                                        }

                                        // Pickup and dine-in orders count only while they are
                                        // upcoming.
                                        OrderType.PICKUP, OrderType.DINE_IN -> if (order.isUpcomingOrder) {
                                            ++ordersOfActivity
                                            ordersCount.postValue(ordersOfActivity)
                                        }

                                        else -> {
                                            ++ordersOfActivity
                                            ordersCount.postValue(ordersOfActivity)
                                        }
                                    }
                                } else {
                                    // Handle null order type
                                    ++ordersOfActivity
                                    ordersCount.postValue(ordersOfActivity)
                                }
                            }

                            // Handle reviewable order
                            if (shouldCheckReviews && reviewableOrder != null && !AppFlags.reviewPromptBlocked.get()) {
                                val reviewed = TalmetecApplication.getInstance().appPreferences.getBoolean(
                                    "REVIEW_ON_${reviewableOrder.id}",
                                    false
                                )
                                val autoReviewed = TalmetecApplication.getInstance().appPreferences.getBoolean(
                                    "AUTO_REVIEW_ON_${reviewableOrder.id}",
                                    false
                                )
                                if (!reviewed && !autoReviewed) {
                                    orderUpdates.postValue(reviewableOrder)
                                }
                            }

                            // Cleared after a full pass, so later calls only update the count.
                            shouldCheckReviews = false
                            orders
                        })
                }
            })
            .fail(ThrowableCallback<Any?, Any?> {
                // A failure to load the user posts 0 and also ends the review check.
                shouldCheckReviews = false
                ordersCount.postValue(0)
                Unit
            })
    }


    /**
     * Logs the press and returns the login state, so the caller can choose between order history
     * and sign-in.
     */
    fun onOrderButtonPressed(): Boolean {
        AnalyticsManager.logEvent("user did press order button")
        return isLoggedIn
    }

    /**
     * Logs the press and returns the login state, so the caller can choose between the profile and
     * sign-in.
     */
    fun onProfileButtonPressed(): Boolean {
        AnalyticsManager.logEvent("user did press profile button")
        return isLoggedIn
    }

    // wallet credit needs an account; the screen shows its intro otherwise
    fun checkWalletCreditEntry(): Boolean = isLoggedIn

    var currentScreenName: String? = null

    // the screen's counterpart of adding this view model as a process lifecycle observer
    fun onHostDestroyed() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    fun showLoading() {
        // Posts Idle to viewState.
        viewState.postValue(HomeState.Idle)
    }

    fun logSelectPickupLocation() {
        // The source property tells this event apart from other ways of opening the selection.
        val properties = HashMap<String, Any>()
        properties["source"] = "Select pickup location button"
        AnalyticsManager.logEventWithProperties("Open select dinner delivery", properties)
    }

    fun openSelectPickupLog() {
        AnalyticsManager.clearImpressions()
    }

    /**
     * Clears the in-memory user and session, resets the menu, pickup, payment and rewards
     * services, removes the stored session, account, user, subscription and payment-method
     * preferences, logs out of Intercom, and records the event.
     */
    fun logout3() {
        userProfileService.user = null
        userProfileService.clearSession()
        userProfileService.reset()
        lunchMenuService.resetMenu()
        lunchMenuService.clear()
        dinnerMenuService.resetMenu()
        dinnerMenuService.clear()
        pickupService.clear()
        paymentService.reset()
        rewardsService.reset()
        simplePreferences.remove(AppConstants.PREF_KEY_SESSION)
        simplePreferences.remove(AppConstants.PREF_KEY_ACCOUNT)
        simplePreferences.remove("user_info")
        simplePreferences.remove("user_subscription_state")
        simplePreferences.remove("default_payment_method")
        Intercom.client().logout()
        AnalyticsManager.logEvent("user failed to authenticate and will be logged out")
    }


    /**
     * The check is used up on the first call even when it returns false. For example, a first call
     * with no user returns false, and every later call also returns false. It also needs deep link
     * promos enabled and no pending deep link.
     */
    fun shouldShowDeepLinkPromo(): Boolean {
        val alreadyChecked = deepLinkChecked
        deepLinkChecked = true
        return !alreadyChecked && userProfileService.user != null && simplePreferences.isDeepLinkPromoEnabled() && (repository.deepLinkInfo.value == null)
    }


    /**
     * Depends on visibleTabs from the last successful load. It is true only when the intro was
     * never shown, DINE_IN is visible, and the app config enables the tutorial.
     */
    fun shouldShowDineInTutorial(): Boolean {
        val presented = simplePreferences.getBoolean("key_showed_dine_in_intro", false)
        if (!presented && visibleTabs.contains(HomeTab.DINE_IN) && repository.appConfig != null) {
            return repository.appConfig!!.isShouldEnableDineInTutorial
        } else {
            return false
        }
    }

    fun shouldShowFreeTrial(): Boolean {
        // True for a signed-in user eligible for an additional free trial while the free-trial
        // prompt preference is enabled.
        return userProfileService.getUser() != null && userProfileService.getUser()!!.is_eligible_for_additional_free_trial && simplePreferences.isFreeTrialPromptEnabled()
    }



    fun shouldShowRewardsIntro(): Boolean {
        // Shown once: a true result logs the event and stores the shown flag, so the next call
        // returns false. It also needs the config flag and rewards to be enabled.
        val shouldShow = !simplePreferences.getBoolean(
            "showed_reward_intro",
            false
        ) && repository.getAppConfig() != null && repository.getAppConfig()!!.isShouldShowRewardsIntro && dinnerMenuService.isRewardsEnabled()
        if (shouldShow) {
            AnalyticsManager.logEvent("Rewards Intro")
            simplePreferences.putBoolean("showed_reward_intro", true)
        }
        return shouldShow
    }

    fun triggerBrazePromo() {
        // Re-posts BRAZE_TRIGGER only after checkSmsConsent has set the pending flag.
        if (brazeTriggerPending) {
            promoModalState.postValue(Pair(PromoModalManager.PromoType.BRAZE_TRIGGER, null))
        }
    }

    /**
     * Builds the header on IO and posts a copy. Delivery and lunch show the deliver-to prefix plus
     * address_1, pickup shows the pick-up prefix plus the location's address_1, and other tabs
     * show a fixed title. In non-English locales the whole text is semibold; otherwise the prefix
     * and name are semibold and "to" is regular.
     */
    fun updateHeaderText(tab: HomeTab) {
        viewModelScope.launch(Dispatchers.IO) {
            var spannableBuilder: SpannableStringBuilder? = null
            when (tab) {
                HomeTab.DELIVERY, HomeTab.LUNCH -> {
                    if (dinnerMenuService.currentAddress() != null) {
                        val prefix = resources.getString(R.string.deliver_to)
                        val deliveryAddress = dinnerMenuService.currentAddress().address_1
                        val text = prefix + deliveryAddress
                        val builder = SpannableString(text)
                        if (LocaleManager.isNonEnglish()) {
                            PriceFormatter.applySemibold(builder, text, text)
                            spannableBuilder = SpannableStringBuilder(builder)
                        } else {
                            PriceFormatter.applySemibold(builder, text, "Deliver")
                            PriceFormatter.applyRegular(builder, text, "to")
                            PriceFormatter.applySemibold(builder, text, deliveryAddress)
                            spannableBuilder = SpannableStringBuilder(builder)
                        }
                    } else {
                        val text = resources.getString(R.string.txt_select_address)
                        spannableBuilder = SpannableStringBuilder(
                            PriceFormatter.semiboldText(
                                text, text
                            )
                        )
                    }
                }

                HomeTab.PICKUP -> {
                    // Without a selected location, or with a null address_1, the plain pick-up
                    // title is used.
                    if (pickupService.selectedLocation != null && pickupService.selectedLocation.address_1 != null) {
                        val prefixString = resources.getString(R.string.pick_up_from)
                        val restaurantName = pickupService.selectedLocation.address_1

                        // An empty address_1 shows the pickup-location-failed text instead of a
                        // prefixed name.
                        val fullText: String? = if (restaurantName.isNullOrEmpty()) {
                            resources.getString(R.string.txt_pickup_location_failed)
                        } else {
                            prefixString + restaurantName
                        }

                        val builder = SpannableString(fullText)

                        if (LocaleManager.isNonEnglish()) {
                            PriceFormatter.applySemibold(builder, fullText, fullText)
                            spannableBuilder = SpannableStringBuilder(builder)
                        } else {
                            PriceFormatter.applySemibold(builder, fullText, "PickUp")
                            PriceFormatter.applyRegular(builder, fullText, "to")
                            PriceFormatter.applySemibold(builder, fullText, restaurantName)
                            spannableBuilder = SpannableStringBuilder(builder)
                        }
                    } else {
                        val text = resources.getString(R.string.txt_pick_up)
                        spannableBuilder = SpannableStringBuilder(
                            PriceFormatter.semiboldText(
                                text, text
                            )
                        )
                    }
                }

                HomeTab.GROCERY -> {
                    // Grocery-only mode shows a fixed semibold grocery title. Otherwise the header
                    // shows the delivery address like the delivery tab, or asks the user to select
                    // an address.
                    if (groceryMenuService.isGroceryOnly()) {
                        val text = resources.getString(R.string.text_grocery)
                        spannableBuilder = SpannableStringBuilder(text)
                        spannableBuilder.setSpan(
                            ColorTextSpan(
                                "", TalmetecApplication.getInstance().semiboldTypeface
                            ), 0, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    } else if (dinnerMenuService.currentAddress() != null) {
                        val address = dinnerMenuService.currentAddress().address_1
                        val prefixText = resources.getString(R.string.deliver_to)
                        val text = prefixText + address
                        spannableBuilder = SpannableStringBuilder(text)
                        if (LocaleManager.isNonEnglish()) {
                            spannableBuilder.setSpan(
                                ColorTextSpan(
                                    "", TalmetecApplication.getInstance().semiboldTypeface
                                ), 0, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        } else {
                            // Fixed offsets style characters 0 to 7 semibold, 7 to 10 regular, and
                            // 10 onward semibold. For a prefix "Deliver to ", that is "Deliver",
                            // then " to", then the address. Other prefix lengths shift these
                            // boundaries.
                            spannableBuilder.setSpan(
                                ColorTextSpan(
                                    "", TalmetecApplication.getInstance().semiboldTypeface
                                ), 0, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            spannableBuilder.setSpan(
                                ColorTextSpan(
                                    "", TalmetecApplication.getInstance().regularTypeface
                                ), 7, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            spannableBuilder.setSpan(
                                ColorTextSpan(
                                    "", TalmetecApplication.getInstance().semiboldTypeface
                                ), 10, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    } else {
                        val text = resources.getString(R.string.txt_select_address)
                        spannableBuilder = SpannableStringBuilder(text)
                        spannableBuilder.setSpan(
                            ColorTextSpan(
                                "", TalmetecApplication.getInstance().semiboldTypeface
                            ), 0, spannableBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }

                HomeTab.DINE_IN -> {
                    val text = resources.getString(R.string.txt_dine_in)
                    spannableBuilder = SpannableStringBuilder(
                        PriceFormatter.semiboldText(
                            text, text
                        )
                    )
                }

                HomeTab.WALLET -> {
                    val text = resources.getString(R.string.txt_wallet_title)
                    spannableBuilder = SpannableStringBuilder(
                        PriceFormatter.semiboldText(
                            text, text
                        )
                    )
                }

                else -> {}
            }
            // Tabs that reach the empty else branch post nothing, so the previous header stays.
            spannableBuilder?.let { headerText.postValue(SpannableStringBuilder(it)) }
        }

    }

    fun selectTab(tab: HomeTab) {
        // The tab is stored before the header rebuild starts, so selectedTab is current even while
        // the text is still being built.
        this.selectedTab = tab
        updateHeaderText(tab)
    }

    fun getViewState(): MutableLiveData<HomeState> {
        return viewState
    }

    fun getPromoModalState(): MutableLiveData<Pair<PromoModalManager.PromoType, PromoModalManager.PromoModalAction?>> {
        return promoModalState
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForeground() {
        // Refreshes pickup and order updates on foreground only when pickup orders already exist.
        if (TalmetecApplication.getInstance().serviceManager.pickupService.orders.size > 0) {
            TalmetecApplication.getInstance().serviceManager.pickupService.refreshOrders(null)
            TalmetecApplication.getInstance().serviceManager.orderUpdatesService.refreshOrders(null)
        }
    }

    fun getVisibleTabs(): ArrayList<HomeTab> {
        // Returns the live list itself, not a copy, so it changes with each successful load.
        return visibleTabs
    }

    fun getRepository(): Repository {
        return repository
    }

    fun getResources(): Resources {
        return resources
    }

    fun isBrazeTriggerPending(): Boolean {
        return brazeTriggerPending
    }

    fun getAlertEvent(): SingleLiveEvent<AlertData> {
        return alertEvent
    }

    fun getUserProfileService(): UserProfileService {
        return userProfileService
    }

    fun getTabSelection(): SingleLiveEvent<HomeTab> {
        return tabSelection
    }

    fun getOrdersBadgeCount(): MutableLiveData<Int> {
        return ordersBadgeCount
    }

    fun getRefreshing(): SingleLiveEvent<Boolean> {
        return refreshing
    }

    fun getOrderEvent(): SingleLiveEvent<Order> {
        return orderEvent
    }

    fun getOrdersCount(): MutableLiveData<Int> {
        return ordersCount
    }

    /**
     * For a pickup order, returns the phone number of the first unique meal's restaurant. For
     * other orders, returns the driver's phone number. Returns null when there is no current order
     * or the needed restaurant or driver is missing.
     */
    val currentOrderPhone: String?
        get() {
            if (currentOrder != null) {
                if (currentOrder!!.getOrderType() === OrderType.PICKUP) {
                    if (currentOrder!!.uniqueMeals().isNotEmpty()) {
                        if (currentOrder!!.uniqueMeals()
                                .first().restaurant != null
                        ) {
                            return currentOrder!!.uniqueMeals()
                                .first().restaurant!!.phone_number
                        }
                    }
                } else {
                    if (currentOrder!!.deliveryAssignment?.getDriver() != null) {
                        return currentOrder!!.deliveryAssignment!!.getDriver()!!.phone_number
                    }
                }
            }
            return null
        }

    private fun checkSmsConsent() {
        // Only signed-in users are asked. Otherwise neither SMS_CONSENT_REQUEST nor BRAZE_TRIGGER
        // is posted, and the pending flag stays false.
        if (!userProfileService.isLoggedIn()) return

        val userId = userProfileService.user?.id!!

        smsConsentService.fetchConsent(userId)
            .then(ThrowableCallback<SmsConsentResponse?, Any?> { smsConsentResponse ->
                if (smsConsentResponse!!.shouldPromptSMSConsent()) {
                    val modalDetails = smsConsentResponse.getModalDetails()
                    modalDetails?.fromHome = true
                    promoModalState.postValue(
                        Pair(PromoModalManager.PromoType.SMS_CONSENT_REQUEST, modalDetails)
                    )
                } else {
                    // No prompt needed, or a failed fetch, posts BRAZE_TRIGGER and marks it
                    // pending so triggerBrazePromo can repeat it later.
                    brazeTriggerPending = true
                    promoModalState.postValue(
                        Pair(PromoModalManager.PromoType.BRAZE_TRIGGER, null)
                    )
                }
                null
            })
            .fail(ThrowableCallback<VolleyError?, Any?> { error ->
                brazeTriggerPending = true
                promoModalState.postValue(
                    Pair(PromoModalManager.PromoType.BRAZE_TRIGGER, null)
                )
                error!!.printStackTrace()

                null
            })
    }

    /** A restaurant picked for a menu type's list (type, restaurant): that list selects it and clears it. */
    val pendingRestaurantSelection = MutableLiveData<Pair<MenuType, Restaurant>?>()

    private var onDemandTabPaused = false

    /** The delivery list marks the on-demand tab running again when it resumes. */
    fun setOnDemandTabPaused(paused: Boolean) {
        onDemandTabPaused = paused
    }

    private val orderCompletedEvent = SingleLiveEvent<Boolean>()

    /** Checkout went back home after an order went through. */
    fun getOrderCompletedEvent(): SingleLiveEvent<Boolean> = orderCompletedEvent
}
