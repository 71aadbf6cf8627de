/*
 * Backs the checkout screen. When built, it pulls the menu, profile and checkout services from the
 * application's service manager, then receives its repository and preferences by injection. The
 * screen sets menuType (and isDelivery) first, because menuType picks the cart that
 * BaseMenuService.getMenuService returns for the analytics and discount scans. The savings banner
 * compares two quotes of the same order, one priced with membership and one without, and writes a
 * state into the banner view. Its click and a finished membership load reach the screen as
 * one-shot live events. Restaurant coupons load on an IO coroutine into a state live data, and
 * placing an order fans out to Intercom, Branch, Optimizely and the analytics manager.
 */
package com.talmetec.talmetec.fragment.checkout

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.api.UrlEndpointProvider
import com.talmetec.talmetec.api.promise.Promise
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.model.discount.Discount
import com.talmetec.talmetec.model.membership.Membership
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.network.services.CouponService
import com.talmetec.talmetec.pagelist.coupon.CouponDataSourceHelper
import com.talmetec.talmetec.service.BaseMenuService
import com.talmetec.talmetec.service.CheckoutService
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.service.LunchMenuService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.service.optimizely.OptimizelyService
import com.talmetec.talmetec.service.optimizely.helpers.OptimizelyCheckoutHelper
import com.talmetec.talmetec.util.TalmetecLiveData
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.view.checkout.SubTotalView
import com.talmetec.talmetec.view.promoV1.CheckoutSavingsBannerView
import com.talmetec.talmetec.view.promoV1.CheckoutSavingsBannerView.PromoBannerState
import com.talmetec.talmetec.viewmodel.BaseViewModel
import com.talmetec.talmetec.viewmodel.livedata.StateLiveData
import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

class CheckoutViewModel(application: Application) : BaseViewModel(application) {
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var utilityHelper: SimplePreferences
    private val dinnerMenuService: DinnerMenuService
    private val userProfileService: UserProfileService
    private val lunchMenuService: LunchMenuService
    private val checkoutService: CheckoutService
    private val serviceRegionManager: ServiceRegionManager
    private val couponService: CouponService
    /**
     * Fired by the banner's click listener set in showSavingsBanner; the screen reads it as
     * getShowPlusMembershipEvent.
     */
    val savingsBannerClickEvent = TalmetecLiveData<Void?>()
    /**
     * Fired after every successful membership load, whether or not a Plus membership was found;
     * the screen reads it as getRefreshSubTotalEvent.
     */
    val membershipLoadedEvent = TalmetecLiveData<Void?>()
    /**
     * Only forwarded to AnalyticsManager.logOrderEvent when an order is placed.
     */
    var isDelivery = false
    /**
     * Selects the cart service for the cart scans and analytics calls below, so it must be set
     * before they run; ON_DEMAND until the screen changes it.
     */
    var menuType: MenuType = MenuType.ON_DEMAND
    // The checkout's order (an order reopened from the history) and whether it is being ordered again.
    private var order: Order? = null
    private var reorder = false
    /**
     * Filled from a background thread, so it is written with postSuccess and postError rather than
     * set directly.
     */
    val restaurantCouponList: StateLiveData<CouponList> = StateLiveData<CouponList>()
    private val couponDataSourceHelper = CouponDataSourceHelper()

    /**
     * The services are read before inject(this), so the lateinit repository and utilityHelper must
     * not be touched earlier in this block. Each new view model also activates the promo
     * experiment again and reports a checkout page landing to Optimizely.
     */
    init {
        dinnerMenuService = talmetecApplication.serviceManager.dinnerMenuService
        userProfileService = talmetecApplication.serviceManager.userProfileService
        lunchMenuService = talmetecApplication.serviceManager.lunchMenuService
        checkoutService = talmetecApplication.serviceManager.checkoutService
        serviceRegionManager = talmetecApplication.appComponent.provideServiceRegionManager()
        // A Retrofit implementation of the coupon API, built from the base class's retrofit()
        // instance.
        couponService = retrofit().create(CouponService::class.java)

        talmetecApplication.appComponent.inject(this)

        //Optimizely
        OptimizelyService.activate("promo_revamp_v1")
        OptimizelyCheckoutHelper.userLandedOnCheckoutPage()
    }

    /**
     * Pushes the last order to the Intercom user profile and records a purchase with Branch. The
     * order type becomes a URL segment: an order of type LUNCH with id 42 gives the base endpoint
     * plus backend/by-route/orders/42, and a null or unlisted type gives on-demand. The purchase
     * date is the current device time in US locale as month/day hour:minute, not the order's own
     * time.
     */
    private fun trackLastOrder(order: Order) {
        val dateFormat = SimpleDateFormat(
            "MM/dd HH:mm", Locale.US
        )
        val orderType =
            if (order.orderType != null) {
                when (order.orderType) {
                    OrderType.PICKUP -> "pickup"
                    OrderType.DINE_IN -> "dine_in"
                    OrderType.PREORDER -> "preorder"
                    OrderType.LUNCH -> "by-route"
                    else -> "on-demand"
                }
            } else {
                "on-demand"
            }
        val userAttributes = UserAttributes.Builder().withCustomAttribute(
            "Last Order", "${UrlEndpointProvider.getBaseEndpoint()}backend/$orderType/orders/${order.id}"
        ).withCustomAttribute(
            "Last Order Delivery Time", order.deliveryTimeString()
        ).withCustomAttribute(
            "Last Purchase Date", dateFormat.format(Date())
        ).build()
        Intercom.client().updateUser(userAttributes)
        Branch.getAutoInstance(talmetecApplication).userCompletedAction("performed_purchase")
    }

    // Returns the amount still needed to reach the lowest discount minimum and that discount's value.
    private fun getLowestMinimumDiscountAmounts(
        order: Order,
        isMemberPricing: Boolean
    ): FloatArray {
        // Scans the discounts of each added meal's restaurant for the smallest positive minimum
        // spend, skipping free-delivery discounts. While lowestMinimumDiscountValue is still 0,
        // the first qualifying discount is taken whatever its member-only flag. After that, a
        // discount replaces it only if its minimum is lower and its member-only flag matches
        // isMemberPricing.
        var lowestMinimumDiscount: Discount? = null
        var lowestMinimumDiscountValue = 0.0.toFloat()
        val cartService = BaseMenuService.getMenuService(menuType)
        val meals = cartService.addedMeals
        for (meal in meals) {
            val restaurant = meal.restaurant ?: continue
            if (restaurant.discounts.isEmpty()) {
                continue
            }
            if (lowestMinimumDiscount != null) {
                lowestMinimumDiscountValue = lowestMinimumDiscount.minimumPrice
            }
            for (discount in restaurant.discounts) {
                val minimum = discount.minimumPrice
                if (minimum > 0 && !discount.isFreeDelivery && (lowestMinimumDiscountValue == 0f || (minimum).toFloat() < lowestMinimumDiscountValue
                            && (isMemberPricing && discount.isIs_member_only || (!isMemberPricing && !discount.isIs_member_only)))
                ) {
                    lowestMinimumDiscount = discount
                    lowestMinimumDiscountValue = minimum.toFloat()
                }
            }
        }
        var amountAdditionalNeeded = 0.0.toFloat()
        var discountAmount = 0.0.toFloat()
        // A fixed deduction amount wins over a ratio. A ratio is applied to the minimum itself, so
        // minimum 30 with ratio 0.1 gives a discount of 3.
        if (lowestMinimumDiscount != null) {
            val min = lowestMinimumDiscount.minimumPrice.toFloat()
            val subtotal = order.getAmountWithName("subtotal").toFloat()
            // A value that doesn't parse as a float is only logged, leaving discountAmount at 0,
            // so the method returns zeros.
            try {
                if (!TextUtils.isEmpty(lowestMinimumDiscount.get_deduction_amount())) {
                    discountAmount =
                        lowestMinimumDiscount.get_deduction_amount()?.toFloat() ?: 0.0.toFloat()
                } else if (!TextUtils.isEmpty(lowestMinimumDiscount.get_deduction_ratio())) {
                    val deductionRatio =
                        lowestMinimumDiscount.get_deduction_ratio()?.toFloat() ?: 0.0.toFloat()
                    discountAmount = deductionRatio * min
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // The pair is [amount still to spend, discount]: minimum 30, subtotal 22.5 and
            // discount 5 give [7.5, 5]. Once the subtotal reaches the minimum, or the discount is
            // 0, both entries are 0.
            if (discountAmount > 0f && min > subtotal) {
                amountAdditionalNeeded = min - subtotal
                return floatArrayOf(amountAdditionalNeeded, discountAmount)
            }
        }
        return floatArrayOf(0.0.toFloat(), 0.0.toFloat())
    }

    /**
     * Raises the shared isRefreshOrdersCount flag in the repository after an order goes through.
     */
    private fun refreshOrdersCount() {
        repository.isRefreshOrdersCount.value = true
    }

    private fun trackOrderEvent(order: Order, eventName: String?) {
        AnalyticsManager.logOrderEvent(order, isDelivery, eventName)
    }

    /**
     * Sends one event with the cart type and the ids and names of the cart's restaurants, leaving
     * out null ids and names, so the two lists can differ in length. For on-demand carts a second
     * event reports whether the dinner cart holds a meal without an image.
     */
    fun trackCheckoutPageViewed() {
        val properties: MutableMap<String, Any?> = HashMap()
        val cartService = BaseMenuService.getMenuService(menuType)
        val restaurants = cartService.restaurants
        val restaurantIds: MutableList<String?> = ArrayList()
        val restaurantNames: MutableList<String> = ArrayList()
        for (restaurant in restaurants) {
            restaurant.id?.let { restaurantIds.add(it) }
            restaurant.name?.let { restaurantNames.add(it) }
        }
        properties["cart type"] = BaseMenuService.getCartType(menuType)
        properties["restaurant_ids"] = restaurantIds
        properties["restaurant_names"] = restaurantNames
        AnalyticsManager.trackEvent("Checkout page viewed", properties)
        if (menuType == MenuType.ON_DEMAND) {
            val mealWithoutImage: MutableMap<String, Any> = HashMap()
            mealWithoutImage["without image"] = dinnerMenuService.hasMealWithoutImage()
            AnalyticsManager.trackEvent(
                "if order placed with meal without image",
                mealWithoutImage
            )
        }
    }

    /**
     * Registers the current user's id with the checkout service; does nothing when no user is
     * signed in.
     */
    fun identifyUser() {
        if (userProfileService.currentUser != null) {
            val user = userProfileService.currentUser
            checkoutService.registerUser(user!!.id)
        }
    }

    /**
     * Returns null without loading when the user isn't logged in, so callers must handle a null
     * promise. Otherwise the first membership whose lower-cased name contains "talmetec plus" sets
     * the profile's distance to its free-delivery minimum. membershipLoadedEvent fires after the
     * scan even when nothing matched, and a failed load is only logged through FetchErrorHandler.
     */
    fun fetchMemberships(): Promise? {
        return if (!userProfileService.isLoggedIn()) null else userProfileService.loadMemberships(false)
            .then(ThrowableCallback<ArrayList<Membership>, Void> { result: ArrayList<Membership> ->
                for (membership in result) {
                    if (membership.name != null) {
                        if (membership.name?.lowercase(Locale.getDefault())
                                ?.contains("talmetec plus") == true
                        ) {
                            userProfileService.setDistance(membership.freeDeliveryMinimum)
                            break
                        }
                    }
                }
                membershipLoadedEvent.call()
                null
            }).fail(FetchErrorHandler)
    }

    /**
     * Sums the member deductions of the with-membership quote when membership lowers the total, or
     * when the user is already a member whose plain quote shows savings; otherwise returns 0.
     * Totals of 25.00 without and 22.00 with, and member deductions of 2.00 and 1.00, give 3.00. A
     * member deduction with a null amountApplied throws.
     */
    fun getMemberDiscountSavings(
        withoutMembershipOrder: Order,
        withMembershipOrder: Order
    ): Float {
        if (withoutMembershipOrder.getAmountWithName("total") > withMembershipOrder.getAmountWithName(
                "total"
            ) || (userProfileService.isMember() && withoutMembershipOrder.savedAmount > 0)
        ) {
            var memberDiscountSaving = 0.0.toFloat()
            for (amountDeduction in withMembershipOrder.amountDeductions) {
                if (amountDeduction.isMemberDiscount()) {
                    memberDiscountSaving += amountDeduction.amountApplied!!.toFloat()
                }
            }
            return memberDiscountSaving
        }
        return 0.0.toFloat()
    }

    /**
     * Chooses one banner state and its amounts from the two quotes and hands them to the view with
     * a click listener. The branches are tried in this order: membership unlocking more than free
     * delivery, a member's next spend threshold, non-member savings already applied, a spend
     * threshold from regular discounts, member free delivery, then NONE.
     */
    fun showSavingsBanner(
        withoutMembershipOrder: Order,
        withMembershipOrder: Order,
        savingsBannerView: CheckoutSavingsBannerView
    ): Boolean {
        //use different structure order object according to current member status
        var regularOrder = withoutMembershipOrder
        if (userProfileService.isMember()) {
            regularOrder = withMembershipOrder
        }
        //get member free del savings/fee - if non member, there will be no member free del entry, so member del fee will be 0.0
        var memberFreeDeliverySavings = 0.0.toFloat()
        // Only the first member free-delivery deduction is counted.
        for (amountDeduction in regularOrder.amountDeductions) {
            if (amountDeduction != null && amountDeduction.isFreeDelivery && amountDeduction.isMemberDiscount()) {
                memberFreeDeliverySavings += amountDeduction.amountApplied!!.toFloat()
                break
            }
        }
        //calculate all member discount savings
        var allMemberFreeDeliverySavings = 0.0.toFloat()
        // Adds every member deduction in the with-membership quote, free delivery included. Free
        // delivery of 3.99 plus 2.00 off gives 5.99, which beats the 3.99 counted above and sets
        // memberSignupSavings.
        for (amountDeduction in withMembershipOrder.amountDeductions) {
            if (amountDeduction != null && amountDeduction.isMemberDiscount()) {
                allMemberFreeDeliverySavings += amountDeduction.amountApplied!!.toFloat()
            }
        }
        //member signup unlocks more savings than the member free delivery alone
        val memberSignupSavings = allMemberFreeDeliverySavings > memberFreeDeliverySavings
        //check for free delivery that does not come from member savings
        var freeDelFake = false
        // Any free delivery from a non-member source turns memberSavingsFreeDelivery off below.
        for (amountDeduction in regularOrder.amountDeductions) {
            if (amountDeduction != null && amountDeduction.isFreeDelivery && !amountDeduction.isMemberDiscount()) {
                freeDelFake = true
                break
            }
        }
        //check if member delivery fee is saved
        val memberSavingsFreeDelivery =
            allMemberFreeDeliverySavings > 0.0.toFloat() && !freeDelFake
        // check non member savings
        var nonMemberSavings = 0.0.toFloat()
        for (amountDeduction in regularOrder.amountDeductions) {
            if (amountDeduction != null && amountDeduction.isNonMemberDiscount()) {
                nonMemberSavings += amountDeduction.amountApplied!!.toFloat()
            }
        }
        // Non-members keep zeros here, so the member spend branch can't fire for them.
        var memberDiffs = floatArrayOf(0.0.toFloat(), 0.0.toFloat())
        if (userProfileService.isMember()) {
            memberDiffs = getLowestMinimumDiscountAmounts(withMembershipOrder, true)
        }
        // Always computed with non-member pricing; for members it runs on the with-membership
        // quote.
        val nonMemberDiffs = getLowestMinimumDiscountAmounts(regularOrder, false)
        // True when the with-membership quote has no member deduction other than free delivery.
        // That keeps a delivery-only benefit out of the first branch and leaves it to the
        // memberSavingsFreeDelivery branch.
        val onlyHasMemberOnly = withMembershipOrder.amountDeductions.none { it.isMemberDiscount() && !it.isFreeDelivery }
        var state: PromoBannerState
        var savingAmount = 0.0.toFloat()
        var diffAmount = 0.0.toFloat()
        // A non-member whose with-membership quote has 3.99 free delivery and a 2.00 member
        // discount lands here as NON_MEMBER_LEARN_MORE with 5.99.
        if (memberSignupSavings && !onlyHasMemberOnly) {
            if (userProfileService.isMember()) {
                state = PromoBannerState.MEMBER_SAVED
                savingAmount = allMemberFreeDeliverySavings
            } else {
                state = PromoBannerState.NON_MEMBER_LEARN_MORE
                savingAmount = allMemberFreeDeliverySavings
            }
        } else if (userProfileService.isMember() && memberDiffs[1] > 0.0f) {
            state = PromoBannerState.MEMBER_SPEND_X
            savingAmount = memberDiffs[1]
            diffAmount = memberDiffs[0]
        } else if (nonMemberSavings > 0.0f) {
            state = PromoBannerState.NON_MEMBER_SAVED
            savingAmount = nonMemberSavings
        } else if (nonMemberDiffs[1] > 0.0f) {
            if (userProfileService.isMember()) {
                state = PromoBannerState.MEMBER_SPEND_X
                savingAmount = nonMemberDiffs[1]
                diffAmount = nonMemberDiffs[0]
            } else {
                state = PromoBannerState.NON_MEMBER_SPEND_X
                savingAmount = nonMemberDiffs[1]
                diffAmount = nonMemberDiffs[0]
            }

        } else if (memberSavingsFreeDelivery) {
            if (userProfileService.isMember()) {
                state = PromoBannerState.MEMBER_SAVED
                savingAmount = allMemberFreeDeliverySavings
            } else {
                state = PromoBannerState.NON_MEMBER_LEARN_MORE
                savingAmount = allMemberFreeDeliverySavings
            }
        } else {
            state = PromoBannerState.NONE
        }
        savingsBannerView.setBannerState(
            state, savingAmount, diffAmount,
            View.OnClickListener {
                savingsBannerClickEvent.call()
            })
        // The result only says whether membership brings savings, not which state was shown. It
        // can be true while NON_MEMBER_SAVED or a spend state is displayed.
        return memberSignupSavings || memberSavingsFreeDelivery
    }

    /**
     * Exceptions from the load, network failures included, are posted to restaurantCouponList as
     * an error; the work is cancelled with the view model.
     */
    fun requestRestaurantCouponList(restaurantIds: List<String>) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            restaurantCouponList.postError(throwable)
        }
        viewModelScope.launch(Dispatchers.IO.plus(handler)) {
            loadRestaurantCoupons(restaurantIds)
        }
    }

    /**
     * Returns without posting anything when there is no user or user id, so restaurantCouponList
     * keeps whatever state it had.
     */
    private suspend fun loadRestaurantCoupons(restaurantIds: List<String>) {

        val member = TalmetecApplication.getInstance().serviceManager.userProfileService.currentUser
            ?: return
        val memberId = member.id ?: return
        val localeString = LocaleManager.getLocaleString()

        // Suspends on the coupon API with the locale string, the user id and the restaurant ids;
        // the helper turns the response into a CouponList before posting.
        val couponListBaseResponse = couponService.couponInRestaurant(
            localeString,
            memberId, restaurantIds
        )

        restaurantCouponList.postSuccess(couponDataSourceHelper.processData((couponListBaseResponse)))
    }

    /**
     * Runs on viewModelScope, so it stops if the view model is cleared. onSuccess gets the address
     * the region manager returns and is skipped when that is null.
     */
    internal fun updateAddress(deliveryAddress: Address, onSuccess: (Address) -> Unit) {
        viewModelScope.launch {
            serviceRegionManager.updateAddress(deliveryAddress)?.let {
                onSuccess(it)
            }
        }
    }

    /**
     * Sends the order-placed analytics: one JSON event for the whole order, then per-meal, tip,
     * pickup note, completion, Optimizely and lunch stop events.
     */
    fun trackOrderPlaced(
        subTotalView: SubTotalView,
        pickupNote: String,
        note: String?,
        order: Order,
        coupon: Coupon?,
        selectedTime: String?
    ) {
        val mealNames: MutableList<String?> = ArrayList()
        val mealChineseNames: MutableList<String?> = ArrayList()
        val restaurantChineseNames: MutableList<String?> = ArrayList()
        val restaurantNames: MutableList<String?> = ArrayList()
        val isDinner = dinnerMenuService.isScheduled()
        val cartService = BaseMenuService.getMenuService(menuType)
        // On-demand counts as preorder when the dinner menu is scheduled; menu types not listed
        // keep ondemand.
        var orderType = "ondemand"
        when (menuType) {
            MenuType.ON_DEMAND -> if (isDinner) {
                orderType = "preorder"
            }
            MenuType.PICKUP -> orderType = "pickup"
            MenuType.DINE_IN -> orderType = "dine-in"
            MenuType.LUNCH -> orderType = "shuttle"
            else -> {}
        }
        val meals = cartService.addedMeals
        // Set once any cart restaurant has a delivery group with a cutoff time.
        var isContainRestaurantWithCutOffTime = false
        for (meal in meals) {
            mealNames.add(meal.name)
            mealChineseNames.add(meal.foreignName)
            val restaurant = meal.restaurant
            if (restaurant != null) {
                restaurantChineseNames.add(restaurant.name)
                restaurantNames.add(restaurant.foreignName)
                if (!isContainRestaurantWithCutOffTime && restaurant.deliveryGroup != null && !TextUtils.isEmpty(
                        restaurant.deliveryGroup.cutoff_time
                    )
                ) {
                    isContainRestaurantWithCutOffTime = true
                }
            }
        }
        // A JSONException skips the Order Placed event and the charge tracking in the same block,
        // but the events after it still go out.
        try {
            val properties = JSONObject()
            properties.put("Meal Names", mealNames)
            properties.put("Meal Chinese Names", mealChineseNames)
            properties.put("Restaurant Chinese Names", restaurantChineseNames)
            properties.put("Restaurant Names", restaurantNames)
            properties.put("OrderNumber", order.number)
            properties.put("Total", subTotalView.getTotal())
            properties.put("containRestaurantWithCutOffTime", isContainRestaurantWithCutOffTime)
            if (menuType == MenuType.GROCERY) {
                properties.put("isGrocery", "true")
            }
            if (menuType == MenuType.ON_DEMAND) {
                if (isDinner) {
                    properties.put("Dinner", "true")
                } else {
                    properties.put("Preorder", "true")
                }
            }
            properties.put("Order Type", orderType)
            // Records the view's total as a charge on the analytics people profile.
            AnalyticsManager.getInstance().getPeople().trackCharge(
                subTotalView.getTotal().toDouble(), null
            )
            // Redemption is judged by the order's coupon, while title and id come from the coupon
            // argument and are left out when it is null. A null coupon id is sent as an empty
            // string.
            if (order.whichCouponUse() != null) {
                properties.put("coupon redeemed", true)
                if (coupon != null) {
                    properties.put("coupon title", coupon.restaurantName + "-" + coupon.name)
                    properties.put("coupon id", if (coupon.id != null) coupon.id else "")
                }
            } else {
                properties.put("coupon redeemed", false)
            }
            // The selected time gets a # prefix, so 18:30 becomes #18:30, and a null time becomes
            // #null.
            properties.put("selectedTime", "#$selectedTime")
            AnalyticsManager.trackJsonEvent("Order Placed", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // One restaurant event and one meal event are sent per added meal, so a restaurant with
        // three meals is logged three times.
        for (meal in cartService.addedMeals) {
            val restaurantProperties: MutableMap<String, Any?> = HashMap()
            val restaurant = meal.restaurant
            if (restaurant != null) {
                restaurantProperties["name"] = restaurant.name
            }
            if (menuType == MenuType.ON_DEMAND) {
                restaurantProperties["Dinner"] = "true"
            }
            AnalyticsManager.trackEvent("Restaurant log", restaurantProperties)
            val mealProperties: MutableMap<String, Any> = HashMap()
            mealProperties["name"] = meal.name + " " + meal.foreignName
            if (menuType == MenuType.ON_DEMAND) {
                mealProperties["Dinner"] = "true"
            }
            AnalyticsManager.trackEvent("Purchased meal", mealProperties)
        }
        val tipsProperties: MutableMap<String, Any> = HashMap()
        tipsProperties["tip"] = subTotalView.getTips().toString()
        if (menuType == MenuType.ON_DEMAND) {
            tipsProperties["Dinner"] = "true"
        }
        AnalyticsManager.trackEvent("Tips", tipsProperties)
        // Fires only when the note changed, ignoring case, and reports whether the pickup note is
        // now empty.
        if (!pickupNote.equals(note, ignoreCase = true)) {
            AnalyticsManager.trackPickupNoteChanged(pickupNote.isEmpty())
        }
        AnalyticsManager.trackOrderCompleted()
        // Optimizely only hears about orders with a positive subtotal.
        if (subTotalView.getSubtotal() > 0) {
            OptimizelyCheckoutHelper.userDidPlaceOrder(menuType, subTotalView.getSubtotal())
        }
        // Lunch orders always log a stop event, with no name when no stop is selected.
        if (menuType == MenuType.LUNCH) {
            val lunchRestaurantProperties: MutableMap<String, Any> = HashMap()
            if (lunchMenuService.selectedStop != null) {
                val stop = lunchMenuService.selectedStop!!
                lunchRestaurantProperties["name"] = stop.name
            }
            AnalyticsManager.trackEvent("Stop Log", lunchRestaurantProperties)
        }
    }

    /**
     * Runs the Intercom and Branch update, raises the order count refresh flag, then logs the
     * order event.
     */
    fun onOrderPlaced(order: Order, eventName: String?) {
        trackLastOrder(order)
        refreshOrdersCount()
        trackOrderEvent(order, eventName)
    }

    companion object

    // The checkout screen reads these members under its own names.
    fun getShowPlusMembershipEvent() = savingsBannerClickEvent

    fun getRefreshSubTotalEvent() = membershipLoadedEvent

    fun getCouponListState() = restaurantCouponList

    /**
     * Returns null when logged out, as fetchMemberships does.
     */
    fun refreshPlusBenefits() = fetchMemberships()

    /** No savings (and no banner) until both quotes are in. */
    fun calculatePlusSavings(withoutMembershipOrder: Order?, withMembershipOrder: Order?): Float =
        if (withoutMembershipOrder == null || withMembershipOrder == null) 0f
        else getMemberDiscountSavings(withoutMembershipOrder, withMembershipOrder)

    /**
     * Leaves the banner view untouched and returns false until both quotes are present.
     */
    fun setupSavingsBanner(withoutMembershipOrder: Order?, withMembershipOrder: Order?, savingsBannerView: CheckoutSavingsBannerView): Boolean =
        if (withoutMembershipOrder == null || withMembershipOrder == null) false
        else showSavingsBanner(withoutMembershipOrder, withMembershipOrder, savingsBannerView)

    /**
     * Kept, together with reorder, until clearCheckoutState resets them.
     */
    fun setOrder(order: Order?) {
        this.order = order
    }

    fun setReorder(reorder: Boolean) {
        this.reorder = reorder
    }

    /**
     * The promo code is forwarded as the event name to AnalyticsManager.logOrderEvent.
     */
    fun trackPurchase(order: Order, promoCode: String?) = onOrderPlaced(order, promoCode)

    fun trackCheckoutCompleted(subTotalView: SubTotalView, pickupNote: String, note: String?, order: Order, coupon: Coupon?, selectedTime: String?) =
        trackOrderPlaced(subTotalView, pickupNote, note, order, coupon, selectedTime)

    /** The order went through: the reopened order and the reorder flag are done with. */
    fun clearCheckoutState() {
        order = null
        reorder = false
    }

    /** The purchase, for the analytics, as the Plus payment logs its own. */
    fun logPurchase() = AnalyticsManager.trackPurchase(javaClass.name)

    /** The coupons usable at the restaurants of the cart. */
    fun loadCoupons() {
        // Restaurants without an id are dropped; an empty list still reaches the coupon request.
        requestRestaurantCouponList(BaseMenuService.getMenuService(menuType).restaurants.mapNotNull { it.id })
    }
}
