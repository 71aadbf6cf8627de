package com.ca.jalvabex.customer.app.order.view

import android.app.Activity
import android.content.Intent
import ca.jalvabex.common.entity.UserCenterInfo
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.backend.BackendStore
import com.ca.jalvabex.customer.app.aftersales.view.AfterSalesSubmitActivity
import com.ca.jalvabex.customer.app.evaluate.view.PublishEvaluateActivity
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams
import com.ca.jalvabex.customer.app.payresult_v2.PaymentResultManager
import com.ca.jalvabex.customer.start.HomeTab
import com.ca.jalvabex.model.order.success.OrderStatusModel
import com.ca.jalvabex.customer.R
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order's screens after the cart: confirm order, pay success, after-sales apply and review, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner::class)
class OrderFlowScreensTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { Backend.start() }
    }

    private val store = Backend.store()
    private lateinit var user: BackendStore.User
    private lateinit var main: Activity

    @After
    fun logOut() { UserInfoHolder.getmInstance().clear() }

    /** A user who logged in earlier (stored as the login module stores the stand-in's answer), then the app on its Home tab. */
    private fun logInAndStart() {
        val mobile = "416" + (System.nanoTime() % 10_000_000).toString().padStart(7, '0')
        val tokens = store.login(mobile, store.sendCode(mobile))
        user = store.auth(tokens[0])
        UserInfoHolder.getmInstance().setUserCenterBean(Gson().fromJson("""{"idToken":"${tokens[0]}",
            "refreshToken":"${tokens[1]}","userId":"${user.id}","userInfoVo":{"userId":"${user.id}","mobile":"${user.mobile}",
            "contactMobile":"${user.mobile}"}}""", UserCenterInfo::class.java))
        main = HomeTab.open()
    }

    private fun open(next: Intent?): Activity {
        val type = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    @Test
    fun confirmOrderOpenedFromTheCartShowsTheBackendsTotal() {
        logInAndStart()
        val cart = store.changeItem(user, null, "r1g1", 2, false)
        // As the cart's checkout opens it (CheckOrderBean.changeToConfirmOrderParams): the cart, its restaurant, pick-up.
        val params = ConfirmOrderParams.Builder().setShippingType(BackendStore.PICKUP).setRestaurantId(cart.restaurantId)
            .setCartId(cart.id).build()
        main.startActivity(ConfirmOrderActivity.getIntent(main, params))
        open(shadowOf(main).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains("29.00") } })
    }

    @Test
    fun aPickUpOrderWithoutAPickUpTimeIsNotSent() {
        logInAndStart()
        val cart = store.changeItem(user, null, "r1g1", 2, false)
        val params = ConfirmOrderParams.Builder().setShippingType(BackendStore.PICKUP).setRestaurantId(cart.restaurantId)
            .setCartId(cart.id).build()
        main.startActivity(ConfirmOrderActivity.getIntent(main, params))
        val confirm = open(shadowOf(main).nextStartedActivity) as ConfirmOrderActivity
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains("29.00") } })

        // The pick-up phone typed in, but no pick-up time chosen: the app's checks stop the order before it is sent.
        confirm.findViewById<android.widget.EditText>(R.id.confirm_order_phone_oneself)!!.setText("416-555-0199")
        assertTrue(confirm.isNeedCheckDeliveryTimeOptionParams)
        confirm.findViewById<android.view.View>(R.id.confirm_order_bottom_pay_shop_car)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000))
        assertEquals("4165550199", confirm.createOrderRequestEntity().mobile)
        assertTrue(store.orders(user).isEmpty())
    }

    @Test
    fun aPaidOrderOpensThePaySuccessScreen() {
        logInAndStart()
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.PICKUP, null, "card", null, null)
        store.settlePayment(order.sn)
        val result = Gson().fromJson("""{"isPrime":false,"orderCompletedInfo":{"price":"29.00","priceUnit":"CAD",
            "shippingType":${order.shippingType},"restaurantId":"${order.restaurantId}","payType":"card"}}""", OrderStatusModel::class.java)

        PaymentResultManager(main).launchPaySuccessPage(false, order.sn, result)
        open(shadowOf(main).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().isNotEmpty() })
    }

    @Test
    fun anAfterSalesApplicationReachesTheBackendAndTheReviewScreenOpens() {
        logInAndStart()
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.PICKUP, null, "card", null, null)
        store.settlePayment(order.sn)
        store.advance(order.sn)
        store.advance(order.sn)

        AfterSalesSubmitActivity.startAfterSalesSubmitActivity(main, order.sn, order.status.toString(), order.shippingType.toString(), "1", "Missing item")
        val afterSales = open(shadowOf(main).nextStartedActivity)
        assertEquals(AfterSalesSubmitActivity::class.java, afterSales.javaClass)
        // The order's goods from the backend; the user takes them all, says why, gives the email for the answer.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Beef Noodle Soup") })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000)) // past the double-tap guard
        afterSales.findViewById<android.view.View>(R.id.all_select_cb)!!.performClick()
        afterSales.findViewById<android.widget.EditText>(R.id.et_submit_reason)!!.setText("Soup was cold")
        afterSales.findViewById<android.widget.EditText>(R.id.submit_email)!!.setText("me@example.com")
        // Without a photo the app's check stops it: no confirm dialog, nothing sent.
        afterSales.findViewById<android.view.View>(R.id.submit_applications_button)!!.performClick()
        assertTrue(!HomeTab.click("Submit") && store.afterSales.values.none { it.orderSn == order.sn })
        // A photo of it, as the camera hands it back; the page uploads it.
        val photo = java.io.File.createTempFile("soup", ".png").apply {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream())
        }
        (afterSales as AfterSalesSubmitActivity).onCameraCaptureSuccess(photo)
        HomeTab.idleUntil { afterSales.CheckPhotoUrls() }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        afterSales.findViewById<android.view.View>(R.id.submit_applications_button)!!.performClick()
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Submit")) // the confirm dialog's first button
        assertTrue(HomeTab.idleUntil { store.afterSales.values.any { it.orderSn == order.sn } })
        val applied = store.afterSales.values.first { it.orderSn == order.sn }
        assertEquals(listOf<Any?>(mapOf("r1g1" to 2), "Soup was cold", "me@example.com", 2900L),
            listOf(applied.goods, applied.reason, applied.email, applied.refundCents))

        PublishEvaluateActivity.startActivity(main, order.sn, "1", "orderDetail")
        val review = open(shadowOf(main).nextStartedActivity)
        assertEquals(PublishEvaluateActivity::class.java, review.javaClass)
        HomeTab.idleUntil { true }
    }

    @Test
    fun theAfterSalesDetailOpensForAnOrderWithAnApplication() {
        logInAndStart()
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.PICKUP, null, "card", null, null)
        store.settlePayment(order.sn)
        store.applyAfterSales(user, order.sn, mapOf("r1g1" to 1), "Soup was cold", "me@example.com")

        com.ca.jalvabex.customer.app.aftersales.view.AfterSalesDetailActivity.startAfterSalesDetailActivity(main, order.sn,
            order.status.toString(), order.shippingType.toString(), 0)
        val page = open(shadowOf(main).nextStartedActivity)
        // The page opens for the order; its rows (the application from refund/order/list/get) are not drawn yet here.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("After sales detail title") } && !page.isFinishing)
    }
}
