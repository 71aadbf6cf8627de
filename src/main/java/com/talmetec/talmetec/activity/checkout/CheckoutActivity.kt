/*
 * Runs the checkout screen for a cart, or shows an earlier order read-only when one is passed in.
 * onCreate reads the menu type, reorder flag and optional order from the intent, and setupViews
 * builds the item list and the widgets for that menu type. For a new checkout, the delivery-time
 * load or a direct updateServiceRegion call leads to loadOrderPreview, which fetches two previews
 * (without and with the Plus membership) and refreshes totals, banners and Plus savings. Placing
 * an order runs validatePlaceOrder, an optional Plus upsell, then placeOrder, submitOrder and
 * createOrder, and ends in onOrderPlaced or, for a Stripe payment still processing, in the Stripe
 * callback in onActivityResult. The flags isPlacingOrder, hasPendingRetry and isPaymentLoaded are
 * shared across these callbacks to block double submission and to decide when the progress overlay
 * hides.
 */
package com.talmetec.talmetec.activity.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.AppFlags
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.BaseActivity
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.api.promise.Callback
import com.talmetec.talmetec.api.promise.Promise
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.response.base.BaseResponse
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.dialogFragments.socialShare.MainShareDialogFragment
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.checkout.CheckoutViewModel
import com.talmetec.talmetec.fragment.talmetecPlus.TalmetecPlusBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.meal.MealCustomizationDialogFragment
import com.talmetec.talmetec.fragment.promo.MultiUsagePromoCodeDialogFragment
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.AnalyticsManager as AnalyticsSession
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.order.CodifiedError
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.model.order.OrderKt.getMenuTypeFromOrderType
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.model.reward.RewardOffer
import com.talmetec.talmetec.service.BaseMenuService
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.service.optimizely.OptimizelyService
import com.talmetec.talmetec.service.optimizely.helpers.OptimizelyCheckoutHelper
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.PriceFormatter
import com.talmetec.talmetec.util.RoundedCornersTransformation
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.gone
import com.talmetec.talmetec.view.awesomedialog.interfaces.Closure
import com.talmetec.talmetec.view.checkout.CheckoutRewardItemView
import com.talmetec.talmetec.view.checkout.DinnerPickupTime
import com.talmetec.talmetec.view.checkout.MealItem
import com.talmetec.talmetec.view.checkout.MealItemRestaurantNameView
import com.talmetec.talmetec.view.checkout.PaymentMethodView
import com.talmetec.talmetec.viewmodel.livedata.StateData
import com.talmetec.talmetec.viewmodel.socialShare.SocialShareViewModel
import com.google.gson.Gson
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult
import com.stripe.android.Stripe
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CheckoutBinding
import unnamed.TalmetecDialogBuilder
import unnamed.DimensionUtils
import unnamed.GlideOptions

/**
 * CheckoutActivity
 * The final order Activity.
 */
class CheckoutActivity : BaseActivity(), PaymentMethodView.OnPaymentLoadingListener, CheckoutRewardItemView.OnCheckoutRewardItemViewListener,
    MainShareDialogFragment.MainShareDialogFragmentCloseCallback {

    /**
     * Every factory goes through buildIntent, so its delivery-address check applies to all ways of
     * opening checkout.
     */
    companion object {
        /**
         * Opens a fresh on-demand checkout with no order and no reorder flag, the same as
         * createMenuIntent with MenuType.ON_DEMAND.
         */
        fun createIntent(context: Context): Intent {
            return buildIntent(context, MenuType.ON_DEMAND, null, null)
        }

        fun createMenuIntent(context: Context, menuType: MenuType): Intent {
            return buildIntent(context, menuType, null, null)
        }

        /**
         * For ON_DEMAND or GROCERY with no current address in the dinner menu service, an intent
         * for DeliveryAddressSelectionActivity comes back instead, so the caller opens the address
         * picker rather than checkout. All other cases get a CheckoutActivity intent whose extra
         * keys must match the ones onCreate reads.
         */
        fun buildIntent(context: Context, menuType: MenuType, order: Order?, isReorder: Boolean?): Intent {
            if (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY) {
                if (TalmetecApplication.getInstance().serviceManager.dinnerMenuService.currentAddress == null) {
                    return Intent(context, DeliveryAddressSelectionActivity::class.java)
                }
            }
            val intent = Intent(context, CheckoutActivity::class.java)
            // Stored as the enum name because onCreate restores it with MenuType.valueOf, which
            // needs the exact constant name.
            intent.putExtra("menu_type", menuType.name)
            // A non-null order puts the screen into read-only order-detail mode in setupViews;
            // onCreate reads it back with getSerializableExtra.
            intent.putExtra("order", order)
            intent.putExtra("reorder", isReorder)
            return intent
        }
    }

    /**
     * Both injected fields are filled by appComponent.inject at the very start of onCreate and
     * must not be read before that call.
     */
    @Inject lateinit var repository: Repository
    @Inject lateinit var simplePreferences: SimplePreferences

    private lateinit var binding: CheckoutBinding

    /**
     * Blocks a second placeOrder while one is in flight. It is reset by
     * setPlaceOrderEnabled(true), by onOrderPlaced and by onResume.
     */
    private var isPlacingOrder = false
    /**
     * Set by onPaymentLoadingFinished. Together with hasPendingRetry it makes whichever finishes
     * last, the payment method load or a preview, hide the progress overlay. With isPaymentLoaded
     * false, a finished preview leaves the overlay up, and with hasPendingRetry false, a finished
     * payment load leaves it up.
     */
    private var isPaymentLoaded = false
    // set once an order preview request has finished
    private var hasPendingRetry = false

    /**
     * Starts as the intent's order, where non-null means order-detail mode. showOrderTotal
     * overwrites it with every successful preview, and renderMealItems, MealItem,
     * renderRewardOffers and onResume read it.
     */
    private var existingOrder: Order? = null // order detail

    /**
     * Set only when createOrder reports STRIPE_PAYMENT_PROCESSING. The Stripe result handling in
     * onActivityResult and checkStripeOrder both act on it and do nothing while it is null.
     */
    private var stripeOrder: Order? = null // it is for STRIPE_PAYMENT_PROCESSING
    /**
     * Filled from the app config when the promo service says the new-customer promo should apply,
     * both here in onCreate and on config updates. updateServiceRegion tries it before any stored
     * multi-usage code.
     */
    private var newCustomerPromoCode: String? = null // new customer promo Code

    /**
     * Created lazily from the payment service before a Plus subscription or an order submission.
     * onActivityResult forwards results to Stripe only once this exists.
     */
    private var stripe: Stripe? = null

    /**
     * Note content from the last successful preview. It is shown under the pickup location and
     * passed to checkout-completed tracking.
     */
    private var noteContent: String? = null

    /**
     * Savings a non-member would get from Plus, stored by updatePlusSavings. It is reset to 0 at
     * the start of each preview and when the upsell sheet is answered. validatePlaceOrder offers
     * the upsell only when it is above 3.0; for example, 2.5 skips the sheet.
     */
    private var plusSavings = 0f

    private var isReorder = false

    /**
     * Stays ON_DEMAND when the intent has no "menu_type" extra.
     */
    private var menuType = MenuType.ON_DEMAND

    /**
     * The services are taken from the application singleton when the activity object is
     * constructed, not in onCreate.
     */
    private var userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
    private var dinnerMenuService = TalmetecApplication.getInstance().serviceManager.dinnerMenuService
    private var groceryMenuService = TalmetecApplication.getInstance().serviceManager.groceryMenuService

    private var orderService = TalmetecApplication.getInstance().serviceManager.checkoutService
    private var progressHelper = TalmetecApplication.getInstance().serviceManager.alertService

    private var lunchMenuService = TalmetecApplication.getInstance().serviceManager.lunchMenuService
    private var promoService = TalmetecApplication.getInstance().serviceManager.promoService

    private var serviceRegionManager = TalmetecApplication.getInstance().appComponent.provideServiceRegionManager()

    /**
     * Gets the same menu type, order and reorder flag as the activity in onCreate, before any
     * coupon or preview work starts.
     */
    private val viewModel: CheckoutViewModel by viewModels()

    /**
     * Runs after the promo code view validates a code. A non-null promo goes through these checks
     * in order: free delivery when the fee is already zero is rejected, a multi-usage code with
     * usages left may need confirming in a dialog, a multi-usage code with none left is forgotten,
     * and a single-use code must compete with applied credit. Each accepted path ends in
     * loadOrderPreview so the totals show the discount.
     */
    private var promoCodeCallback: Callback<PromoCode, Void?> = object : Callback<PromoCode, Void?> {
        override fun apply(promoCode: PromoCode?): Void? {
            if (promoCode != null) {
                // A free delivery promo code is pointless when the delivery fee is already 0.
                if (promoCode.isFree_delivery && binding.subTotalView.deliveryFee == 0f) {
                    Toast.makeText(this@CheckoutActivity, getString(R.string.cannot_apply_free_delivery_promo_message), Toast.LENGTH_SHORT).show()
                    binding.promoCodeView.clearPromo(true)
                    return null
                }

                // For a multi-usage code with usages left, the description dialog is shown unless
                // the app config is missing or disables it, in which case the preview loads
                // directly. With no usages left, the stored code is cleared from preferences so
                // updateServiceRegion stops re-applying it.
                if (promoCode.isAvailableForMultiUsage) {
                    if (promoCode.hasRemainUsage()) {
                        val appConfig = repository.appConfig
                        if (appConfig != null && !appConfig.isShouldDisableMultiUsePromoPopupWhenCheckingDeeplink) {
                            val multiUsagePromoCodeDialogFragment = MultiUsagePromoCodeDialogFragment.newInstance(promoCode)
                            multiUsagePromoCodeDialogFragment.setListener(object : MultiUsagePromoCodeDialogFragment.OnMultiUsagePromoCodeListener {
                                override fun onCancelledClicked() {
                                    binding.promoCodeView.clearPromo(true)
                                }

                                override fun onConfirmedClicked() {
                                    loadOrderPreview()
                                }
                            })
                            multiUsagePromoCodeDialogFragment.show(supportFragmentManager, "Show multi usage promo code description page")
                            // Returning here leaves loadOrderPreview to the dialog's confirm
                            // button; cancel clears the promo without reloading.
                            return null
                        }
                        loadOrderPreview()
                    } else {
                        simplePreferences.clearMultiUsagePromoCode()
                        binding.promoCodeView.clearPromo(true)
                    }
                } else {
                    // When credit is already applied, the user chooses between credit and promo.
                    // Keeping credit clears the promo with clearPromo(false), and choosing the
                    // promo reloads the preview. Both buttons log the same event name, told apart
                    // by the "result" property.
                    if (binding.subTotalView.appliedCredit > 0) {
                        val dialog = TalmetecDialogBuilder(this@CheckoutActivity)
                            .setTitle("")
                            .setMessage(R.string.checkout_credit_alert_title)
                            .setColoredCircle(R.color.alert_title_circle)
                            .setCancelable(false) as TalmetecDialogBuilder
                        dialog
                            .setPositiveButtonText(String.format(Locale.US, getString(R.string.txt_keep_using_credit), PriceFormatter.format(binding.subTotalView.appliedCredit)))
                            .setPositiveButtonBackgroundColor(R.color.alert_positive_background)
                            .setPositiveButtonTextColor(R.color.ContentTheme)
                            .setNegativeButtonText(String.format(Locale.US, getString(R.string.txt_use_promo_instead), promoCode.formattedAmountString))
                            .setNegativeButtonBackgroundColor(R.drawable.background_rounded_bg_black_button)
                            .setNegativeButtonTextColor(R.color.TalmetecOrange)
                            .setPositiveButtonClick(object : Closure {
                                override fun exec() {
                                    val map = HashMap<String, String>()
                                    // keep using credits
                                    map["result"] = "keep using credits"
                                    AnalyticsManager.logEventWithProperties("user uses promo with credits", map)
                                    binding.promoCodeView.clearPromo(false)
                                }
                            })
                            .setNegativeButtonClick(object : Closure {
                                override fun exec() {
                                    val map = HashMap<String, String>()
                                    map["result"] = "use promo instead"
                                    AnalyticsManager.logEventWithProperties("user uses promo with credits", map)
                                    loadOrderPreview()
                                }
                            })
                            .show()
                    } else {
                        loadOrderPreview()
                    }
                }

            } else {
                // A null result after the user removed the promo still needs a fresh preview so
                // the totals drop the discount. Any other null result leaves the screen unchanged.
                if (binding.promoCodeView.isPromoRemoved()) {
                    loadOrderPreview()
                }
            }
            return null
        }
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so repository and simplePreferences are ready for
        // the new-customer promo lookup below and for setupViews.
        TalmetecApplication.getInstance().appComponent.inject(this)
        super.onCreate(savedInstanceState)

        binding = CheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (promoService.shouldApplyNewCustomerPromo()) {
            repository.appConfig?.let { appConfig ->
                newCustomerPromoCode = appConfig.promoCodeForNewCustomerIncentive
            }
        }

        // valueOf needs the exact enum name that buildIntent wrote.
        intent.getStringExtra("menu_type")?.let { menuType = MenuType.valueOf(it) }
        isReorder = intent.getBooleanExtra("reorder", false)
        // Non-null only when the screen was opened for an existing order; setupViews uses it to
        // pick the read-only layout.
        existingOrder = intent.getSerializableExtra("order") as Order?

        // for ViewModel
        viewModel.menuType = menuType
        // The view model gets the order and reorder flag before coupons load, so coupon loading
        // sees the same state as the activity.
        viewModel.setOrder(existingOrder)
        viewModel.setReorder(isReorder)
        viewModel.loadCoupons()

        // The order of these calls matters. setupToolbar reads existingOrder for the title.
        // setupViews may finish the activity or start network calls whose callbacks touch the
        // views. The observers are attached last.
        setupToolbar()
        setupViews()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the screen clears the in-flight flag, so placeOrder's guard does not keep
        // later taps out.
        isPlacingOrder = false
        // Logs the order-detail screen name when an order is held and the checkout screen name
        // otherwise.
        AnalyticsManager.trackEvent(if (existingOrder != null) "Order Detail" else "Checkout")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 10 with RESULT_OK hides the savings banner and the Plus section, re-renders
        // the items with member pricing and reloads the preview. Request code 10001 with RESULT_OK
        // clears the cart and finishes with a result.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                binding.checkoutSavingsBanner.hide()
                binding.talmetecPlus.visibility = View.GONE
                renderMealItems(true)
                loadOrderPreview()
                OptimizelyCheckoutHelper.joinedTalmetecPlusFromBanner()
            }
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            finishWithResult()
        }

        // Every result is also handed to Stripe, which decides from the request code whether it
        // belongs to a payment confirmation. The local copy gives the nullable property a stable
        // value for the call.
        val stripe = this.stripe
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                // Without a pending processing order there is nothing to update, so the outcome is
                // ignored.
                val order = stripeOrder ?: return
                // outcome 1: succeeded, 3: canceled
                when (result.outcome) {
                    StripeIntentResult.Outcome.SUCCEEDED -> {
                        order.paymentProcessResult = OrderPaymentProcessResult.STRIPE_PAYMENT_SUCCESS
                        onOrderPlaced(order)
                    }
                    // A cancel marks the payment failed and re-checks the order status with no
                    // message, so checkStripeOrder only re-enables ordering and shows no alert.
                    StripeIntentResult.Outcome.CANCELED -> {
                        order.paymentProcessResult = OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED
                        checkStripeOrder(null)
                    }
                    else -> {
                        order.paymentProcessResult = OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED
                        val lastPaymentError = result.intent.lastPaymentError
                        // Other outcomes show the intent's last payment error message, or the
                        // fixed fallback text when that message is missing or empty.
                        checkStripeOrder(if (lastPaymentError != null && !TextUtils.isEmpty(lastPaymentError.message)) lastPaymentError.message!! else "Failed to payment")
                    }
                }
            }

            // A Stripe error marks any pending order failed and passes the exception's localized
            // message on as the alert text.
            override fun onError(e: Exception) {
                stripeOrder?.let {
                    it.paymentProcessResult = OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED
                }

                checkStripeOrder(e.localizedMessage)
            }
        })
    }

    /**
     * The abandon-cart event is sent after the default back handling has started finishing the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        OptimizelyCheckoutHelper.sendAbandonCartEvent()
    }

    /**
     * Only after the user confirms are the row, the offer in the menu service and the old totals
     * changed; the preview reload recalculates the totals without the reward.
     */
    override fun onClickRemoveRewardListener(itemView: CheckoutRewardItemView, offer: RewardOffer) {
        AlertDialog.Builder(this)
            .setTitle(R.string.remove_talmetec_reward_alert_title)
            .setMessage(R.string.remove_talmetec_reward_alert_message)
            .setPositiveButton(R.string.remove_talmetec_reward_alert_title) { dialog, _ ->
                dialog.dismiss()
                binding.checkoutListView.removeView(itemView)
                getMenuService().removeRewardOffer(offer)
                loadOrderPreview()
            }.setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Closing the share dialog is the point where the cart is cleared and the caller gets
     * RESULT_OK.
     */
    override fun closeMainShareDialogFragment() {
        finishWithResult()
    }

    /**
     * hasPendingRetry true means a preview has already ended or been skipped, so this call is the
     * last of the two and can hide the overlay.
     */
    override fun onPaymentLoadingFinished() {
        isPaymentLoaded = true
        if (hasPendingRetry) {
            progressHelper.hideProgress()
        }
    }
    // Lifecycle END

    private fun finishWithResult() {
        // The cart for the current menu type is cleared before RESULT_OK is reported, so the
        // caller sees an emptied cart.
        BaseMenuService.getMenuService(menuType).clear()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Asks the order status service about the pending Stripe order, then re-enables ordering and,
     * for a non-empty message, shows an error alert. Success and failure of the status check end
     * the same way, and the status result itself is not used here.
     */
    private fun checkStripeOrder(message: String?) {
        if (stripeOrder == null) {
            return
        }
        TalmetecApplication.getInstance().serviceManager.orderStatusService.checkOrderStatus(stripeOrder!!.number)
            .then(object : ThrowableCallback<Any?, Void?> {
                override fun apply(ignored: Any?): Void? {
                    setPlaceOrderEnabled(true)
                    if (!TextUtils.isEmpty(message)) {
                        progressHelper.showMessageAlert(this@CheckoutActivity, getString(R.string.error_title), message,
                            getString(R.string.setting_default_button_text), null)
                    }
                    return null
                }
            }).fail(object : ThrowableCallback<Any?, Any?> {
                override fun apply(ignored: Any?): Any? {
                    setPlaceOrderEnabled(true)
                    if (!TextUtils.isEmpty(message)) {
                        progressHelper.showMessageAlert(this@CheckoutActivity, getString(R.string.error_title), message,
                            getString(R.string.setting_default_button_text), null)
                    }
                    return null
                }

            })
    }

    /**
     * Runs after createOrder resolves and uses up one-shot promo state. The new-customer flag is
     * turned off when that code was the one sent. The stored multi-usage code is cleared when it
     * matches and the view reports the promo as usable. With no promo string, nothing changes.
     */
    private fun checkPromoCode() {
        val currentPromo = binding.promoCodeView.promoCodeString ?: return
        if (currentPromo.equals(newCustomerPromoCode, true)) {
            resetPromoFlag()
        }

        if (currentPromo.equals(simplePreferences.multiUsagePromoCode, true)) {
            if (binding.promoCodeView.isPromoUsable()) {
                simplePreferences.clearMultiUsagePromoCode()
            }
        }
    }

    /**
     * First step of placing an order. It needs a payment method, and for lunch a chosen pickup
     * time, because RadioGroup reports -1 when nothing is checked. It then disables the button and
     * either shows the one-time Plus upsell or calls placeOrder.
     */
    private fun validatePlaceOrder() {
        if (binding.paymentMethodView.paymentMethod == null) {
            Toast.makeText(this@CheckoutActivity, R.string.payment_add_payment, Toast.LENGTH_SHORT).show()
            AnalyticsManager.trackEvent("Press continue to payment button")
            return
        }

        if (isLunchMenu() && binding.lunchPickupTime.checkedRadioButtonId == -1) {
            Toast.makeText(this, R.string.order_lunch_error_empty_pickup_time, Toast.LENGTH_SHORT).show()
            return
        }

        // The button is disabled before the upsell sheet appears, so taps during the sheet or the
        // async subscription cannot start a second flow.
        setPlaceOrderEnabled(false)

        // user has not joined Talmetec Plus
        if (!userProfileService.isPlusMember() && !simplePreferences.hasShownPlusRecommendation()) {
            val appConfig = repository.appConfig!!
            if (!appConfig.isShouldDisablePlusAfterOrder && plusSavings > 3.0f) {
                if (binding.paymentMethodView.paymentMethod!!.isPlusPaymentType && !AppFlags.skipPlusRecommendation.get()) {
                    TalmetecPlusBottomSheetDialogFragment.newInstance(plusSavings,
                        object : TalmetecPlusBottomSheetDialogFragment.OnTalmetecPlusRecommendListener {

                            // Subscribes with the chosen payment method and then places the order.
                            // A failed subscription still places the order and shows the error in
                            // a toast. A successful one may first reload the first payment method
                            // when preferences ask for it.
                            override fun onGetTalmetecPlusClicked() {
                                plusSavings = 0f
                                progressHelper.showProgress(this@CheckoutActivity)
                                if (stripe == null) {
                                    stripe = TalmetecApplication.getInstance().serviceManager.paymentService.stripe
                                }

                                userProfileService.subscribeWithPaymentMethod(binding.paymentMethodView.paymentMethod!!, stripe, this@CheckoutActivity)
                                    .then(object : ThrowableCallback<BaseResponse, Any?> {
                                        override fun apply(response: BaseResponse): Any? {
                                            // When a reload is flagged, the first payment method
                                            // is fetched and saved. If none comes back or the
                                            // fetch fails, the order is not placed, the button is
                                            // re-enabled and the add-payment toast shows.
                                            if (simplePreferences.shouldReloadPaymentMethod()) {
                                                TalmetecApplication.getInstance().serviceManager.paymentService.getFirstPaymentMethod(this@CheckoutActivity).then(object : ThrowableCallback<TalmetecPaymentMethod?, Any?> {
                                                    override fun apply(paymentMethod: TalmetecPaymentMethod?): Any? {
                                                        binding.paymentMethodView.paymentMethod = paymentMethod
                                                        simplePreferences.setPaymentMethod(paymentMethod)
                                                        if (paymentMethod == null) {
                                                            setPlaceOrderEnabled(true)
                                                            Toast.makeText(this@CheckoutActivity, R.string.payment_add_payment, Toast.LENGTH_SHORT).show()
                                                        } else {
                                                            // place order
                                                            placeOrder()
                                                        }
                                                        return null
                                                    }

                                                }).fail(object : ThrowableCallback<Any?, Any?> {
                                                    override fun apply(param: Any?): Any? {
                                                        binding.paymentMethodView.paymentMethod = null
                                                        setPlaceOrderEnabled(true)
                                                        Toast.makeText(this@CheckoutActivity, R.string.payment_add_payment, Toast.LENGTH_SHORT).show()
                                                        return null
                                                    }

                                                })
                                            } else {
                                                // place order
                                                placeOrder()
                                            }
                                            return null
                                        }

                                    }).fail(object : ThrowableCallback<VolleyError, VolleyError> {
                                        override fun apply(e: VolleyError): VolleyError {
                                            // The order goes ahead without membership, and the
                                            // subscription failure appears only as a toast.
                                            placeOrder()
                                            val msg = String.format(Locale.US, "Subscribing for Talmetec Plus Membership is failed:\n%s", ErrorMessages.getMessage(e))
                                            Toast.makeText(this@CheckoutActivity, msg, Toast.LENGTH_SHORT).show()
                                            return e
                                        }

                                    })

                            }

                            override fun onNoThanksClicked() {
                                // Declining clears plusSavings and places the order with the
                                // current payment method.
                                plusSavings = 0f
                                // place order
                                placeOrder()
                            }

                        }).show(supportFragmentManager, "Recommend TalmetecPlus")
                    // The sheet is marked as shown as soon as it opens, so later checkouts skip it
                    // whatever the user picks.
                    simplePreferences.setPlusRecommendationShown()
                    // The sheet's callbacks continue the flow, so placeOrder must not run here as
                    // well.
                    return
                }
            }
        }
        placeOrder()
    }

    private fun placeOrder() {
        // Repeated calls do nothing until setPlaceOrderEnabled(true), onOrderPlaced or onResume
        // clears the flag.
        if (isPlacingOrder) {
            return
        }

        isPlacingOrder = true

        progressHelper.showProgress(this)

        AnalyticsManager.logEvent("Press place order button")

        // Lunch, pickup and dine-in have no delivery address to register, so they submit straight
        // away.
        if (menuType != MenuType.ON_DEMAND && menuType != MenuType.GROCERY) {
            submitOrder()
        } else {
            val address = dinnerMenuService.deliveryAddress
            // An address without an id must be registered with the service region first. If that
            // fails, nothing is submitted and ordering is enabled again.
            if (address.id == null) {
                // lifecycleScope cancels the suspend call when the activity is destroyed, so no
                // submit runs after the screen is gone.
                lifecycleScope.launch {
                    val updatedAddress = serviceRegionManager.updateAddress(address)
                    if (updatedAddress != null) {
                        dinnerMenuService.deliveryAddress = updatedAddress
                        submitOrder()
                    } else {
                        setPlaceOrderEnabled(true)
                    }
                }
            } else {
                submitOrder()
            }
        }
    }

    private fun resetPromoFlag() {
        promoService.setShouldApplyNewCustomerPromo(false)
    }

    /**
     * Passing true also hides the progress overlay and clears isPlacingOrder. Passing false only
     * disables the button and leaves the progress overlay to the caller.
     */
    private fun setPlaceOrderEnabled(isEnable: Boolean) {
        binding.placeOrderButton.isEnabled = isEnable
        if (isEnable) {
            progressHelper.hideProgress()
            isPlacingOrder = false
        }
    }

    private fun getMenuService(): BaseMenuService {
        return BaseMenuService.getMenuService(menuType)
    }

    /**
     * Handles an order that createOrder accepted. It tracks the purchase and checkout completion,
     * then either shows the success dialog, which leads to social share, or saves any fortune
     * cookie and finishes with RESULT_OK. On that second path only ALIPAY_FAILED clears the cart.
     */
    private fun onOrderPlaced(order: Order) {

        progressHelper.hideProgress()

        isPlacingOrder = false

        // A coupon applied from the banner is kept as the promo button's tag; any other tag means
        // no coupon is reported.
        val clickedCoupon = if (binding.promoCodeView.promoButton.tag is Coupon) {
            binding.promoCodeView.promoButton.tag as Coupon
        } else null

        viewModel.trackPurchase(order, binding.promoCodeView.promoCodeString)

        // Dine-in has no time picker, so the current time is formatted with a numeric zone offset;
        // every other type uses the picker's selected time, as submitOrder did.
        val deliveryDateAndTime = if (viewModel.menuType != MenuType.DINE_IN) {
            binding.pickupTime.deliveryDateAndTime
        } else {
            DateUtils2.format(Date(), "yyyy-MM-dd'T'HH:mm:ssZ")
        }

        viewModel.trackCheckoutCompleted(binding.subTotalView, binding.pickupLocation.note, noteContent, order, clickedCoupon, deliveryDateAndTime)
        viewModel.logPurchase()

        val menuService = BaseMenuService.getMenuService(menuType)

        if (order.isPaymentProcessSuccess) {
            AnalyticsSession.clear()
            // Dine-in picks its text by whether the menu service still holds dine-in reservations;
            // other types map directly, with a generic text for the rest.
            val message = when (order.orderType) {
                OrderType.PICKUP -> R.string.checkout_success_order_pickup_message
                OrderType.DINE_IN -> if (menuService.getReservations(MenuType.DINE_IN).isNotEmpty()) {
                    R.string.checkout_success_order_dinein_message
                } else {
                    R.string.checkout_success_order_dinein_noreward_message
                }
                OrderType.LUNCH -> R.string.checkout_success_order_lunch_message
                else -> R.string.checkout_success_order_message
            }

            val callbacks = ArrayList<View.OnClickListener>()
            // The single button saves the fortune cookie, if any, and opens social share. The cart
            // is cleared later by showSocialShare or finishWithResult.
            callbacks.add(View.OnClickListener {
                if (order.fortune_cookie != null) {
                    repository.saveFortuneCookie(order.fortune_cookie)
                }
                showSocialShare(order)
            })

            TalmetecAlertDialogFragment.Builder(this)
                .setTitle(R.string.checkout_payment_success_title)
                .setMessage(getString(message))
                .setButtonTexts(arrayOf(getString(if (order.orderType == OrderType.DINE_IN) R.string.menu_join_now else R.string.setting_default_button_text)))
                .setButtonBackgrounds(arrayOf(R.drawable.bg_alert_button_state_default))
                .setButtonClickListeners(callbacks)
                .setCancelable(false)
                .show()
            // This event is logged when the dialog opens, not when its button is pressed.
            AnalyticsManager.trackEvent("Order Success")
        } else {
            if (order.paymentProcessResult == OrderPaymentProcessResult.ALIPAY_FAILED) {
                // clear the cart
                menuService.clear()
            }

            if (order.fortune_cookie != null) {
                repository.saveFortuneCookie(order.fortune_cookie)
            }
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Only HTTP 422 responses are inspected. A non-empty UTF-8 body is parsed as CodifiedError,
     * and when it flags the promo as ineligible, the promo is cleared. A missing response or any
     * other status does nothing, and the callers show their own alert either way.
     */
    private fun handleOrderError(e: VolleyError) {
        val networkResponse = e.networkResponse ?: return
        if (networkResponse.statusCode == 422) {
            if (networkResponse.data.isNotEmpty() && String(e.networkResponse.data, Charsets.UTF_8).isNotEmpty()) {
                val gson = Gson()
                val codifiedError = gson.fromJson(String(e.networkResponse.data, Charsets.UTF_8), CodifiedError::class.java)
                if (codifiedError != null && codifiedError.data.promo_ineligible) {
                    binding.promoCodeView.clearPromo(true)
                }
            }
        }
    }

    /**
     * In detail mode the list is rendered from the order and all editing controls are locked.
     * Otherwise each menu type is set up separately: lunch needs a stop, delivery and pickup wait
     * for delivery times, dine-in shows an image and refreshes the region at once, and reward
     * closes. Each path that shows progress relies on updateServiceRegion, then loadOrderPreview,
     * to end it.
     */
    private fun setupViews() {
        val order = existingOrder
        if (order != null) {
            // Order history always renders with non-member pricing and read-only rows.
            renderMealItems(isPlusMember = false, isFromOrderHistory = true)
            lockOrderedView()
            binding.subTotalView.setType(getMenuTypeFromOrderType(order.orderType))
        } else {
            renderMealItems(userProfileService.isPlusMember())
            // The payment listener, Plus section, promo view, tips and buttons below are wired
            // only for a new checkout, never in detail mode.
            binding.subTotalView.setType(menuType)
            binding.paymentMethodView.setListener(this)
            binding.talmetecPlus.setup(menuType, null)
            binding.promoCodeView.setMenuType(menuType)
            var tipRates: FloatArray? = null
            when (menuType) {
                MenuType.LUNCH -> {
                    binding.lunchPickupLocationView.setStop(lunchMenuService.stop)
                    binding.lunchPickupTime.setupPickupTimeForStop(lunchMenuService.stop)
                    tipRates = repository.lunchTipRates
                    // initiate views
                    binding.pickupLocation.hide()
                    binding.pickupTime.hide()
                    // Without a stop there is no pickup point, so the screen closes after the
                    // toast.
                    if (lunchMenuService.stop == null) {
                        Toast.makeText(this, R.string.order_lunch_pickup_location_not_found, Toast.LENGTH_SHORT).show()
                        finish()
                        return
                    }

                    val map = HashMap<String, String?>()
                    map["name"] = lunchMenuService.stop?.name
                    AnalyticsManager.logEventWithProperties("Stop Log", map)

                    // show progressbar
                    progressHelper.showProgress(this)
                    // Lunch has no delivery-time load, so the region update is started directly
                    // and its preview hides the progress overlay.
                    updateServiceRegion()
                }
                MenuType.ON_DEMAND, MenuType.GROCERY -> {
                    binding.pickupLocation.setPickup(isPickupMenu())
                    binding.pickupTime.setDeliveryType(menuType)
                    // Delivery tip rates come from the repository, chosen by whether this is a
                    // pickup menu.
                    tipRates = repository.getTipRates(isPickupMenu())
                    // initiate views
                    binding.lunchPickupLocationView.gone()
                    binding.lunchPickupTime.gone()
                    // show progressbar
                    progressHelper.showProgress(this)
                    // Times load asynchronously, and onDeliveryTimesLoaded continues to
                    // updateServiceRegion or to an error dialog.
                    binding.pickupTime.setListener(DinnerPickupTime.OnLoadFinishedTimesListener { hasError -> this@CheckoutActivity.onDeliveryTimesLoaded(hasError) })
                    binding.pickupTime.loadDeliveryTimes()
                    // check address
                    if (dinnerMenuService.deliveryAddress == null
                        && (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY)) {
                        // Without a delivery address there is nowhere to deliver, so the screen
                        // closes even though the time load has already started.
                        Toast.makeText(this, R.string.delivery_address_empty, Toast.LENGTH_SHORT).show()
                        finish()
                        return
                    }
                    binding.pickupLocation.bindAddress(menuType, dinnerMenuService.deliveryAddress)

                }
                // Same flow as delivery, except the tips view is hidden and tipRates stays null,
                // so setTipOptions is skipped below.
                MenuType.PICKUP -> {
                    binding.pickupLocation.setPickup(isPickupMenu())
                    binding.pickupTime.setDeliveryType(menuType)
                    binding.tipsView.hide()
                    // initiate views
                    binding.lunchPickupLocationView.gone()
                    binding.lunchPickupTime.gone()
                    // show progressbar
                    progressHelper.showProgress(this)
                    binding.pickupTime.setListener(DinnerPickupTime.OnLoadFinishedTimesListener { hasError -> this@CheckoutActivity.onDeliveryTimesLoaded(hasError) })
                    binding.pickupTime.loadDeliveryTimes()
                    // check address
                    if (dinnerMenuService.deliveryAddress == null
                        && (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY)) {
                        Toast.makeText(this, R.string.delivery_address_empty, Toast.LENGTH_SHORT).show()
                        finish()
                        return
                    }
                    binding.pickupLocation.bindAddress(menuType, dinnerMenuService.deliveryAddress)
                }
                MenuType.DINE_IN -> {
                    val deviceWidth = resources.displayMetrics.widthPixels
                    val layoutParams = binding.ivWhatToExpect.layoutParams
                    // The image height is 40% of the width left after a default margin on each
                    // side. For example, a 1080 px screen with 32 px margins gives (1080 − 64) ×
                    // 0.4 = 406.4, which becomes 406.
                    layoutParams.height = ((deviceWidth - resources.getDimensionPixelSize(R.dimen.margin_default) * 2) * 0.4).toInt()
                    binding.ivWhatToExpect.layoutParams = layoutParams

                    // Guests see a different image from logged-in users.
                    val dineInImageId = if (!userProfileService.isLoggedIn()) R.drawable.image_dine_in_guest else R.drawable.image_dine_in
                    Glide.with(this).load(dineInImageId)
                        .apply(RequestOptions().transform(FitCenter(), RoundedCornersTransformation(DimensionUtils.roundToInt(TalmetecApplication.getInstance().dpToPx(5.0f)), 0)))
                        .transition(GlideOptions.create())
                        .into(binding.ivWhatToExpect)
                    binding.ivWhatToExpect.visibility = View.VISIBLE

                    binding.talmetecPlus.hide()
                    // Dine-in uses a fixed set of five tip rates instead of rates from the
                    // repository.
                    tipRates = floatArrayOf(0.1f, 0.15f, 0.18f, 0.2f, 0.25f)

                    binding.lunchPickupLocationView.gone()
                    binding.lunchPickupTime.gone()
                    binding.pickupLocation.hide()
                    binding.pickupTime.hide()

                    progressHelper.showProgress(this)
                    updateServiceRegion()
                }
                MenuType.REWARD -> {
                    // finish only schedules the close, so the tip, promo and button setup after
                    // the when block still runs.
                    finish()
                }
                else -> {
                }
            }
            val rates = tipRates
            if (rates != null) {
                // Each tip the user picks is passed to the subtotal view, and submitOrder later
                // sends it as a string.
                binding.tipsView.setTipOptions(rates, menuType) { tip -> binding.subTotalView.setTips(tip); null }
            }

            binding.promoCodeView.setupPromoButton(promoCodeCallback)
            binding.placeOrderButton.setOnClickListener { validatePlaceOrder() }

            // Tapping the Plus notice starts Plus signup for non-members only; onEditCardClicked
            // ignores members.
            binding.clPlusNotice.setOnClickListener { onEditCardClicked() }
        }

        // The scroll listener is added in both modes; it only restarts the free-delivery banner
        // animation when the banner is visible.
        binding.svCheckout.viewTreeObserver.addOnScrollChangedListener {
            binding.freeDeliveryBanner.startAnimationIfVisible()
        }
    }

    /**
     *
     * @param hasError : There is no available delivery time if it is true.
     */
    private fun onDeliveryTimesLoaded(hasError: Boolean) {
        // The dialog cannot be dismissed. Its main button clears the delivery selection and closes
        // the screen. GROCERY labels that button as change address and also offers cancel, which
        // closes without clearing.
        if (hasError) {
            val builder = AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(if (menuType == MenuType.PICKUP) R.string.pickup_empty_deliverytimes_alert_message else R.string.delivery_empty_deliverytimes_alert_message)
                .setCancelable(false)
                .setPositiveButton(if (menuType == MenuType.GROCERY) R.string.common_change_address else R.string.setting_default_button_text) { _, _ ->
                    getMenuService().clearDeliverySelection()
                    finish()
                }
            if (menuType == MenuType.GROCERY) {
                builder.setNegativeButton(R.string.dialog_cancel) { _, _ -> finish() }
            }
            builder.show()
        } else {
            // Times are available, so the flow moves on to the region update and then the preview.
            updateServiceRegion()
        }
    }

    private fun isLunchMenu(): Boolean {
        return menuType == MenuType.LUNCH
    }

    private fun isPickupMenu(): Boolean {
        return menuType == MenuType.PICKUP
    }

    /**
     * Members never reach the navigator. The flag passed is true unless the subscription state is
     * UsedButNotActive.
     */
    private fun onEditCardClicked() {
        if (userProfileService.isPlusMember()) {
            return
        }
        TalmetecPlusNavigator.start(this, userProfileService.subscriptionState.value != UserProfileService.UserSubscriptionState.UsedButNotActive)
    }

    /**
     * Sends the real order with the same cart, zone, stop, address, time, promo and note inputs as
     * loadOrderPreview. It differs in passing the payment method, the tip string, the reservations
     * and Stripe, and in passing false where the previews pass true.
     */
    private fun submitOrder() {
        val menuService = BaseMenuService.getMenuService(menuType)

        var deliveryDateAndTime = if (menuType != MenuType.DINE_IN) {
            binding.pickupTime.deliveryDateAndTime
        } else {
            DateUtils2.format(Date(), "yyyy-MM-dd'T'HH:mm:ssZ")
        }

        var stopId: String? = null
        var addressId: String? = null
        var zoneId: String? = null

        if (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY) {
            val deliveryMenuService: DinnerMenuService = if (menuType == MenuType.ON_DEMAND) dinnerMenuService else groceryMenuService
            // Without a delivery zone nothing is sent. Ordering is re-enabled and the
            // missing-address alert shows.
            if (deliveryMenuService.deliveryZone == null) {
                setPlaceOrderEnabled(true)
                progressHelper.showAlert(this, R.string.common_error, R.string.cannot_find_address_alert_message, R.string.setting_default_button_text, null)
                return
            }
            zoneId = deliveryMenuService.deliveryZone.id
            addressId = deliveryMenuService.deliveryAddress.id
        } else if (menuType == MenuType.LUNCH) {
            // The checked radio id is used directly as the key into the stop's delivery_times, so
            // the pickup-time view's radio ids must line up with those entries. A missing stop or
            // entry gives an empty time string.
            val deliveryTimes = lunchMenuService.stop?.delivery_times
            deliveryDateAndTime = if (deliveryTimes != null) {
                deliveryTimes[binding.lunchPickupTime.checkedRadioButtonId]?.end_at ?: ""
            } else {
                ""
            }
            stopId = lunchMenuService.stopId
        }

        // Pre-order is checked on the dinner menu service whatever the current menu type is.
        if (dinnerMenuService.isPreOrder()) {
            AnalyticsManager.logEvent("User checks out with pre-order meal collection")
        }

        if (stripe == null) {
            stripe = TalmetecApplication.getInstance().serviceManager.paymentService.stripe
        }

        // Tips go out as the toString of the subtotal view's tip value, and reservations come from
        // the menu service for this menu type.
        orderService.createOrder(menuService.mealCounts, zoneId, stopId, addressId, deliveryDateAndTime, binding.paymentMethodView.paymentMethod, menuService.selectedItemIds, binding.subTotalView.tips.toString(), binding.promoCodeView.promoCodeString, binding.pickupLocation.note, false, menuType, false, menuService.getReservations(menuType), stripe, this)
            .then(object : ThrowableCallback<Order, Order?> {
                override fun apply(param: Order): Order? {
                    // SUCCESS and both Alipay results go to onOrderPlaced, which handles the
                    // failed case itself. STRIPE_PAYMENT_PROCESSING stores the order until Stripe
                    // reports back through onActivityResult. Other results change nothing here.
                    when (param.paymentProcessResult) {
                        OrderPaymentProcessResult.SUCCESS, OrderPaymentProcessResult.ALIPAY_SUCCESS, OrderPaymentProcessResult.ALIPAY_FAILED -> onOrderPlaced(param)
                        OrderPaymentProcessResult.STRIPE_PAYMENT_PROCESSING -> stripeOrder = param
                        else -> {
                        }
                    }

                    // Promo cleanup runs for every resolved order, including one still waiting on
                    // Stripe.
                    checkPromoCode()
                    return null
                }
            })
            .fail(object : ThrowableCallback<VolleyError, VolleyError> {
                override fun apply(e: VolleyError): VolleyError {
                    // The button comes back first. handleOrderError may then clear an ineligible
                    // promo, and the alert shows the server message.
                    setPlaceOrderEnabled(true)

                    handleOrderError(e)

                    val msg = ErrorMessages.getMessage(e)

                    progressHelper.showMessageAlert(this@CheckoutActivity, getString(R.string.error_title),
                        msg, getString(R.string.setting_default_button_text), null)
                    return e
                }
            })
    }

    /**
     * Only rows are removed here; the offers stay in the menu service, and the next preview is
     * what recalculates the totals.
     */
    private fun removeRewardsForRestaurant(restaurant: Restaurant?) {
        if (restaurant == null) {
            return
        }
        // Iterating backward keeps the indices of the children not yet visited stable when one is
        // removed.
        for (i in binding.checkoutListView.childCount - 1 downTo 0) {
            // Restaurant headers and meal rows are skipped; only reward rows are checked against
            // the restaurant id.
            val rewardItemView = (binding.checkoutListView.getChildAt(i) as? CheckoutRewardItemView) ?: continue

            if (rewardItemView.offer != null && restaurant.id == rewardItemView.offer.restaurant_id) {
                binding.checkoutListView.removeView(rewardItemView)
            }
        }
    }

    /**
     * Shows the totals of the previewed order.
     *
     * @param order the order information
     */
    private fun showOrderTotal(order: Order?) {
        order?.let {
            // The tips base is never below the subtotal. For example, total 18.50 with subtotal
            // 20.00 gives 20.00, while total 23.00 with subtotal 20.00 stays 23.00.
            val total = it.getAmountWithName("total").coerceAtLeast(it.getAmountWithName("subtotal"))

            existingOrder = it

            // isReCheck makes the list come from the cart rather than from the preview order just
            // stored in existingOrder, which MealItem still receives.
            renderMealItems(isPlusMember = false, isReCheck = true)

            binding.tipsView.setTotal(total)
            // Amounts, deductions and disclosure all come from the same preview, passing false
            // where the order-detail view passes true.
            binding.subTotalView.setAmounts(it.amounts, this@CheckoutActivity, false).setDeductions(it).setFinancialDisclosure(it, this@CheckoutActivity)
        }
    }

    /**
     * Rebuilds the checkout list with restaurant headers, meal items and reward offers.
     */
    private fun renderMealItems(isPlusMember: Boolean, isReCheck: Boolean = false, isFromOrderHistory: Boolean = false) {
        // The list is cleared first, so every call rebuilds the headers, meals and rewards from
        // scratch. The meals come from the cart, or from the held order's unique meals when not
        // re-checking, falling back to the cart.
        binding.checkoutListView.removeAllViews()
        val menuService = BaseMenuService.getMenuService(menuType)
        val meals: ArrayList<Meal> = if (isReCheck) {
            arrayListOf(*menuService.addedMeals)
        } else {
            existingOrder?.uniqueMeals() ?: arrayListOf(*menuService.addedMeals)
        }

        // Sorting by restaurant id groups each restaurant's meals so it gets exactly one header.
        // compareBy puts null ids first, and meals without a restaurant get no header. For
        // example, ids B, A, none, A become none, A, A, B, with headers before the first A and the
        // B.
        meals.sortWith(compareBy { it.restaurant?.id })

        var currentRestaurant: Restaurant? = null
        for (meal in meals) {
            val restaurant = meal.restaurant
            // A new header is added only when the restaurant differs from the previous meal's
            // restaurant, compared with Restaurant's equality.
            if (restaurant != null && restaurant != currentRestaurant) {
                currentRestaurant = meal.restaurant
                // show a header
                val headerView = MealItemRestaurantNameView(this)
                headerView.bind(currentRestaurant!!, false, null)
                binding.checkoutListView.addView(headerView)
            }

            val mealItem = MealItem(this, meal, existingOrder, menuType, isPlusMember, isFromOrderHistory)

            mealItem.setOnMealItemListener(object : MealItem.OnMealItemListener {
                // A count of 0 removes the row, removes its header when it was that restaurant's
                // last row, resets a coupon tied to that restaurant when no meal of it remains,
                // and drops that restaurant's reward rows. Then the cart-updated event fires, an
                // empty cart closes the screen, and the screen either reloads the delivery times
                // or loads a new preview.
                override fun onMealCountChangeListener(count: Int) {

                    if (count == 0) {
                        val index = binding.checkoutListView.indexOfChild(mealItem)
                        val previousSiblingIndex = index - 1
                        val nextSiblingIndex = index + 1
                        val childCount = binding.checkoutListView.childCount

                        // The header goes only when the row sits between a header and either the
                        // end or another header. For example, in [H1, M1, H2, M2], removing M1 at
                        // index 1 finds a header at 0 and at 2, so H1 is removed.
                        if (previousSiblingIndex >= 0 && binding.checkoutListView.getChildAt(previousSiblingIndex) is MealItemRestaurantNameView &&
                            (nextSiblingIndex == childCount || nextSiblingIndex < childCount && binding.checkoutListView.getChildAt(nextSiblingIndex) is MealItemRestaurantNameView)) {
                            binding.checkoutListView.removeViewAt(previousSiblingIndex)
                        }

                        // The row is removed by reference because removing the header above it has
                        // already shifted its index.
                        binding.checkoutListView.removeView(mealItem)

                        // if the coupon is applied
                        if (binding.promoCodeView.promoButton.tag is Coupon) {
                            val coupon = binding.promoCodeView.promoButton.tag as Coupon

                            val couponMerchantId = coupon.restaurantId
                            if (couponMerchantId == meal.restaurant?.id) {
                                var isRestaurantContainsBySibling = false
                                for (i in 0..binding.checkoutListView.childCount) {
                                    val view = binding.checkoutListView.getChildAt(i)
                                    if (view is MealItem && view.meal.restaurant?.id == couponMerchantId) {
                                        isRestaurantContainsBySibling = true
                                        break
                                    }
                                }
                                if (!isRestaurantContainsBySibling) {
                                    // Need to clear the coupon
                                    binding.promoCodeView.reset()
                                }
                            }
                        }

                        // Removes reward offer from view when deleting a meal if same merchant
                        removeRewardsForRestaurant(meal.restaurant)

                    }
                    repository.cartUpdatedEvent.postValue(true)

                    // No meals left means nothing to check out, so the screen closes without
                    // another preview.
                    if (menuService.addedMeals.isEmpty()) {
                        finish()
                        return // NO MEAL
                    }

                    // After a delivery meal is removed, and the cart is not a pre-order, the
                    // delivery times reload and onDeliveryTimesLoaded leads to a new preview.
                    // Other changes reload the preview directly.
                    if (!menuService.isPreOrder() && count == 0 &&
                        (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY)) {
                        binding.pickupTime.loadDeliveryTimes()
                    } else {
                        loadOrderPreview()
                    }
                }

                override fun onClickMealCustomizationListener(meal: Meal) {
                    val quantity = menuService.numberOfMeal(meal)
                    val fragment = MealCustomizationDialogFragment.newInstance(meal, quantity, true)
                    fragment.setOnFinishListener(object : MealCustomizationDialogFragment.OnFinishMealCustomizationListener {
                        override fun onFinishCustomization(customizedMeal: Meal, newQuantity: Int) {
                            // The old variant's count is set to 0 before the customized meal is
                            // added, so the cart does not keep both.
                            menuService.setMealCount(meal, 0) // clear the meal first
                            menuService.addMeal(customizedMeal, newQuantity)
                            mealItem.setMeal(customizedMeal)
                            loadOrderPreview()
                        }
                    })
                    fragment.show(supportFragmentManager, "Meal Customization")
                }

            })
            binding.checkoutListView.addView(mealItem)
        }

        // Reward rows always come after all the meal rows and headers.
        renderRewardOffers(menuType, isFromOrderHistory)
    }

    private fun renderRewardOffers(menuType: MenuType, isFromOrderHistory: Boolean) {
        val menuService = BaseMenuService.getMenuService(menuType)
        // Order history shows the order's own offers as read-only rows. A new checkout shows the
        // cart's offers, with the activity handling their remove clicks.
        val rewardOffers: ArrayList<RewardOffer> = if (isFromOrderHistory) {
            existingOrder?.rewardOffers ?: arrayListOf()
        } else {
            menuService.addedRewardOffers
        }
        if (rewardOffers.isEmpty()) {
            return
        }
        for (rewardOffer in rewardOffers) {
            val rewardItemView = CheckoutRewardItemView(this, rewardOffer, isFromOrderHistory, this)
            binding.checkoutListView.addView(rewardItemView)
        }
    }

    /**
     * Hides or locks every editing control and shows the saved order's amounts, passing true where
     * previews pass false.
     */
    private fun lockOrderedView() {
        if (existingOrder == null) {
            return
        }
        binding.placeOrderButton.visibility = View.GONE
        binding.tipsView.hide()
        binding.pickupTime.hide()
        binding.paymentMethodView.lock() // payment
        binding.promoCodeView.disable() // promotion code
        binding.pickupLocation.hide()
        binding.checkoutSavingsBanner.hide()
        binding.talmetecPlus.hide()
        binding.lunchPickupLocationView.gone()
        binding.lunchPickupTime.gone()
        binding.clPlusNotice.visibility = View.GONE
        binding.subTotalView.setAmounts(existingOrder?.amounts, this@CheckoutActivity, true).setDeductions(existingOrder).setFinancialDisclosure(existingOrder, this@CheckoutActivity)
    }

    /**
     * Fetches share info for the placed order. Success with no data, a can_popup meta value of
     * false, or an error all finish with a cleared cart. Otherwise the share dialog opens and the
     * cart is cleared at once, and finishWithResult waits for the dialog's close callback.
     */
    private fun showSocialShare(order: Order) {
        val model = ViewModelProvider(this).get(SocialShareViewModel::class.java)
        model.fetchShareInfo(order.number)
        model.shareInfo.observe(this, Observer { stateData ->
            if (stateData.state == StateData.State.SUCCESS) {
                if (stateData.data == null) {
                    finishWithResult()
                    return@Observer
                }

                val ruleDesc: String?
                val rebate: String?
                val imgUrl: String?

                val meta = stateData.data!!.meta
                if (meta != null) {
                    // Only an explicit false stops the popup; a missing or null can_popup value
                    // lets it show.
                    if (meta["can_popup"] as Boolean? == false) {
                        finishWithResult()
                        return@Observer
                    }

                    ruleDesc = meta["rule_description"] as String?
                    rebate = meta["cashback_limit"] as String?
                    imgUrl = meta["photo_url"] as String?
                } else {
                    // Without meta, the dialog still opens with empty rule, rebate and image
                    // texts.
                    ruleDesc = ""
                    rebate = ""
                    imgUrl = ""
                }

                MainShareDialogFragment
                    .newInstance(stateData.data!!.get()!!, order.number, ruleDesc, rebate, imgUrl)
                    .show(supportFragmentManager, "MainShareDialogFragment")

                BaseMenuService.getMenuService(menuType).clear()

            } else if (stateData.state == StateData.State.ERROR) {
                finishWithResult()
            }
        })
    }

    /**
     * Uses the delivery address, or for types other than ON_DEMAND falls back to the current
     * address. After the region update it applies a promo, trying the new-customer code before the
     * stored multi-usage code, cleans up invalid or exhausted codes, and then loads the preview. A
     * failed region update closes the screen.
     */
    private fun updateServiceRegion() {
        var address = dinnerMenuService.deliveryAddress
        if (address == null) {
            // ON_DEMAND without a delivery address stops here without a preview; setupViews
            // already closes the screen in that case.
            if (menuType == MenuType.ON_DEMAND) return

            address = dinnerMenuService.currentAddress
        }

        userProfileService.updateRegionByCoordinate(address!!.coordinate)
            .then(object : ThrowableCallback<Any?, Void?> {
                override fun apply(param: Any?): Void? {// ignore result
                    var promoCodeString = newCustomerPromoCode

                    // A stored multi-usage code is used only when there is no new-customer code.
                    if (TextUtils.isEmpty(promoCodeString) && simplePreferences.hasMultiUsagePromoCode()) {
                        promoCodeString = simplePreferences.multiUsagePromoCode
                    }

                    if (!TextUtils.isEmpty(promoCodeString)) {
                        val appliedPromoCode = promoCodeString
                        binding.promoCodeView.validatePromoCode(promoCodeString, object : Callback<PromoCode, Void?> {
                            override fun apply(promoCode: PromoCode?): Void? {
                                // A rejected code turns off the new-customer flag when that code
                                // exists, and forgets the multi-usage code when it was the one
                                // tried.
                                if (promoCode == null) {
                                    if (!TextUtils.isEmpty(newCustomerPromoCode)) {
                                        resetPromoFlag()
                                    }

                                    if (appliedPromoCode.equals(simplePreferences.multiUsagePromoCode, true)) {
                                        simplePreferences.clearMultiUsagePromoCode()
                                    }
                                } else {
                                    // An accepted multi-usage code with no usages left is also
                                    // forgotten, but the preview still loads either way.
                                    if (promoCode.hasNoUsageForMultiUsagePromoCode()) {
                                        simplePreferences.clearMultiUsagePromoCode()
                                    }
                                }
                                loadOrderPreview()
                                return null
                            }
                        })
                    } else {
                        loadOrderPreview()
                    }

                    return null
                }
            })
            .fail(object : ThrowableCallback<Any?, Any?> {
                override fun apply(param: Any?): Any? {
                    AnalyticsManager.logEvent("update service region fails in checkout page")

                    // The progress overlay is hidden here because no preview will follow to hide
                    // it.
                    progressHelper.hideProgress()
                    finish()
                    return null
                }
            })
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            // The toolbar's up button logs an abandoned cart and closes, like the back button
            // does.
            OptimizelyCheckoutHelper.sendAbandonCartEvent()
            finish()
        }

        // Detail mode shows the order number in a formatted title; a new checkout shows the plain
        // checkout title.
        supportActionBar?.let { actionBar ->
            val title = existingOrder?.let { getString(R.string.order_detail_title_formatter, it.number) }
                ?: getString(R.string.checkout)
            actionBar.title = title
        }
    }

    private fun updateFreeDeliveryBanner(order: Order?) {
        if (order == null) {
            binding.freeDeliveryBanner.hide()
            return
        }

        // True only when the current promo string equals the config's new-customer incentive code;
        // a missing config or no promo gives false.
        val isAutoAppliedPromoCode = (binding.promoCodeView.promoCodeString != null
                && repository.appConfig?.let {
                    binding.promoCodeView.promoCodeString == it.promoCodeForNewCustomerIncentive
                } ?: false)

        // The banner needs all three conditions: logged in, free delivery applied to the account
        // on this preview, and the auto-applied code. A null order, as sent after a failed
        // preview, always hides it.
        if (userProfileService.isLoggedIn() && order.isAppliedFreeDeliveryAccount && isAutoAppliedPromoCode) {
            binding.freeDeliveryBanner.show()
        } else {
            binding.freeDeliveryBanner.hide()
        }
    }

    private fun updatePlusSavings(withoutMembershipOrder: Order?, withMembershipOrder: Order?) {
        // Talmetec Plus Banners
        if (menuType == MenuType.DINE_IN) {
            return
        }

        val savings = viewModel.calculatePlusSavings(withoutMembershipOrder, withMembershipOrder)

        // Under the "promo_revamp_v1" variant, the view model sets up the savings banner and
        // decides whether the Plus section shows.
        val shouldUseRevamp = OptimizelyService.shouldUseVariant("promo_revamp_v1")
        val isPlusMember = userProfileService.isPlusMember()

        if (shouldUseRevamp) {
            val shouldShowWhenNoCouponReward = viewModel.setupSavingsBanner(withoutMembershipOrder, withMembershipOrder, binding.checkoutSavingsBanner)
            binding.talmetecPlus.setShouldShowWhenExperimentActive(shouldShowWhenNoCouponReward)
        }

        // Positive savings show the notice to everyone. Members see saved texts, while non-members
        // see join texts and have the amount kept in plusSavings for the upsell. For example, 4.5
        // is displayed as "$4.50".
        if (savings > 0) {
            binding.clPlusNotice.visibility = View.VISIBLE
            if (isPlusMember) {
                binding.tvCouldSave.text = getString(R.string.plus_notice_saved_title)
                binding.tvThroughTalmetecPlus.text = getString(R.string.plus_notice_member_subtitle)
            } else {
                binding.tvCouldSave.text = getString(R.string.plus_notice_could_save_title)
                binding.tvThroughTalmetecPlus.text = getString(R.string.plus_notice_join_subtitle)
                plusSavings = savings
            }
            binding.tvNoticePrice.text = String.format(Locale.US, "$%.2f", savings)
        } else {
            binding.clPlusNotice.visibility = View.GONE
        }
    }

    private fun updateMealRestaurantIds() {
        val meals = BaseMenuService.getMenuService(menuType).addedMeals
        // Gives the promo view the distinct restaurant ids in the cart, skipping meals without a
        // restaurant. For example, meals from restaurants A, A and B give [A, B].
        binding.promoCodeView.setMealRestaurantIds(meals.mapNotNull { meal -> meal.restaurant?.id }.distinct())
    }

    private fun updateCouponBanner() {
        binding.couponBannerView.bind(getMenuService().availableCoupon)
    }

    /**
     * Shows progress and builds the same request inputs as submitOrder, but without payment, tips
     * or Stripe. It then fetches a non-member preview, a member preview and, when logged in, the
     * user, all together. Missing delivery zone or lunch time ends it early with a message.
     * hasPendingRetry is set on every ending so that a payment load finishing later can hide the
     * progress overlay.
     */
    fun loadOrderPreview() {
        updateCouponBanner()
        progressHelper.showProgress(this)
        val menuService = BaseMenuService.getMenuService(menuType)

        var deliveryDateAndTime = if (menuType != MenuType.DINE_IN) {
            binding.pickupTime.deliveryDateAndTime
        } else {
            DateUtils2.format(Date(), "yyyy-MM-dd'T'HH:mm:ssZ")
        }

        var stopId: String? = null
        var zoneId: String? = null
        var addressId: String? = null

        if (menuType == MenuType.ON_DEMAND || menuType == MenuType.GROCERY) {
            val deliveryMenuService: DinnerMenuService = if (menuType == MenuType.ON_DEMAND) dinnerMenuService else groceryMenuService
            if (deliveryMenuService.deliveryZone == null) {
                // The overlay is hidden here; the flag only records that this preview attempt has
                // ended.
                hasPendingRetry = true
                progressHelper.hideProgress()
                progressHelper.showAlert(this, R.string.common_error, R.string.cannot_find_address_alert_message, R.string.setting_default_button_text, null)
                return
            }
            zoneId = deliveryMenuService.deliveryZone.id
            addressId = deliveryMenuService.deliveryAddress.id
        } else if (menuType == MenuType.LUNCH) {
            val checkedRadioButtonId = binding.lunchPickupTime.checkedRadioButtonId
            if (checkedRadioButtonId == -1) {
                hasPendingRetry = true
                progressHelper.hideProgress()
                Toast.makeText(this, R.string.order_lunch_error_empty_pickup_time, Toast.LENGTH_SHORT).show()
                return
            }
            // The checked radio id picks the stop's delivery time, as in submitOrder; no stop or
            // entry gives an empty string.
            deliveryDateAndTime = lunchMenuService.stop?.delivery_times?.get(checkedRadioButtonId)?.end_at ?: ""
            stopId = lunchMenuService.stopId
        }

        // Capacity 3 covers the two previews plus the optional user fetch.
        val promises = ArrayList<Promise>(3)
        if (userProfileService.isPlusMember()) {
            viewModel.refreshPlusBenefits()
        }

        // preview without and with the Talmetec Plus membership
        val orderPreview = orderService.createOrder(menuService.mealCounts, zoneId, stopId, addressId, deliveryDateAndTime, null, menuService.selectedItemIds, "", binding.promoCodeView.promoCodeString, binding.pickupLocation.note, true, menuType, false, null, null, this)
        // This call differs from the one above only in passing true instead of false after
        // menuType. The promises are added in this order, so the callback reads the non-member
        // result at index 0 and the member result at index 1.
        val memberOrderPreview = orderService.createOrder(menuService.mealCounts, zoneId, stopId, addressId, deliveryDateAndTime, null, menuService.selectedItemIds, "", binding.promoCodeView.promoCodeString, binding.pickupLocation.note, true, menuType, true, null, null, this)
        promises.add(orderPreview)
        promises.add(memberOrderPreview)
        if (userProfileService.isLoggedIn()) {
            promises.add(userProfileService.fetchUser())
        }

        val allPromises = Promise.all(*promises.toTypedArray())
        // Cleared before the results arrive, so a failed preview leaves no stale savings for the
        // upsell.
        plusSavings = 0f
        allPromises.then(object : ThrowableCallback<Array<Any?>, Any?> {
            override fun apply(orders: Array<Any?>): Any? {
                // Index 2, the fetched user when present, is not read here; the fetch only
                // refreshes the profile.
                val order = orders[0] as Order
                val memberOrder = orders[1] as Order
                showOrderTotal(order)
                updateMealRestaurantIds()
                hasPendingRetry = true
                if (isPaymentLoaded) {
                    progressHelper.hideProgress()
                }
                binding.subTotalView.showMinimumNotice(order)
                updatePlusSavings(order, memberOrder)
                noteContent = order.note_content
                binding.pickupLocation.setNoteContent(noteContent)
                // Members are judged on the member preview, everyone else on the non-member one.
                updateFreeDeliveryBanner(if (userProfileService.isPlusMember()) memberOrder else order)
                OptimizelyCheckoutHelper.userHasSeenFees()
                AnalyticsManager.instance.trackFeesSeen()
                return null
            }
        }).fail(object : ThrowableCallback<VolleyError, Unit> {
            override fun apply(error: VolleyError) {
                hasPendingRetry = true
                if (isPaymentLoaded) {
                    progressHelper.hideProgress()
                }
                // A 422 with a promo or coupon tag resets the promo, retries the preview at once
                // and alerts, returning before handleOrderError. A 422 without a tag falls through
                // to the generic handling. Any other status also refreshes the restaurant ids
                // before that handling.
                if (error.networkResponse?.statusCode == 422) {
                    if (binding.promoCodeView.promoButton.tag != null) {
                        binding.promoCodeView.reset()
                        loadOrderPreview()
                        val msg = ErrorMessages.getMessage(error)
                        progressHelper.showMessageAlert(this@CheckoutActivity, getString(R.string.error_title),
                            msg, getString(R.string.setting_default_button_text), null)
                        return
                    }
                } else {
                    updateMealRestaurantIds()
                }
                handleOrderError(error)
                updateFreeDeliveryBanner(null)
                val msg = ErrorMessages.getMessage(error)
                progressHelper.showMessageAlert(this@CheckoutActivity, getString(R.string.error_title),
                    msg, getString(R.string.setting_default_button_text), null)
            }
        })
    }

    /**
     * A config update re-validates the new-customer promo and reloads the preview only while the
     * flag is still set. A savings banner click starts Plus signup through onEditCardClicked. A
     * loaded membership shows the pending-minimum notice.
     */
    fun observeViewModels() {
        repository.configUpdatedEvent.observe(this, Observer {
            if (promoService.shouldApplyNewCustomerPromo() && repository.appConfig != null) {
                newCustomerPromoCode = repository.appConfig!!.promoCodeForNewCustomerIncentive
                binding.promoCodeView.validatePromoCode(newCustomerPromoCode, object : Callback<PromoCode, Void?> {
                    override fun apply(param: PromoCode?): Void? {
                        loadOrderPreview()
                        return null
                    }

                })
            }
        })

        viewModel.savingsBannerClickEvent.observe(this, Observer {
            onEditCardClicked()
        })

        viewModel.membershipLoadedEvent.observe(this, Observer {
            binding.subTotalView.showPendingMinimum()
        })
    }
}
