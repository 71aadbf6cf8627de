/*
 * Runs the checkout screen for every menu type: it builds the cart list, prices it through server
 * quotes and places the order. Opening the screen loads delivery times or checks the stop or
 * address, then updates the service region, applies any automatic promo and quotes the cart twice,
 * the two calls differing only in one flag, to fill the summary and the Plus savings notice.
 * Pressing Place order checks the payment method, may offer Talmetec Plus first, saves an unsaved
 * address and then creates the real order. Finished payments end in handleOrderPaid, while Stripe
 * confirmations are parked and resolved in onActivityResult. The flags placeOrderInProgress,
 * placeOrderPending and paymentLoadingFinished together decide when the shared loading indicator
 * hides and whether a second submission is ignored.
 */
package com.talmetec.talmetec.fragment.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.AppFlags
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.api.promise.Callback
import com.talmetec.talmetec.api.promise.Promise
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.base.TalmetecBaseFragment
import com.talmetec.talmetec.fragment.talmetecPlus.TalmetecPlusBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.meal.MealCustomizationDialogFragment
import com.talmetec.talmetec.fragment.promo.MultiUsagePromoCodeDialogFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.couponchoosing.CouponChoosingDialogFragment
import com.talmetec.talmetec.dialogFragments.socialShare.MainShareDialogFragment as SocialShareDialogFragment
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.AnalyticsManager as OrderSuccessTracker
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.order.CodifiedError
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.reward.RewardOffer
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.service.BaseMenuService
import com.talmetec.talmetec.service.CheckoutService
import com.talmetec.talmetec.service.DeviceTypeHelper
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.GroceryMenuService
import com.talmetec.talmetec.service.LunchMenuService
import com.talmetec.talmetec.service.PromoService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.service.optimizely.OptimizelyService
import com.talmetec.talmetec.service.optimizely.helpers.OptimizelyCheckoutHelper
import com.talmetec.talmetec.util.DateUtils2 as DateUtils
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.RoundedCornersTransformation
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.dpToPx
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.ktExt.visible
import com.talmetec.talmetec.view.checkout.CheckoutRewardItemView
import com.talmetec.talmetec.view.checkout.DinnerPickupTime
import com.talmetec.talmetec.view.checkout.MealItem
import com.talmetec.talmetec.view.checkout.MealItemRestaurantNameView
import com.talmetec.talmetec.view.checkout.PaymentMethodView
import com.talmetec.talmetec.view.checkout.PromoCodeView
import com.talmetec.talmetec.viewmodel.livedata.StateData
import com.talmetec.talmetec.viewmodel.socialShare.SocialShareViewModel
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult
import com.stripe.android.Stripe
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.DialogBuilder
import unnamed.FragmentCheckoutBinding
import unnamed.GlideOptions
import unnamed.InfoDialogBuilder

/**
 * Fragment that serves as the payment view's loading listener and as the listener for reward item
 * removal in the cart list; which cart, address and stop it works on depends on menuType.
 */
class CheckoutFragment : TalmetecBaseFragment(R.layout.fragment_checkout),
    PaymentMethodView.OnPaymentLoadingListener, CheckoutRewardItemView.OnCheckoutRewardItemViewListener {
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var simplePreferences: SimplePreferences

    /**
     * Bound to the fragment's view, so every binding access here assumes the view exists;
     * callbacks that can arrive late check isAdded before using it.
     */
    private val binding by viewBinding(FragmentCheckoutBinding::bind)
    private val args: CheckoutFragmentArgs by navArgs()
    /**
     * Starts as ON_DEMAND and is replaced by the navigation argument in onCreate, before any view
     * code runs.
     */
    private var menuType: MenuType = MenuType.ON_DEMAND
    /**
     * Set when an order submission starts and cleared by setPlaceOrderEnabled(true),
     * handleOrderPaid and onResume; while set, didPressPlaceOrderButton returns at once, so a
     * second tap cannot create a second order.
     */
    private var placeOrderInProgress: Boolean = false
    /**
     * True once the latest quote has settled, whether it succeeded or failed;
     * onPaymentLoadingFinished and the quote callbacks hide the loading indicator only when this
     * and paymentLoadingFinished are both true.
     */
    private var placeOrderPending: Boolean = false
    /**
     * These services are read from the application singleton when the fragment object is
     * constructed, so the application must be set up before the fragment is created.
     */
    private val userProfileService: UserProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
    private val dinnerMenuService: DinnerMenuService = TalmetecApplication.getInstance().serviceManager.dinnerMenuService
    private val groceryMenuService: GroceryMenuService = TalmetecApplication.getInstance().serviceManager.groceryMenuService
    private val checkoutService: CheckoutService = TalmetecApplication.getInstance().serviceManager.checkoutService
    private val loadingService: AlertService = TalmetecApplication.getInstance().serviceManager.alertService
    private val lunchMenuService: LunchMenuService = TalmetecApplication.getInstance().serviceManager.lunchMenuService
    private val promoService: PromoService = TalmetecApplication.getInstance().serviceManager.promoService
    /**
     * Used only when an unsaved delivery address has to be stored before an order can refer to it.
     */
    private val serviceRegionManager = TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()
    /**
     * Fragment-scoped view model; the overridden viewModel property at the end of the class
     * returns this same instance.
     */
    private val checkoutViewModel: CheckoutViewModel by viewModels()

    /**
     * Shared with the hosting activity so home can react to a finished order or a requested
     * restaurant after this screen leaves.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Set once by the payment method view; until then a finished quote leaves the loading
     * indicator up.
     */
    private var paymentLoadingFinished: Boolean = false
    /**
     * Last quote shown in the summary; buildMealList uses its unique meals, and each MealItem
     * receives it, when the list is rebuilt without reCheck.
     */
    private var currentOrder: Order? = null
    /**
     * Order whose Stripe payment still needs confirming; onActivityResult completes or cancels it
     * once Stripe reports the outcome.
     */
    private var pendingPaymentOrder: Order? = null

    /**
     * Incentive code from the app config, set only while the promo service still asks for the
     * new-customer promo; it takes precedence over a deeplink code in validateDeliveryRegion.
     */
    private var newCustomerPromoCode: String? = null
    /**
     * Created lazily from the payment service the first time a subscription or order needs it,
     * then reused for payment results.
     */
    private var stripe: Stripe? = null
    /**
     * Note text returned by the latest quote, passed on to the completion tracking once the order
     * is paid.
     */
    private var noteContent: String? = null
    /**
     * Non-member savings from the latest quote; reset to 0 before each quote and after the Plus
     * sheet is answered, and read in continueToPayment to decide whether to offer Plus.
     */
    private var plusSavings: Float = 0F

    // True when checkout was opened for a reorder.
    private var isReorder = false

    /**
     * Reacts to the delivery-time picker: a non-empty load continues into validateDeliveryRegion,
     * which quotes the cart, and an empty load ends the checkout with an error dialog.
     */
    private val dinnerPickupTimeListener = object : DinnerPickupTime.OnDinnerPickupTimeListener {
        override fun onShowPreorderBottomDialog(preOrderDialog: DialogFragment) {
            activity?.let {
                preOrderDialog.show(it.supportFragmentManager, "Preorder selection")
            }
        }

        // Called after every delivery-time load, including the reloads done when a meal is
        // removed, so each non-empty load re-runs region validation and the quotes.
        override fun onLoadFinishedDeliveryTimes(isEmpty: Boolean) {
            if (!isEmpty) {
                validateDeliveryRegion()
                return
            }
            // Pickup menus report missing pickup times; every other type falling here reports
            // missing delivery times.
            val msgId = if (menuType == MenuType.PICKUP) R.string.error_empty_pickup_times else R.string.error_empty_delivery_times
            loadingService.hideLoading()
            // The dialog cannot be cancelled, so the user must leave through one of its buttons;
            // the positive one also resets the current menu service before navigating up.
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_menu_error)
                .setMessage(msgId)
                .setCancelable(false)
                .setPositiveButton(if (menuType == MenuType.GROCERY) R.string.txt_confirm else R.string.got_it) { _, _ ->
                    menuService.resetMenu()
                    findNavController().navigateUp()
                }
            // Only grocery gets a second button, which leaves the screen without resetting the
            // menu.
            if (menuType == MenuType.GROCERY) {
                dialog.setNegativeButton(R.string.back) { _, _ ->
                    findNavController().navigateUp()
                }
            }
            dialog.show()
            // The shown message text is logged so the analytics event records which of the two
            // errors appeared.
            val customDimensions = HashMap<String, String>().apply {
                put("info", getString(msgId))
            }
            AnalyticsManager.logEventWithProperties("CheckoutFragment#initView#Dialog", customDimensions)
        }
    }

    /**
     * Wires screen-wide observers: the back gesture, the app config event, Plus and subtotal
     * events, and the coupon list count.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        // Registered with this fragment as lifecycle owner, so it replaces the default back
        // handling only while the fragment is active; it reports cart abandonment before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            OptimizelyCheckoutHelper.sendAbandonCartEvent()
            findNavController().navigateUp()
        }

        // When the config arrives after onCreate, the new-customer code is read again and applied
        // to the promo view; success or failure both re-quote, and only failure shows the error.
        repository.getAppConfigEvent().observe(viewLifecycleOwner) { _: Void? ->
            if (promoService.shouldApplyNewCustomerPromo() && repository.getAppConfig() != null) {
                newCustomerPromoCode = repository.getAppConfig()?.promoCodeForNewCustomerIncentive
                binding.promoCodeView.updatePromoCode(newCustomerPromoCode, object : PromoCodeView.OnPromoCodeUpdateListener {
                    override fun onPromoCodeUpdateFailed(errMsg: String) {
                        refreshOrderQuotes()
                        showToast(errMsg)
                    }

                    override fun onPromoCodeUpdateSuccess(promoCode: PromoCode) {
                        refreshOrderQuotes()
                    }
                })
            }
        }
        // Both events come from the view model and only trigger UI work here: opening the Plus
        // sign-up or showing the pending minimum notice.
        viewModel.getShowPlusMembershipEvent().observe(viewLifecycleOwner) { _: Void? ->
            checkPlusMembership()
        }
        viewModel.getRefreshSubTotalEvent().observe(viewLifecycleOwner) { _: Void? ->
            binding.subTotalView.showPendingMinimum()
        }
        // Only successful loads update the count; the number shown is the size of the returned
        // list, e.g. three applicable coupons give 3.
        viewModel.getCouponListState().observe(viewLifecycleOwner) { couponListStateData ->
            if (couponListStateData.state == StateData.State.SUCCESS) {
                couponListStateData.data?.list?.let { promoApplicableList ->
                    val promoAmount = promoApplicableList.size
                    binding.promoCodeView.setAvailableCouponCount(promoAmount)
                }
            }
        }
    }

    /**
     * Sets up the views for the current menu type and starts the first load; the loading indicator
     * shown here is hidden later by the quote or by one of the error paths.
     */
    override fun initViews() {
        // The first list is built before any quote exists, so it comes from the menu service's
        // added meals, priced with the member's current state.
        val subscriptionState = userProfileService.isTalmetecPlusMember()
        buildMealList(subscriptionState, false)
        binding.subTotalView.setType(menuType)
        binding.paymentMethodView.setListener(this)
        binding.talmetecPlus.setup(menuType, null)
        binding.promoCodeView.setMenuType(menuType)

        // Stays null for grocery and for unknown types, in which case no tip options are set.
        var tips: FloatArray? = null
        when (menuType) {
            // Lunch needs no delivery-time load: the stop supplies the times, so the region is
            // validated right away.
            MenuType.LUNCH -> {
                binding.lunchPickupLocationView.setStop(lunchMenuService.getSelectedStop())
                binding.lunchPickupTime.setupPickupTimeForStop(lunchMenuService.getSelectedStop())
                tips = repository.getLunchTipOptions()
                binding.pickupLocation.hide()
                binding.dinnerPickupTime.hide()
                // Without a stop the screen shows a toast and leaves; the return skips the tip,
                // promo, place-order and scroll setup below.
                if (lunchMenuService.getSelectedStop() == null) {
                    showToast(getString(R.string.error_empty_stop))
                    navigateUpAfterDelay()
                    return
                }
                AnalyticsManager.logEventWithProperties("Stop Log",
                    HashMap<String, String?>().apply { put("name", lunchMenuService.getSelectedStop()?.name) })
                loadingService.showLoading(requireActivity())
                validateDeliveryRegion()
            }
            // Pickup and on-demand load delivery times first; the listener then validates the
            // region and quotes.
            MenuType.PICKUP, MenuType.ON_DEMAND -> {
                binding.pickupLocation.setPickup(isPickupMenu())
                binding.dinnerPickupTime.setDeliveryType(menuType)
                tips = repository.getTipOptions(isPickupMenu())
                binding.lunchPickupLocationView.gone()
                binding.lunchPickupTime.gone()
                loadingService.showLoading(requireActivity())
                binding.dinnerPickupTime.setListener(dinnerPickupTimeListener)
                binding.dinnerPickupTime.loadDeliveryTimes()
                // The grocery half of this check cannot hold inside this branch, so only an
                // on-demand cart without an address leaves here; a pickup cart continues and sets
                // its address.
                if (dinnerMenuService.getDeliveryAddress() == null && (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY)) {
                    showToast(getString(R.string.error_empty_delivery_location))
                    navigateUpAfterDelay()
                    return
                }
                binding.pickupLocation.setAddress(menuType, dinnerMenuService.getDeliveryAddress())
            }
            // Grocery is set up like delivery but hides the tips view and leaves tips null.
            MenuType.GROCERY -> {
                binding.pickupLocation.setPickup(isPickupMenu())
                binding.dinnerPickupTime.setDeliveryType(menuType)
                binding.tipsView.hide()
                binding.lunchPickupLocationView.gone()
                binding.lunchPickupTime.gone()
                loadingService.showLoading(requireActivity())
                binding.dinnerPickupTime.setListener(dinnerPickupTimeListener)
                binding.dinnerPickupTime.loadDeliveryTimes()
                if (dinnerMenuService.getDeliveryAddress() == null && (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY)) {
                    showToast(getString(R.string.error_empty_delivery_location))
                    navigateUpAfterDelay()
                    return
                }
                binding.pickupLocation.setAddress(menuType, dinnerMenuService.getDeliveryAddress())
            }
            // Dine-in shows the what-to-expect banner and uses fixed tip options instead of the
            // repository's.
            MenuType.DINE_IN -> {
                val displayMetrics = resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels

                val layoutParams = binding.ivWhatToExpect.layoutParams
                // Height is 40% of the width inside the two margins; e.g. a 1080 px screen with a
                // 32 px margin gives (1080 - 64) * 0.4 = 406.4, stored as 406.
                layoutParams.height = ((screenWidth - resources.getDimensionPixelSize(R.dimen.what_to_expect_margin) * 2) * 0.4).toInt()
                binding.ivWhatToExpect.layoutParams = layoutParams
                // Tablets get a separate banner drawable.
                val whatToExpectBanner = if (DeviceTypeHelper.isTablet()) {
                    R.drawable.ipad_what_to_expect
                } else {
                    R.drawable.what_to_expect
                }
                Glide.with(this).load(whatToExpectBanner)
                    .apply(RequestOptions().transform(
                        com.bumptech.glide.load.resource.bitmap.FitCenter(),
                        RoundedCornersTransformation(5.0f.dpToPx(), 0)
                    )).transition(GlideOptions.crossFade()).into(binding.ivWhatToExpect)
                binding.ivWhatToExpect.visible()

                binding.talmetecPlus.hide()
                // Five fixed values passed to the tips view, replacing the repository options that
                // other menu types use.
                tips = floatArrayOf(0.1f, 0.15f, 0.18f, 0.2f, 0.25f)
                binding.lunchPickupLocationView.gone()
                binding.lunchPickupTime.gone()
                binding.pickupLocation.hide()
                binding.dinnerPickupTime.hide()
                loadingService.showLoading(requireActivity())
                validateDeliveryRegion()
            }
            else -> {
                // Any other menu type is not supported by this screen, so it navigates up
                // immediately.
                findNavController().navigateUp()
            }
        }
        // The callback receives the selected value as Any and casts it to Float; a different type
        // there would throw a ClassCastException.
        tips?.let {
            binding.tipsView.setTipOptions(it, menuType, Callback { arg ->
                val tipPercentage = arg as Float
                binding.subTotalView.setTips(tipPercentage)
                null
            })
        }
        // These listeners are only attached when none of the early returns above were taken.
        binding.promoCodeView.setupPromoButton(promoCodeViewListener)
        binding.placeOrderButton.setOnClickListener {
            continueToPayment()
        }
        binding.clPlusNotice.setOnClickListener {
            checkPlusMembership()
        }
        // The free-delivery animation only starts while the fragment is at least resumed, so
        // scroll events during transitions are ignored.
        binding.svCheckout.viewTreeObserver.addOnScrollChangedListener {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                binding.freeDeliveryNotice.startAnimationIfVisible()
            }
        }
    }

    /**
     * Appends one removable row per reward offer applied in the given menu's service; an empty
     * list adds nothing.
     */
    private fun addRewardItems(menuType: MenuType) {
        val menuService = BaseMenuService.getMenuService(menuType)
        val appliedRewards = menuService.getRewardOffers()
        if (appliedRewards.isEmpty()) {
            return
        }
        appliedRewards.forEach { rewardOffer ->
            val rewardView = CheckoutRewardItemView(requireContext(), rewardOffer, false, this@CheckoutFragment)
            binding.checkoutListView.addView(rewardView)
        }
    }

    /**
     * Removal needs confirmation; confirming drops the row and the offer from the menu service,
     * then re-quotes so totals no longer include it.
     */
    override fun onClickRemoveRewardListener(view: CheckoutRewardItemView?, reward: RewardOffer) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cart_sku_remove_dialog_title)
            .setMessage(R.string.cart_sku_remove_dialog_message)
            .setPositiveButton(R.string.cart_sku_remove_dialog_title) { dialog, _ ->
                dialog.dismiss()
                // The view may be null in the listener signature; removing a null view from the
                // list changes nothing, but the offer is still removed.
                binding.checkoutListView.removeView(view)
                menuService.removeRewardOffer(reward)
                refreshOrderQuotes()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Loads the share info for the order number and shows the share dialog once it arrives.
     */
    private fun showSocialShareDialogFragment(curOrder: Order) {
        // Scoped to this fragment, so repeated calls reuse one view model and add another observer
        // each time.
        val viewModel = ViewModelProvider(this).get(SocialShareViewModel::class.java)
        viewModel.loadShareInfo(curOrder.number)
        // Observed with the fragment as owner rather than the view owner; the isAdded check keeps
        // the dialog from showing after the fragment has left.
        viewModel.shareInfo.observe(this) { shareInfo ->
            if (shareInfo != null && isAdded) {
                SocialShareDialogFragment.newInstance(curOrder, shareInfo)
                    .show(requireActivity().supportFragmentManager, "Social share")
            }
        }
    }

    /**
     * Updates the service region from the chosen address, then applies an automatic promo if one
     * is waiting, and finally quotes the cart.
     */
    private fun validateDeliveryRegion() {
        var address: Address? = dinnerMenuService.getDeliveryAddress()
        // With no delivery address, on-demand stops here, while other types fall back to the last
        // selected address.
        if (address == null) {
            if (menuType == MenuType.ON_DEMAND) {
                loadingService.hideLoading()
                return
            }
            // Used by lunch, pickup, grocery and dine-in when no delivery address is set; if this
            // is also null, only the loading indicator is hidden.
            address = dinnerMenuService.getLastSelectedAddress()
        }
        if (address != null) {
            // The then block runs only after the region is set, so quotes are priced for that
            // region.
            userProfileService.updateRegionByCoordinate(address.coordinate).then({
                var autoUsePromo = newCustomerPromoCode
                // The new-customer code wins; the deeplink code is used only when there is no such
                // code and preferences allow it.
                if (TextUtils.isEmpty(autoUsePromo) && simplePreferences.shouldAutoApplyDeeplinkPromo()) {
                    autoUsePromo = simplePreferences.getDeeplinkPromoCode()
                }
                // Any branch below ends with refreshOrderQuotes, so one quote follows the region
                // update either way.
                if (!TextUtils.isEmpty(autoUsePromo)) {
                    binding.promoCodeView.updatePromoCode(autoUsePromo, object : PromoCodeView.OnPromoCodeUpdateListener {
                        override fun onPromoCodeUpdateFailed(errMsg: String) {
                            // A failed update turns off the new-customer flag when that code was
                            // set, and drops the deeplink code when it is the one that failed,
                            // compared case-insensitively.
                            if (!TextUtils.isEmpty(newCustomerPromoCode)) {
                                clearPromoCode()
                            }
                            if (autoUsePromo.equals(simplePreferences.getDeeplinkPromoCode(), true)) {
                                simplePreferences.clearDeeplinkPromoCode()
                            }
                            showToast(errMsg)
                            refreshOrderQuotes()
                        }

                        override fun onPromoCodeUpdateSuccess(promoCode: PromoCode) {
                            // After a successful apply, the stored deeplink code is cleared when
                            // the promo reports no usage left, whichever code was applied.
                            if (promoCode.hasNoUsageForMultiUsagePromoCode()) {
                                simplePreferences.clearDeeplinkPromoCode()
                            }
                            refreshOrderQuotes()
                        }
                    })
                } else {
                    refreshOrderQuotes()
                }
                null
            }).fail {
                AnalyticsManager.logEvent("update service region fails in checkout page")
                loadingService.hideLoading()
                findNavController().navigateUp()
                null
            }
        } else {
            loadingService.hideLoading()
        }
    }

    /**
     * Shows the free-delivery notice only when the user is a new customer, the order has the
     * free-delivery account applied and the new-customer code is the promo in use; a null order
     * hides it.
     */
    private fun updateFreeDeliveryNotice(order: Order?) {
        if (order == null) {
            binding.freeDeliveryNotice.hide()
            return
        }
        // Compared case-sensitively against the config's code; a null config makes the right side
        // null, so the flag is false.
        val usedNewCustomerPromo: Boolean = binding.promoCodeView.promoCodeString != null && binding.promoCodeView.promoCodeString == repository.getAppConfig()?.promoCodeForNewCustomerIncentive
        if (userProfileService.isNewCustomer() && order.isAppliedFreeDeliveryAccount && usedNewCustomerPromo) {
            binding.freeDeliveryNotice.show()
        } else {
            binding.freeDeliveryNotice.hide()
        }
    }

    /**
     * Shows how much Plus would save on this cart, using the quotes without and with the
     * membership.
     */
    private fun updatePlusSavingsNotice(withoutMembershipOrder: Order?, withMembershipOrder: Order?) {
        // Dine-in shows no savings notice.
        if (menuType == MenuType.DINE_IN) {
            return
        }
        // The amount comes from the view model; only a positive value shows the notice.
        val savings = viewModel.calculatePlusSavings(withoutMembershipOrder, withMembershipOrder)
        // In the promo_revamp_v1 variant the savings banner is set up, and its visibility result
        // also controls the Plus view.
        val isTreatmentVariant = OptimizelyService.shouldUseVariant("promo_revamp_v1")
        val isPlusMember = userProfileService.isTalmetecPlusMember()
        if (isTreatmentVariant) {
            val shouldBeVisible = viewModel.setupSavingsBanner(withoutMembershipOrder, withMembershipOrder, binding.checkoutSavingsBanner)
            binding.talmetecPlus.setShouldShowWhenExperimentActive(shouldBeVisible)
        }
        if (savings > 0) {
            binding.clPlusNotice.visible()
            if (isPlusMember) {
                binding.tvCouldSave.text = getString(R.string.plus_member_savings_title)
                binding.tvThroughTalmetecPlus.text = getString(R.string.checkout_plus_member_savings)
            } else {
                binding.tvCouldSave.text = getString(R.string.plus_savings_title)
                binding.tvThroughTalmetecPlus.text = getString(R.string.checkout_plus_savings)
                // Only non-members store the amount, so a member's plusSavings stays 0 and
                // continueToPayment never offers Plus from it.
                plusSavings = savings
            }
            // Formatted with a US locale and two decimals, e.g. 3.5 shows as $3.50.
            binding.tvNoticePrice.text = String.format(Locale.US, "$%.2f", savings)
        } else {
            binding.clPlusNotice.gone()
        }
    }

    /**
     * Sends the distinct restaurant ids of the cart to the promo view so coupons can be matched to
     * them.
     */
    private fun refreshRestaurantPromosInternal() {
        val menuService = BaseMenuService.getMenuService(menuType)
        // Meals without a restaurant or restaurant id are skipped.
        val mealList = menuService.addedMeals.toList()
        val restaurantIds = mutableListOf<String>()
        mealList.forEach { meal ->
            meal.restaurant?.id?.let { restaurantId ->
                restaurantIds.add(restaurantId)
            }
        }
        // toSet keeps the first-seen order, so two meals from A and one from B give [A, B].
        binding.promoCodeView.updateMealRestaurantIds(restaurantIds.toSet().toList(), viewModel)
    }

    /**
     * Refreshes the menu info header from the current menu service before each quote.
     */
    private fun refreshCheckoutViewState() {
        binding.menuInfoView.bind(menuService.getMenuInfo())
    }

    /**
     * Leaves the screen after an order; the coroutine waits until the fragment is resumed, so
     * navigation does not run while another screen or dialog covers it.
     */
    private fun back() {
        lifecycleScope.launchWhenResumed {
            // A reorder returns one step and leaves a flag in the previous entry's saved state for
            // that screen to read.
            if (isReorder) {
                // Tell the previous screen that the reorder went through.
                findNavController().previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("checkout_reorder_success", true)
                findNavController().navigateUp()
            } else {
                // isStartDestination pops the back stack, so these checks navigate as they run:
                // the first destination found is popped to, and the || chain stops there.
                val graph = findNavController().graph
                val startDestination = graph.startDestinationId
                val result = isStartDestination(startDestination)
                        || isStartDestination(R.id.nav_menu) || isStartDestination(R.id.nav_home)
                        || isStartDestination(R.id.nav_restaurants)

                // Only when one of the pops succeeded is home told the order completed; otherwise
                // nothing navigates.
                if (result) {
                    homeViewModel.getOrderCompletedEvent().postValue(true)
                }
            }
        }
    }

    /**
     * Empties the current menu's cart before leaving.
     */
    private fun clearMenuAndGoBack() {
        BaseMenuService.getMenuService(menuType).clearAddedMeals()
        back()
    }

    /**
     * Navigates back; when the previous screen is one of the listed destinations,
     * home is asked to open the given restaurant.
     */
    private fun handleRestaurantReturn(restaurant: Restaurant) {
        // With no previous entry nothing happens, not even navigating up.
        findNavController().run {
            val previousBackStackEntry = previousBackStackEntry
            if (previousBackStackEntry != null && previousBackStackEntry.destination != null) {
                val destination = previousBackStackEntry.destination!!
                if (destination.id == R.id.nav_popular_restaurants || destination.id == R.id.nav_class_restaurants ||
                    destination.id == R.id.nav_order_status || destination.id == R.id.nav_grocery_ch ||
                    destination.id == R.id.nav_menu || destination.id == R.id.nav_home ||
                    destination.id == R.id.nav_restaurants
                ) {
                    // Home receives the menu type with the restaurant, so it can open the
                    // restaurant in the right menu.
                    homeViewModel.pendingRestaurantSelection.postValue(Pair(menuType, restaurant))
                }
                navigateUp()
            }
        }
    }

    /**
     * Cancels the parked Stripe order on the server, then re-enables Place order; the alert shows
     * only for a non-empty message, so a cancelled confirmation passes null and shows nothing.
     */
    private fun showOrderDialog(errorMessage: String?) {
        pendingPaymentOrder?.let { order ->
            TalmetecApplication.getInstance().serviceManager.orderService.cancelOrder(order.number).then({
                // The cancel call can finish after the fragment has left, so both branches stop
                // before touching views.
                if (!isAdded) {
                    return@then null
                }
                // Success and failure of the cancel call do the same work, so the user can retry
                // in either case.
                setPlaceOrderEnabled(true)
                if (!TextUtils.isEmpty(errorMessage)) {
                    loadingService.showAlert(requireActivity(), getString(R.string.error_menu_error), errorMessage, getString(R.string.got_it), null)
                }
                null
            }).fail {
                if (!isAdded) {
                    return@fail null
                }
                setPlaceOrderEnabled(true)
                if (!TextUtils.isEmpty(errorMessage)) {
                    loadingService.showAlert(requireActivity(), getString(R.string.error_menu_error), errorMessage, getString(R.string.got_it), null)
                }
                null
            }
        }
    }

    /**
     * After an order is created, drops the promo state that should not carry over: the
     * new-customer flag when that code was used, and the stored deeplink code once it was applied
     * and usable.
     */
    private fun clearStalePromo() {
        val promoCodeString: String? = binding.promoCodeView.promoCodeString
        if (promoCodeString != null) {
            // Both comparisons ignore case, so a code typed in any case still counts as the stored
            // one.
            if (promoCodeString.equals(newCustomerPromoCode, true)) {
                clearPromoCode()
            }
            if (promoCodeString.equals(simplePreferences.getDeeplinkPromoCode(), true) && binding.promoCodeView.isPromoUsable()) {
                simplePreferences.clearDeeplinkPromoCode()
            }
        }
    }

    /**
     * Runs the checks that come before an order: payment method, WeChat app version, lunch pickup
     * time and an optional Plus offer; passing them leads to didPressPlaceOrderButton.
     */
    private fun continueToPayment() {
        val paymentMethod: TalmetecPaymentMethod? = binding.paymentMethodView.paymentMethod
        if (paymentMethod != null) {
            // check if the current paymentMethod is wechat, if so, check if the installed WeChat app is out-dated or not.
            if (paymentMethod.alipayVendor == "wechatpay") {
                // The installed app's supported API level is read and compared against a fixed
                // minimum; below it, the user is told to update and no order is placed.
                val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true)
                if (api.wxAppSupportAPI < 570425345) {
                    (InfoDialogBuilder(activity).setMessage(getString(R.string.wechat_need_update)).hideTitle().setCancelable(false)
                        .setColoredCircle(R.color.black) as InfoDialogBuilder)
                        .setPositiveButtonText(getString(R.string.got_it))
                        .setPositiveButtonClick {
                            // do nothing
                        }
                        .setSingleButton().show()
                    return
                }
            }
            // A lunch order needs a selected pickup time; -1 means no radio button is checked.
            if (isLunchMenu() && binding.lunchPickupTime.checkedRadioButtonId == -1) {
                showToast(getString(R.string.error_empty_order_pickup_time))
                return
            }

            // Disabling only turns the button off; loading and placeOrderInProgress stay unchanged
            // until didPressPlaceOrderButton or a failure path sets them.
            setPlaceOrderEnabled(false)
            // Offer Talmetec Plus to non-members before placing the order
            if (!userProfileService.isTalmetecPlusMember() && !simplePreferences.hasSeenPlusRecommendation()) {
                // The offer appears at most once: non-members who have not seen it, where the
                // config allows it, savings exceed 3.00, the method can pay for Plus and no global
                // flag suppresses it.
                val config = repository.getAppConfig()
                // Strictly greater, so savings of exactly 3.00 do not trigger the sheet.
                if ((config == null || !config.isShouldDisablePlusAfterOrder) && plusSavings > 3.0F &&
                    paymentMethod.isPlusPaymentType && !AppFlags.suppressPlusRecommendation.get()
                ) {
                    // Once the sheet is shown, the order continues only from its two callbacks; if
                    // the sheet closes without either, the button stays disabled.
                    TalmetecPlusBottomSheetDialogFragment.newInstance(plusSavings, object : TalmetecPlusBottomSheetDialogFragment.OnTalmetecPlusRecommendListener {
                        override fun onGetTalmetecPlusClicked() {
                            if (!isAdded) {
                                return
                            }
                            // Zeroing the savings keeps a later continueToPayment from offering
                            // Plus again on stale numbers.
                            plusSavings = 0F
                            loadingService.showLoading(requireActivity())

                            if (stripe == null) {
                                stripe = TalmetecApplication.getInstance().serviceManager.paymentService.getStripe()
                            }
                            // Subscribes with the chosen method; the result decides whether the
                            // order is placed automatically.
                            userProfileService.subscribeWithPaymentMethod(paymentMethod, stripe, requireActivity())
                                .then({ subscription ->
                                    subscription as Subscription?
                                    if (simplePreferences.shouldRefreshPaymentMethod()) {
                                        // When preferences ask for it, the first saved method is
                                        // reloaded, shown and stored as default before the
                                        // subscription result is read.
                                        TalmetecApplication.getInstance().serviceManager.paymentService.getFirstPaymentMethod(requireActivity() as AppCompatActivity)
                                            .then({ method ->
                                                method as TalmetecPaymentMethod?
                                                binding.paymentMethodView.paymentMethod = method
                                                simplePreferences.setDefaultPaymentMethod(method)
                                                if (method != null) {
                                                    val paymentProcessResult = subscription?.paymentProcessResult
                                                    if (paymentProcessResult != null) {
                                                        // Only the listed results, including
                                                        // STRIPE_PAYMENT_ERROR, go on to place the order;
                                                        // authentication required shows an error, and any
                                                        // other result only re-enables the button.
                                                        when (paymentProcessResult) {
                                                            OrderPaymentProcessResult.STRIPE_PAYMENT_AUTHENTICATION_REQUIRED -> {
                                                                setPlaceOrderEnabled(true)
                                                                showToast(getString(R.string.error_request))
                                                            }
                                                            OrderPaymentProcessResult.NO_NEED_TO_PAY,
                                                            OrderPaymentProcessResult.SQUARE_TRANSACTION_SUCCESS,
                                                            OrderPaymentProcessResult.STRIPE_PAYMENT_ERROR,
                                                            OrderPaymentProcessResult.SQUARE_3DS_TOKENIZE_SUCCESS,
                                                            OrderPaymentProcessResult.ALIPAYWECHAT_PAYMENT_SUCCESS,
                                                            OrderPaymentProcessResult.GIFT_CARD_PAYMENT_SUCCESS -> {
                                                                didPressPlaceOrderButton()
                                                            }

                                                            else -> {
                                                                setPlaceOrderEnabled(true)
                                                            }
                                                        }
                                                    } else {
                                                        // A subscription without a payment result, or a null
                                                        // subscription, re-enables the button and shows a
                                                        // request error.
                                                        setPlaceOrderEnabled(true)
                                                        showToast(getString(R.string.error_request))
                                                    }
                                                } else {
                                                    setPlaceOrderEnabled(true)
                                                    showToast(getString(R.string.error_payment_method_request))
                                                }
                                                null
                                            }).fail {
                                                // Failing to reload methods clears the shown method,
                                                // so the user must pick one before retrying.
                                                binding.paymentMethodView.paymentMethod = null
                                                setPlaceOrderEnabled(true)
                                                showToast(getString(R.string.error_payment_method_request))
                                                null
                                            }
                                    } else {
                                        // Without a refresh request the order is placed right
                                        // after subscribing, whatever the result.
                                        didPressPlaceOrderButton()
                                    }
                                    null
                                }).fail { error ->
                                    didPressPlaceOrderButton()
                                    // let user know failure when subscribing
                                    val messagePrefix = String.format(Locale.US, "Subscribing for Talmetec Plus Membership is failed:\n%s", ErrorMessages.getMessage(error))
                                    showToast(messagePrefix)
                                    // The order is still placed after a failed subscription; the
                                    // toast tells the user the membership failed, and the error is
                                    // returned from the handler.
                                    error
                                }
                        }

                        // Declining clears the savings and places the order at once.
                        override fun onNoThanksClicked() {
                            plusSavings = 0F
                            didPressPlaceOrderButton()
                        }
                    }).show(requireActivity().supportFragmentManager, "Recommend TalmetecPlus")
                    // Marked as seen when the sheet is shown, so the offer never appears twice
                    // even if the user never answers it.
                    simplePreferences.setPlusRecommendationSeen()
                    return
                }
            }
            // Reached when the offer does not apply.
            didPressPlaceOrderButton()
        } else {
            // Without a payment method nothing is disabled, so the user can add one and tap again.
            showToast(getString(R.string.error_payment_method_request))
            AnalyticsManager.logBreadcrumb("Press continue to payment button")
        }
    }

    /**
     * Handles promo view requests: opening the coupon chooser and reacting to each promo change.
     */
    private val promoCodeViewListener = object : PromoCodeView.OnPromoCodeViewListener {
        override fun onShowCouponChooseDialog(mealRestaurantIds: List<String>) {
            // The coupon-choosing type passed on depends on the menu: pickup and on-demand share
            // one value and all other menus use the other.
            val promoSurvivedDialogsAfterMenu = if (menuType == MenuType.PICKUP || menuType == MenuType.ON_DEMAND) {
                COUPON_CHOOSING_TYPE_QUOTE_SERVICE_PICKUP_AND_DELIVERY
            } else {
                COUPON_CHOOSING_TYPE_QUOTE_SERVICE_PICKUP
            }

            // The chooser receives the currently selected coupon and the cart's restaurant ids;
            // picking a coupon or entering a code applies it and re-quotes.
            val couponChoosingDialogFragment = CouponChoosingDialogFragment.newInstance(
                promoSurvivedDialogsAfterMenu,
                object : CouponChoosingDialogFragment.Callback {
                    override fun onSelectedCoupon(coupon: Coupon?) {
                        binding.promoCodeView.applyCoupon(coupon)
                        refreshOrderQuotes()
                    }

                    override fun onInputPromoCode(promoCode: PromoCode?) {
                        binding.promoCodeView.applyPromoCode(promoCode)
                        refreshOrderQuotes()
                    }
                }, binding.promoCodeView.getSelectedCoupon(), mealRestaurantIds
            )

            // Shown on the activity's fragment manager, so it is not a child of this fragment.
            requireActivity().let {
                couponChoosingDialogFragment.show(it.supportFragmentManager, COUPON_CHOOSING_FRAGMENT_TAG)
            }
        }

        // Decides whether a newly set promo may be used and re-quotes when it may; a null promo
        // re-quotes only when the view reports that one was removed.
        override fun onUpdatedPromoCode(promoCode: PromoCode?) {
            if (!isAdded) {
                return
            }
            if (promoCode != null) {
                // A free-delivery promo on a cart whose delivery fee is already 0 is rejected and
                // cleared, e.g. a pickup order.
                if (promoCode.isFree_delivery && binding.subTotalView.getDeliveryFee() == 0F) {
                    showToast(getString(R.string.free_delivery_error))
                    binding.promoCodeView.clearPromo(true)
                    return
                }

                // Multi-usage promos with usage left show an explanation dialog first, unless the
                // config disables it; the dialog's confirm re-quotes and cancel clears the promo.
                if (promoCode.isAvailableForMultiUsage()) {
                    if (promoCode.hasRemainUsage()) {
                        // With no config loaded, the dialog is skipped and the promo is quoted
                        // directly.
                        if (repository.getAppConfig() != null) {
                            val config = repository.getAppConfig()
                            if (config == null || !config.isShouldDisableMultiUsePromoPopupWhenCheckingDeeplink) {
                                val multiUsageDialog = MultiUsagePromoCodeDialogFragment.newInstance(promoCode)
                                multiUsageDialog.setListener(object : MultiUsagePromoCodeDialogFragment.OnMultiUsagePromoCodeListener {
                                    override fun onConfirmedClicked() {
                                        refreshOrderQuotes()
                                    }

                                    override fun onCancelledClicked() {
                                        binding.promoCodeView.clearPromo(true)
                                    }
                                })
                                multiUsageDialog.show(
                                    requireActivity().supportFragmentManager,
                                    "Show multi usage promo code description page",
                                )
                                // Returning here leaves the quote to the dialog's confirm button.
                                return
                            }
                        }
                        refreshOrderQuotes()
                    } else {
                        // A multi-usage promo with no usage left is dropped, along with any stored
                        // deeplink code.
                        simplePreferences.clearDeeplinkPromoCode()
                        binding.promoCodeView.clearPromo(true)
                    }
                } else if (binding.subTotalView.getAppliedCredit() > 0) {
                    (DialogBuilder(requireContext())
                        .setTitle("")
                        .setMessage(R.string.txt_promo_with_credit_title)
                        .setColoredCircle(R.color.black)
                        .setCancelable(false) as DialogBuilder)
                        .setPositiveButtonText(String.format(Locale.US, getString(R.string.txt_keep_using_credit), PriceFormatter.format(binding.subTotalView.getAppliedCredit())))
                        .setPositiveButtonBackgroundColor(R.color.black_transparent_color)
                        .setPositiveButtonTextColor(R.color.white)
                        .setNegativeButtonText(String.format(Locale.US, getString(R.string.txt_use_promo_instead), promoCode.getFormattedAmountString()))
                        .setNegativeButtonBackgroundColor(R.drawable.background_rounded_bg_black_button)
                        .setNegativeButtonTextColor(R.color.colorAccent)
                        .setNegativeButtonClick {
                            AnalyticsManager.logEventWithProperties(
                                "user uses promo with credits",
                                HashMap<String, String>().apply {
                                    put("result", "use promo instead")
                                },
                            )
                            // Choosing the promo quotes with it; keeping credit clears the promo.
                            refreshOrderQuotes()
                        }.setPositiveButtonClick {
                            AnalyticsManager.logEventWithProperties(
                                "user uses promo with credits",
                                HashMap<String, String>().apply {
                                    put("result", "keep using credits")
                                },
                            )
                            // Clears with false here, unlike the other clears in this listener,
                            // which pass true.
                            binding.promoCodeView.clearPromo(false)
                        }.show()
                } else {
                    // Ordinary promos without applied credit are quoted right away.
                    refreshOrderQuotes()
                }
            } else {
                if (binding.promoCodeView.isPromoRemoved()) {
                    refreshOrderQuotes()
                }
            }
        }
    }

    /**
     * Entry point for placing the real order; it guards against double submission, shows loading
     * and, for delivery menus, stores an unsaved address first.
     */
    private fun didPressPlaceOrderButton() {
        // A press while a submission is running is ignored; the flag is cleared when the button is
        // re-enabled, when the order is handled, or in onResume.
        if (placeOrderInProgress) {
            return
        }
        placeOrderInProgress = true
        loadingService.showLoading(requireActivity())
        AnalyticsManager.logEvent("Press place order button")

        when (menuType) {
            // Only grocery and on-demand orders refer to a saved delivery address.
            MenuType.GROCERY, MenuType.ON_DEMAND -> {
                val address = dinnerMenuService.getDeliveryAddress()
                // An address without an id has not been saved yet, so it is created first and the
                // order is submitted with the saved copy. If creation returns null, nothing is
                // submitted and the place order button is enabled again.
                if (address.id == null) {
                    // Save the delivery address first so the order can refer to it
                    lifecycleScope.launch {
                        // Runs in the lifecycle scope, so the coroutine is cancelled if the
                        // fragment is destroyed before the address is stored.
                        serviceRegionManager.updateAddress(address)?.let {
                            dinnerMenuService.setDeliveryAddress(it)
                            submitOrder()
                        } ?: run {
                            setPlaceOrderEnabled(true)
                            showToast(getString(R.string.error_request))
                        }
                    }
                } else {
                    submitOrder()
                }
            }

            else -> {
                // Lunch, pickup and dine-in have no address to save.
                submitOrder()
            }
        }
    }

    /**
     * Builds the real order from the cart and the screen's selections, then routes the server's
     * payment result.
     */
    private fun submitOrder() {
        val pickupStopId: String?
        val deliveryLocationId: String?
        val deliveryAddressId: String?
        val menuService = BaseMenuService.getMenuService(menuType)
        // Dine-in is ordered for now; other types use the time chosen in the picker.
        var deliveryAt = if (menuType == MenuType.DINE_IN) {
            DateUtils.format(Date(), "yyyy-MM-dd'T'HH:mm:ssZ")
        } else {
            binding.dinnerPickupTime.getDeliveryDateAndTime()
        }

        // Exactly one of the location, address or stop ids is filled for delivery and lunch; other
        // menus send none.
        when (menuType) {
            MenuType.ON_DEMAND, MenuType.GROCERY -> {
                // Grocery keeps its own location and address in the grocery service, which is used
                // here as a DinnerMenuService.
                val dinnerMenuServiceToUse: DinnerMenuService = if (menuType == MenuType.ON_DEMAND) {
                    dinnerMenuService
                } else {
                    groceryMenuService
                }
                // A missing delivery location re-enables the button and explains the problem
                // instead of sending an order.
                if (dinnerMenuServiceToUse.getDeliveryLocation() == null) {
                    setPlaceOrderEnabled(true)
                    loadingService.showAlertWithResIds(requireActivity(), R.string.error_delivery_address_title, R.string.error_empty_current_delivery_address, R.string.got_it, null)
                    return
                }
                deliveryLocationId = dinnerMenuServiceToUse.getDeliveryLocation().id
                deliveryAddressId = dinnerMenuServiceToUse.getDeliveryAddress().id
                pickupStopId = null
            }

            // The checked radio button id is used as the index into the stop's delivery times,
            // e.g. id 2 takes the third slot's end_at; a missing stop, list or slot gives an empty
            // string.
            MenuType.LUNCH -> {
                deliveryAt = lunchMenuService.getSelectedStop()?.delivery_times?.let { deliveryTimes ->
                    deliveryTimes[binding.lunchPickupTime.checkedRadioButtonId]?.end_at
                } ?: ""
                deliveryLocationId = null
                deliveryAddressId = null
                pickupStopId = lunchMenuService.getSelectedStopId()
            }

            else -> {
                deliveryLocationId = null
                deliveryAddressId = null
                pickupStopId = null
            }
        }

        // This logs from the dinner service's pre-order state, whatever the menu type.
        if (dinnerMenuService.isPreOrder()) {
            AnalyticsManager.logEvent("User checks out with pre-order meal collection")
        }

        // Stripe is created here if the Plus flow did not already do it, so payment confirmation
        // can use it.
        if (stripe == null) {
            stripe = TalmetecApplication.getInstance().serviceManager.paymentService.getStripe()
        }
        // Unlike the quotes in refreshOrderQuotes, this call sends the payment method, tips,
        // reservations and Stripe, and passes false for both flags.
        checkoutService.createOrder(
            menuService.getMealQuantities(),
            deliveryLocationId,
            pickupStopId,
            deliveryAddressId,
            deliveryAt,
            binding.paymentMethodView.paymentMethod,
            menuService.getRewardOfferIds(),
            binding.subTotalView.getTips().toString(),
            binding.promoCodeView.promoCodeString,
            binding.pickupLocation.note,
            false,
            menuType,
            false,
            menuService.getReservations(menuType),
            stripe,
            this@CheckoutFragment,
        )
            .then({
                // A non-Order result throws here.
                it as Order
                // Only finished payments end the order here (CheckoutService's outcomes: SUCCESS for
                // an order paid on the server, the Alipay and WeChat results). While Stripe confirms
                // the card, the order is parked in pendingPaymentOrder and completed in
                // onActivityResult once Stripe reports back.
                when (it.paymentProcessResult) {
                    OrderPaymentProcessResult.SUCCESS,
                    OrderPaymentProcessResult.ALIPAY_SUCCESS,
                    OrderPaymentProcessResult.ALIPAY_FAILED,
                    OrderPaymentProcessResult.WECHAT_SUCCESS,
                    OrderPaymentProcessResult.WECHAT_FAILED,
                    OrderPaymentProcessResult.SQUARE_TRANSACTION_SUCCESS,
                    OrderPaymentProcessResult.SQUARE_3DS_TOKENIZE_SUCCESS,
                    OrderPaymentProcessResult.ALIPAYWECHAT_PAYMENT_SUCCESS,
                    OrderPaymentProcessResult.GIFT_CARD_PAYMENT_SUCCESS,
                    OrderPaymentProcessResult.STRIPE_PAYMENT_SUCCESS -> {
                        // Alipay and WeChat failures also go through handleOrderPaid, which then
                        // takes its failure branch.
                        handleOrderPaid(it)
                    }

                    OrderPaymentProcessResult.STRIPE_PAYMENT_PROCESSING,
                    OrderPaymentProcessResult.STRIPE_PAYMENT_AUTHENTICATION_REQUIRED -> {
                        // Loading stays up and the button stays disabled while Stripe shows its
                        // confirmation; onActivityResult finishes the order.
                        pendingPaymentOrder = it
                    }

                    else -> {
                        // do nothing.
                    }
                }
                // Runs for every outcome, including parked Stripe orders.
                clearStalePromo()
                null
            }).fail {
                // A failure arriving after the fragment left does nothing.
                if (!isAdded) {
                    return@fail null
                }
                setPlaceOrderEnabled(true)
                it as VolleyError
                // A 422 saying the promo is ineligible clears the promo before the error alert
                // shows.
                handlePromoIneligibleError(it)
                val errorMessage = ErrorMessages.getMessage(it)
                loadingService.showAlert(requireActivity(), getString(R.string.error_menu_error), errorMessage, getString(R.string.got_it), null)
                null
            }
    }

    /**
     * Ends a submission with a final payment result: tracks it, then shows success or leaves the
     * screen after a failure.
     */
    private fun handleOrderPaid(order: Order) {
        loadingService.hideLoading()
        placeOrderInProgress = false
        // The coupon is read before clearCheckoutState runs below.
        val coupon = binding.promoCodeView.getSelectedCoupon()
        val viewModel = checkoutViewModel
        viewModel.trackPurchase(order, binding.promoCodeView.promoCodeString)
        // Uses the view model's menu type, which onCreate sets to the same value as menuType.
        val deliveryDateTime = if (viewModel.menuType != MenuType.DINE_IN) {
            binding.dinnerPickupTime.getDeliveryDateAndTime()
        } else {
            DateUtils.format(Date(), "yyyy-MM-dd'T'HH:mm:ssZ")
        }
        viewModel.trackCheckoutCompleted(binding.subTotalView, binding.pickupLocation.note, noteContent, order, coupon, deliveryDateTime)
        // Checkout state in the view model is cleared for both success and failure.
        viewModel.clearCheckoutState()
        val menuService = BaseMenuService.getMenuService(menuType)
        // Success shows a non-cancelable dialog with one button; the cart is not cleared here.
        if (order.isPaymentProcessSuccess) {
            OrderSuccessTracker.onOrderSuccess()
            // The message depends on the order type; dine-in with reservations in the menu service
            // gets the reservation text.
            val messageId = when (order.orderType) {
                OrderType.PICKUP -> R.string.order_success_pickup
                OrderType.DINE_IN -> if (menuService.getReservations(MenuType.DINE_IN).isNotEmpty()) {
                    R.string.order_success_reservation
                } else {
                    R.string.order_success_dine_in
                }
                OrderType.GROCERY -> R.string.order_success_grocery
                else -> R.string.order_success_delivery
            }
            // The single button's listener saves any fortune cookie and then opens the share
            // dialog.
            val buttonListeners = ArrayList<View.OnClickListener>()
            buttonListeners.add(View.OnClickListener {
                if (order.fortune_cookie != null) {
                    repository.saveFortuneCookie(order.fortune_cookie)
                }
                showSocialShareDialogFragment(order)
            })
            TalmetecAlertDialogFragment.Builder(requireActivity())
                .setTitle(R.string.order_success_title)
                .setMessage(getString(messageId))
                .setButtonTitles(arrayOf(getString(if (order.orderType == OrderType.DINE_IN) R.string.done else R.string.got_it)))
                .setButtonIcons(arrayOf(R.drawable.ic_order_success))
                .setButtonListeners(buttonListeners)
                .setCancelable(false)
                .show()
            val properties = HashMap<String, String>()
            // Always recorded as false in the conversion event.
            properties["isFromChinesePlayStore"] = false.toString()
            // Uses the method's toString, so the logged value depends on that class's string form.
            properties["payMethod"] = binding.paymentMethodView.paymentMethod.toString()
            AnalyticsManager.logConversionEvent("Order Success", properties)
        } else {
            val paymentProcessResult = order.paymentProcessResult
            // Only Alipay and WeChat failures clear the cart; other failures keep it.
            if (paymentProcessResult == OrderPaymentProcessResult.ALIPAY_FAILED ||
                paymentProcessResult == OrderPaymentProcessResult.WECHAT_FAILED
            ) {
                menuService.clearAddedMeals()
            }
            if (order.fortune_cookie != null) {
                repository.saveFortuneCookie(order.fortune_cookie)
            }
            // Every failure leaves the screen through back, which may pop to a start destination.
            back()
        }
    }

    /**
     * Enabling also hides loading and clears the in-progress flag so the user can retry; disabling
     * only turns the button off.
     */
    private fun setPlaceOrderEnabled(enable: Boolean) {
        binding.placeOrderButton.isEnabled = enable
        if (enable) {
            loadingService.hideLoading()
            placeOrderInProgress = false
        }
    }

    /**
     * Pops the back stack to the given destination, keeping it, and reports whether the pop
     * happened; it has that side effect even when used as a check.
     */
    private fun isStartDestination(@IdRes startDestinationId: Int): Boolean {
        return findNavController().popBackStack(startDestinationId, false)
    }

    /**
     * Only turns off the automatic new-customer promo in the promo service; the promo view is left
     * as it is.
     */
    private fun clearPromoCode() {
        promoService.setShouldApplyNewCustomerPromo(false)
    }

    /**
     * Members are ignored; others open the Plus sign-up, told whether the user does not have the
     * UsedButNotActive state.
     */
    private fun checkPlusMembership() {
        if (userProfileService.isTalmetecPlusMember()) {
            return
        }
        TalmetecPlusNavigator.start(
            this,
            userProfileService.subscriptionState.value != UserProfileService.UserSubscriptionState.UsedButNotActive,
        )
    }

    /**
     * Looked up again on every access, so it always matches the current menuType.
     */
    private val menuService: BaseMenuService
        get() = BaseMenuService.getMenuService(menuType)

    private fun isLunchMenu(): Boolean {
        return menuType == MenuType.LUNCH
    }

    private fun isPickupMenu(): Boolean {
        return menuType == MenuType.PICKUP
    }

    /**
     * Clears the promo only for a 422 whose non-empty JSON body parses to an error with
     * promo_ineligible set; other errors leave the promo.
     */
    private fun handlePromoIneligibleError(volleyError: VolleyError) {
        val networkResponse = volleyError.networkResponse
        // Checks the raw bytes and the decoded text are both non-empty before parsing.
        if (networkResponse?.statusCode == 422 && networkResponse.data.isNotEmpty() && String(networkResponse.data, Charsets.UTF_8).isNotEmpty()) {
            // Gson parses the body as CodifiedError; a body that is not valid JSON makes fromJson
            // throw.
            val errorModel: CodifiedError? = Gson().fromJson(String(networkResponse.data, Charsets.UTF_8), CodifiedError::class.java)
            if (errorModel != null && errorModel.data.promo_ineligible) {
                binding.promoCodeView.clearPromo(true)
            }
        }
    }

    /**
     * Quotes the current cart with and without membership and updates the order summary.
     */
    fun refreshOrderQuotes() {
        // The header refresh runs even when the fragment has no activity.
        refreshCheckoutViewState()
        // Without an activity there is nothing to show loading on, so it only hides any loading
        // indicator.
        if (activity != null) {
            loadingService.showLoading(requireActivity())
            val menuService = BaseMenuService.getMenuService(menuType)
            // The time to quote for is chosen the same way as in submitOrder.
            var deliveryAt = if (menuType == MenuType.DINE_IN) {
                DateUtils.format(Date(), "yyyy-MM-dd'T'HH:mm:ssZ")
            } else {
                binding.dinnerPickupTime.getDeliveryDateAndTime()
            }

            val deliveryLocationId: String?
            val deliveryAddressId: String?
            val pickupStopId: String?
            when (menuType) {
                MenuType.ON_DEMAND, MenuType.GROCERY -> {
                    val dinnerMenuServiceToUse: DinnerMenuService = if (menuType == MenuType.ON_DEMAND) {
                        dinnerMenuService
                    } else {
                        groceryMenuService
                    }
                    // A missing location marks the quote as settled, so the payment view can still
                    // hide the loading indicator, and shows an alert.
                    if (dinnerMenuServiceToUse.getDeliveryLocation() == null) {
                        placeOrderPending = true
                        loadingService.hideLoading()
                        loadingService.showAlertWithResIds(requireActivity(), R.string.error_delivery_address_title, R.string.error_empty_current_delivery_address, R.string.got_it, null)
                        return
                    }
                    deliveryLocationId = dinnerMenuServiceToUse.getDeliveryLocation().id
                    deliveryAddressId = dinnerMenuServiceToUse.getDeliveryAddress().id
                    pickupStopId = null
                }

                MenuType.LUNCH -> {
                    // Without a selected lunch time the screen toasts and leaves after a delay.
                    val checkedRadioButtonId = binding.lunchPickupTime.checkedRadioButtonId
                    if (checkedRadioButtonId == -1) {
                        placeOrderPending = true
                        loadingService.hideLoading()
                        showToast(getString(R.string.error_empty_order_pickup_time))
                        navigateUpAfterDelay()
                        return
                    }
                    // Same index lookup as in submitOrder: the checked id picks the delivery slot,
                    // and a missing one gives an empty string.
                    deliveryAt = lunchMenuService.getSelectedStop()?.let { stop ->
                        stop.delivery_times?.let {
                            it[checkedRadioButtonId]?.end_at
                        }
                    } ?: ""
                    deliveryLocationId = null
                    pickupStopId = lunchMenuService.getSelectedStopId()
                    deliveryAddressId = null
                }

                else -> {
                    deliveryLocationId = null
                    deliveryAddressId = null
                    pickupStopId = null
                }
            }

            val promises = mutableListOf<Promise>()
            // Members also refresh their Plus benefits in the view model.
            if (userProfileService.isTalmetecPlusMember()) {
                viewModel.refreshPlusBenefits()
            }

            // Quote only: no payment method, no tips, no reservations and no Stripe, with true as
            // the first flag; this call and the next differ only in the second flag, false here
            // and true there.
            val postOrderWithoutMembership = checkoutService.createOrder(
                menuService.getMealQuantities(),
                deliveryLocationId,
                pickupStopId,
                deliveryAddressId,
                deliveryAt,
                null,
                menuService.getRewardOfferIds(),
                "",
                binding.promoCodeView.promoCodeString,
                binding.pickupLocation.note,
                true,
                menuType,
                false,
                null,
                null,
                this,
            )
            val postOrderWithMembership = checkoutService.createOrder(
                menuService.getMealQuantities(),
                deliveryLocationId,
                pickupStopId,
                deliveryAddressId,
                deliveryAt,
                null,
                menuService.getRewardOfferIds(),
                "",
                binding.promoCodeView.promoCodeString,
                binding.pickupLocation.note,
                true,
                menuType,
                true,
                null,
                null,
                this,
            )
            // The two quotes are always at positions 0 and 1; new customers add a promo code fetch
            // whose result is not read here.
            promises.let {
                it.add(postOrderWithoutMembership)
                it.add(postOrderWithMembership)

                if (userProfileService.isNewCustomer()) {
                    it.add(userProfileService.fetchPromoCodes())
                }
            }
            // Reset before quoting so that a failed quote leaves no stale savings that could
            // trigger the Plus recommendation in continueToPayment. The quote is not settled until it
            // is in, so the payment view finishing meanwhile leaves the loading indicator over Place order.
            plusSavings = 0F
            placeOrderPending = false
            // Results come back in the order the promises were added, so index 0 is the false-flag
            // quote and index 1 the true-flag quote.
            Promise.all(*promises.toTypedArray()).then({ orders ->
                val results = orders as Array<*>
                val result1: Order = results[0] as Order
                val result2: Order = results[1] as Order

                // The summary and note use the first quote; the second is used for savings and,
                // for members, the free-delivery check.
                showOrderSummaryInternal(result1)
                refreshRestaurantPromosInternal()
                // The quote is settled; loading hides now only if the payment view already
                // finished, otherwise onPaymentLoadingFinished hides it.
                placeOrderPending = true
                if (paymentLoadingFinished) {
                    loadingService.hideLoading()
                }
                // The minimum notice is checked against the first quote.
                binding.subTotalView.showMinimumNotice(result1)

                updatePlusSavingsNotice(result1, result2)

                noteContent = result1.note_content
                binding.pickupLocation.updateNote(noteContent)

                // Members see the free-delivery state of the quote they will actually pay.
                val orderWithMembershipSummary = if (userProfileService.isTalmetecPlusMember()) result2 else result1
                updateFreeDeliveryNotice(orderWithMembershipSummary)
                OptimizelyCheckoutHelper.userHasSeenFees()
                AnalyticsManager.funnelTracker.trackFeesSeen()
                null
            }).fail {
                // Marked settled and loading hidden before the isAdded check, so a failure never
                // leaves the indicator up.
                placeOrderPending = true
                if (paymentLoadingFinished) {
                    loadingService.hideLoading()
                }
                if (!isAdded) {
                    return@fail null
                }
                it as VolleyError
                // A 422 with a coupon selected resets the coupon and quotes again; a 422 without
                // one falls through to the promo check, and other errors refresh restaurant promos
                // first.
                if (it.networkResponse?.statusCode == 422) {
                    // The retry starts before the alert is shown, so both appear together.
                    if (binding.promoCodeView.getSelectedCoupon() != null) {
                        binding.promoCodeView.reset()
                        // remove the coupon and try again
                        refreshOrderQuotes()
                        val errorMessage = ErrorMessages.getMessage(it)
                        loadingService.showAlert(requireActivity(), getString(R.string.error_menu_error), errorMessage, getString(R.string.got_it), null)
                        return@fail null
                    }
                } else {
                    refreshRestaurantPromosInternal()
                }
                // All remaining failures clear an ineligible promo, hide the free-delivery notice
                // and show the error.
                handlePromoIneligibleError(it)
                updateFreeDeliveryNotice(null)
                val errorMessage = ErrorMessages.getMessage(it)
                loadingService.showAlert(requireActivity(), getString(R.string.error_menu_error), errorMessage, getString(R.string.got_it), null)
                null
            }
        } else {
            loadingService.hideLoading()
        }
    }

    /**
     * Update UI with order summary data.
     * @param curOrder Order to fetch data from
     */
    private fun showOrderSummaryInternal(curOrder: Order?) {
        // A null quote changes nothing.
        if (curOrder != null) {
            // The tips base is the smaller of total and subtotal, e.g. total 25.40 and subtotal
            // 22.00 gives 22.00.
            val calculatedTotal = curOrder.getAmountWithName("total").coerceAtMost(curOrder.getAmountWithName("subtotal"))
            this@CheckoutFragment.currentOrder = curOrder
            // Rebuilt with reCheck true, so the list comes from the menu service's added meals,
            // with the new quote passed to each MealItem.
            buildMealList(false, true)
            binding.tipsView.setTotal(calculatedTotal)
            binding.subTotalView.setAmounts(curOrder.amounts, requireActivity(), false)
                .setDeductions(curOrder).setFinancialDisclosure(curOrder, requireActivity())
        }
    }

    /**
     * Rebuilds the cart list from scratch: restaurant headers, meal rows and reward rows, in that
     * order.
     */
    private fun buildMealList(isSubscribed: Boolean, reCheck: Boolean) {
        // All rows are removed first, so calling this again never duplicates rows.
        binding.checkoutListView.removeAllViews()
        val menuService = BaseMenuService.getMenuService(menuType)
        // reCheck takes the cart from the menu service; otherwise the quoted order's unique meals
        // are used when an order exists.
        val meals: ArrayList<Meal> = if (reCheck) {
            arrayListOf(*menuService.addedMeals)
        } else {
            currentOrder?.uniqueMeals() ?: arrayListOf(*menuService.addedMeals)
        }
        // keep meals of the same restaurant together
        meals.sortWith(compareBy { it.restaurant?.id })
        // After the sort, meals without a restaurant id come first; a header is added each time
        // the restaurant differs from the previous one, so [A, A, B] gives header A, two meals,
        // header B, one meal.
        var previousRestaurant: Restaurant? = null
        for (meal: Meal in meals) {
            val mealRestaurant = meal.restaurant
            // Meals without a restaurant get no header and do not change the tracked restaurant.
            if (mealRestaurant != null && mealRestaurant != previousRestaurant) {
                previousRestaurant = meal.restaurant
                val mealItemRestaurantNameView = MealItemRestaurantNameView(requireContext())
                mealItemRestaurantNameView.bind(previousRestaurant!!, true, object : MealItemRestaurantNameView.OnClickAddItemClickListener {
                    override fun onClickAddItem(restaurant: Restaurant) {
                        restaurant?.let {
                            handleRestaurantReturn(it)
                        }
                    }
                })
                binding.checkoutListView.addView(mealItemRestaurantNameView)
            }
            // The meal's view receives the member flag and the current quote, so prices follow the
            // last quote.
            val mealItem = MealItem(requireContext(), meal, currentOrder, menuType, isSubscribed, false)
            mealItem.setOnMealItemListener(object : MealItem.OnMealItemListener {
                // Handles a quantity change: removes a row at zero, keeps headers and the coupon
                // consistent, then reloads times or quotes.
                override fun onMealCountChangeListener(count: Int) {
                    if (count == 0) {
                        // remove the restaurant header when no meal is left under it
                        val viewIndex = binding.checkoutListView.indexOfChild(mealItem)
                        // The header goes only when this meal was the last one under it: the row
                        // before is a header and the row after is another header or the end, e.g.
                        // [H1, M1, H2] removes H1 and M1.
                        val prevViewIndex = viewIndex - 1
                        val nextViewIndex = viewIndex + 1
                        val viewCount = binding.checkoutListView.childCount
                        if (prevViewIndex >= 0 && binding.checkoutListView.getChildAt(prevViewIndex) is MealItemRestaurantNameView && (nextViewIndex == viewCount || nextViewIndex < viewCount && binding.checkoutListView.getChildAt(nextViewIndex) is MealItemRestaurantNameView)) {
                            binding.checkoutListView.removeViewAt(prevViewIndex)
                        }
                        binding.checkoutListView.removeView(mealItem)
                        // A coupon tied to the removed meal's restaurant is reset when no meal of
                        // that restaurant is left in the list.
                        val selectedCoupon = binding.promoCodeView.getSelectedCoupon()
                        selectedCoupon?.let {
                            val couponRestaurantId = it.restaurantId
                            if (couponRestaurantId == meal.restaurant?.id) {
                                val numOfChildren = binding.checkoutListView.childCount
                                // Searches the list after this row is removed, so only the
                                // remaining meals count.
                                if (!lookForMeals(numOfChildren, couponRestaurantId)) {
                                    // we don't have any more meals with the restaurant id associated with the coupon
                                    binding.promoCodeView.reset()
                                }
                            }
                        }
                    }
                    // Other screens observe this event to refresh their cart views.
                    repository.getCartChangedEvent().postValue(true)
                    // If there is no meal left, leave the checkout page.
                    if (menuService.addedMeals.isEmpty()) {
                        // The cart is checked in the menu service, not in the list views.
                        findNavController().navigateUp()
                        return
                    }
                    // Removing a delivery meal from a non-pre-order cart reloads delivery times;
                    // the listener then validates the region and quotes, so only one quote runs.
                    if (!menuService.isPreOrder() && count == 0 && (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY)) {
                        binding.dinnerPickupTime.loadDeliveryTimes()
                    } else {
                        refreshOrderQuotes()
                    }
                }

                /**
                 * Goes over the first [currentMealViewsShown] views of the meal list and tells whether one of them
                 * is a meal of the given restaurant.
                 */
                private fun lookForMeals(currentMealViewsShown: Int, currentRestaurantId: String?): Boolean {
                    // The range includes its end, so the last index equals the child count;
                    // getChildAt returns null there, which fails the MealItem check.
                    return (0..currentMealViewsShown).any {
                        val mealItemAtIndex = binding.checkoutListView.getChildAt(it)
                        mealItemAtIndex is MealItem && mealItemAtIndex.meal?.restaurant?.id == currentRestaurantId
                    }
                }

                // Opens customization with the meal's current quantity from the menu service.
                override fun onClickMealCustomizationListener(curMeal: Meal?) {
                    curMeal?.let {
                        val quantity = menuService.numberOfMeal(it)
                        val customizationDialog = MealCustomizationDialogFragment.newInstance(it, quantity, true)
                        customizationDialog.setOnFinishListener(object : MealCustomizationDialogFragment.OnFinishMealCustomizationListener {
                            override fun onFinishCustomization(updatedMeal: Meal, quantity: Int) {
                                // The old meal is set to zero and the updated one added with the
                                // chosen quantity, so the change replaces the entry instead of
                                // adding to it.
                                menuService.updateMealCount(it, 0)
                                menuService.addMeal(updatedMeal, quantity)
                                mealItem.setMeal(updatedMeal)
                                refreshOrderQuotes()
                            }
                        })
                        customizationDialog.show(requireActivity().supportFragmentManager, "Meal Customization")
                    }
                }
            })
            // The meal row always follows its header, which the header removal check above relies
            // on.
            binding.checkoutListView.addView(mealItem)
        }
        // add reward items to payment summary
        addRewardItems(menuType)
    }

    /**
     * Injects dependencies and reads arguments before any view exists, so initViews and
     * bindViewModel see the final menuType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before repository or simplePreferences are used, since both are lateinit.
        TalmetecApplication.getInstance().appComponent.inject(this)
        // Reads the new-customer code now if the config is already loaded; otherwise the config
        // observer sets it later.
        if (promoService.shouldApplyNewCustomerPromo() && repository.getAppConfig() != null) {
            newCustomerPromoCode = repository.getAppConfig()?.promoCodeForNewCustomerIncentive
        }
        // Sets the menu type that every other member reads.
        menuType = args.type
        isReorder = args.isReorder
        // The view model gets the same menu type and reorder flag, and starts loading coupons
        // before the view is built.
        val viewModel = checkoutViewModel
        viewModel.menuType = menuType
        viewModel.setReorder(isReorder)
        viewModel.loadCoupons()
    }

    /**
     * Called by the payment method view; loading is hidden only if the quote has also settled,
     * otherwise the quote callback hides it.
     */
    override fun onPaymentLoadingFinished() {
        paymentLoadingFinished = true
        if (placeOrderPending) {
            loadingService.hideLoading()
        }
    }

    /**
     * Clears the in-progress flag whenever the screen comes back, so a later tap is not blocked.
     */
    override fun onResume() {
        super.onResume()
        // Only the flag is cleared; the button's enabled state is left as it is.
        placeOrderInProgress = false
        AnalyticsManager.logBreadcrumb("Checkout")
    }

    /**
     * Handles results from the Plus sign-up, from the activity result with request code 10001, and
     * from Stripe's payment confirmation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 is the Talmetec Plus sign-up result. On success the Plus prompts are
        // hidden and the list and quotes are rebuilt with member pricing.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                binding.checkoutSavingsBanner.hide()
                binding.talmetecPlus.visibility = View.GONE
                buildMealList(true, false)
                refreshOrderQuotes()
                OptimizelyCheckoutHelper.joinedTalmetecPlusFromBanner()
            }
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // A successful result for this request code clears the cart and leaves the screen.
            clearMenuAndGoBack()
        }
        // Stripe is handed every result along with its request code; nothing happens here until
        // the fragment has a Stripe instance.
        stripe?.onPaymentResult(
            requestCode,
            data,
            object : ApiResultCallback<PaymentIntentResult> {
                // With a parked order the outcome completes or cancels it; without one the outcome
                // applies to the order about to be placed.
                override fun onSuccess(result: PaymentIntentResult) {
                    pendingPaymentOrder?.let { order ->
                        when (result.outcome) {
                            // A succeeded confirmation marks the parked order paid by Stripe and
                            // finishes it like any paid order.
                            StripeIntentResult.Outcome.SUCCEEDED -> {
                                order.paymentProcessResult = OrderPaymentProcessResult.STRIPE_PAYMENT_SUCCESS
                                handleOrderPaid(order)
                            }

                            // A cancelled confirmation cancels the order on the server without an
                            // alert and re-enables Place order.
                            StripeIntentResult.Outcome.CANCELED -> {
                                order.paymentProcessResult = OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED
                                showOrderDialog(null)
                            }

                            else -> {
                                order.paymentProcessResult = OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED
                                // Other outcomes cancel the order and show Stripe's last error
                                // message, falling back to a fixed text when it is null or empty.
                                showOrderDialog(
                                    if (result.intent.lastPaymentError?.message.isNullOrEmpty()) {
                                        "Failed to payment"
                                    } else {
                                        result.intent.lastPaymentError?.message ?: ""
                                    },
                                )
                            }
                        }
                    } ?: run {
                        // With no parked order, a succeeded confirmation places the order, while
                        // cancel or failure only shows a toast.
                        when (result.outcome) {
                            StripeIntentResult.Outcome.SUCCEEDED -> {
                                didPressPlaceOrderButton()
                            }

                            StripeIntentResult.Outcome.CANCELED -> {
                                showToast(getString(R.string.not_authenticated))
                            }

                            else -> {
                                showToast(
                                    if (result.intent.lastPaymentError?.message.isNullOrEmpty()) {
                                        "Failed to payment"
                                    } else {
                                        result.intent.lastPaymentError?.message ?: ""
                                    },
                                )
                            }
                        }
                    }
                }

                // An error from Stripe cancels a parked order and shows the exception message;
                // without one only a toast appears.
                override fun onError(e: Exception) {
                    pendingPaymentOrder?.let { order ->
                        order.paymentProcessResult = OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED
                        showOrderDialog(e.localizedMessage)
                    } ?: run {
                        showToast(e.localizedMessage)
                    }
                }
            },
        )
    }

    /**
     * Gives the base fragment the same fragment-scoped CheckoutViewModel instance, so viewModel
     * and checkoutViewModel refer to one object.
     */
    override val viewModel: CheckoutViewModel
        get() = checkoutViewModel

    companion object {
        private const val COUPON_CHOOSING_FRAGMENT_TAG = "CouponChoosingDialogFragment"
        /**
         * The two coupon-choosing types handed to the coupon chooser; pickup and on-demand use 3
         * and all other menus use 2.
         */
        private const val COUPON_CHOOSING_TYPE_QUOTE_SERVICE_PICKUP_AND_DELIVERY = 3
        private const val COUPON_CHOOSING_TYPE_QUOTE_SERVICE_PICKUP = 2
    }
}
