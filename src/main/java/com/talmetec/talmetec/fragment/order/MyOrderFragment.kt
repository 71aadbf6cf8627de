/*
 * Shows one page of the user's order history, either upcoming or past as chosen through
 * newInstance, and handles the actions raised from each order row. OrderListViewModel loads and
 * pages the orders, and observeViewModels pushes its LiveData into OrderHistoryAdapter, which
 * calls back into this fragment through OrderHistoryListener. Reordering runs onClickOrderAgain,
 * then loadMealsForReorder, then ReorderMealsCallback, then proceedToCheckout, which fills the
 * matching MenuService cart and opens CheckoutActivity. Paying fetches Alipay continuation info,
 * runs PayTask on a worker thread and returns the result to the main thread through mHandler, with
 * lastOrderForPay carrying the order between those steps. Cancelling goes through a two-button
 * confirmation dialog before OrderService.cancelOrder is called.
 */
package com.talmetec.talmetec.fragment.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.android.volley.VolleyError
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity
import com.talmetec.talmetec.activity.SendMessageActivity
import com.talmetec.talmetec.activity.TrackOrderActivity
import com.talmetec.talmetec.activity.checkout.CheckoutActivity
import com.talmetec.talmetec.adapter.callbacks.OrderHistoryListener
import com.talmetec.talmetec.adapter.OrderHistoryAdapter
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.request.meal.GetMealsRequest.GetMealsRequestType
import com.talmetec.talmetec.api.response.base.BaseResponse
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.dialogFragments.socialShare.MainShareDialogFragment
import com.talmetec.talmetec.dialogFragments.socialShare.SelectRestaurantAndMethodDialogFragment
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment
import com.talmetec.talmetec.fragment.base.BaseFragment
import com.talmetec.talmetec.fragment.voucher.VoucherActivity
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.MenuType
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.meal.Meal
import com.talmetec.talmetec.model.order.FortuneCookie
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.model.order.OrderType
import com.talmetec.talmetec.model.order.OrderKt.getMenuTypeFromOrderType
import com.talmetec.talmetec.model.payment.PaymentInfo
import com.talmetec.talmetec.model.payment.alipay.AuthResult
import com.talmetec.talmetec.model.payment.alipay.PayResult
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.voucher.Voucher
import com.talmetec.talmetec.service.PaymentService
import com.talmetec.talmetec.service.OrderService
import com.talmetec.talmetec.service.PickupService
import com.talmetec.talmetec.service.AlertService
import com.talmetec.talmetec.service.MenuService
import com.talmetec.talmetec.service.DinnerMenuService
import com.talmetec.talmetec.service.GroceryMenuService
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.ktExt.isVisible
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.PaginationRecyclerViewScrollListener
import com.talmetec.talmetec.util.recyclerview.SpaceItemDecoration as ItemSpacingDecoration
import com.talmetec.talmetec.view.awesomedialog.interfaces.Closure
import com.talmetec.talmetec.viewmodel.livedata.StateData
import com.talmetec.talmetec.viewmodel.socialShare.SocialShareViewModel
import io.intercom.android.sdk.Intercom
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import unnamed.FragmentMyOrderBinding
import unnamed.SuccessDialog

/**
 * The services are taken from the application's service manager at construction, while repository
 * and simplePreferences are only filled by the inject call in onCreate, so those two must not be
 * read before onCreate has run.
 */
class MyOrderFragment : BaseFragment(R.layout.fragment_my_order), OrderHistoryListener {

    /**
     * Shared store used here for the fortune cookie after payment, the reorder flag, the tracked
     * order and the reloadOrderList signal.
     */
    @Inject
    lateinit var repository: Repository

    /**
     * Read only when share info arrives, to choose between the restaurant-selection share dialog
     * and the main share dialog.
     */
    @Inject
    lateinit var simplePreferences: SimplePreferences

    /**
     * These service references are fixed once by the init block; dinnerMenuService is also the
     * source of the selected address, the delivery groups and the meal fetch for every reorder
     * type.
     */
    private val orderService: OrderService
    private val alertService: AlertService
    private val dinnerMenuService: DinnerMenuService
    private val groceryMenuService: GroceryMenuService
    private val pickupService: PickupService
    /**
     * Created on the first setUpRecyclerView call and kept across view recreation; its being null
     * is what triggers the initial order load and the spacing decoration.
     */
    private var orderHistoryAdapter: OrderHistoryAdapter? = null
    /**
     * Set by newInstance before the fragment is attached and handed to the view model in onCreate;
     * it stays true when newInstance is not used.
     */
    private var isUpcomingPage: Boolean = true
    /**
     * Remembered by onClickPay so that the Alipay result handler, which runs later on the main
     * thread, can choose the success message and pass on the order's fortune cookie.
     */
    private var lastOrderForPay: OrderImpl? = null
    /**
     * Order number of the last share request; the shareInfo observer needs it to build the share
     * dialog and shows nothing while it is null.
     */
    private var currentOrderNo: String? = null
    /**
     * Valid only while the view exists, which is why all view work starts in onViewCreated and
     * every observer uses viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentMyOrderBinding::bind)
    /**
     * Scoped to this fragment, so each order page keeps its own list, paging and loading state.
     */
    private val viewModel: OrderListViewModel by viewModels()
    private val socialShareViewModel: SocialShareViewModel by viewModels()
    /**
     * Shared with the hosting activity; it carries order updates, changed orders and address-based
     * loading between screens.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Runs at construction, so these five services are available before injection happens in
     * onCreate.
     */
    init {
        orderService = TalmetecApplication.getInstance().serviceManager.orderService
        alertService = TalmetecApplication.getInstance().serviceManager.alertService
        dinnerMenuService = TalmetecApplication.getInstance().serviceManager.dinnerMenuService
        groceryMenuService = TalmetecApplication.getInstance().serviceManager.groceryMenuService
        pickupService = TalmetecApplication.getInstance().serviceManager.pickupService
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page type must reach the view model before any load starts; the first load is
        // triggered later, from setUpRecyclerView in onViewCreated.
        viewModel.setUpcomingPage(isUpcomingPage)
        viewModel.setLoading(false)
        // Fills repository and simplePreferences; observeViewModels reads both, which works
        // because onViewCreated always follows onCreate.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }


    /**
     * Bound to the main looper so that results posted from the payment worker thread are handled
     * on the thread where views and dialogs may be touched.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {

            // The what code picks the result kind; startPayment posts code 1 together with the map
            // returned by PayTask.payV2.
            when (msg.what) {
                // Alipay payment result
                1 -> {

                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as? Map<String, String>)

                    val resultInfo = payResult.result

                    var payMessage: String? = resultInfo

                    // Falls back to the memo when the result text is empty, so the failure alert
                    // below still has a body.
                    if (TextUtils.isEmpty(payMessage)) {
                        payMessage = payResult.memo
                    }

                    val resultStatus = payResult.resultStatus
                    // The loading indicator was shown by startPayment; it is hidden here on both
                    // the success and the failure branch.
                    alertService.hideLoading()
                    // Status "9000" marks a successful payment
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // With no remembered order the success branch shows nothing at all, not
                        // even the dialog.
                        if (lastOrderForPay != null) {
                            var orderType: OrderType? = null
                            // Default used only when the order object is missing; once the order
                            // exists, the when below always replaces it, falling back to the
                            // generic success text when the type is null or is not pickup,
                            // preorder or on-demand.
                            var message = R.string.message_start_to_make
                            if (lastOrderForPay!!.order != null) {

                                if (lastOrderForPay?.order?.orderType != null) {
                                    orderType = lastOrderForPay?.order?.orderType
                                }
                                message = when (orderType) {
                                    OrderType.PICKUP -> {
                                        R.string.message_payment_success_for_pickup
                                    }
                                    OrderType.PREORDER -> {
                                        R.string.message_payment_success_for_preorder
                                    }
                                    OrderType.ON_DEMAND -> {
                                        R.string.message_payment_success_for_on_demand
                                    }
                                    else -> {
                                        R.string.message_payment_success
                                    }
                                }
                            }

                            // The dialog cannot be cancelled, so its OK button is the only path to
                            // storing the fortune cookie and refreshing the list.
                            val alertDialog =
                                SuccessDialog(activity)
                                    .setTitle(R.string.title_payment_success)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButtonText(getString(R.string.alert_ok))
                                    .setPositiveButtonClick(Closure {
                                        if (lastOrderForPay?.order != null) {
                                            // Stores the paid order's fortune cookie in the
                                            // repository before the list is refreshed.
                                            repository.setFortuneCookie(lastOrderForPay?.order?.fortune_cookie)
                                        }
                                        viewModel.refreshOrders()
                                    })
                            alertDialog.show()
                        }

                    } else {
                        // Any status other than the success code shows the result text, or the
                        // memo when that was empty, as the alert body.
                        alertService.showAlert(activity, getString(R.string.title_oops), payMessage, getString(R.string.alert_ok), null)

                    }


                }
                // Alipay authorization result
                2 -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as? Map<String, String>, true)
                    val resultStatus = authResult.resultStatus

                    // Both the status and the result code must match for this branch to be
                    // entered.
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.resultCode,
                                    "200")
                    ) {
                        // The authorization result is not acted on
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The flag is written straight onto the new instance inside apply, so it is set before the
         * framework calls onCreate, which reads it.
         */
        fun newInstance(isUpcomingPage: Boolean) = MyOrderFragment().apply {
            this.isUpcomingPage = isUpcomingPage
        }
    }

    /**
     * Called from every onViewCreated. Adapter creation, the first loadOrders call and the spacing
     * decoration happen only while the adapter is null, while the layout manager, adapter binding,
     * scroll listener and refresh listener are attached to the current view each time.
     */
    private fun setUpRecyclerView() {

        // The loading panel starts hidden; the loadingVisible observer shows it again whenever the
        // view model reports loading.
        binding.llLoading.visibility = View.GONE

        if (orderHistoryAdapter == null) {
            orderHistoryAdapter = OrderHistoryAdapter(this)

            // The first page is requested here, before observeViewModels attaches its observers
            // later in onViewCreated.
            viewModel.loadOrders()

            // Add spacing between items
            binding.rvOrder.addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.margin_small)
                )
            )
        }

        // The pagination listener below is built on this same layout manager, so its position
        // checks match the list it watches.
        val linearLayoutManager = LinearLayoutManager(context)
        binding.rvOrder.layoutManager = linearLayoutManager
        binding.rvOrder.adapter = orderHistoryAdapter

        // Clearing first keeps a single pagination listener even when this runs again on the same
        // RecyclerView.
        binding.rvOrder.clearOnScrollListeners()
        // Of the listener's hooks, only hasMorePages, isLoading and loadMore do any work here; the
        // view model decides whether more orders exist and whether a load is already running.
        binding.rvOrder.addOnScrollListener(object : PaginationRecyclerViewScrollListener(
            linearLayoutManager,
            PaginationRecyclerViewScrollListener.LoadDirection.TOP_TO_BOTTOM
        ) {
            override fun loadPreviousPage() {
            }

            override fun loadNextPage() {

            }

            override fun hasMorePages(): Boolean {
                return viewModel.hasMoreOrders()
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoading()
            }

            override fun loadMore() {
                viewModel.loadMoreOrders()
            }
        })

        // The swipe spinner is stopped at once; progress is shown through the view model's loading
        // indicator instead.
        binding.swipeContainer.setOnRefreshListener {
            binding.swipeContainer.isRefreshing = false
            viewModel.refreshOrders()
        }
    }

    // Start Ali Payment
    private fun startPayment(url: String) {
        // The loading indicator stays up through the network call and the Alipay SDK; it is hidden
        // on the failure paths below or in mHandler once the SDK returns.
        alertService.showLoading(activity)
        PaymentService.getPaymentCompletionInfo(url, 2)
            .then(ThrowableCallback<PaymentInfo?, Any?> { result: PaymentInfo? ->
                if (result == null || !result.isAliPay() || TextUtils.isEmpty(result.clientPaymentContinuationInfo)) {
                    alertService.hideLoading()
                    alertService.showAlert(activity, getString(R.string.title_oops), "Failed to pay", getString(R.string.alert_ok), null)
                    return@ThrowableCallback null
                }
                // payV2 is run off the main thread, and its result map is posted to mHandler with
                // what set to 1 so the outcome is handled back on the main thread.
                val payRunnable = Runnable {
                    val alipay = PayTask(activity)
                    val payResult = alipay.payV2(result.clientPaymentContinuationInfo, true)
                    Log.i("msp", payResult.toString())

                    val msg = Message()
                    msg.what = 1
                    msg.obj = payResult
                    mHandler.sendMessage(msg)
                }

                val payThread = Thread(payRunnable)
                payThread.start()
                null
            })
            .fail(ThrowableCallback { error: VolleyError? ->
                alertService.hideLoading()
                // Network errors are turned into user-facing text by ErrorMessages before being
                // shown.
                alertService.showAlert(activity, getString(R.string.title_oops), ErrorMessages.getMessageForVolleyError(error), getString(R.string.alert_ok), null)
                null
            })
    }
    // End Ali Payment

    private fun showFortuneCookie(fortuneCookie: FortuneCookie?) {
        // Returns when detached, because the dialog needs the activity's fragment manager.
        if (activity == null) {
            return
        }

        if (fortuneCookie != null) {
            val hashMap = HashMap<String, String>()
            // The analytics event is logged only when the cookie has a message, but the dialog is
            // shown for every non-null cookie.
            if (!TextUtils.isEmpty(fortuneCookie.message)) {
                hashMap["message"] = fortuneCookie.message
                AnalyticsManager.logEventWithProperties("user press fortune cookie button in my order page",
                        hashMap)
            }
            FortuneCookieDialogFragment.newInstance(true,
                    fortuneCookie)
                    .show(requireActivity().supportFragmentManager, "Fortune Cookie")
        }
    }

    /**
     * Runs when the restaurants' meals have loaded for a reorder. It compares the order's meal ids
     * with the ids now on offer: when all of them are offered it goes straight to checkout;
     * otherwise removeAll strips the offered ids from order.mealIds, leaving only the missing
     * ones, which are named to the user.
     */
    private inner class ReorderMealsCallback(
        private val order: Order,
        private val menuService: MenuService
    ) :
            ThrowableCallback<ArrayList<Meal>, ArrayList<Meal>> {

        /**
         * Expects a non-null meal list from the fetch; the list is handed back unchanged on every
         * path.
         */
        override fun apply(menus: ArrayList<Meal>?): ArrayList<Meal> {

            // Hides the loading indicator shown by loadMealsForReorder before any dialog or
            // checkout step.
            alertService.hideLoading()

            val mealIds = order.mealIds
            var removeIds = false
            // Holds each offered id once; duplicates would not change the containment checks
            // below.
            val availableMealIds = ArrayList<String?>()
            for (menu in menus!!) {
                if (!availableMealIds.contains(menu.id)) {
                    availableMealIds.add(menu.id)
                }
            }

            // Both lists must be non-empty for the direct path; an empty offer list falls through
            // to the invalid-restaurant alert, and an order with no meal ids ends in the oops
            // alert with no names.
            if (availableMealIds.isNotEmpty() && mealIds.isNotEmpty()) {
                if (availableMealIds.containsAll(mealIds)) {
                    proceedToCheckout(this.menuService, order, ArrayList())
                    return menus
                }
            }

            // Example: order meals a, b, c with offered a, b, x; containsAll fails, removeAll
            // leaves c and returns true, so the dialog names c, and Restore checks out a and b
            // with c as a deleted id.
            removeIds = mealIds.removeAll(availableMealIds)

            // The dialogs need an activity; when detached nothing is shown and the menus are still
            // returned.
            if (activity != null) {
                if (availableMealIds.isEmpty()) {
                    alertService.showAlertWithResources(activity,
                            R.string.title_oops,
                            R.string.invalid_restaurant,
                            R.string.alert_okay,
                            null)
                } else {
                    val removeItemsList = order.getMealNamesByIds(mealIds)
                    val message = String.format(Locale.US,
                            getString(R.string.txt_some_items_not_exist),
                            AppUtils.formatNames(AppUtils.joinStrings(removeItemsList)))
                    // When removeAll changed nothing, none of the order's meals are offered; for
                    // example order c with offered a gives removeIds false and only the oops alert
                    // naming c.
                    if (removeIds) {
                        if (mealIds.isNotEmpty()) {
                            AlertDialog.Builder(requireActivity())
                                    .setTitle(R.string.title_caution)
                                    .setMessage(message).setPositiveButton(R.string.restore,
                                            RestoreMealsDialogListener(mealIds))
                                    .setNegativeButton(R.string.btn_cancel,
                                            DismissDialogListener.INSTANCE).show()
                        }
                    } else {
                        alertService.showAlert(activity, getString(R.string.title_oops), message, getString(R.string.alert_okay), null)
                    }
                }
            }

            return menus
        }

        /**
         * Carries the missing ids into proceedToCheckout, where they are skipped as deleted ids
         * while the rest of the order's meals go into the cart.
         */
        inner class RestoreMealsDialogListener(private val ids: ArrayList<String>) :
                DialogInterface.OnClickListener {

            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                proceedToCheckout(menuService, order, ids)
            }
        }
    }

    /**
     * Dismisses the grocery cart-replace dialog; the private constructor leaves the shared
     * INSTANCE as its only object.
     */
    private class DismissGroceryDialogListener private constructor() :
            DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {

            val INSTANCE = DismissGroceryDialogListener()
        }
    }

    /**
     * Dismisses the missing-items caution dialog in ReorderMealsCallback through its shared
     * INSTANCE.
     */
    private class DismissDialogListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {
            val INSTANCE = DismissDialogListener()
        }
    }

    /**
     * Loads the meals of the order's restaurants before reordering.
     * @param order the order
     */
    private fun loadMealsForReorder(order: Order) {
        // Returns when detached, because the loading indicator and the alerts below need the
        // activity.
        if (activity == null) {
            return
        }


        // Orders with no type are ignored.
        order.orderType?.let {

            val menuService: MenuService
            val requestType: GetMealsRequestType

            // Picks the cart that will receive the meals and the request type that loads them:
            // on-demand and preorder use the dinner menu, pickup uses pickup restaurants, and
            // grocery uses the grocery cart with the RESTAURANT request; any other type, such as
            // lunch, returns with nothing done.
            when (order.orderType) {
                OrderType.ON_DEMAND, OrderType.PREORDER -> {
                    menuService = dinnerMenuService
                    requestType = GetMealsRequestType.RESTAURANT
                }
                OrderType.PICKUP -> {
                    menuService = pickupService
                    requestType = GetMealsRequestType.PICKUP_RESTAURANT
                }
                OrderType.GROCERY -> {
                    menuService = groceryMenuService
                    requestType = GetMealsRequestType.RESTAURANT
                }
                else -> return
            }

            alertService.showLoading(activity)
            // The meals are fetched through dinnerMenuService for every type, while the chosen
            // menuService goes into the callback and later receives the meals in
            // proceedToCheckout.
            dinnerMenuService.fetchMeals(order.restaurants, requestType).then(ReorderMealsCallback(order, menuService)).fail(
                    ThrowableCallback { error: Throwable? ->
                alertService.hideLoading()
                // Volley errors get a mapped message, other throwables their localized message,
                // and a null error an empty message.
                var errorMessage = ""
                if (error is VolleyError) {
                    errorMessage = ErrorMessages.getMessageForVolleyError(error)
                } else {
                    if (error != null) {
                        errorMessage = error.localizedMessage?:""
                    }
                }
                alertService.showAlert(activity, getString(R.string.title_oops), errorMessage, getString(R.string.alert_okay), null)
                error
            }
            )
        }

    }

    /**
     * Fills the given menu's cart from the order and opens checkout in reorder mode. Grocery
     * orders skip restaurant selection here; on its delivery-groups path, onClickOrderAgain sets
     * the grocery restaurants itself before the meal fetch.
     */
    private fun proceedToCheckout(menuService: MenuService, order: Order, deletedIds: ArrayList<String>) {
        if (order.orderType != OrderType.GROCERY) {
            menuService.setSelectedRestaurants(menuService.restaurantsForIds(order.restaurantIds))
        }

        // Each meal is added with its count from the order, skipping entries whose meal or count
        // is null or whose id is in deletedIds; for example counts a:2 and c:1 with deletedIds c
        // add only the two of a.
        for ((key, value) in order.mealCountMap) {
            if (value != null) {
                if (key != null && !deletedIds.contains(key.id)) {
                    menuService.addMeal(key, value)
                }
            }
        }
        // Is Reorder
        this.repository.isReorder().postValue(true)

        //reorder
        val intent = CheckoutActivity.buildIntent(this.requireActivity(),
                getMenuTypeFromOrderType(order.orderType),
                null, true)

        // Started from the activity with request code 9, so the result is delivered to the
        // activity's onActivityResult and not to this fragment's.
        getActivity()?.startActivityForResult(intent,
                9)

    }

    /**
     * Updates the reviewed order in the list, or reloads the list when no order number is given.
     */
    private fun updateOrderAfterReview(
        reviewedOrderNumber: String?
    ) {
        // Handles the reload case; a non-empty number is passed to the adapter's
        // updateReviewedOrder without going through the view model.
        if (TextUtils.isEmpty(reviewedOrderNumber)) {

            viewModel.loadOrders()
            return
        }

        reviewedOrderNumber?.let { orderHistoryAdapter?.updateReviewedOrder(it) }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and attached again by the next onViewCreated without stacking duplicates.
     */
    private fun observeViewModels() {
        viewModel.loadingMore().observe(viewLifecycleOwner, Observer {
            orderHistoryAdapter?.setLoadingMore(it)
        })
        viewModel.clearOrdersEvent().observe(viewLifecycleOwner, Observer {
            orderHistoryAdapter?.clear()
        })
        viewModel.loadingVisible().observe(viewLifecycleOwner, Observer { isLoading ->
            binding.llLoading.isVisible(isLoading)
        })
        viewModel.infoText().observe(viewLifecycleOwner, Observer {
            // View.NO_ID stands for no text and hides the info view; any other value is used as a
            // string resource id.
            if (it == View.NO_ID) {
                binding.infoTextView.visibility = View.GONE
            } else {
                binding.infoTextView.visibility = View.VISIBLE
                binding.infoTextView.setText(it)
            }
        })
        // Loaded pages are appended to the adapter; the adapter is only emptied through
        // clearOrdersEvent or onDestroyView.
        viewModel.loadedOrders().observe(viewLifecycleOwner, Observer {
            orderHistoryAdapter?.addOrders(it)
        })
        viewModel.fortuneCookieEvent().observe(viewLifecycleOwner, Observer {
            showFortuneCookie(it)
        })
        // Tells a MyBaseOrderFragment parent that the orders changed; with any other parent the
        // event is dropped.
        viewModel.ordersChangedEvent().observe(viewLifecycleOwner, Observer {
            val parentFragment = parentFragment
            if (parentFragment is MyBaseOrderFragment) {
                parentFragment.onOrdersChanged()
            }
        })
        // Only a SUCCESS state with data can open a dialog, and only when both the list and
        // currentOrderNo are non-null.
        socialShareViewModel.shareInfo().observe(viewLifecycleOwner, Observer {
            if (it.state == StateData.State.SUCCESS) {
                if (it.data == null) {
                    return@Observer
                }
                val listC = it.data
                // The banner is empty when meta is null, and null when meta exists without a
                // photo_url entry; the same pattern applies to the rule description and cashback
                // limit below.
                val banner = if (listC?.meta != null) {
                    listC.meta?.get("photo_url") as String?
                } else {
                    ""
                }
                listC?.get()?.let { list ->
                    currentOrderNo?.let { orderId ->

                        if (simplePreferences.isSelectRestaurantShareEnabled()) {
                            // The restaurant-selection dialog takes only the list, order number
                            // and banner, while the main dialog below also takes the rule
                            // description and cashback limit from meta.
                            SelectRestaurantAndMethodDialogFragment.newInstance(list,
                                    orderId, banner)
                                    .show(childFragmentManager,
                                    "SelectRestaurantAndMethodDialogFragment")
                        } else {

                            val ruleDescription
                                    = if (listC.meta != null) {
                                listC.meta?.get("rule_description") as String?
                            } else {
                                ""
                            }

                            val cashBackLimit
                                    = if (listC.meta != null) {
                                listC.meta?.get("cashback_limit") as String?
                            } else {
                                ""
                            }

                            MainShareDialogFragment.newInstance(list, orderId,
                                    ruleDescription, cashBackLimit, banner)
                                    .show(childFragmentManager,
                                    "MainShareDialogFragment")
                        }

                    }
                }
            }
        })
        // A true value from the repository refreshes this page; null and false are ignored.
        this.repository.reloadOrderList().observe(viewLifecycleOwner,
            Observer<Boolean> { reloadOrderList: Boolean? ->
                if (reloadOrderList != null && reloadOrderList) {
                    viewModel.refreshOrders()
                }
            })

        // Order updates from the home view model open the review screen for that order.
        this.homeViewModel.orderUpdates.observe(viewLifecycleOwner,
                Observer {
                    onClickReview(it)
                })

        // A changed order from the home view model replaces its row in the adapter; null values
        // are ignored.
        this.homeViewModel.orderImpl.observe(viewLifecycleOwner,
                Observer {
                    it?.let {
                        orderHistoryAdapter?.updateOrder(it)
                    }
                })

        // Receive the reviewed order number through the navigation savedStateHandle
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            // Clear any earlier value before observing
            savedStateHandle.remove<String>("reviewed_order_number")

            // Only non-null numbers reach updateOrderAfterReview, so from here its reload branch
            // runs only for an empty string.
            savedStateHandle
                .getLiveData<String>("reviewed_order_number")
                .observe(viewLifecycleOwner) { orderNumber ->
                    if (orderNumber != null) {
                        updateOrderAfterReview(orderNumber)
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter instance outlives the view; only its contents are cleared here.
        orderHistoryAdapter?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view is set up first so the adapter exists before any observer pushes data
        // into it.
        setUpRecyclerView()
        observeViewModels()
    }


    override fun onClickGoToShare(orderNO: String) {
        // Stored before the request so the shareInfo observer can pair the loaded share data with
        // this order.
        currentOrderNo = orderNO
        if (orderNO == null) return
        socialShareViewModel.loadShareInfo(orderNO)
    }

    override fun onClickContactRestaurant(order: Order) {
        // Acts only when the host activity is a SendMessageActivity; otherwise the click does
        // nothing.
        if (activity is SendMessageActivity) {
            (getActivity() as SendMessageActivity).messageRestaurant(order)
        }
    }

    override fun onClickContact(order: Order) {
        order?.let {
            // Only a HomeActivity host can call the driver; when the assignment, driver or phone
            // number is missing, a message is shown instead.
            if (activity is HomeActivity) {
                val phoneNumber = order.deliveryAssignment?.driver?.phone_number
                if (phoneNumber == null) {
                    showMessage(getString(R.string.driver_no_phone))
                } else {
                    (activity as? HomeActivity)?.contactDriver(phoneNumber,
                        order.number)
                }
            }

        }
    }

    override fun onClickViewReceipt(orderImpl: OrderImpl?) {
        AnalyticsManager.logEvent("User presses View Receipt on order")
        AnalyticsManager.logEvent("Press order detail button")
        if (activity == null || orderImpl == null) {
            return
        }

        // Voucher orders open the voucher screen; all others open checkout with the order, the
        // ON_DEMAND menu type and false as the last argument, where proceedToCheckout passes true.
        if (orderImpl.isVoucher() == true) {
            val voucher: Voucher = orderImpl.voucher!!
            startActivity(VoucherActivity.createVoucherIntent(requireActivity(), voucher))
        } else
            startActivity(
                CheckoutActivity.buildIntent(
                    requireActivity(),
                    MenuType.ON_DEMAND,
                    orderImpl.order,
                    false
                )
            )
    }

    /**
     * Checks run in a fixed order before any meals load: null and lunch orders are ignored; an
     * order with no restaurants, an unavailable restaurant or, except for grocery, no available
     * items each show an alert and stop; with no selected address the user is sent to pick one.
     * Pickup then loads meals directly, while delivery orders need delivery groups first.
     */
    override fun onClickOrderAgain(mOrder: Order?) {
        val activity = activity ?: return

        if (mOrder == null || mOrder!!.orderType == OrderType.LUNCH) {
            return
        }

        AnalyticsManager.logEvent("User press order again button")
        val restaurantIds = mOrder!!.restaurantIds

        if (restaurantIds.isEmpty()) {
            AlertDialog.Builder(activity)
                    .setMessage(R.string.no_restaurant_in_order)
                    .setPositiveButton(R.string.alert_ok, NoRestaurantDialogListener.INSTANCE)
                    .show()
            return
        }

        // Captured before the type switch, so pickup can skip the delivery checks once an address
        // exists.
        val isPickupOrder = mOrder!!.orderType == OrderType.PICKUP

        val menuService: MenuService
        when (mOrder!!.orderType) {
            OrderType.ON_DEMAND, OrderType.PREORDER -> {
                menuService = dinnerMenuService
            }
            OrderType.PICKUP -> {
                menuService = pickupService
            }
            OrderType.GROCERY -> {
                menuService = groceryMenuService
            }
            else -> {
                return
            }
        }

        // Every later step assumes the order's restaurants are available in the chosen menu
        // service.
        if (!menuService.areRestaurantsAvailable(restaurantIds)) {
            AlertDialog.Builder(activity)
                    .setTitle(R.string.title_unavailable_restaurant)
                    .setMessage(R.string.unavailable_restaurant)
                    .setPositiveButton(R.string.alert_ok,
                            UnavailableRestaurantDialogListener.INSTANCE)
                    .show()
            return
        }

        if (mOrder!!.orderType != OrderType.GROCERY && !menuService.hasAvailableItems(restaurantIds)) {
            AlertDialog.Builder(activity)
                    .setMessage(R.string.items_unavailable_1)
                    .setPositiveButton(R.string.alert_ok, ItemsUnavailableDialogListener.INSTANCE)
                    .show()
            return
        }

        // Without a selected address, address selection starts with request code 2335 and this
        // reorder ends; onActivityResult loads data for the new address but does not call
        // onClickOrderAgain again.
        val address = dinnerMenuService.selectedAddress() ?: // pick an address first
                return startActivityForResult(
                        Intent(activity,
                                DeliveryAddressSelectionActivity::class.java)
                        , 2335
                )

        // Pickup skips the delivery-group and cart-conflict checks entirely.
        if (isPickupOrder) {
            loadMealsForReorder(mOrder!!)
            return
        }

        val deliveryStatusLogs = dinnerMenuService.deliveryGroups
        // With delivery groups already loaded, the cart conflict check runs now; otherwise the
        // else branch loads them first.
        if (deliveryStatusLogs != null && !deliveryStatusLogs.isEmpty()) {
            if (mOrder!!.orderType == OrderType.ON_DEMAND || mOrder!!.orderType == OrderType.PREORDER) {
                val menuMeals = dinnerMenuService.addedMeals
                // A non-empty dinner cart for other restaurants is cleared only after the user
                // confirms; when the cart is empty or containsRestaurants is true for these ids,
                // the reorder continues without asking.
                if (menuMeals.isNotEmpty() && !dinnerMenuService.containsRestaurants(restaurantIds)) {
                    AlertDialog.Builder(activity)
                            .setTitle(R.string.replace_current_delivery_restaurant)
                            .setMessage(R.string.caution_change_of_restaurant)
                            .setPositiveButton(R.string.btn_ok) { dialogInterface, i ->
                                dinnerMenuService.clearCart()
                                loadMealsForReorder(mOrder!!)
                            }
                            .setNegativeButton(R.string.title_cancel,
                                    DismissDinnerDialogListener.INSTANCE)
                            .show()
                    return
                }
            } else {
                // Only grocery orders reach this branch, since pickup returned earlier and every
                // other type returned at the menu choice; any grocery cart contents trigger the
                // confirmation.
                val menuMeals = groceryMenuService.addedMeals
                if (menuMeals.isNotEmpty()) {
                    AlertDialog.Builder(activity)
                            .setTitle(R.string.replace_current_delivery_restaurant)
                            .setMessage(R.string.caution_change_of_restaurant)
                            .setPositiveButton(R.string.btn_ok) { dialogInterface, i ->
                                groceryMenuService.clearCart()
                                groceryMenuService.setRestaurants(
                                        dinnerMenuService.findRestaurants(restaurantIds))
                                loadMealsForReorder(mOrder!!)
                            }
                            .setNegativeButton(R.string.title_cancel,
                                    DismissGroceryDialogListener.INSTANCE)
                            .show()
                    return
                }

                // Grocery restaurants are looked up through the dinner menu service and set before
                // the meal load.
                groceryMenuService.setRestaurants(dinnerMenuService.findRestaurants(restaurantIds))
            }

            loadMealsForReorder(mOrder!!)
        } else {
            // Delivery groups are loaded for the selected address first, and the reorder continues
            // only if the fragment is still added when the call returns.
            alertService.showLoading(activity)
            dinnerMenuService.loadDeliveryGroups(address).then(ThrowableCallback<Any?, Any?> { avoid1: Any? ->
                alertService.hideLoading()
                if (!isAdded) {
                    return@ThrowableCallback null
                }
                loadMealsForReorder(mOrder!!)
                null
            }).fail(object : ThrowableCallback<Any?, Any?> {
                override fun apply(avoid2: Any?): Any? {
                    alertService.hideLoading()
                    if (!isAdded) {
                        return null
                    }
                    showMessage(getString(R.string.order_failed))
                    return null
                }

            })
        }
    }

    /**
     * Dismisses the no-restaurant alert; like the other dismiss-only listeners, it is reached only
     * through its shared INSTANCE.
     */
    private class NoRestaurantDialogListener private constructor() : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {

            val INSTANCE = NoRestaurantDialogListener()
        }
    }

    private class ItemsUnavailableDialogListener private constructor() :
            DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {

            val INSTANCE = ItemsUnavailableDialogListener()
        }
    }

    private class UnavailableRestaurantDialogListener private constructor() :
            DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {

            val INSTANCE = UnavailableRestaurantDialogListener()
        }
    }

    private class DismissDinnerDialogListener private constructor() :
            DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {

            val INSTANCE = DismissDinnerDialogListener()
        }
    }

    /**
     * Pickup orders get a bottom sheet: option 0 dials the restaurant of the first unique meal,
     * and any other option opens the Intercom messenger; other order types open the messenger
     * straight away.
     */
    override fun didPressHelpButton(order: Order?) {
        if (activity == null || order == null) {
            return
        }
        AnalyticsManager.logEvent("User press help button in my order")
        if (order.orderType == OrderType.PICKUP) {
            val dialogFragment = SelectOptionBottomSheetDialogFragment.newInstance(object : SelectOptionBottomSheetDialogFragment.OnOptionsItemClickListener {
                override fun onClickOptionItem(which: Int) {
                    if (which == 0) {
                        // With no meals the number is null, and that null is still passed to
                        // dialNumber.
                        val phoneNumber = if (!order.uniqueMeals().isEmpty()) {
                            order.uniqueMeals()[0].restaurant?.phone_number
                        } else {
                            null
                        }
                        // Dialing is only possible from HomeActivity; with any other host the
                        // choice is dropped.
                        if (activity !is HomeActivity) {
                            return
                        }
                        (activity as? HomeActivity)?.dialNumber(phoneNumber)
                    } else {
                        Intercom.client().displayMessenger()
                    }
                }
            },
                    SelectOptionBottomSheetDialogFragment.BottomSelectionType.CONTACT,
                    null)
            if (activity != null) {
                dialogFragment.show(requireActivity().supportFragmentManager, "Select contact type")
            }
        } else {
            Intercom.client().displayMessenger()

        }
    }

    override fun onClickMap(order: OrderImpl) {
        AnalyticsManager.logEvent("Press track order button")
        // The order is posted to the repository's trackedOrder before the tracking screen starts;
        // the intent itself carries no extras.
        this.repository.trackedOrder().postValue(order.order)
        startActivity(Intent(activity, TrackOrderActivity::class.java))
    }

    override fun onClickHelp(order: OrderImpl?) {
        if(activity == null || order == null) {
            return
        }
        AnalyticsManager.logEvent("User presses Help on order")
        // Navigates with the full OrderImpl as the action argument, going through
        // RestaurantNavigator instead of the nav controller directly.
        val action =  MyBaseOrderFragmentDirections.actionGlobalOrderInformationFragment(order)

        RestaurantNavigator.navigate(findNavController(), action)
    }

    override fun onClickReview(order: Order) {
        if(order == null) {
            return
        }
        AnalyticsManager.logEvent("user press review button in my order page")
        val action = MyBaseOrderFragmentDirections.actionGlobalReviewOrderFragment(order)
        RestaurantNavigator.navigate(findNavController(), action)
    }

    override fun onClickNavigateAddress(address: Address) {
        // Both coordinates are required; they are converted to Double before being passed to
        // AppUtils.openMapLocation.
        if(address?.latitude == null || address.longitude == null) return
        AnalyticsManager.logEvent("User press show map button in my order")
        AppUtils.openMapLocation(
            address.latitude!!.toDouble(), address.longitude!!.toDouble(),
            address.addressForMap, activity
        )
    }

    override fun onClickCancelUnpaidOrder(order: OrderImpl?) {
        // Unpaid orders reuse the normal cancel confirmation flow.
        if(activity == null || order == null) return
        onClickCancel(order)
    }

    override fun onClickPay(orderImpl: OrderImpl?) {
        // Stored even when null or without a payment URI, replacing any earlier order; with no URI
        // no payment starts.
        lastOrderForPay = orderImpl
        if (orderImpl != null) {
            val paymentUri: String? = orderImpl.paymentUri()
            if (paymentUri != null) {
                startPayment(paymentUri)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles a successful address pick from onClickOrderAgain that returns data; the
        // chosen address is loaded through the home view model while the loading indicator is
        // shown.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 2335) {
            val address = data.getSerializableExtra("address") as Address?
            alertService.showLoading(activity)
            homeViewModel.loadDataForAddress(address)
        }
    }

    /**
     * Serves as the single button action of the cancel-success dialog, where the click needs no
     * work.
     */
    private class EmptyClickListener private constructor() : View.OnClickListener {
        override fun onClick(v: View?) {
        }

        companion object {
            val INSTANCE = EmptyClickListener()
        }
    }

    private inner class CancelOrderSuccessCallback(private val parent: CancelOrderClickListener) :
            ThrowableCallback<BaseResponse?, Any?> {
        /**
         * Hides loading, logs the cancellation, refreshes the order's row and shows a one-button
         * success dialog. parent.orderImpl is non-null here because CancelOrderClickListener
         * returns before the request when it is null.
         */
        override fun apply(baseResponse: BaseResponse?): Any? {
            alertService.dismissLoading()

            AnalyticsManager.logOrderCancelled(parent.orderImpl!!)
            val clickListener: ArrayList<View.OnClickListener> =
                    ArrayList()
            clickListener.add(EmptyClickListener.INSTANCE)
            orderHistoryAdapter?.updateOrder(parent.orderImpl)
            TalmetecAlertDialogFragment.Builder(
                requireActivity()
            )
                    .setTitle(R.string.message_your_order_has_been_cancelled_successfully)
                    .setMessage(R.string.message_order_xy_has_been_cancelled_by_you)
                    .setType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_SUCCESS)
                    .setButtonStyle(1)
                    .setButtonOrientation(1)
                    .setButtonTextColors(arrayOf(Color.WHITE))
                    .setButtonTexts(arrayOf(this@MyOrderFragment.resources.getString(R.string.title_no)))
                    .setButtonBackgrounds(arrayOf(R.drawable.bt_blue_opacity))
                    .setButtonClickListeners(clickListener)
                    .setCancelable(true)
                    .show()
            return null
        }
    }

    /**
     * Hides loading and shows the mapped network error in a one-button error dialog.
     */
    private inner class CancelOrderErrorCallback(private val parent: CancelOrderClickListener) :
            ThrowableCallback<VolleyError?, Any?> {
        override fun apply(error: VolleyError?): Any? {
            alertService.dismissLoading()
            TalmetecAlertDialogFragment.Builder(
                requireActivity()
            )
                    .setMessageText(ErrorMessages.getMessageForVolleyError(error))
                    .setType(TalmetecAlertDialogFragment.AlertDialogType.ERROR)
                    .setButtonStyle(1)
                    .setButtonOrientation(1)
                    .setButtonTextColors(arrayOf(Color.WHITE))
                    .setButtonTexts(arrayOf(this@MyOrderFragment.resources.getString(R.string.alert_ok)))
                    .setButtonBackgrounds(arrayOf(R.drawable.bt_blue))
                    .show()
            return null
        }
    }

    /**
     * Bound to the first button of the cancel confirmation; it starts the cancel request and
     * passes itself to both callbacks so they can reach the order.
     */
    private inner class CancelOrderClickListener(
        val orderImpl: OrderImpl?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            AnalyticsManager.logEvent("customer confirmed order cancellation")
            if (orderImpl == null) {
                return
            }
            alertService.showLoading(activity)
            orderService.cancelOrder(orderImpl)
                    .then(CancelOrderSuccessCallback(this))
                    .fail(CancelOrderErrorCallback(this))

        }

    }

    /**
     * The listener list follows button order: index 0 cancels and index 1 does nothing, matching
     * the Yes-then-No order of the texts, colours and backgrounds arrays.
     */
    override fun onClickCancel(order: OrderImpl?) {
        AnalyticsManager.logEvent("customer selected \u201cCancel Order\u201d in action sheet")
        val titleResId = R.string.title_cancel_order
        val messageResId = R.string.cancel_order_confirm
        val negativeTextResId = R.string.title_no
        val positiveTextResId = R.string.title_yes
        val clickListener: ArrayList<View.OnClickListener> =
                ArrayList()
        clickListener.add(CancelOrderClickListener(order))
        clickListener.add(NoOpClickListener.INSTANCE)
        // Not cancelable, so the user must choose one of the two buttons.
        TalmetecAlertDialogFragment.Builder(requireActivity())
                .setTitle(titleResId).setMessage(
                        messageResId
                )
                .setButtonOrientation(1)
                .setType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_ALERT)
                .setButtonStyle(1)
                .setButtonTextColors(arrayOf(Color.WHITE, Color.BLACK))
                .setButtonTexts(
                        arrayOf(
                                resources.getString(positiveTextResId),
                                resources.getString(negativeTextResId)
                        )
                )
                .setButtonBackgrounds(arrayOf(R.drawable.bt_blue, R.drawable.bt_white_opacity))
                .setButtonClickListeners(clickListener)
                .setCancelable(false)
                .show()
    }

    /**
     * Shared action for the No button, which does no work of its own.
     */
    private class NoOpClickListener private constructor() : View.OnClickListener {
        override fun onClick(v: View?) {
        }

        companion object {
            val INSTANCE = NoOpClickListener()
        }
    }
}
