/*
 * Runs the Orders use cases through the app's network setup against the Backend started before the
 * class. Their results are checked against BackendStore, whose state the tests also change
 * directly. Each test gets a freshly logged-in user from HomeTab and a resumed LifecycleOwner for
 * the use cases. Results arrive in an Outcome, and await pumps the main looper until one is
 * delivered. Orders are mostly made straight in the store with fillCart and placeOrder. They are
 * then read back, paid, advanced or cancelled through either the store or a use case, so the store
 * is what both sides are compared against.
 */
package com.ca.jalvabex.domain.orders

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.backend.Backend
import jalvabex.common.android.prompt.R
import com.ca.jalvabex.backend.BackendStore
import com.ca.jalvabex.customer.base.startup.preload.LibNetStartupInitializer
import com.ca.jalvabex.customer.app.order.model.OrderDetailEntity
import com.ca.jalvabex.customer.app.order.model.OrderEntity
import com.ca.jalvabex.customer.app.order.usecase.RequestOrderUseCase
import com.ca.jalvabex.customer.app.order.usecase.RequestPreOrderUseCase
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.order.usecase.request.RequestOrderRequest
import com.ca.jalvabex.customer.app.orderdetail.usecase.OrderDetailInfoZipBean
import com.ca.jalvabex.customer.app.orderdetail.usecase.QueryOrderDetailZipUseCase
import com.ca.jalvabex.customer.start.HomeTab
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.request.OrderListRequestModel
import com.ca.jalvabex.model.order.common.OrderBusinessType
import com.ca.jalvabex.model.order.common.OrderStatusEnums
import com.ca.jalvabex.model.order.list.OrderAllListUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Orders tab's use cases, through the app's network setup, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersThroughBackendTest {

    /**
     * A bare lifecycle owner for the use cases; setUp moves it to RESUMED before any use case
     * runs.
     */
    private val page = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }
    /**
     * The store the Backend answers from: changes made here, such as a payment or a cancel, are
     * what the use cases' later requests see.
     */
    private val store: BackendStore = Backend.store()
    private lateinit var user: BackendStore.User

    /**
     * Holds the outcome a use case reports: data on success, an error text on business or API
     * errors, each setting done; finished is set separately by onFinish, which can arrive after
     * done.
     */
    private class Outcome<D> : BizResultObserver<D, ExtraData>() {
        var data: D? = null
        var error: String? = null
        var done = false
        var finished = false
        override fun success(response: BaseResponse2<D, ExtraData>) { data = response.data; done = true }
        override fun onBusinessError(code: Int, message: String?, response: BaseResponse2<D, ExtraData>?) { error = message; done = true }
        /**
         * The message and the throwable are kept together, so an assertion on error shows both.
         */
        override fun onApiError(code: Int, message: String?, e: Throwable?) { error = "$message $e"; done = true }
        override fun onFinish() { finished = true }
    }

    companion object {
        /** Before the app is made, so its base URL is the stand-in's. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @Before
    fun setUp() {
        page.registry.currentState = Lifecycle.State.RESUMED
        // Sets up the app's network layer before each test, after the Backend is already running.
        LibNetStartupInitializer().create(RuntimeEnvironment.getApplication())
        // A new user for each test, so orders placed in earlier tests do not appear in this test's
        // list.
        user = HomeTab.logInNewUser()
    }

    /**
     * Idles the main looper up to 500 times with 20 ms sleeps, about 10 s in all, and returns
     * early once the outcome is done or shown() holds; on time-out it returns the outcome
     * unchanged, leaving the caller's assertions to report what is missing.
     */
    private fun <D> await(outcome: Outcome<D>, shown: () -> Boolean = { false }): Outcome<D> {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (outcome.done || shown()) return outcome
            Thread.sleep(20)
        }
        return outcome
    }

    /** A cart holding two of the first restaurant's first dish. */
    private fun fillCart(): BackendStore.Cart {
        // The first restaurant of an unfiltered search and its first category's first dish, which
        // a later test names as "Beef Noodle Soup".
        val restaurant = store.findRestaurants(null, null)[0]
        val cart = store.cartFor(user, restaurant.get("id").asString)
        val dish = restaurant.getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("goods")[0].asJsonObject
        // Sets that dish to quantity 2 in the user's cart for the restaurant.
        store.changeItem(user, cart.id, dish.get("id").asString, 2, false)
        return cart
    }

    /** An unpaid order placed from a filled cart. */
    private fun placeOrder(): BackendStore.Order =
        store.placeOrder(user, fillCart().id, BackendStore.PICKUP, null, "card", null, null)

    @Test
    fun confirmOrderShowsTheBackendsTotalsAndSubmittingCreatesAnUnpaidOrder() {
        val cart = fillCart()
        val request = RequestOrderRequest(BackendStore.PICKUP, null, null, null, OrderRequestEntity.Builder()
            .setRestaurantId(cart.restaurantId).setShopCartInfo(cart.id).setShippingType(BackendStore.PICKUP)
            .setPaymentType("card").build())
        // The quote is taken from the store for the same cart and shipping, so the pre-order's
        // sums can be compared with what the backend charges.
        val quote = store.quote(user, cart, BackendStore.PICKUP, null, null)

        // The pre-order must come back without error; its subtotal and total must equal the
        // quote's cents formatted by BackendStore.money.
        val preOrder = await(Outcome<OrderEntity>().also { RequestPreOrderUseCase(page).execute(request, it) }).also { assertEquals(null, it.error) }.data!!
        assertEquals(BackendStore.money(quote.subtotalCents), preOrder.summary.order_sub_amount)
        assertEquals(BackendStore.money(quote.totalCents()), preOrder.summary.order_amount)

        val created = await(Outcome<OrderDetailEntity>().also {
            RequestOrderUseCase(page).apply { setShowLoading(false) }.execute(request, it)
        }).data!!
        // The created order is fetched from the store by the sn the use case returned, so its
        // status and total are checked on the backend side.
        val order = store.order(user, created.sn)
        assertEquals(BackendStore.UNPAID, order.status)
        assertEquals(quote.totalCents(), order.quote.totalCents())
    }

    /** With the device's place to be had (location on and allowed), the pre-order first locates the device, then asks the
     *  backend: once the answer is in, the request finishes. */
    @Test
    fun aPreOrderThatFirstLocatesTheDeviceFinishesOnceAnswered() {
        val app = RuntimeEnvironment.getApplication()
        // Granting location permission and turning location on sends the pre-order down its
        // locate-first path, here run on a started AppCompatActivity rather than on page.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val cart = fillCart()
        val request = RequestOrderRequest(BackendStore.PICKUP, null, null, null, OrderRequestEntity.Builder()
            .setRestaurantId(cart.restaurantId).setShopCartInfo(cart.id).setShippingType(BackendStore.PICKUP)
            .setPaymentType("card").build())

        val preOrder = await(Outcome<OrderEntity>().also { RequestPreOrderUseCase(screen).execute(request, it) })
        // await returns once done is set, but onFinish may come later, so the looper is idled up
        // to 50 more times, about one second, until finished is set.
        repeat(50) { if (!preOrder.finished) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        // The data must have arrived; if it did not, the error text becomes the failure message.
        assertNotNull(preOrder.error, preOrder.data)
        assertTrue("the answer came, but the request never finished", preOrder.finished)
    }

    /**
     * Requests the list with the fixed arguments 1, null and an empty string; any error fails the
     * calling test, while the data itself may still be null.
     */
    private fun list(): OrderAllListUIModel? = await(Outcome<OrderAllListUIModel>().also {
        OrderAllListUseCase(page, OrderApiRepository()).apply { setShowLoading(false) }
            .execute(OrderListRequestModel(1, null, ""), it)
    }).let { assertEquals(null, it.error); it.data }

    @Test
    fun theOrdersTabListsTheUsersOrdersNewestFirst() {
        val first = placeOrder()
        val second = placeOrder()

        val orders = list()!!.orderList!!

        // Newest first: the second order placed comes before the first.
        assertEquals(listOf(second.sn, first.sn), orders.map { it.getOrderSn() })
    }

    /**
     * Queries one order's detail by sn with WM_BUSINESS_TYPE; an error or a missing detail info
     * fails the calling test.
     */
    private fun detail(sn: String?) = await(Outcome<OrderDetailInfoZipBean>().also {
        QueryOrderDetailZipUseCase(page).execute(QueryOrderDetailRequest(sn, OrderBusinessType.WM_BUSINESS_TYPE.type), it)
    }).let { assertEquals(null, it.error); it.data!!.orderDetailInfo!! }

    @Test
    fun anOrderOpenedFromTheListShowsItsDetailUnpaidThenHistoryOnceCancelled() {
        val order = placeOrder()
        val row = list()!!.orderList!!.single { it.getOrderSn() == order.sn }
        assertTrue(row.isUnpaidType())
        // its dishes, which its card lists
        assertEquals(listOf("Beef Noodle Soup" to "2"), row.getOrderTakeOutModel()!!.goodsList!!.map { it!!.name to it.count })

        // the row carries its restaurant's city and place, which the app moves to for an order of another city
        val restaurant = store.restaurant(order.restaurantId)
        // Lat and lon come from the store's restaurant record, so the row's place must match it
        // exactly; the city is compared with the literal "Toronto".
        assertEquals(listOf<Any?>("Toronto", restaurant.get("lat").asDouble, restaurant.get("lon").asDouble),
            row.getOrderTakeOutModel()!!.let { listOf(it.cityName, it.lat, it.lon) })

        val unpaid = detail(row.getOrderSn())
        assertEquals(order.sn, unpaid.getSn())
        // its receipt: the restaurant, the dishes and the total
        assertEquals(listOf<Any?>(restaurant.get("name").asString, 2, BackendStore.money(order.quote.totalCents())),
            unpaid.receiptInfo!!.let { listOf(it.title, it.goods!!.single().goodsCount, it.totalPrice) })
        // For this unpaid order the detail reports the status STATUS_ENUM_M5.
        assertEquals(OrderStatusEnums.STATUS_ENUM_M5.value, unpaid.getStatus())
        assertFalse(unpaid.isHistoryOrder())

        // The order is cancelled in the store, not through a use case, and a fresh detail query
        // then reports it as history.
        store.cancel(user, order.sn)
        assertTrue(detail(order.sn).isHistoryOrder())
    }

    @Test
    fun theListsCardFollowsTheOrdersStatus() {
        val order = placeOrder()
        // Each call of row fetches the list afresh, so every check sees the store's current
        // status.
        val row = { list()!!.orderList!!.single { it.getOrderSn() == order.sn } }
        assertTrue(row().isUnpaidType())

        store.settlePayment(order.sn)
        // Once paid, the row is neither unpaid nor history.
        assertFalse(row().isUnpaidType())
        assertFalse(row().isHistoryOrder())

        store.advance(order.sn)
        store.advance(order.sn) // a pick-up order is completed once accepted
        assertTrue(row().isHistoryOrder())
    }

    @Test
    fun anOrderPaidFromTheWalletAtTheCashierIsCancelledWithItsMoneyBackInTheWallet() {
        val order = placeOrder()
        // The wallet holds exactly the order's total before paying, so a balance equal to that
        // total after the cancel shows the money went back to the wallet.
        user.balanceCents = order.quote.totalCents()
        order.paidWith = "WALLET" // as the cashier's pay takes it when the user chooses the wallet
        store.payFromBalance(order)
        await(Outcome<Any>().also {
            SingleCancelOrderUseCase(page, OrderApiRepository()).apply { setShowLoading(false) }
                .execute(CancelOrderRequestParams(order.sn, 0), it)
        }).also { assertEquals(null, it.error) }
        assertEquals(BackendStore.CANCELLED, order.status)
        assertEquals(order.quote.totalCents(), user.balanceCents)
    }

    @Test
    fun cancellingAnUnpaidOrderMarksItCancelledAndASecondCancelIsRefusedWithTheBackendsMessage() {
        val order = placeOrder()
        // Each call of cancel starts a new use case with a new Outcome for the same order.
        val cancel = { Outcome<Any>().also {
            SingleCancelOrderUseCase(page, OrderApiRepository()).apply { setShowLoading(false) }
                .execute(CancelOrderRequestParams(order.sn, 0), it)
        } }

        // The first cancel must succeed, and the store then holds the order as cancelled.
        assertEquals(null, await(cancel()).error)
        assertEquals(BackendStore.CANCELLED, order.status)

        // The refusal is shown to the user as a toast with the backend's message.
        val again = cancel()
        // The wait also ends once any toast is shown, since the refusal is judged by the toast
        // rather than by the outcome's error.
        await(again) { ShadowToast.getLatestToast() != null }
        // The refused cancel delivers no data.
        assertEquals(null, again.data)
        // The toast's tv_message view holds the backend's text word for word.
        assertEquals("order can no longer be cancelled",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString())
    }
}
