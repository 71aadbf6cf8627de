package com.ca.jalvabex.customer.app.p_order.list.view

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.backend.BackendStore
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.customer.start.HomeTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Orders tab of a logged-in user, an order's detail screen and its cancel button, with the backend stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class OrdersTabScreensTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { Backend.start() }
    }

    private val store = Backend.store()
    private lateinit var user: BackendStore.User
    private lateinit var main: Activity

    @After
    fun logOut() { UserInfoHolder.getmInstance().clear() }

    /**
     * A user who logged in earlier (the login module's result, as the stand-in answered it, stored as the login
     * module stores it), then the app on its Home tab.
     */
    private fun logInAndStart(before: () -> Unit = {}) {
        user = HomeTab.logInNewUser()
        before()
        // The user is in Toronto, where the orders' restaurant is.
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            locations.setProviderEnabled(provider, true)
            locations.simulateLocation(Location(provider).apply { latitude = 43.6532; longitude = -79.3832; time = System.currentTimeMillis() })
        }
        main = HomeTab.open()
    }

    /** An unpaid pick-up order of two soups from Lanzhou Noodle House. */
    private fun unpaidOrder(): BackendStore.Order =
        store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.PICKUP, null, "card", null, null)

    /** The detail screen of an order, opened as the order list opens it. */
    private fun openDetail(order: BackendStore.Order): Activity {
        OrderDetailActivity.startOrderDetailActivity(main, order.sn)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.startsWith(order.statusText()) } })
        return detail
    }

    private fun BackendStore.Order.statusText() = when (status) {
        BackendStore.UNPAID -> "Waiting for payment"
        BackendStore.PAID -> "Paid"
        BackendStore.ACCEPTED -> "Accepted"
        else -> "Cancelled"
    }

    @Test
    fun theOrdersTabListsTheUsersOrdersAndAnOrderOpensItsDetailWithItsStatus() {
        lateinit var order: BackendStore.Order
        logInAndStart { order = unpaidOrder() }
        HomeTab.click(main.getString(R.string.main_tab_orders))

        // The tab lists the user's orders from the backend.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { "Lanzhou Noodle House" in HomeTab.texts() && HomeTab.texts().any { it.startsWith("Waiting for payment") } })
        assertTrue(HomeTab.texts().toString(), HomeTab.click("2 items, total 29.00"))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals(order.sn, next.getStringExtra(OrderDetailActivity.KEY_ORDER_SN))

        Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup()
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("Pay now", "Cancel order")) && HomeTab.texts().any { it.startsWith("Waiting for payment") } })
    }

    @Test
    fun cancellingAnUnpaidOrderOnItsDetailSendsTheCancelAndShowsItCancelled() {
        logInAndStart()
        val order = unpaidOrder()
        openDetail(order)

        HomeTab.click("Cancel order")
        HomeTab.click(main.getString(R.string.dialogBtn_sure))

        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Cancelled") })
        assertEquals(BackendStore.CANCELLED, order.status)
        assertTrue(!HomeTab.texts().contains("Cancel order"))
    }

    @Test
    fun aPaidOrderTheRestaurantHasSinceAcceptedIsNotCancelledAndTheBackendsReasonIsShown() {
        logInAndStart()
        val order = unpaidOrder()
        store.settlePayment(order.sn)
        openDetail(order)
        store.advance(order.sn) // the restaurant accepts while the page is open

        // A paid order is first checked with the backend, which refuses.
        HomeTab.click("Cancel order")
        HomeTab.idleUntil { toastText() == "order can no longer be cancelled" }
        assertEquals(BackendStore.ACCEPTED, order.status)
        assertEquals("order can no longer be cancelled", toastText())
    }

    private fun toastText(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(jalvabex.common.android.prompt.R.id.tv_message)?.text?.toString()
}
