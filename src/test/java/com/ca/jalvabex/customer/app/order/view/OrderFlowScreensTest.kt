package com.ca.jalvabex.customer.app.order.view

import android.app.Activity
import android.content.Intent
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
import com.ca.jalvabex.domain.logic.route.LinkRouteManager
import com.ca.jalvabex.domain.logic.route.RouteEnums
import ca.jalvabex.android.payment.dropin.view.PaymentPayActivity
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
        fun startBackend() {
            Backend.start()
            // the app reads its remote config at start: the native page for changing an order's contact
            Backend.store().remoteConfig["modify_contact_info_config"] = "0"
        }
    }

    private val store = Backend.store()
    private lateinit var user: BackendStore.User
    private lateinit var main: Activity

    /** The backend offers the half hours from the one after next (BackendStore.timeSlots), as they are when it answers: a
     * test starts clear of the next half hour, so the times the page is offered and the ones the test reckons are the same. */
    @Before
    fun clearOfTheNextHalfHour() {
        val toNext = 30 * 60_000L - System.currentTimeMillis() % (30 * 60_000L)
        if (toNext < 60_000L) Thread.sleep(toNext + 100)
    }

    @After
    fun logOut() {
        UserInfoHolder.getmInstance().clear()
        HomeTab.closeAll() // a page's answer or its time bubble may still come after the test
    }

    /** A user who logged in earlier (stored as the login module stores the stand-in's answer), then the app on its Home tab. */
    private fun logInAndStart() {
        user = HomeTab.logInNewUser()
        main = HomeTab.open()
    }

    private fun open(next: Intent?): Activity {
        val type = Class.forName(next!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** A paid or completed order's detail as the Orders tab's row opens it, once it shows the order's status. */
    private fun openDetail(order: BackendStore.Order): Activity {
        com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity.startOrderDetailActivity(main, order.sn)
        val detail = open(shadowOf(main).nextStartedActivity)
        val status = if (order.status == BackendStore.COMPLETED) "Completed" else "Paid"
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts(detail).any { it.startsWith(status) } })
        return detail
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the coupon hint's words
    fun confirmOrderOpenedFromTheCartShowsTheBackendsTotal() {
        logInAndStart()
        val cart = store.changeItem(user, null, "r1g1", 2, false)
        // As the cart's checkout opens it (CheckOrderBean.changeToConfirmOrderParams): the cart, its restaurant, pick-up.
        val params = ConfirmOrderParams.Builder().setShippingType(BackendStore.PICKUP).setRestaurantId(cart.restaurantId)
            .setCartId(cart.id).build()
        main.startActivity(ConfirmOrderActivity.getIntent(main, params))
        val confirm = open(shadowOf(main).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains("29.00") } })
        // the coupons the user holds, in words that read on their ground
        val hint = confirm.findViewById<android.widget.TextView>(R.id.tv_coupon_hint)!!
        assertTrue(HomeTab.idleUntil { hint.isShown && hint.text.isNotBlank() })
        val contrast = HomeTab.wordsContrast(hint)
        assertTrue("${hint.text} $contrast:1", contrast >= 4.5)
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
        HomeTab.click(confirm.findViewById<android.view.View>(R.id.confirm_order_bottom_pay_shop_car)!!)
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

        // The detail's after-sales button offers the backend's reasons; the one tapped opens the application.
        val detail = openDetail(order)
        assertTrue(HomeTab.click("After-sales") && HomeTab.idleUntil { HomeTab.click("Missing item") })
        val afterSales = open(shadowOf(detail).nextStartedActivity)
        assertEquals(AfterSalesSubmitActivity::class.java, afterSales.javaClass)
        // its title bar shows the title it sets, no right part (it sets none) and its back icon's art
        val barTexts = HomeTab.texts(afterSales)
        assertTrue(barTexts.toString(), barTexts.contains(afterSales.getString(R.string.title_afterSalesSubmit)) && !barTexts.contains("Right title"))
        val back = afterSales.findViewById<android.widget.ImageView>(R.id.iv_left_back_title)!!
        assertTrue(back.isShown && back.drawable != null)
        // The order's goods from the backend; the user takes them all, says why, gives the email for the answer.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts(afterSales).contains("Beef Noodle Soup") })
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000)) // past the double-tap guard
        // The total's prompt icon explains, in the backend's words, how the amount is worked out.
        Thread.sleep(400)
        HomeTab.click(afterSales.findViewById<View>(R.id.total_amount_prompt_icon)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Each item taken back is refunded at the price paid for it.") })
        HomeTab.find(com.ca.jalvabex.customer.app.aftersales.view.dialog.RefundAmountPromptDialog::class.java)!!.dismissDialog()
        Thread.sleep(400)
        HomeTab.click(afterSales.findViewById<android.view.View>(R.id.all_select_cb)!!)
        afterSales.findViewById<android.widget.EditText>(R.id.et_submit_reason)!!.setText("Soup was cold")
        afterSales.findViewById<android.widget.EditText>(R.id.submit_email)!!.setText("me@example.com")
        // The refund account card lists the backend's accounts in its dialog; the wallet chosen goes with the application.
        HomeTab.click(afterSales.findViewById<View>(R.id.refund_account_card_view)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click("Wallet balance") })
        Thread.sleep(400)
        HomeTab.click(inWindows(R.id.confirm_tv))
        assertTrue(HomeTab.idleUntil { HomeTab.texts().contains("Wallet balance") && !HomeTab.texts().contains("Original payment") })
        // Without a photo the app's check stops it: no confirm dialog, nothing sent.
        HomeTab.click(afterSales.findViewById<android.view.View>(R.id.submit_applications_button)!!)
        assertTrue(!HomeTab.click("Submit") && store.afterSales.values.none { it.orderSn == order.sn })
        // A photo of it, as the camera hands it back; the page uploads it.
        val photo = java.io.File.createTempFile("soup", ".png").apply {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream())
        }
        (afterSales as AfterSalesSubmitActivity).onCameraCaptureSuccess(photo)
        HomeTab.idleUntil { afterSales.CheckPhotoUrls() }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        HomeTab.click(afterSales.findViewById<android.view.View>(R.id.submit_applications_button)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Submit")) // the confirm dialog's first button
        assertTrue(HomeTab.idleUntil { store.afterSales.values.any { it.orderSn == order.sn } })
        val applied = store.afterSales.values.first { it.orderSn == order.sn }
        assertEquals(listOf<Any?>(mapOf("r1g1" to 2), "Soup was cold", "me@example.com", 2900L, 2),
            listOf(applied.goods, applied.reason, applied.email, applied.refundCents, applied.refundMode))

        PublishEvaluateActivity.startActivity(main, order.sn, "1", "orderDetail")
        val review = open(shadowOf(main).nextStartedActivity)
        assertEquals(PublishEvaluateActivity::class.java, review.javaClass)
        HomeTab.idleUntil { true }
    }

    /** Confirm order as the cart's checkout opens it, once it shows the backend's total. */
    private fun confirmOrder(shippingType: Int, addressId: Long? = null, goods: Map<String, Int> = mapOf("r1g1" to 2)): ConfirmOrderActivity {
        goods.forEach { (id, count) -> store.changeItem(user, null, id, count, false) }
        val cart = store.cartFor(user, "r1")
        val subtotal = BackendStore.money(store.subtotalCents(cart.items))
        val params = ConfirmOrderParams.Builder().setShippingType(shippingType).setRestaurantId(cart.restaurantId)
            .setCartId(cart.id).apply { addressId?.let { setAddressId(it) } }.build()
        main.startActivity(ConfirmOrderActivity.getIntent(main, params))
        val confirm = open(shadowOf(main).nextStartedActivity) as ConfirmOrderActivity
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains(subtotal) } })
        return confirm
    }

    private fun tapPay(confirm: Activity) {
        Thread.sleep(400) // past the double-tap guard, which counts real time
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        HomeTab.click(confirm.findViewById<View>(R.id.confirm_order_bottom_pay_shop_car)!!)
    }

    @Test
    fun theCartScreenListsTheUsersCartAndItsCheckoutOpensConfirmOrder() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        store.changeItem(user, null, "r1g1", 2, false)

        LinkRouteManager.navigate(main, RouteEnums.MAX_CART.fullLink(), null, null, null, null)
        val cart = open(shadowOf(main).nextStartedActivity)
        val restaurant = store.restaurant("r1").get("name").asString
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf(restaurant, "29.00")) })
        // below the carts, the backend's recommendations: the city's other restaurant too
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains(store.restaurant("r2").get("name").asString) })

        // Checkout: the app checks the cart at the backend, then opens confirm order for it.
        HomeTab.click(cart.findViewById<View>(R.id.tv_checkout)!!)
        assertTrue(HomeTab.idleUntil { shadowOf(cart).peekNextStartedActivity() != null })
        assertEquals(ConfirmOrderActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }

    /** For a user who reads Chinese, with an address and 2 x r1g1 in the cart: the cart's checkout opens the new confirm page. */
    private fun newConfirmPage(): Activity {
        main = HomeTab.openInChinese()
        user = HomeTab.logInNewUser() // a new user holds WELCOME3, $3 off over $15
        store.paidWith(user, "ALIPAY")
        store.checkoutExtras.add(user.id) // offered packages, the membership plan, deals and the out-of-stock choice
        store.saveAddress(user, Gson().fromJson("""{"name":"Ann","mobile":"4165550100",
            "full_address":"1 King St W, Toronto"}""", com.google.gson.JsonObject::class.java))
        store.changeItem(user, null, "r1g1", 2, false)
        LinkRouteManager.navigate(main, RouteEnums.MAX_CART.fullLink(), null, null, null, null)
        val cart = open(shadowOf(main).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("29.00") })
        // CheckOrderBean.useOriginCreateOrderPage: the old page for any other language.
        HomeTab.click(cart.findViewById<View>(R.id.tv_checkout)!!)
        assertTrue(HomeTab.idleUntil { shadowOf(cart).peekNextStartedActivity() != null })
        val toConfirm = shadowOf(cart).nextStartedActivity
        assertEquals(com.ca.jalvabex.customer.app.p_order.create.view.CreateOrderActivity::class.java.name, toConfirm.component!!.className)
        return open(toConfirm)
    }

    /** Taps the page's note card, writes the note on the note page it opens and hands it back to the page. */
    private fun writeNote(confirm: Activity, card: Int, text: String) {
        HomeTab.click(confirm.findViewById<View>(card)!!)
        val toNote = shadowOf(confirm).nextStartedActivity
        val note = open(toNote) as com.ca.jalvabex.customer.business.note.FillInNoteActivity
        // its title bar shows the title and the right text it sets
        assertTrue(HomeTab.texts(note).containsAll(listOf(note.getString(R.string.title_remarks), note.getString(R.string.title_rightFinished))))
        note.window.decorView.findViewById<EditText>(R.id.et_content_note)!!.setText(text)
        note.onRightClickCallback()
        shadowOf(confirm).receiveResult(toNote, shadowOf(note).resultCode, shadowOf(note).resultIntent)
    }

    /** A 15% tip and the earliest time on the new page, then its submit. */
    private fun submitTipped(confirm: Activity) {
        val cart = store.cartFor(user, "r1")
        val price = confirm.findViewById<android.widget.TextView>(R.id.tv_order_pay_price)!!
        assertTrue(HomeTab.idleUntil { price.text.toString().toBigDecimalOrNull() != null }) // the page's first quote shown
        val tipped = java.math.BigDecimal(price.text.toString()).add(java.math.BigDecimal("4.35")).toString()
        assertTrue(HomeTab.click("CAD" + BackendStore.money(2900L * 15 / 100)))
        // the page shows the tipped total before the time is chosen, so no older answer redraws the page after it
        assertTrue(HomeTab.idleUntil { cart.tipCents == 435L && price.text.toString() == tipped })
        val slot = BackendStore.timeSlots(System.currentTimeMillis())[0]
        Thread.sleep(400) // past the double-tap guard, which counts real time
        val time = confirm.findViewById<View>(R.id.cv_order_immediately_time)!!
        HomeTab.click(time)
        // the backend's answer holds the time chosen and the card shows it chosen
        assertTrue(HomeTab.idleUntil { cart.appointedAt == slot.toString() && time.isSelected })
        Thread.sleep(400)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        // the card says once, in a bubble, when the order comes at the time chosen
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().any { it.startsWith("Your order is delivered ") })
        HomeTab.click(confirm.findViewById<View>(R.id.tv_pay_submit)!!)
    }

    /** [submitTipped]; the restaurant's voucher package neither taken nor turned down, the page asks first: not buying it
     * places the order. Returns the order the backend placed. */
    private fun tipTimeAndSubmit(confirm: Activity): BackendStore.Order {
        submitTipped(confirm)
        assertTrue(HomeTab.idleUntil { voucherPrompt(false) != null })
        Thread.sleep(400)
        HomeTab.click(voucherPrompt(false)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { store.orders(user).isNotEmpty() })
        return store.orders(user)[0]
    }

    /** The voucher package prompt's button to buy it or not, while the prompt shows. */
    private fun voucherPrompt(buy: Boolean): View? = android.view.WindowManagerGlobal.getInstance().let { g ->
        g.viewRootNames.mapNotNull { g.getRootView(it)?.findViewById<View>(if (buy) R.id.view_buy_voucher else R.id.view_not_buy_voucher) }
            .lastOrNull()?.findViewById(R.id.tv_buy)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the pay bar's words
    fun inChineseTheCartsCheckoutOpensTheNewConfirmPageWhichShowsTheGoodsAndTotalAndPlacesTheOrder() {
        val confirm = newConfirmPage()
        val cart = store.cartFor(user, "r1")
        val beforeTip = BackendStore.money(store.quote(user, cart, BackendStore.DELIVERY, null, null).totalCents())
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("Beef Noodle Soup", "1 King St W, Toronto", beforeTip)) })
        // the pay bar's amount reads on its dark price pill
        for (id in listOf(R.id.offers_amount_desc_tv, R.id.tv_order_pay_price, R.id.tv_pay_price_unit)) {
            val words = confirm.findViewById<android.widget.TextView>(id)!!
            val contrast = HomeTab.wordsContrast(words)
            assertTrue("${words.text} $contrast:1", contrast >= 4.5)
        }
        // The page has the backend compare the address (distanceCompare): this one was saved without a map position.
        assertTrue(HomeTab.idleUntil { HomeTab.texts().contains("This address has no map position: check it on the map") })

        // A note, written on the note page the remark card opens and handed back to the page.
        writeNote(confirm, R.id.order_remark_card_view, "No onions")
        // the page's own card shows it (the finished note page still holds the text), so the tip's request carries it
        val remark = confirm.findViewById<View>(R.id.order_remark_card_view)!!.findViewById<android.widget.TextView>(R.id.desc_tv)!!
        assertTrue(HomeTab.idleUntil { cart.remark == "No onions" && remark.text.toString() == "No onions" })

        // The PIN code turned off on the dialog its card opens: the card shows it off.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        val pinStatus = confirm.findViewById<View>(R.id.cv_order_pin_code)!!.findViewById<android.widget.TextView>(R.id.status_tv)!!
        HomeTab.click(pinStatus) // the card's status, not its title (which opens the hint sheet)
        val fragments = (confirm as androidx.fragment.app.FragmentActivity).supportFragmentManager
        assertTrue(HomeTab.idleUntil { fragments.fragments.any { it.view != null && it is OrderPinCodeToggleDialog } })
        val pin = fragments.fragments.first { it is OrderPinCodeToggleDialog }.requireView()
        HomeTab.click(pin.findViewById<View>(R.id.switch_button)!!)
        Thread.sleep(400)
        HomeTab.click(pin.findViewById<View>(R.id.confirm_tv)!!)
        assertTrue(HomeTab.idleUntil { pinStatus.text.toString() == confirm.getString(R.string.confirm_order_pin_code_closed_status) })

        // The note, tip, time, PIN choice and total the page shows are the ones the backend places the order with.
        val slot = BackendStore.timeSlots(System.currentTimeMillis())[0]
        val order = tipTimeAndSubmit(confirm)
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains(BackendStore.money(order.quote.totalCents())))
        assertEquals(listOf<Any?>(BackendStore.DELIVERY, user.addresses.keys.first(), slot.toString(), "No onions", 435L, false),
            listOf(order.shippingType, order.addressId, order.appointedAt, order.remark, order.quote.tipCents, order.pinCodeOn))
        // Something to pay: the page's pay step takes the order to the cashier.
        assertTrue(HomeTab.idleUntil { shadowOf(confirm).peekNextStartedActivity() != null })
        assertEquals(PaymentPayActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)
    }

    /** The new page's coupon card opens the coupon page with the page's request; WELCOME3 chosen there comes back to the page,
     * which shows the backend's total with it. */
    private fun chooseWelcome3(confirm: Activity) {
        val cart = store.cartFor(user, "r1")
        // the page's own goods (the cart's page beneath shows them too), not its placeholder layout under the skeleton
        assertTrue(HomeTab.idleUntil { HomeTab.texts(confirm).contains("Beef Noodle Soup") })
        HomeTab.click(confirm.findViewById<View>(R.id.coupon_card_view)!!)
        val toCoupons = shadowOf(confirm).nextStartedActivity
        val coupons = open(toCoupons)
        val list = coupons.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_coupons)!!
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { tapCoupon(list, "\$3 off orders over \$15") })
        Thread.sleep(400) // past the confirm button's double-tap guard, which counts real time
        HomeTab.click(coupons.findViewById<View>(R.id.ll_confirm_selected)!!)
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).resultCode)
        shadowOf(confirm).receiveResult(toCoupons, shadowOf(coupons).resultCode, shadowOf(coupons).resultIntent)
        val withCoupon = BackendStore.money(store.quote(user, cart, BackendStore.DELIVERY, "WELCOME3", null).totalCents())
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains(withCoupon) })
    }

    /** The view of that id in the topmost window holding one (a dialog's). */
    private fun inWindows(id: Int): View {
        val global = android.view.WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it)?.findViewById<View>(id) }.last()
    }

    @Test
    fun onTheNewConfirmPageACouponNoLongerUsableIsDroppedAfterItsErrorDialog() {
        val confirm = newConfirmPage()
        val cart = store.cartFor(user, "r1")
        chooseWelcome3(confirm)
        // Used up on another order meanwhile: the next quote (a tip) is refused and the coupon error dialog says why; its
        // button closes it and the page asks again without the coupon.
        user.coupons["WELCOME3"] = true
        assertTrue(HomeTab.click("CAD4.35"))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("This coupon can no longer be used") })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        assertTrue(HomeTab.click(confirm.getString(R.string.order_create_coupon_error_dialog_button_sure)))
        val price = confirm.findViewById<android.widget.TextView>(R.id.tv_order_pay_price)!!
        assertTrue(price.text.toString(), HomeTab.idleUntil {
            price.text.toString() == BackendStore.money(store.quote(user, cart, BackendStore.DELIVERY, null, null).totalCents()) })
    }

    @Test
    fun onTheNewConfirmPageADishNoLongerSoldIsTakenOutOfTheCartThroughItsDialog() {
        val confirm = newConfirmPage()
        val cart = store.cartFor(user, "r1")
        val price = confirm.findViewById<android.widget.TextView>(R.id.tv_order_pay_price)!!
        val quoted = { BackendStore.money(store.quote(user, cart, BackendStore.DELIVERY, null, null).totalCents()) }
        assertTrue(HomeTab.idleUntil { price.text.toString() == quoted() })
        // A dish added elsewhere, then sold out: the next quote (a tip) is refused with 400004 naming it, and the dialog's
        // continue takes it out of the cart.
        store.changeItem(user, cart.id, "r1g4", 1, false)
        store.soldOut.add("r1g4")
        assertTrue(HomeTab.idleUntil { HomeTab.click("CAD4.35") })
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("Some dishes are no longer available", "Soy Milk")) })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(inWindows(R.id.tv_remove_goods_continue))
        assertTrue(HomeTab.idleUntil { cart.items == mapOf("r1g1" to 2) && price.text.toString() == quoted() })
    }

    @Test
    fun onTheNewConfirmPageACustomTipIsTypedInItsDialog() {
        val confirm = newConfirmPage()
        // The tip card's "Other" opens the tip input dialog; the amount typed there is the tip quoted.
        assertTrue(tapAdds(confirm, 500) {
            assertTrue(HomeTab.click(confirm.getString(R.string.common_char_sequence_other)))
            inWindows(R.id.tip_input_edit_text).let { it as EditText }.setText("5")
            Thread.sleep(400) // past the double-tap guard, which counts real time
            HomeTab.click(inWindows(R.id.right_btn))
        })
        assertEquals(500L, store.cartFor(user, "r1").tipCents)
    }

    /** The new confirm page once it shows [shown], then its card [card] tapped until the dialog it opens shows [dialogText]. */
    private fun tapCardUntil(card: Int, shown: String, dialogText: String): Activity {
        val confirm = newConfirmPage()
        assertTrue(HomeTab.idleUntil { HomeTab.texts().contains(shown) })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(confirm.findViewById<View>(card)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains(dialogText) })
        return confirm
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the card's icons
    fun onTheNewConfirmPageThePinCodeCardsTitleOpensItsHintSheet() {
        // A finger on the PIN code card's title: the hint sheet under the card's title, with its note and button.
        val confirm = newConfirmPage()
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Delivery PIN code") })
        val card = confirm.findViewById<View>(R.id.cv_order_pin_code)!!
        HomeTab.drawn(card.findViewById<View>(R.id.arrow_icon), card.findViewById<View>(R.id.status_image)) // the PIN on, its card can turn it off
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(confirm.findViewById<View>(R.id.cv_order_pin_code)!!.findViewById<View>(R.id.title_tv)!!)
        val hint = HomeTab.find(ca.jalvabex.android.widgets.dialog.hintdialog.HintDialog::class.java)!!
        val titled = java.util.ArrayList<View>().also { hint.findViewsWithText(it, "Delivery PIN code", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(HomeTab.texts().contains("The courier asks for your code at the door")) // the note of the PIN code on, as it is
        assertFalse(HomeTab.texts().contains("Dash price")) // and nothing its code doesn't set
        assertEquals(listOf(1, 1, confirm.getString(R.string.dialogBtn_iGotIt)), listOf(titled.size,
            hint.findViewById<android.view.ViewGroup>(jalvabex.app.android.widgets.R.id.ll_items)!!.childCount,
            hint.findViewById<android.widget.TextView>(jalvabex.app.android.widgets.R.id.tv_btn)!!.text.toString()))
        assertNotNull(hint.popupImplView.background) // the sheet's own page colour, not the confirm page under it
        assertTrue(hint.findViewById<View>(jalvabex.app.android.widgets.R.id.tv_title)!!.bottom <= hint.findViewById<View>(jalvabex.app.android.widgets.R.id.ll_items)!!.top) // its title on top
    }

    @Test
    fun aPinCodePromptWithAnImageLinkLoadsThatImageIntoItsRow() {
        // The PIN code dialog as its card opens it, with a prompt the backend gives as a picture rather than words.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val prompt = com.ca.jalvabex.model.order.create.OrderPinCodeOpenedPrompt(listOf(
            com.ca.jalvabex.model.order.create.OrderPinCodeOpenedPromptItem("Show the courier your code", "https://img.example/pin.png", null)),
            "PIN code on", null)
        OrderPinCodeToggleDialog.displayPinCodeToggleDialog(host.supportFragmentManager, true, prompt, null)
        assertTrue(HomeTab.idleUntil { host.supportFragmentManager.fragments.any { it.view != null && it is OrderPinCodeToggleDialog } })

        // the row shows its image view, with the picture's load started in it (Glide keeps the request on the view)
        val image = host.supportFragmentManager.fragments.first { it is OrderPinCodeToggleDialog }.requireView()
            .findViewById<android.widget.ImageView>(R.id.prompt_image)!!
        assertEquals(View.VISIBLE, image.visibility)
        assertNotNull("no load of the picture was started in its view", image.getTag(R.id.glide_custom_view_target_tag))
    }

    @Test
    fun onTheNewConfirmPageTheOutOfStockChoiceGoesWithTheOrder() {
        // The out-of-stock card opens its dialog of the backend's choices; the one tapped is shown and sent with the order.
        val confirm = tapCardUntil(R.id.order_out_of_stock_card_view, "If a dish is out of stock", "Call me")
        assertNotNull((inWindows(R.id.out_of_stock_list).parent as View).background) // the sheet's own page colour, not the confirm page under it
        assertTrue(HomeTab.click("Call me"))
        assertTrue(HomeTab.idleUntil { confirm.findViewById<android.widget.TextView>(R.id.tv_out_of_stock_desc)!!.text.toString() == "Call me" })
        assertEquals("2", tipTimeAndSubmit(confirm).outOfStockOption)
    }

    @Test
    fun onTheNewConfirmPageTheTablewareChoiceIsKeptForNextOrders() {
        // The tableware card opens its dialog (none chosen yet); "remember my choice" ticked and confirmed: the backend keeps it.
        val confirm = tapCardUntil(R.id.order_tableware_card_view, "Beef Noodle Soup", "Only what you need")
        assertNotNull((inWindows(R.id.selected_tableware_layout).parent as View).background) // the sheet's own page colour, not the confirm page under it
        HomeTab.click(inWindows(R.id.selected_tableware_layout))
        Thread.sleep(400)
        assertTrue(HomeTab.click(confirm.getString(R.string.pointsMall_dialog_confirm)))
        assertTrue(HomeTab.idleUntil { store.tablewareKept[user.id] == 0 })
    }

    @Test
    fun onTheNewConfirmPageAChosenCouponIsTakenOffTheTotal() {
        val confirm = newConfirmPage()
        chooseWelcome3(confirm)

        val order = tipTimeAndSubmit(confirm)
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains(BackendStore.money(order.quote.totalCents())))
        assertEquals(listOf<Any?>("WELCOME3", 300L, true), listOf(order.quote.couponId, order.quote.couponDiscountCents, user.coupons["WELCOME3"]))
    }

    /** Waits for the new confirm page to show the backend's quote, taps; true once its pay bar shows the total [cents] higher. */
    private fun tapAdds(confirm: Activity, cents: Long, tap: () -> Unit): Boolean {
        val price = confirm.findViewById<android.widget.TextView>(R.id.tv_order_pay_price)!!
        val quoted = BackendStore.money(store.quote(user, store.cartFor(user, "r1"), BackendStore.DELIVERY, null, null).totalCents())
        assertTrue(price.text.toString(), HomeTab.idleUntil { price.text.toString() == quoted })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        tap()
        return HomeTab.idleUntil { price.text.toString() == BackendStore.money(BackendStore.cents(quoted) + cents) }
    }

    @Test
    fun onTheNewConfirmPageThePickUpTabAsksForThePickUpQuote() {
        val confirm = newConfirmPage()
        val cart = store.cartFor(user, "r1")
        // The cart's check offers delivery and pick-up: the page shows both tabs; pick-up is quoted without the delivery fee.
        val fee = store.quote(user, cart, BackendStore.DELIVERY, null, null).totalCents() - store.quote(user, cart, BackendStore.PICKUP, null, null).totalCents()
        assertTrue(HomeTab.texts().toString(), tapAdds(confirm, -fee) { assertTrue(HomeTab.click("Pick-up")) })
        // The chosen tab's word is drawn after (over) the strip's indicator, the image behind the chosen tab.
        fun drawn(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { drawn(g.getChildAt(it)) } } ?: listOf())
        val order = drawn(confirm.window.decorView)
        val indicator = HomeTab.find(confirm.window.decorView, com.ca.jalvabex.customer.app.p_order.create.view.widgets.ShippingTypePagerIndicator::class.java)
        val word = HomeTab.views("Pick-up").single()
        assertTrue(order.indexOf(indicator) in 0 until order.indexOf(word))
        val image = (indicator as android.view.ViewGroup).getChildAt(0) as android.widget.ImageView
        val (at, wordAt) = listOf(image, word).map { v -> IntArray(2).also { v.getLocationOnScreen(it) } }
        assertTrue("${at.toList()} ${image.width}x${image.height} ${wordAt.toList()} ${word.width}x${word.height}", image.drawable != null && image.height > 0
            && at[0] <= wordAt[0] && wordAt[0] + word.width <= at[0] + image.width && at[1] <= wordAt[1] && wordAt[1] + word.height <= at[1] + image.height)
        // The pick-up card's map opens the restaurant's place on the map.
        Thread.sleep(400)
        HomeTab.click(HomeTab.find(confirm.window.decorView, com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderPickUpMapCardView::class.java)!!)
        val map = open(shadowOf(confirm).nextStartedActivity)
        assertTrue(map.javaClass.simpleName, map is com.ca.jalvabex.customer.app.p_order.create.view.OrderPickUpMapActivity
            && HomeTab.idleUntil { map.findViewById<View>(R.id.mapView)!!.isShown } && !map.isFinishing)
    }

    /** The new confirm page with its membership card taken: the monthly plan's price added to the total shown. */
    private fun withMembership(): Activity {
        val confirm = newConfirmPage()
        // A user who isn't a member is offered the plan; taking it adds its price to the backend's quote and the total shown.
        val card = confirm.findViewById<com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderVipCardView>(R.id.order_vip_card_view)!!
        assertTrue(tapAdds(confirm, 999) { HomeTab.click(card) })
        assertTrue(card.isSelectedVipCard() && store.cartExtras[store.cartFor(user, "r1").id] == setOf("MONTH"))
        return confirm
    }

    @Test
    fun onTheNewConfirmPageTheMembershipCardAddsThePlanToTheOrderWhosePaymentMakesTheUserAMember() {
        val order = tipTimeAndSubmit(withMembership())
        assertTrue(order.quote.extrasCents == 999L && !store.memberships.containsKey(user.id))
        store.settlePayment(order.sn)
        assertEquals("Gold monthly", store.memberships[user.id]!!.plan)
    }

    @Test
    fun onTheNewConfirmPageTheMembershipTakenIsDroppedOnlyThroughItsPrompt() {
        val confirm = withMembership()
        val card = confirm.findViewById<com.ca.jalvabex.customer.app.p_order.create.view.cards.OrderVipCardView>(R.id.order_vip_card_view)!!
        // Tapped again, the card asks first (OrderVipConfirmDialogFragment); its cancel button drops the plan from the quote.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(card)
        val prompt = { (confirm as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("confirm_order_vip_fragment") }
        assertTrue(HomeTab.idleUntil { prompt()?.isResumed == true })
        assertEquals(setOf("MONTH"), store.cartExtras[store.cartFor(user, "r1").id])
        Thread.sleep(400)
        HomeTab.click(prompt()!!.requireView().findViewById<View>(R.id.tv_vip_confirm_btn_cancel)!!)
        assertTrue(HomeTab.idleUntil { store.cartExtras[store.cartFor(user, "r1").id] == emptySet<String>() && !card.isSelectedVipCard() })
    }

    @Test
    fun onTheNewConfirmPageTheCouponPackageIsBoughtWithTheOrder() {
        val confirm = newConfirmPage()
        assertTrue(tapAdds(confirm, 499) { HomeTab.click(confirm.findViewById<View>(R.id.iv_selected_package)!!) })
        assertEquals(setOf("cp1"), store.cartExtras[store.cartFor(user, "r1").id])
    }

    @Test
    fun onTheNewConfirmPageTheRestaurantsVoucherPackageIsBoughtWithTheOrder() {
        val confirm = newConfirmPage()
        // The package's voucher ($5 off $30) is sent with it; the 29.00 cart is below its minimum spend.
        assertTrue(tapAdds(confirm, 2000) { HomeTab.click(confirm.findViewById<View>(R.id.order_voucher_package_card_view)!!) })
        assertEquals(setOf("vp1"), store.cartExtras[store.cartFor(user, "r1").id])
    }

    @Test
    fun submittedWithoutChoosingTheVoucherPackageTheNewConfirmPageOffersItWithTheOrdersPriceEitherWay() {
        val confirm = newConfirmPage()
        submitTipped(confirm)
        // The backend's prices: the order as it is, and with the package (20.00) bought, its $5 voucher not reached by 29.00.
        val total = store.quote(user, store.cartFor(user, "r1"), BackendStore.DELIVERY, null, null).totalCents()
        assertTrue(HomeTab.idleUntil { voucherPrompt(true) != null })
        val texts = HomeTab.texts()
        assertTrue(texts.toString(), listOf(total, total + 2000).all { p -> texts.any { it.contains(BackendStore.money(p)) } })
        Thread.sleep(400)
        HomeTab.click(voucherPrompt(true)!!)
        assertTrue(HomeTab.idleUntil { store.cartExtras[store.cartFor(user, "r1").id] == setOf("vp1") })
    }

    @Test
    fun onTheNewConfirmPageAGroupPurchaseDealIsAddedToTheOrder() {
        val confirm = newConfirmPage()
        // r1's deal dish (Dan Dan Noodles, 9.90) is offered as a group-purchase deal; adding one puts it in the quote.
        val deals = confirm.findViewById<View>(R.id.order_group_purchase_combined_card_view)!!
        assertTrue(tapAdds(confirm, 990) { HomeTab.click(deals.findViewById<View>(R.id.iv_product_add)!!) })
        assertEquals(mapOf("r1g2" to 1), store.cartDeals[store.cartFor(user, "r1").id])
    }

    /** Picks a payment method as a user does: the page's method row opens the methods the backend offers; the one tapped
     *  goes back with the page's next quote, and the page shows the method that quote's payment offers. */
    private fun chooseMethod(confirm: Activity, name: String, row: Int = R.id.ll_pay_type, shownIn: Int = R.id.confirm_order_pay_type) {
        HomeTab.click(confirm.findViewById<View>(row)!!)
        assertTrue(HomeTab.idleUntil { shadowOf(confirm).peekNextStartedActivity() != null })
        val methods = open(shadowOf(confirm).nextStartedActivity)
        val list = methods.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.payment_choose_list)!!
        assertTrue(HomeTab.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        for (i in 0 until list.adapter!!.itemCount) {
            if (HomeTab.texts(methods).contains(name)) break
            list.scrollToPosition(i)
            HomeTab.idleUntil { true }
        }
        assertTrue(HomeTab.texts(methods).toString(), HomeTab.click(name))
        val shown = confirm.findViewById<android.widget.TextView>(shownIn)!!
        assertTrue(shown.text.toString(), HomeTab.idleUntil { shown.text.toString() == name })
    }

    @Test
    fun onTheNewConfirmPageTheWalletPickedOnTheMethodsPageShowsAndPaysTheOrderOnce() {
        val confirm = newConfirmPage()
        user.balanceCents = 10000
        // the method last paid with, once the page's cards are filled
        assertTrue(HomeTab.idleUntil { confirm.findViewById<android.widget.TextView>(R.id.pay_type_name_tv)?.text?.toString() == "Alipay" })
        chooseMethod(confirm, "Wallet", R.id.order_pay_method_card_view, R.id.pay_type_name_tv)
        // placed with it, the wallet pays the order; the page's next step (its status, nothing left to pay) takes no more
        val order = tipTimeAndSubmit(confirm)
        assertTrue(HomeTab.idleUntil { shadowOf(confirm).peekNextStartedActivity() != null })
        assertEquals(listOf<Any?>("WALLET", BackendStore.PAID, 10000L - order.quote.totalCents()), listOf(order.paymentType, order.status, user.balanceCents))
    }

    @Test
    fun submittingAPickUpOrderWithItsTimePlacesItAndTakesItToTheCashier() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        val confirm = confirmOrder(BackendStore.PICKUP)
        chooseMethod(confirm, "Alipay") // a new user, who never paid, picks one
        confirm.findViewById<EditText>(R.id.confirm_order_phone_oneself)!!.setText("4165550199")

        // No time yet: the pay button asks for one; the first slot the backend offers is taken, then the order is paid.
        val slot = BackendStore.timeSlots(System.currentTimeMillis())[0]
        val order = chooseTimeAndPay(confirm, slot)
        assertEquals(listOf<Any?>(BackendStore.PICKUP, slot.toString(), 2900L), listOf(order.shippingType, order.appointedAt, order.quote.totalCents()))
        // The pay step: the order's payment goes to the cashier with the method chosen.
        assertTrue(HomeTab.idleUntil { shadowOf(confirm).peekNextStartedActivity() != null })
        val toPay = shadowOf(confirm).nextStartedActivity
        assertEquals(PaymentPayActivity::class.java.name, toPay.component!!.className)
        Robolectric.buildActivity(PaymentPayActivity::class.java, toPay).setup()
        assertTrue(HomeTab.idleUntil { order.paidWith == "ALIPAY" })
        assertEquals(BackendStore.UNPAID, order.status)
    }

    @Test
    fun aPickUpOrderPaidWithTheWalletIsChargedOnce() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        user.balanceCents = 10000
        val confirm = confirmOrder(BackendStore.PICKUP)
        chooseMethod(confirm, "Wallet")
        confirm.findViewById<EditText>(R.id.confirm_order_phone_oneself)!!.setText("4165550199")
        // The wallet pays the order as it is placed; the pay step after it takes nothing more: the cashier it falls back
        // to finds the order paid, and the pay success screen opens.
        val order = chooseTimeAndPay(confirm, BackendStore.timeSlots(System.currentTimeMillis())[0])
        assertTrue(HomeTab.idleUntil { shadowOf(confirm).peekNextStartedActivity() != null })
        val pay = Robolectric.buildActivity(PaymentPayActivity::class.java, shadowOf(confirm).nextStartedActivity).setup().get()
        assertTrue(HomeTab.idleUntil { shadowOf(pay).peekNextStartedActivity() != null })
        assertEquals(listOf<Any>(BackendStore.PAID, 10000L - order.quote.totalCents()), listOf(order.status, user.balanceCents))
        HomeTab.start(pay, ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2::class.java)
        assertTrue(HomeTab.idleUntil { shadowOf(confirm).peekNextStartedActivity() != null })
        assertEquals(com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessPopActivity::class.java.name,
            shadowOf(confirm).nextStartedActivity.component!!.className)
    }

    @Test
    fun forAUserWhoNeverPaidConfirmOrderAsksForAMethodThenShowsTheOneItsNextQuoteOffers() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        val confirm = confirmOrder(BackendStore.PICKUP)
        // The backend offers no method first (none paid with yet): the page asks for one.
        val method = confirm.findViewById<android.widget.TextView>(R.id.confirm_order_pay_type)!!
        assertTrue(HomeTab.idleUntil { method.getTag(R.id.order_pay_type_selected_tag) != null })
        assertEquals(confirm.getString(R.string.runErrand_paymentTypeSelect), method.text.toString())
        // Paid with Alipay elsewhere meanwhile: the quote a time choice brings offers it, and the page shows it.
        store.paidWith(user, "ALIPAY")
        chooseTime(confirm, BackendStore.timeSlots(System.currentTimeMillis())[0])
        assertTrue(HomeTab.idleUntil { method.text.toString() == "Alipay" })
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the PIN dialog's switch
    fun aDeliverysAddressTimeNoteTipAndPinCodeChoiceAreSentAndTheTipIsInTheTotalShown() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        store.paidWith(user, "ALIPAY")
        val home = store.saveAddress(user, Gson().fromJson("""{"name":"Ann","mobile":"4165550100",
            "full_address":"1 King St W, Toronto","latitude":43.6487,"longitude":-79.3789}""", com.google.gson.JsonObject::class.java))
        // The address the cart's check hands over (CheckOrderBean.addressId) is the one the preOrder is asked for.
        val confirm = confirmOrder(BackendStore.DELIVERY, home.get("id").asLong)
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains("1 King St W, Toronto"))

        // A note, written on the note page the card opens and handed back to confirm order.
        writeNote(confirm, R.id.confirm_order_remark, "No onions")

        // A 15% tip: the backend's quote takes it and the total shown is that quote's.
        assertTrue(HomeTab.texts().toString(), HomeTab.click(BackendStore.money(2900L * 15 / 100).let { "CAD$it" }))
        val cart = store.cartFor(user, "r1")
        assertTrue(HomeTab.idleUntil { cart.tipCents == 435L })
        val total = BackendStore.money(store.quote(user, cart, BackendStore.DELIVERY, null, null).totalCents())
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains(total) } })

        // The PIN code the courier would ask for at the door, turned off on its dialog: the card shows it off.
        val card = HomeTab.find(confirm.window.decorView, com.ca.jalvabex.customer.app.order.customerview.PinCodeCardView::class.java)!!
        HomeTab.drag(confirm.findViewById(R.id.confirm_order_scroll_view)!!, -card.height) // under the title bar as scrolled: dragged down
        HomeTab.drawn(card.findViewById<View>(R.id.arrow_icon), card.findViewById<View>(R.id.status_image)) // the PIN on, the card can turn it off
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(card)
        val fragments = confirm.supportFragmentManager
        assertTrue(HomeTab.idleUntil { fragments.fragments.any { it.view != null && it is OrderPinCodeToggleDialog } })
        val pin = fragments.fragments.first { it is OrderPinCodeToggleDialog }.requireView()
        assertNotNull(pin.background) // the dialog's own page colour, not the confirm page under it
        // the PIN on: its switch drawn, marked; not the prompt for a PIN off
        HomeTab.drawn(pin.findViewById(R.id.switch_button))
        assertFalse(pin.findViewById<View>(R.id.closed_prompt_tv).isShown)
        HomeTab.click(pin.findViewById<View>(R.id.switch_button)!!)
        Thread.sleep(400)
        HomeTab.click(pin.findViewById<View>(R.id.confirm_tv)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains(confirm.getString(R.string.confirm_order_pin_code_closed_status)) })

        // A time, then the order is placed with all of them.
        val slot = BackendStore.timeSlots(System.currentTimeMillis())[1]
        val order = chooseTimeAndPay(confirm, slot)
        assertEquals(listOf<Any?>(home.get("id").asString, slot.toString(), "No onions", 435L, total, false),
            listOf(order.addressId, order.appointedAt, order.remark, order.quote.tipCents, BackendStore.money(order.quote.totalCents()), order.pinCodeOn))
    }

    /** Chooses a time on the dialog the pay button brings up while none is chosen. */
    private fun chooseTime(confirm: ConfirmOrderActivity, slot: Long) {
        tapPay(confirm)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click(String.format("%tR-%tR", slot, slot + 30 * 60_000L)) })
        assertTrue(HomeTab.idleUntil { confirm.createOrderRequestEntity().appointed_at == slot.toString() })
    }

    /** Chooses a time, then pays; returns the order the backend placed. */
    private fun chooseTimeAndPay(confirm: ConfirmOrderActivity, slot: Long): BackendStore.Order {
        chooseTime(confirm, slot)
        tapPay(confirm)
        assertTrue(HomeTab.idleUntil { store.orders(user).isNotEmpty() })
        return store.orders(user)[0]
    }

    /** Taps a coupon's card (its content area) in the coupon list; false when it isn't shown. */
    private fun tapCoupon(list: android.view.ViewGroup, title: String): Boolean {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val texts = java.util.ArrayList<View>().also { row.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }
            if (texts.isNotEmpty()) return true.also { HomeTab.click(row.findViewById<View>(R.id.cl_coupon_content)!!) }
        }
        return false
    }

    @Test
    fun aCouponIsChosenAmongTheUsableOnesAndTakenOffTheTotal() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser() // a new user holds WELCOME3, $3 off over $15
        store.paidWith(user, "ALIPAY")
        store.redeemCoupon(user, "SAVE10") // 10% off over $25
        val confirm = confirmOrder(BackendStore.PICKUP, goods = mapOf("r1g1" to 1, "r1g3" to 1)) // 20.50
        confirm.findViewById<EditText>(R.id.confirm_order_phone_oneself)!!.setText("4165550199")

        // The coupon row opens the coupon page, which lists the backend's coupons as usable or not.
        assertTrue(HomeTab.texts().toString(), HomeTab.click("2 coupons"))
        val toCoupons = shadowOf(confirm).nextStartedActivity
        val coupons = open(toCoupons)
        val list = coupons.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_coupons)!!
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("\$3 off orders over \$15") })
        list.scrollToPosition(3) // the unusable group, below the usable one
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("10% off orders over \$25") })
        // The one below its minimum spend can't be taken; the other can.
        tapCoupon(list, "10% off orders over \$25")
        HomeTab.click(coupons.findViewById<View>(R.id.ll_confirm_selected)!!)
        assertEquals(1386, shadowOf(coupons).resultCode) // confirmed with nothing selected: no coupon
        shadowOf(confirm).receiveResult(toCoupons, shadowOf(coupons).resultCode, shadowOf(coupons).resultIntent)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000)) // past the double-tap guard
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click("2 coupons") })
        val again = shadowOf(confirm).nextStartedActivity
        val couponsAgain = open(again)
        val listAgain = couponsAgain.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_coupons)!!
        assertTrue(HomeTab.idleUntil { tapCoupon(listAgain, "\$3 off orders over \$15") })
        Thread.sleep(400) // past the confirm button's double-tap guard, which counts real time
        HomeTab.click(couponsAgain.findViewById<View>(R.id.ll_confirm_selected)!!)
        assertEquals(Activity.RESULT_OK, shadowOf(couponsAgain).resultCode)
        shadowOf(confirm).receiveResult(again, shadowOf(couponsAgain).resultCode, shadowOf(couponsAgain).resultIntent)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains("17.50") } })

        val order = chooseTimeAndPay(confirm, BackendStore.timeSlots(System.currentTimeMillis())[0])
        assertEquals(listOf<Any?>("WELCOME3", 1750L, true), listOf(order.quote.couponId, order.quote.totalCents(), user.coupons["WELCOME3"]))
    }

    @Test
    fun aShopVoucherIsChosenOnItsPageAndTakenOffTheTotal() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        store.paidWith(user, "ALIPAY")
        val confirm = confirmOrder(BackendStore.PICKUP, goods = mapOf("r1g1" to 3)) // 43.50; r1's voucher: $5 off $30
        confirm.findViewById<EditText>(R.id.confirm_order_phone_oneself)!!.setText("4165550199")

        // The voucher row counts the restaurant's usable vouchers and opens their page, as confirm order opens it.
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Voucher x available 1"))
        val toVouchers = shadowOf(confirm).nextStartedActivity
        val vouchers = open(toVouchers)
        val list = vouchers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_voucher_order_selected_coupons)!!
        assertTrue(HomeTab.texts(vouchers).toString(), HomeTab.idleUntil { HomeTab.texts(vouchers).contains("Voucher coupons number 1") })
        HomeTab.click(list.getChildAt(1)!!) // the usable voucher, below the count
        Thread.sleep(400) // past the double-tap guard, which counts real time
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        HomeTab.click(vouchers.findViewById<View>(R.id.cl_voucher_order_bottom_buy)!!)
        assertEquals(16401, shadowOf(vouchers).resultCode)
        shadowOf(confirm).receiveResult(toVouchers, shadowOf(vouchers).resultCode, shadowOf(vouchers).resultIntent)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains("38.50") } })

        val order = chooseTimeAndPay(confirm, BackendStore.timeSlots(System.currentTimeMillis())[0])
        assertEquals(listOf<Any?>("v-r1-5", 3850L), listOf(order.quote.voucherId, order.quote.totalCents()))
    }

    /** Whether the latest toast says the text. */
    private fun toasted(text: String): Boolean {
        val view = org.robolectric.shadows.ShadowToast.getLatestToast()?.view ?: return false
        return java.util.ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
    }

    @Test
    fun inTheOlderTipDesignTheTipIsChosenInADialogWhenPayingAndTheOrderIsPlacedWithIt() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        store.paidWith(user, "ALIPAY")
        store.tipsAtPay.add(user.id) // the backend asks for the tip at pay time (tipsInfoV2), not on the page
        val home = store.saveAddress(user, Gson().fromJson("""{"name":"Ann","mobile":"4165550100","full_address":"1 King St W, Toronto",
            "latitude":43.6487,"longitude":-79.3789}""", com.google.gson.JsonObject::class.java))
        val confirm = confirmOrder(BackendStore.DELIVERY, home.get("id").asLong)
        chooseTime(confirm, BackendStore.timeSlots(System.currentTimeMillis())[0])
        // Paying opens the tip dialog with the backend's tips; 15% tapped, its button places the order with that tip.
        tapPay(confirm)
        val fragments = confirm.supportFragmentManager
        assertTrue(HomeTab.idleUntil { fragments.findFragmentByTag("tip_fragment")?.view != null })
        assertTrue(HomeTab.texts().toString(), HomeTab.click("15%"))
        val dialog = fragments.findFragmentByTag("tip_fragment")!!.requireView()
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains("CAD4.35"))
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(dialog.findViewById<View>(R.id.conform_order_button)!!)
        assertTrue(HomeTab.idleUntil { store.orders(user).isNotEmpty() })
        assertEquals(listOf(435L, 2900L + 435L), store.orders(user)[0].quote.let { listOf(it.tipCents, it.totalCents() - it.deliveryFeeCents) })
    }

    @Test
    fun onTheOldConfirmPagePriorityDeliveryIsExplainedInItsDialogAndTakingItAddsItsSurcharge() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        store.premiumOffered.add(user.id)
        val home = store.saveAddress(user, Gson().fromJson("""{"name":"Ann","mobile":"4165550100","full_address":"1 King St W, Toronto",
            "latitude":43.6487,"longitude":-79.3789}""", com.google.gson.JsonObject::class.java))
        val confirm = confirmOrder(BackendStore.DELIVERY, home.get("id").asLong)
        val cart = store.cartFor(user, "r1")
        val total = store.quote(user, cart, BackendStore.DELIVERY, null, null).totalCents()
        // Its prompt explains it in the backend's words.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Why priority?") })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        assertTrue(HomeTab.click("Why priority?"))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("The restaurant and the courier take your order before the others") })
        HomeTab.click(inWindows(R.id.confirm_tv))
        // Taken: the next quote asks for it and the total shown holds its surcharge.
        Thread.sleep(400)
        HomeTab.click(HomeTab.find(confirm.window.decorView, com.ca.jalvabex.customer.app.order.customerview.PremiumDeliveryView::class.java)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains(BackendStore.money(total + BackendStore.PREMIUM_DELIVERY_CENTS)) } })
        assertTrue(cart.premiumDelivery)
    }

    @Test
    fun onTheOldConfirmPageTheOutOfStockAndTablewareChoicesReachTheBackend() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        store.paidWith(user, "ALIPAY")
        store.checkoutExtras.add(user.id) // the quote offers the out-of-stock choice and tableware
        val confirm = confirmOrder(BackendStore.PICKUP)
        confirm.findViewById<EditText>(R.id.confirm_order_phone_oneself)!!.setText("4165550199")
        // The out-of-stock card shows the backend's choice; its dialog lists the others, and the one tapped is on the card.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Remove it and go on") })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(confirm.findViewById<View>(R.id.confirm_order_out_of_stock)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Call me") })
        assertTrue(HomeTab.click("Call me"))
        assertTrue(HomeTab.idleUntil { confirm.findViewById<android.widget.TextView>(R.id.tv_out_of_stock_desc)!!.text.toString() == "Call me" })
        // The tableware row's dialog: "remember my choice" ticked and confirmed, the next quote asks the backend to keep it.
        Thread.sleep(400)
        HomeTab.click(confirm.findViewById<View>(R.id.confirm_order_tableware)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Only what you need") })
        HomeTab.click(inWindows(R.id.iv_selected_tableware))
        HomeTab.click(inWindows(R.id.tv_sure))
        assertTrue(HomeTab.idleUntil { store.tablewareKept[user.id] == 0 })
        // The order goes with the out-of-stock choice (the restaurant's voucher package, offered too, turned down on its prompt).
        chooseTime(confirm, BackendStore.timeSlots(System.currentTimeMillis())[0])
        tapPay(confirm)
        assertTrue(HomeTab.idleUntil { voucherPrompt(false) != null })
        Thread.sleep(400)
        HomeTab.click(voucherPrompt(false)!!)
        assertTrue(HomeTab.idleUntil { store.orders(user).isNotEmpty() })
        assertEquals("2", store.orders(user)[0].outOfStockOption)
    }

    @Test
    fun theOldConfirmPagesBottomMembershipCardSaysWhatMembersSaveAndTakesThePlan() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        store.checkoutExtras.add(user.id) // the quote offers the membership plan
        val confirm = confirmOrder(BackendStore.PICKUP)
        // The members' coupon would take 5.00 off this cart: the bottom card says so; tapped, it puts the plan in the quote.
        val card = confirm.findViewById<View>(R.id.bottom_vip_view)!!
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { card.isShown && HomeTab.texts().any { it.startsWith("Members save") && it.endsWith(" 5.00 on this order") } })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(card)
        val cart = store.cartFor(user, "r1")
        assertTrue(HomeTab.idleUntil { card.findViewById<View>(R.id.iv_bottom_vip_selector)!!.isSelected })
        assertTrue(store.cartExtras[cart.id]!!.contains("MONTH"))
    }

    @Test
    fun theOldConfirmPagesSuperCouponPackIsBoughtWithTheOrderAndItsCouponOffered() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        store.checkoutExtras.add(user.id) // the quote offers the super coupon pack
        val confirm = confirmOrder(BackendStore.PICKUP)
        val packs = confirm.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_order_deity_pack_list)!!
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { packs.isShown && packs.childCount == 1 })
        // The pack tapped goes in the quote; the page then offers to choose its coupon.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(packs.getChildAt(0))
        assertTrue(HomeTab.idleUntil { store.cartExtras[store.cartFor(user, "r1").id] == setOf("sp1") })
        assertTrue(HomeTab.idleUntil { HomeTab.find(com.ca.jalvabex.customer.app.p_order.common.dialog.DeityPackSelectedSuccessDialog::class.java) != null })
    }

    @Test
    fun aDeliveryIsNotSentWithoutAnAddressOrATipChoiceAndItsTotalHoldsTheDeliveryFee() {
        main = HomeTab.open()
        user = HomeTab.logInNewUser()
        store.paidWith(user, "ALIPAY")
        // No address yet: the total shown is the goods and the delivery fee (no fee on pick-up); paying is refused.
        val noAddress = confirmOrder(BackendStore.DELIVERY)
        val cart = store.cartFor(user, "r1")
        val total = store.quote(user, cart, BackendStore.DELIVERY, null, null).totalCents()
        assertTrue(total > store.quote(user, cart, BackendStore.PICKUP, null, null).totalCents())
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains(BackendStore.money(total)) })
        tapPay(noAddress)
        assertTrue(toasted(noAddress.getString(R.string.address_create_detail_error_toast_miss_address)))

        // With an address, the tip card must be answered first, even with no tip.
        val home = store.saveAddress(user, Gson().fromJson("""{"name":"Ann","mobile":"4165550100","full_address":"1 King St W, Toronto",
            "latitude":43.6487,"longitude":-79.3789}""", com.google.gson.JsonObject::class.java))
        val noTip = confirmOrder(BackendStore.DELIVERY, home.get("id").asLong, goods = emptyMap())
        chooseTime(noTip, BackendStore.timeSlots(System.currentTimeMillis())[0])
        tapPay(noTip)
        assertTrue(toasted(noTip.getString(R.string.order_tip_select_miss_select_tip)))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000))
        assertTrue(store.orders(user).isEmpty())
    }

    @Test
    fun theAfterSalesDetailOpensForAnOrderWithAnApplication() {
        logInAndStart()
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.PICKUP, null, "card", null, null)
        store.settlePayment(order.sn)
        val applied = store.applyAfterSales(user, order.sn, mapOf("r1g1" to 1), "Soup was cold", "me@example.com").apply { refundMode = 2 } // to the wallet

        // The detail's after-sales card opens the application's page.
        val detail = openDetail(order)
        HomeTab.click(detail.findViewById<View>(R.id.after_sales_view)!!)
        val page = open(shadowOf(detail).nextStartedActivity)
        // The page shows the application as the backend keeps it: its goods, the reason given, its status.
        assertTrue(HomeTab.texts().toString(), !page.isFinishing && HomeTab.idleUntil { HomeTab.texts(page).containsAll(listOf("Beef Noodle Soup", "Soup was cold", "Under review")) })
        // A refund to the wallet offers the original payment instead: its page shows the refund and where it goes.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        assertTrue(HomeTab.click("Refund to the original payment") && HomeTab.idleUntil { shadowOf(page).peekNextStartedActivity() != null })
        val account = open(shadowOf(page).nextStartedActivity)
        assertTrue(HomeTab.texts(account).toString(), HomeTab.idleUntil { HomeTab.texts(account).containsAll(listOf("CAD 14.50", "Wallet balance")) })
        // Its confirm sends the refund to the original payment instead.
        HomeTab.click(account.findViewById<View>(R.id.confirm_button)!!)
        assertTrue(HomeTab.idleUntil { HomeTab.click(main.getString(R.string.dialogBtn_iGotIt)) } && applied.refundMode == 1)
    }

    private val errandFrom = doubleArrayOf(43.6532, -79.3832)
    private val errandTo = doubleArrayOf(43.6629, -79.3957)

    /** The errand page as the app reaches it (HomeTab.openErrand): the drop-off, and unless [pickUpPicked] is false (the
     * landing page's located place stays) the pick-up, picked from the user's saved addresses. */
    private fun openErrand(pickUpPicked: Boolean): Activity {
        fun saved(name: String, address: String, at: DoubleArray) = store.saveAddress(user, Gson().fromJson("""{"name":"$name","mobile":"4165550100",
            "business_address":"$address","full_address":"$address, Toronto","latitude":${at[0]},"longitude":${at[1]}}""", com.google.gson.JsonObject::class.java))
        val pickUp = if (pickUpPicked) saved("Ann", "1 King St W", errandFrom) else null
        val dropOff = saved("Bob", "100 Queens Park", errandTo)
        errandDropOff = dropOff.get("id").asString
        return HomeTab.openErrand(main, pickUp, dropOff)
    }
    private var errandDropOff: String? = null

    /** Chooses Food in the item dialog the errand page opened, and waits for the quote that follows. */
    private fun chooseFood() {
        // the dialog's items, not the home page's "Food" entrance under the errand page
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Documents") })
        assertTrue(HomeTab.click("Food"))
        assertTrue(HomeTab.click("Select goods attr"))
        Thread.sleep(400) // past the double-tap guard, which counts real time
        assertTrue(HomeTab.idleUntil { !HomeTab.texts().contains("Documents") })
    }

    @Test
    fun anErrandIsPricedByTheBackendFromItsTwoAddressesThenOrderedAndPaidAtTheCashier() {
        logInAndStart()
        val errand = openErrand(true)

        // The page holds the two addresses picked, and the backend's fee for their distance; with no item chosen yet the item
        // dialog opens with the backend's item types.
        val fee = BackendStore.errandFeeCents(errandFrom, errandTo, 1)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains(BackendStore.money(fee)) } })
        assertTrue(HomeTab.texts(errand).toString(), HomeTab.texts(errand).containsAll(listOf("1 King St W", "Ann 4165550100", "100 Queens Park", "Bob 4165550100")))
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().containsAll(listOf("Select goods attr", "Documents", "Food", "Other")))

        // Food is chosen (the quote, which sends only that, keeps the addresses), then the order is placed: the backend makes
        // it from the quote's choices, unpaid, and the errand page takes its payment to the cashier.
        chooseFood()
        assertTrue(HomeTab.texts().any { it.contains(BackendStore.money(fee)) })
        // A tip among those the backend offers (a share of the fee) is added to the errand's total.
        val tip = BackendStore.tipCents(fee, BackendStore.TIP_RATE, 1, null)
        assertTrue(HomeTab.texts().toString(), HomeTab.click(BackendStore.money(tip)))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().any { it.contains(BackendStore.money(fee + tip)) } })
        // A note for the courier, typed in the note card's dialog, goes with the next quote and stays with the order.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(HomeTab.find(errand.window.decorView, com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandOrderRemarkCardView::class.java))
        val fragments = (errand as androidx.fragment.app.FragmentActivity).supportFragmentManager
        assertTrue(HomeTab.idleUntil { fragments.fragments.any { it.view != null && it is com.ca.jalvabex.customer.app.p_order.errand.view.dialogs.ErrandRemarkDialogFragment } })
        val note = fragments.fragments.first { it is com.ca.jalvabex.customer.app.p_order.errand.view.dialogs.ErrandRemarkDialogFragment }.requireView()
        note.findViewById<EditText>(R.id.et_remark_dialog_input)!!.setText("Ring twice. ")
        // one of the backend's quick tags, tapped, is added to the note
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Fragile"))
        HomeTab.click(note.findViewById<View>(R.id.tv_remark_dialog_sure)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Ring twice. Fragile") })
        Thread.sleep(400)
        HomeTab.click(errand.findViewById<View>(R.id.tv_errand_order_create)!!)
        assertTrue(HomeTab.idleUntil { shadowOf(errand).peekNextStartedActivity() != null })
        val order = store.errandOrders.values.single { it.userId == user.id }
        assertEquals(listOf<Any?>(errandDropOff, fee + tip, BackendStore.UNPAID, "Ring twice. Fragile"), listOf(order.addressId, order.quote.totalCents(), order.status, order.remark))
        val cashier = shadowOf(errand).nextStartedActivity
        assertEquals(ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2::class.java.name, cashier.component!!.className)

        // The test's own call settles the payment: the cashier finds it paid, the errand page asks the backend for the
        // order's result and shows the pay-success screen for it.
        store.settlePayment(order.sn)
        Robolectric.buildActivity(ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2::class.java, cashier).setup()
        assertTrue(HomeTab.idleUntil { shadowOf(errand).peekNextStartedActivity() != null })
        val success = shadowOf(errand).nextStartedActivity
        assertEquals(com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessPopActivity::class.java.name, success.component!!.className)
        assertTrue(success.extras.toString(), success.extras!!.keySet().any { success.extras!!.get(it) == order.sn })

        // The paid errand is in the Orders tab (as an errand: businessType 4, its total with the tip), and its detail opens as
        // the list opens it. Back (a key, no tap) takes the user from the errand and landing pages to the main screen.
        android.view.WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) } }
            .mapNotNull { (it as? com.android.internal.policy.DecorView)?.let { root -> org.robolectric.util.ReflectionHelpers.getField<android.view.Window>(root, "mWindow").context as? Activity } }
            .filter { it !== main }.forEach { it.finish() }
        assertTrue(HomeTab.click(main.getString(R.string.main_tab_orders)))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("Errand: Food", "Paid", "1 items, total CAD" + BackendStore.money(fee + tip))) })
        com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity.startOrderDetailActivity(main, order.sn,
            com.ca.jalvabex.model.order.common.OrderBusinessType.PT_BUSINESS_TYPE.type)
        open(shadowOf(main).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("Errand: Food", "Paid")) })
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // drawn, for the sheet's icons
    fun anErrandWhosePickUpTimePassedWhileItsPageWasOpenAsksForANewTimeAndIsOrderedWithIt() {
        logInAndStart()
        val errand = openErrand(true)
        chooseFood()
        // The time the page holds passes while it stands open.
        store.errandDrafts.values.single { it.get("userId").asString == user.id }.add("pickupTime",
            Gson().fromJson("""{"pickupTime":"${System.currentTimeMillis() - 60_000}"}""", com.google.gson.JsonObject::class.java))
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(errand.findViewById<View>(R.id.tv_errand_order_create)!!)

        // The backend refuses it with the times offered now; the page says why and opens the time dialog with them.
        val fragments = (errand as androidx.fragment.app.FragmentActivity).supportFragmentManager
        assertTrue(HomeTab.idleUntil { fragments.fragments.any { it.view != null && it is com.ca.jalvabex.customer.app.p_order.errand.view.dialogs.ErrandSelectTimeDialogFragment } })
        val sheet = fragments.fragments.first { it is com.ca.jalvabex.customer.app.p_order.errand.view.dialogs.ErrandSelectTimeDialogFragment }.requireView()
        assertNotNull(sheet.background) // the sheet's own page colour
        HomeTab.drawn(sheet.findViewById(R.id.iv_close), HomeTab.withId(sheet, R.id.iv_select).first { (it.parent as View).isSelected }) // the chosen time marked
        assertTrue(toasted("That pick-up time has passed: choose another"))
        assertTrue(store.errandOrders.values.none { it.userId == user.id })
        val later = BackendStore.timeSlots(System.currentTimeMillis())[1]
        Thread.sleep(400)
        assertTrue(HomeTab.texts().toString(), HomeTab.click(String.format("%tR", later)))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains(String.format("Pick-up %tR", later)) })

        Thread.sleep(400)
        HomeTab.click(errand.findViewById<View>(R.id.tv_errand_order_create)!!)
        assertTrue(HomeTab.idleUntil { store.errandOrders.values.any { it.userId == user.id } })
        assertEquals(later.toString(), store.errandOrders.values.single { it.userId == user.id }.appointedAt)
    }

    @Test
    fun anErrandFromThePlaceTheLandingPageLocatedIsNotOrdered() {
        logInAndStart()
        val errand = openErrand(false)
        chooseFood()
        // The pick-up, the place located on the map, has no contact from the address book: the page asks for it and sends
        // no order.
        HomeTab.click(errand.findViewById<View>(R.id.tv_errand_order_create)!!)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000))
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains(errand.getString(R.string.errand_address_contact_hint)))
        assertTrue(store.errandOrders.values.none { it.userId == user.id } && shadowOf(errand).peekNextStartedActivity() == null)
    }

    @Test
    fun theOrderScreensNoOtherTestReachesOpenFromTheirCallers() {
        user = HomeTab.logInNewUser()
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.PICKUP, null, "card", null, null)
        store.settlePayment(order.sn)
        main = HomeTab.open()
        val starts = listOf<() -> Unit>(
            // the Orders tab's strip of the restaurants bought from
            { HomeTab.click(main.getString(R.string.main_tab_orders))
              assertTrue(HomeTab.idleUntil { main.findViewById<View>(R.id.v_order_list_stores_purchased_view)?.isShown == true })
              Thread.sleep(400)
              HomeTab.click(main.findViewById<View>(R.id.tv_order_list_more)!!) }, // the block's "more", outside its items
            // the restaurant-evaluation link (MaintainedRestaurantEvaluationLinkRoute)
            { LinkRouteManager.navigate(main, HomeTab.link(RouteEnums.RESTAURANT_REVIEWS, """{"restaurantId":"${order.restaurantId}"}"""), null, null, null, null) })
        for (start in starts) {
            start()
            val screen = open(shadowOf(main).nextStartedActivity)
            assertTrue(screen.javaClass.simpleName, HomeTab.idleUntil { HomeTab.texts(screen).isNotEmpty() } && !screen.isFinishing)
        }
        // The paid pick-up's contact is changed on the native page (as the remote config chooses) once the backend allows it.
        store.applyAfterSales(user, order.sn, mapOf("r1g1" to 1), "Soup was cold", "me@example.com").refused = true
        val detail = openDetail(order)
        Thread.sleep(400)
        assertTrue(HomeTab.click("Change contact") && HomeTab.idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val asked = shadowOf(detail).nextStartedActivity
        val contact = open(asked)
        assertTrue(contact.javaClass.simpleName, contact is com.ca.jalvabex.customer.app.orderdetail.view.OrderModifyContactInfoActivity && !contact.isFinishing)
        // A new name saved is kept: the detail, told by the page's result, shows it and hands it to the page again.
        contact.findViewById<EditText>(R.id.consignee_name_et)!!.setText("Bo Chen")
        HomeTab.click(contact.findViewById<View>(R.id.confirm_button)!!)
        assertTrue(HomeTab.idleUntil { contact.isFinishing })
        shadowOf(detail).receiveResult(asked, shadowOf(contact).resultCode, null)
        Thread.sleep(400)
        assertTrue(HomeTab.idleUntil { HomeTab.click("Change contact") && shadowOf(detail).peekNextStartedActivity() != null })
        val again = open(shadowOf(detail).nextStartedActivity)
        assertEquals("Bo Chen", again.findViewById<EditText>(R.id.consignee_name_et)!!.text.toString())
        HomeTab.click(again.findViewById<View>(R.id.rl_left_layout_title)!!) // back to the detail
        assertTrue(HomeTab.idleUntil { again.isFinishing })
        // An application the restaurant turned down: its page offers to ask the platform to step in.
        Thread.sleep(400)
        HomeTab.click(detail.findViewById<View>(R.id.after_sales_view)!!)
        val afterSales = open(shadowOf(detail).nextStartedActivity)
        assertTrue(HomeTab.idleUntil { HomeTab.texts(afterSales).contains("Turned down by the restaurant") })
        Thread.sleep(400)
        assertTrue(HomeTab.click(main.getString(R.string.after_sales_detail_apply_customer_service)))
        val apply = open(shadowOf(afterSales).nextStartedActivity)
        assertTrue(apply.javaClass.simpleName, apply is com.ca.jalvabex.customer.app.p_order.services.view.OrderCustomerServiceApplyActivity && !apply.isFinishing)

        // A member's app rating below five stars, asked as the membership's success dialog asks it, offers feedback.
        store.subscribe(user, "Gold", 30)
        com.ca.jalvabex.android.orders.FeatureOrderProviderImpl().startAppRateEvaluate(com.ca.jalvabex.domain.logic.route.context.FragmentActivityRouteContext(main as androidx.fragment.app.FragmentActivity),
            com.ca.jalvabex.model.order.evaluate.AppRateSceneType.SCENE_BUY_VIP_SUCCESS.type) {}
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Enjoying the app?") })
        HomeTab.click(HomeTab.find(com.ca.jalvabex.android.evaluate.view.dialog.AppEvaluateRateDialog::class.java)!!
            .findViewById<ca.jalvabex.android.widgets.ratingbar.BaseRatingBar>(R.id.scale_rating_bar)!!.getChildAt(3)) // the fourth star
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Give feedback") })
        Thread.sleep(400)
        HomeTab.click(HomeTab.find(com.ca.jalvabex.android.evaluate.view.dialog.AppEvaluateResultDialog::class.java)!!
            .findViewById<View>(R.id.tv_right_button)!!)
        val feedback = open(shadowOf(main).nextStartedActivity)
        assertTrue(feedback.javaClass.simpleName, feedback is com.ca.jalvabex.android.evaluate.view.AppOpinionFeedbackActivity && !feedback.isFinishing)
    }
}
