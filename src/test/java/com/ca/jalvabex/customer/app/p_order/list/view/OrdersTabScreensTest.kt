package com.ca.jalvabex.customer.app.p_order.list.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.backend.BackendStore
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateRatingDeliveryCardView
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateRestaurantCardView
import com.ca.jalvabex.customer.app.evaluate.view.PublishEvaluateActivity
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity
import com.ca.jalvabex.customer.start.HomeTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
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
    fun logOut() {
        UserInfoHolder.getmInstance().clear()
        HomeTab.closeAll() // a page's answer may still come after the test
    }

    /**
     * A user who logged in earlier (the login module's result, as the stand-in answered it, stored as the login
     * module stores it), then the app on its Home tab.
     */
    private fun logInAndStart(before: () -> Unit = {}) {
        user = HomeTab.logInNewUser()
        before()
        // The user is in Toronto, where the orders' restaurant is.
        HomeTab.locateInToronto()
        main = HomeTab.open()
    }

    /** An unpaid pick-up order of [soups] soups (two unless told) from Lanzhou Noodle House. */
    private fun unpaidOrder(soups: Int = 2): BackendStore.Order =
        store.placeOrder(user, store.changeItem(user, null, "r1g1", soups, false).id, BackendStore.PICKUP, null, "card", null, null)

    /** Where the view's top is on the screen. */
    private fun top(view: android.view.View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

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
        BackendStore.COMPLETED -> "Completed"
        else -> "Cancelled"
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the float's arrow as drawn
    @Test
    fun theOrdersTabListsTheUsersOrdersAndAnOrderOpensItsDetailWithItsStatus() {
        lateinit var order: BackendStore.Order
        logInAndStart { order = unpaidOrder(); unpaidOrder(3) }
        // On Home, the float of the latest order is one bar across the page, its restaurant and pay countdown shown whole,
        // its arrow showing on it; a tap on it opens that order's detail.
        lateinit var onHome: com.ca.jalvabex.customer.app.p_order.main.widgets.OrderFloatView
        assertTrue(HomeTab.idleUntil { HomeTab.find(main.window.decorView, com.ca.jalvabex.customer.app.p_order.main.widgets.OrderFloatView::class.java)?.also { onHome = it } != null })
        assertTrue(shown(onHome).toString(), HomeTab.idleUntil { shown(onHome).firstOrNull() == "Lanzhou Noodle House" })
        assertEquals(main.window.decorView.width, onHome.width)
        assertTrue(listOf(R.id.order_float_title, R.id.order_float_desc).all { HomeTab.whole(onHome.findViewById<android.view.View>(it)) })
        assertTrue(HomeTab.contrastWithWhatLiesUnder(onHome.findViewById(R.id.order_float_more)) >= 3)
        HomeTab.click(onHome)
        assertEquals(store.orders(user).first().sn, shadowOf(main).nextStartedActivity?.getStringExtra(OrderDetailActivity.KEY_ORDER_SN))
        HomeTab.click(main.getString(R.string.main_tab_orders))

        // The tab lists the user's orders from the backend: both, whole, one below the other under the tab's title (the
        // upper one as the tab opens, the lower one once the list is dragged up to it).
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { "Lanzhou Noodle House" in HomeTab.texts() && HomeTab.texts().any { it.startsWith("Waiting for payment") } })
        // Above them, the float: the latest order, unpaid, its restaurant and pay countdown (a bar: the rows stay in view).
        val float = main.findViewById<android.view.View>(R.id.order_list_float_view)
        assertTrue(shown(float).toString(), HomeTab.idleUntil { shown(float).take(2).let { it.size == 2 && it[0] == "Lanzhou Noodle House" && it[1].startsWith("Order float unpay time minutes") } })
        val prices = listOf("2 items, total CAD29.00", "3 items, total CAD43.50")
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { prices.all { HomeTab.views(it).size == 1 } })
        val (upper, lower) = prices.map { HomeTab.views(it).single() as TextView }.sortedBy { top(it) }
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.whole(upper.text.toString()) })
        val header = main.findViewById<android.view.View>(R.id.v_order_list_title_view)
        assertTrue(top(upper) >= top(header) + header.height)
        assertTrue(HomeTab.texts().toString(), HomeTab.scrollUntil(main.findViewById(R.id.rv_order_list)) { HomeTab.whole(lower.text.toString()) })
        assertTrue(top(lower) >= top(upper) + upper.height)
        assertTrue(HomeTab.texts().toString(), HomeTab.click("2 items, total CAD29.00"))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals(order.sn, next.getStringExtra(OrderDetailActivity.KEY_ORDER_SN))

        Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup()
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("Pay now", "Cancel order")) && HomeTab.texts().any { it.startsWith("Waiting for payment") } })
        // the order has no task: no empty task card; no notification prompt's layout texts (nothing sets it up)
        assertTrue(HomeTab.texts().toString(), "Order task status" !in HomeTab.texts())
        assertTrue(HomeTab.texts().toString(), "Notification start" !in HomeTab.texts())
    }

    /** An order row's buttons act: "Pay now" opens the cashier, "Cancel order" opens the order's cancel page. */
    @Test
    fun anOrderRowsPayNowOpensTheCashierAndItsCancelOrderItsCancelPage() {
        logInAndStart { unpaidOrder() }
        HomeTab.click(main.getString(R.string.main_tab_orders))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.whole("Pay now") && HomeTab.whole("Cancel order") })
        // The highlighted "Pay now" reads on its button's selected colour at 4.5:1 or better.
        val payNow = HomeTab.views("Pay now").single() as TextView
        val under = ((payNow.parent as android.view.View).background.current as GradientDrawable).color!!.defaultColor
        assertTrue(ColorUtils.calculateContrast(payNow.currentTextColor, under) >= 4.5)

        Thread.sleep(400) // past the double-tap guard, which counts real time
        assertTrue(HomeTab.click("Pay now"))
        assertTrue(HomeTab.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(PaymentSelPayActivityV2::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // The backend's check lets the order be cancelled: its cancel page opens.
        Thread.sleep(400)
        assertTrue(HomeTab.click("Cancel order"))
        assertTrue(HomeTab.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(com.ca.jalvabex.customer.app.p_order.services.view.CancelOrderActivity::class.java.name,
            shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Another order's detail started single-top over an open detail reuses the page, which then shows that order. */
    @Test
    fun anotherOrdersDetailStartedOverAnOpenOneShowsThatOrder() {
        logInAndStart()
        val unpaid = unpaidOrder()
        val paid = unpaidOrder(3).also { store.settlePayment(it.sn) }
        OrderDetailActivity.startOrderDetailActivity(main, unpaid.sn)
        val page = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        assertTrue(HomeTab.idleUntil { HomeTab.texts(page.get()).any { it.startsWith(unpaid.statusText()) } })

        OrderDetailActivity.startSingleTaskOrderDetailActivity(page.get(), paid.sn, 0, "")
        page.newIntent(shadowOf(page.get()).nextStartedActivity)
        assertTrue(HomeTab.texts(page.get()).toString(), HomeTab.idleUntil { HomeTab.texts(page.get()).any { it.startsWith(paid.statusText()) } })
    }

    /** The detail's title bar: its help icon opens the help centre's page (the hot config's) for the order, its back icon
     *  closes the page. */
    @Test
    fun theDetailsHelpIconOpensTheHelpCentreForTheOrderAndItsBackIconClosesIt() {
        logInAndStart()
        val order = unpaidOrder()
        val detail = openDetail(order)
        assertTrue(HomeTab.idleUntil { ca.jalvabex.common.cache.ApplicationMemory.getInstance().getHelpCenterUrl().isNotEmpty() })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(detail.findViewById<android.view.View>(R.id.fl_help_layout)!!)
        val help = shadowOf(detail).nextStartedActivity
        assertEquals(com.ca.jalvabex.customer.app.hybrid.CommonHybridWebView::class.java.name, help?.component?.className)
        assertEquals(order.sn, android.net.Uri.parse(help.getStringExtra("url")).getQueryParameter("sn"))

        Thread.sleep(400)
        HomeTab.click(detail.findViewById<android.view.View>(R.id.light_back_icon)!!)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun cancellingAnUnpaidOrderOnItsDetailSendsTheCancelAndShowsItCancelled() {
        logInAndStart()
        val order = unpaidOrder()
        store.closedRestaurants.add("r2") // no open restaurant near the order's to recommend
        try { openDetail(order) } finally { store.closedRestaurants.remove("r2") }
        // no recommendations: no card of them (nor its layout's words)
        assertTrue(HomeTab.texts().toString(), "Widget title" !in HomeTab.texts())

        HomeTab.click("Cancel order")
        HomeTab.click(main.getString(R.string.dialogBtn_sure))

        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Cancelled") })
        assertEquals(BackendStore.CANCELLED, order.status)
        assertTrue(!HomeTab.texts().contains("Cancel order"))
    }

    @Test
    fun aPaidOrdersCancelPageSendsTheReasonChosenUntilTheRestaurantAcceptsThenTheBackendsReasonIsShown() {
        logInAndStart()
        val order = unpaidOrder()
        store.settlePayment(order.sn)
        var detail = openDetail(order)
        // A paid order's cancel asks first, with the backend's words; then it is checked with the backend.
        fun cancel() {
            HomeTab.click("Cancel order")
            assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains("Lanzhou Noodle House may have started on it: you can ask the restaurant first."))
            Thread.sleep(400) // past the double-tap guard, which counts real time
            HomeTab.click(HomeTab.find(com.ca.jalvabex.android.orderservice.view.dialogs.CancelOrderPromptDialog::class.java)!!
                .findViewById<android.view.View>(ca.jalvabex.android.order.R.id.tv_cancel_order)!!)
        }
        // Still only paid: the check passes and the cancel page opens with the backend's reasons and where the card payment may go.
        cancel()
        assertTrue(HomeTab.idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val page = open<com.ca.jalvabex.customer.app.p_order.services.view.CancelOrderActivity>(shadowOf(detail).nextStartedActivity)
        assertTrue(HomeTab.texts(page).toString(), HomeTab.idleUntil { HomeTab.texts(page).containsAll(listOf("Ordered by mistake", "It takes too long", "Other", "Original payment")) })
        // The reason tapped and the wallet chosen go with the cancel: the payment goes back into the wallet.
        val balance = user.balanceCents
        assertTrue(HomeTab.click("It takes too long"))
        HomeTab.click(page.findViewById<android.view.View>(R.id.refund_account_card_view)!!)
        assertTrue(HomeTab.idleUntil { HomeTab.click("Wallet balance") })
        HomeTab.click(inWindows(R.id.confirm_tv))
        HomeTab.click(page.findViewById<android.view.View>(ca.jalvabex.android.order.R.id.tv_cancel_order)!!)
        assertTrue(HomeTab.idleUntil { page.isFinishing })
        assertEquals(listOf<Any?>(BackendStore.CANCELLED, "3", 2, balance + 2900), listOf(order.status, order.cancelReason, order.refundMode, user.balanceCents))
        // The detail, shown anew, opens the refund's account page; its confirm sends the refund to the card instead.
        (detail as OrderDetailActivity).onCountDownFinish()
        assertTrue(HomeTab.idleUntil { HomeTab.click("Refund to the original payment") } && HomeTab.idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val account = open<com.ca.jalvabex.customer.app.p_order.services.view.ReturnAccountActivity>(shadowOf(detail).nextStartedActivity)
        assertTrue(HomeTab.texts(account).toString(), HomeTab.texts(account).containsAll(listOf("CAD 29.00", "Wallet balance")))
        HomeTab.click(account.findViewById<android.view.View>(R.id.confirm_button)!!)
        assertTrue(HomeTab.idleUntil { HomeTab.click(main.getString(R.string.dialogBtn_iGotIt)) } && account.isFinishing)
        assertEquals(listOf<Any?>(1, balance), listOf(order.refundMode, user.balanceCents))

        // Another paid order, which the restaurant accepts while its detail is open: the backend refuses, with its reason.
        val accepted = unpaidOrder()
        store.settlePayment(accepted.sn)
        detail = openDetail(accepted)
        store.advance(accepted.sn)
        Thread.sleep(400)
        cancel()
        HomeTab.idleUntil { toastText() == "order can no longer be cancelled" }
        assertEquals(BackendStore.ACCEPTED, accepted.status)
        assertEquals("order can no longer be cancelled", toastText())
    }

    private fun toastText(): String? = ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(jalvabex.common.android.prompt.R.id.tv_message)?.text?.toString()

    /** Builds the activity a screen started, of the type the test expects it to be. */
    private inline fun <reified A : Activity> open(next: Intent?): A = Robolectric.buildActivity(A::class.java, next).setup().get()

    @Test
    fun aReviewOfAFinishedOrderIsPublishedFromItsDetailAndListedInMyReviews() {
        logInAndStart()
        val order = unpaidOrder()
        store.settlePayment(order.sn)
        store.advance(order.sn)
        store.advance(order.sn)

        // The finished order's detail offers the review; the review page asks the backend what to review.
        val detail = openDetail(order)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click("Review") })
        val review = open<PublishEvaluateActivity>(shadowOf(detail).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Review your order") })

        // Four stars, no words: the backend's check says such a review earns no points; the user adds words.
        rateWithoutWords(review, 4f)
        assertTrue(!store.reviewed(order.sn))
        review.findViewById<android.widget.EditText>(R.id.et_restaurant_reason)!!.setText("Rich broth")
        review.onRightClickCallback()
        assertTrue(HomeTab.idleUntil { review.isFinishing })
        val kept = store.reviews(order.restaurantId, "good").first()
        assertEquals(listOf<Any>(4, "Rich broth"), listOf(kept.get("rate").asInt, kept.get("content").asString))

        // The thank-you page: below five stars the restaurant offers its voucher in a dialog. Then its "see my review": my
        // reviews list the new one.
        val thanks = open<com.ca.jalvabex.customer.app.evaluate.view.EvaluateSuccessV2Activity>(shadowOf(review).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("See evaluate", "\$5 off \$30", "Minimum spend 30.00")) })
        HomeTab.click(HomeTab.find(com.ca.jalvabex.customer.app.p_order.common.dialog.VoucherExclusiveDiscountDialog::class.java)!!
            .findViewById<android.view.View>(R.id.iv_exclusive_discount_close)!!) // the voucher's dialog is closed first
        Thread.sleep(400)
        HomeTab.click(thanks.findViewById<android.view.View>(R.id.tv_see_evaluate)!!)
        open<com.ca.jalvabex.customer.app.evaluate.view.MyEvaluateActivity>(shadowOf(thanks).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Rich broth") })

        // Reviewed once: the order's detail, reloaded, no longer offers a review.
        (detail as OrderDetailActivity).onCountDownFinish()
        assertTrue(HomeTab.texts(detail).toString(), HomeTab.idleUntil { "Completed" in HomeTab.texts(detail) && "Review" !in HomeTab.texts(detail) })
    }

    /** A photo the image host turned down: on sending, the failed-upload dialog's retry sends the photo again and the
     *  review waits; its cancel sends the review without the photo. */
    @Test
    fun aReviewsFailedPhotoIsSentAgainByTheDialogsRetryAndLeftOutByItsCancel() {
        logInAndStart()
        val order = finishedOrder()
        PublishEvaluateActivity.startActivity(main, order.sn, "1", "orderDetail")
        val review = open<PublishEvaluateActivity>(shadowOf(main).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Review your order") })
        rate(review, 4f)
        review.findViewById<android.widget.EditText>(R.id.et_restaurant_reason)!!.setText("Rich broth")
        val card = HomeTab.find(review.window.decorView, PublishEvaluateRestaurantCardView::class.java)!!
        fun failed() = card.getUploadFiledImageSize() == 1 && !card.isImageUploading()
        val photo = java.io.File.createTempFile("soup", ".png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        store.attachmentsToRefuse.set(2) // the image host turns the photo down twice
        try {
            review.onPhotosPicked(listOf(photo)) // as the photo picker hands it back
            assertTrue(HomeTab.idleUntil { failed() })
            // Retry: the photo goes to the image host again (turned down again); nothing is sent, the page stays.
            review.onRightClickCallback()
            assertTrue(HomeTab.idleUntil { HomeTab.click(review.getString(R.string.publish_evaluate_upload_failed_dialog_retry)) })
            assertTrue(HomeTab.idleUntil { store.attachmentsToRefuse.get() == 0 && failed() })
            assertTrue(!store.reviewed(order.sn) && !review.isFinishing)
            // Cancel: the review is sent without the photo.
            review.onRightClickCallback()
            assertTrue(HomeTab.idleUntil { HomeTab.click(review.getString(R.string.publish_evaluate_upload_failed_dialog_cancel)) })
            assertTrue(HomeTab.idleUntil { store.reviewed(order.sn) && review.isFinishing })
        } finally {
            store.attachmentsToRefuse.set(0)
        }
    }

    @Test
    fun aDeliveryPaidFromItsDetailShowsItsPinCodeOnThePaySuccessScreen() {
        logInAndStart()
        val home = store.saveAddress(user, com.google.gson.Gson().fromJson("""{"name":"Ann","mobile":"4165550100",
            "full_address":"1 King St W, Toronto","latitude":43.6487,"longitude":-79.3789}""", com.google.gson.JsonObject::class.java))
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.DELIVERY,
            home.get("id").asString, "card", null, null)
        val detail = openDetail(order)
        // Under its cards, the recommendations: their title on top, then the restaurant near the order's, which opens their
        // landing.
        val card = detail.findViewById<android.view.View>(R.id.pursuit_layout)
        val page = detail.findViewById<android.view.View>(R.id.rv_recommend).parent.parent as android.view.View // its scroll view
        fun restaurant() = card.findViewById<TextView>(R.id.restaurant_name_view)?.takeIf { it.text.toString() == "Golden Dumpling" }
        assertTrue(HomeTab.texts(detail).toString(), HomeTab.scrollUntil(page) { restaurant()?.let { HomeTab.whole(it) } == true })
        assertTrue(top(card.findViewById(R.id.tv_widget_title)) < top(restaurant()!!))
        HomeTab.click(restaurant()!!)
        assertEquals(com.ca.jalvabex.customer.app.p_restaurant.pursuit.en.view.EnPursuitRestLandingActivity::class.java.name,
            shadowOf(detail).nextStartedActivity?.component?.className)
        assertTrue(HomeTab.click("Pay now"))
        assertTrue(HomeTab.idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val cashier = shadowOf(detail).nextStartedActivity
        // The test's own call settles the payment: the cashier finds it paid, the detail asks the backend for the order's
        // result and opens the pay-success screen, which shows the PIN code the courier will ask for.
        store.settlePayment(order.sn)
        Robolectric.buildActivity(ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2::class.java, cashier).setup()
        assertTrue(HomeTab.idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val pop = open<com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessPopActivity>(shadowOf(detail).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains(BackendStore.pinCode(order)) })
        assertEquals(BackendStore.pinCode(order), (inWindows(ca.jalvabex.android.order.R.id.pin_code_tv) as TextView).text.toString())
        // the order has no task: no task card shows
        assertTrue(HomeTab.texts(pop).toString(), "Order task status" !in HomeTab.texts(pop))
        // The PIN code's prompt over the pop is answered first; then the pop's confirm opens the pay-success detail.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(HomeTab.find(com.ca.jalvabex.android.orders.complete.view.dialog.PinCodePromptDialog::class.java)!!
            .findViewById<android.view.View>(ca.jalvabex.android.order.R.id.confirm_tv)!!)
        Thread.sleep(400)
        HomeTab.click(pop.findViewById<android.view.View>(R.id.tv_sure)!!)
        val paid = open<com.ca.jalvabex.customer.app.payresult_v2.view.OrderPaySuccessDetailActivity>(shadowOf(pop).nextStartedActivity)
        assertTrue(HomeTab.texts(paid).toString(), HomeTab.idleUntil { HomeTab.texts(paid).isNotEmpty() } && !paid.isFinishing)
        // its recommendations: the restaurants near the order's
        assertTrue(HomeTab.texts(paid).toString(), HomeTab.idleUntil { paid.getString(R.string.pursuit_rest_again_title) in HomeTab.texts(paid) })
        // Its back (in its title bar) and its "Order detail" each open the main screen on that order's detail.
        for (id in intArrayOf(R.id.iv_back, R.id.tv_order_detail)) {
            Thread.sleep(400)
            HomeTab.click(paid.findViewById<android.view.View>(id)!!)
            val next = shadowOf(paid).nextStartedActivity
            assertEquals(com.ca.jalvabex.customer.app.main.view.MainActivityV2::class.java.name, next.component?.className)
            val back = Robolectric.buildActivity(com.ca.jalvabex.customer.app.main.view.MainActivityV2::class.java, next).setup()
            assertEquals(order.sn, shadowOf(back.get()).nextStartedActivity?.getStringExtra(OrderDetailActivity.KEY_ORDER_SN))
            // Turned (made again), the main screen doesn't open the order's detail a second time.
            back.recreate()
            assertNull(shadowOf(back.get()).nextStartedActivity)
            back.get().finish()
        }
    }

    /** Rates the order [stars] (the package as the whole, the taste five) with no words and sends it, until the backend's
     *  no-points dialog shows. */
    private fun rateWithoutWords(review: PublishEvaluateActivity, stars: Float) {
        rate(review, stars)
        review.onRightClickCallback()
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Add a few words or photos") })
    }

    /** Rates the order [stars]: the whole and the package so, the taste five. */
    private fun rate(review: PublishEvaluateActivity, stars: Float) {
        val rating = review.findViewById<android.view.ViewGroup>(R.id.fl_rating_container)!!.getChildAt(0) as PublishEvaluateRatingDeliveryCardView
        rating.viewBinding.ratingWhole.rating = stars
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        rating.viewBinding.ratingPackage.rating = stars
        rating.viewBinding.ratingFlavor.rating = 5f
    }

    /** A paid pick-up order taken through to finished. */
    private fun finishedOrder(): BackendStore.Order = unpaidOrder().also {
        store.settlePayment(it.sn)
        store.advance(it.sn)
        store.advance(it.sn)
    }

    @Test
    fun aReviewWithoutWordsIsSentAnywayFromTheBackendsNoPointsDialog() {
        logInAndStart()
        val order = finishedOrder()
        PublishEvaluateActivity.startActivity(main, order.sn, "1", "orderDetail")
        val review = open<PublishEvaluateActivity>(shadowOf(main).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Review your order") })
        // its title card's back icon shows its art
        val back = HomeTab.find(review.window.decorView, com.ca.jalvabex.android.evaluate.view.card.EvaluatePublishPageTitleCardView::class.java)!!
            .findViewById<android.widget.ImageView>(R.id.iv_back)!!
        assertTrue(back.isShown && back.drawable != null && back.width > 0)
        rateWithoutWords(review, 5f)
        // The dialog's confirm sends the review as it is, without words.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(inWindows(R.id.tv_confirm))
        assertTrue(HomeTab.idleUntil { store.reviewed(order.sn) })
        assertEquals(listOf<Any>(5, ""), store.reviews(order.restaurantId, "good").first().let { listOf(it.get("rate").asInt, it.get("content").asString) })

        // (the backend keeps the review before the app has its answer and opens the thank-you page)
        assertTrue(HomeTab.idleUntil { shadowOf(review).peekNextStartedActivity() != null })
        // All five stars: the thank-you page asks the backend whether to ask for the app's rating (once, of a user who gave
        // five stars); the five stars count as the app's, and "Not now" keeps them.
        open<com.ca.jalvabex.customer.app.evaluate.view.EvaluateSuccessV2Activity>(shadowOf(review).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Glad you like it!") })
        Thread.sleep(400)
        assertTrue(HomeTab.click("Not now"))
        assertTrue(HomeTab.idleUntil { store.appRates[user.id] == 5 })
    }

    /** The view of that id in the topmost window holding one (a dialog's). */
    private fun inWindows(id: Int): android.view.View {
        val global = android.view.WindowManagerGlobal.getInstance()
        return global.viewRootNames.mapNotNull { global.getRootView(it)?.findViewById<android.view.View>(id) }.last()
    }

    @Test
    fun aPaidDeliverysTipIsLoweredToAnAmountTypedInItsDialogAndTheDifferenceRefunded() {
        logInAndStart()
        val home = store.saveAddress(user, com.google.gson.Gson().fromJson("""{"name":"Ann","mobile":"4165550100",
            "full_address":"1 King St W, Toronto"}""", com.google.gson.JsonObject::class.java))
        val cart = store.changeItem(user, null, "r1g1", 2, false)
        store.choose(cart, null, null, BackendStore.TIP_RATE, 1, null, null) // 15%: 4.35
        val order = store.placeOrder(user, cart.id, BackendStore.DELIVERY, home.get("id").asString, "card", null, null)
        store.settlePayment(order.sn)
        // The detail offers to change the tip; its dialog's "Other" opens the amount dialog, and the amount saved there is sent.
        val detail = openDetail(order)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click("Change tip") })
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Change your tip") })
        assertTrue(HomeTab.click(detail.getString(R.string.common_char_sequence_other)))
        val input = inWindows(R.id.et_amount_input) as android.widget.EditText
        input.setText("1")
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(input.rootView.findViewById<android.view.View>(R.id.tv_save)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("CAD1.00") })
        Thread.sleep(400)
        HomeTab.click(inWindows(R.id.tv_save))
        assertTrue(HomeTab.idleUntil { order.quote.tipCents == 100L })
        assertEquals(335L, store.tipRefunds[order.sn])
    }

    @Test
    fun theOrdersTabAsksOnceForAReviewOfTheLatestFinishedOrderAndItsButtonOpensTheReviewPage() {
        lateinit var order: BackendStore.Order
        store.hotConfig.addProperty("reviewsTimes", 3_600_000) // the app's nudges an hour apart at most
        try {
            logInAndStart()
            order = finishedOrder() // it finishes once the app is open
            HomeTab.click(main.getString(R.string.main_tab_orders))
            assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("How was your order?") })
            assertTrue(HomeTab.click("Review now"))
        } finally {
            store.hotConfig.remove("reviewsTimes")
        }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PublishEvaluateActivity::class.java.name, next.component!!.className)
        assertTrue(next.extras.toString(), next.extras!!.keySet().any { next.extras!!.get(it) == order.sn })
    }

    @Test
    fun aFriendsPaymentMadeWhileTheProxyPayPageIsOpenIsShownInsteadOfSharingTheLink() {
        logInAndStart()
        val order = unpaidOrder()
        val detail = openDetail(order)
        // The detail's "friend pays" button (option 23) opens the proxy-payment page with the order's amount.
        (detail as OrderDetailActivity).doOnOptBtnClick(23, true, "Ask a friend to pay")
        open<com.ca.jalvabex.customer.app.p_order.create.view.OrderProxyPaymentActivity>(shadowOf(detail).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("29.00", "Ask a friend to pay")) })

        store.settlePayment(order.sn) // the friend pays before the user shares the link
        HomeTab.click("Ask a friend to pay")
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("View order") })
        assertEquals("The order is now Paid", toastText())
    }

    @Test
    fun theDetailFollowsTheOrderThroughItsStatusesAndOffersCancelOnlyBeforeTheRestaurantAccepts() {
        logInAndStart()
        val order = unpaidOrder()
        store.settlePayment(order.sn)
        val detail = openDetail(order) as OrderDetailActivity
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().contains("Cancel order") && !HomeTab.texts().contains("Pay now"))
        // Its button shows its title whole under its icon, and no tag: only an evaluate button with points has one.
        assertTrue(HomeTab.whole("Cancel order"))
        assertTrue(HomeTab.views("Cancel order").none { (it.parent as android.view.View).findViewById<android.view.View>(ca.jalvabex.android.order.R.id.tv_tag).isShown })

        // Each move of the order shows on the page when it reloads (as when its countdown ends).
        for (expected in listOf("Accepted", "Completed")) {
            store.advance(order.sn)
            detail.onCountDownFinish()
            assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { expected in HomeTab.texts() && "Cancel order" !in HomeTab.texts() })
        }
        assertEquals(BackendStore.COMPLETED, order.status)
        // The status, tapped, lists the steps the order went through, as the backend tracked them.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(HomeTab.find(detail.window.decorView, com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailDeliveryFinishedStatusCardView::class.java)!!
            .findViewById<android.view.View>(ca.jalvabex.android.order.R.id.cl_status)!!)
        assertTrue(HomeTab.find(com.ca.jalvabex.android.orders.detail.views.dialogs.OrderStatusTrackDialog::class.java) != null)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("Order placed", "Paid")) }) // the first steps, at the list's top
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as wide as drawn
    fun aPaidDeliverysRestaurantThenItsCourierAreHurriedFromItsDetailUntilTheOrderMovesOn() {
        logInAndStart()
        val home = store.saveAddress(user, com.google.gson.Gson().fromJson("""{"name":"Ann","mobile":"4165550100",
            "full_address":"1 King St W, Toronto"}""", com.google.gson.JsonObject::class.java))
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.DELIVERY,
            home.get("id").asString, "card", null, null)
        store.settlePayment(order.sn)
        val detail = openDetail(order) as OrderDetailActivity

        // The delivery's PIN code, which the courier asks for at the door, is tapped: the backend's words on it are shown.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(HomeTab.find(detail.window.decorView, com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailDeliveryStatusInfoCard::class.java)!!
            .findViewById<android.view.View>(ca.jalvabex.android.order.R.id.pin_code_view)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Tell the courier this code to take your order") })
        HomeTab.find(com.ca.jalvabex.android.orders.detail.views.dialogs.OrderDetailPinCodeDialog::class.java)!!.dismissDialog()

        // While the restaurant prepares it, the user asks it to hurry: the backend reminds it and its answer is shown.
        assertTrue(HomeTab.texts().toString(), HomeTab.click("Hurry the restaurant"))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Lanzhou Noodle House has been asked to hurry with your order") })
        assertEquals(1, store.restaurantReminders[order.sn])
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click("I know")

        // Accepted, the delivery waits for its courier: the detail's card offers a tip for one (its window opens; closed
        // here). Then the dispatch is urged and the backend's reason shown.
        store.advance(order.sn)
        detail.onCountDownFinish()
        Thread.sleep(400)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click("Add tip") })
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Add a tip for your courier") })
        assertNotNull(detail.supportFragmentManager.findFragmentByTag("TopUpRedPacketDialog")!!.requireView().background) // its own page colour, not the detail under it
        (detail.supportFragmentManager.findFragmentByTag("TopUpRedPacketDialog") as androidx.fragment.app.DialogFragment).dismiss()
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click("Hurry the courier") })
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Couriers are busy nearby. A tip makes your order more likely to be taken sooner.") })
        assertEquals(1, store.dispatchUrges[order.sn])
        // Its "Add a tip" opens the backend's tips for the courier: the first, chosen, is added to the order as its patch
        // and the cashier opens for it. Left unpaid there, the detail offers to pay it ("Pay the tip"); once the test
        // settles that payment, the tip is booked and the detail opens the patch's pay-success screen.
        Thread.sleep(400)
        assertTrue(HomeTab.click("Add a tip"))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Add a tip for your courier") })
        assertTrue(HomeTab.whole(inWindows(ca.jalvabex.android.order.R.id.tv_title)) && HomeTab.whole(inWindows(ca.jalvabex.android.order.R.id.iv_submit))) // not pushed off by the tips
        assertEquals(1, (HomeTab.views("Other").first() as android.widget.TextView).lineCount) // a tip's words under its icon, not broken beside it
        HomeTab.click(inWindows(ca.jalvabex.android.order.R.id.iv_submit))
        assertTrue(HomeTab.idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        assertEquals(PaymentSelPayActivityV2::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        val tip = BackendStore.tipCents(order.quote.subtotalCents, BackendStore.TIP_RATE, 0, null)
        assertEquals(tip, store.waitingTopUp(order)!!.quote.tipCents)
        Thread.sleep(400)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click("Pay the tip") })
        assertTrue(HomeTab.idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val cashier = shadowOf(detail).nextStartedActivity
        assertEquals(null, store.topUps[order.sn])
        store.settlePayment(store.waitingTopUp(order)!!.sn)
        Robolectric.buildActivity(PaymentSelPayActivityV2::class.java, cashier).setup()
        assertTrue(HomeTab.idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val paid = shadowOf(detail).nextStartedActivity
        assertEquals(com.ca.jalvabex.android.orders.complete.view.OnlinePaySuccessActivity::class.java.name, paid.component!!.className)
        val success = open<com.ca.jalvabex.android.orders.complete.view.OnlinePaySuccessActivity>(paid)
        assertTrue(!success.isFinishing)
        assertEquals(tip, store.topUps[order.sn])
        success.onBackPressedDispatcher.onBackPressed() // the back key (a system event) returns to the detail

        // Picked up by its courier while the page still offers it: the backend refuses (70131) and the page reloads the order.
        store.advance(order.sn)
        Thread.sleep(400)
        HomeTab.click("Hurry the courier")
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { "Delivering" in HomeTab.texts() && "Hurry the courier" !in HomeTab.texts() })
        assertEquals(1, store.dispatchUrges[order.sn])
    }

    @Test
    fun aCourierTipPaidFromTheWalletIsBookedAndTheDetailNoLongerOffersOne() {
        logInAndStart()
        user.balanceCents = 10000
        val home = store.saveAddress(user, com.google.gson.Gson().fromJson("""{"name":"Ann","mobile":"4165550100",
            "full_address":"1 King St W, Toronto"}""", com.google.gson.JsonObject::class.java))
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.DELIVERY,
            home.get("id").asString, "card", null, null)
        store.settlePayment(order.sn)
        store.advance(order.sn)
        store.addTopUp(user, order.sn, 290) // a tip for the courier, its patch waiting for payment
        val detail = openDetail(order)
        // "Pay the tip" opens the cashier, where the wallet pays it
        Thread.sleep(400) // past the double-tap guard, which counts real time
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click("Pay the tip") })
        assertTrue(HomeTab.idleUntil { shadowOf(detail).peekNextStartedActivity() != null })
        val cashier = open<PaymentSelPayActivityV2>(shadowOf(detail).nextStartedActivity)
        assertTrue(HomeTab.texts(cashier).toString(), HomeTab.idleUntil { "Wallet" in HomeTab.texts(cashier) })
        Thread.sleep(400)
        assertTrue(HomeTab.click("Wallet"))
        Thread.sleep(400)
        HomeTab.click(cashier.findViewById<android.view.View>(R.id.payment_pay_confirm)!!)
        HomeTab.start(cashier, ca.jalvabex.android.payment.dropin.view.PaymentPayActivity::class.java)
        assertTrue(HomeTab.idleUntil { user.balanceCents == 9710L })
        // the tip booked, the order's detail opened again offers no other
        val again = openDetail(order)
        assertTrue(HomeTab.texts(again).toString(), "Add tip" !in HomeTab.texts(again))
        val page = again.findViewById<android.view.View>(android.R.id.content)
        // where it goes, in its delivery section: its address
        assertTrue(HomeTab.texts(again).toString(), HomeTab.scrollUntil(page) { "1 King St W, Toronto" in HomeTab.texts(again) })
        // its receipt, unfolded, counts the tip added in its tip and its total
        val fold = again.getString(R.string.order_detail_receipt_group_fold_text)
        assertTrue(HomeTab.texts(again).toString(), HomeTab.scrollUntil(page) { fold in HomeTab.texts(again) })
        HomeTab.click(fold)
        assertTrue(HomeTab.texts(again).toString(), HomeTab.scrollUntil(page) {
            HomeTab.texts(again).containsAll(listOf("Tip", "2.90", BackendStore.money(order.quote.totalCents() + 290))) })
        // the Orders tab's row (the screens above closed by the back key) counts it in its total too
        listOf(again, detail).forEach { it.onBackPressed() }
        HomeTab.click(main.getString(R.string.main_tab_orders))
        val total = "2 items, total CAD" + BackendStore.money(order.quote.totalCents() + 290)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { total in HomeTab.texts() })
    }

    @Test
    fun aReadyPickUpIsMarkedReceivedBeforeAfterSalesAndTheReasonChosenOpensTheApplicationWithIt() {
        logInAndStart()
        val order = unpaidOrder()
        store.settlePayment(order.sn)
        store.advance(order.sn) // accepted: ready to pick up
        val detail = openDetail(order) as OrderDetailActivity

        // After-sales on a pick-up not yet received: the app asks first; "received" is chosen, the backend marks it so.
        assertTrue(HomeTab.texts().toString(), HomeTab.click("After-sales"))
        val prompt = HomeTab.find(com.ca.jalvabex.android.orders.detail.views.dialogs.PickupAfterSalesPromptDialog::class.java)!!
        HomeTab.click(prompt.findViewById<android.view.View>(ca.jalvabex.android.order.R.id.ll_received)!!)
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(prompt.findViewById<android.view.View>(ca.jalvabex.android.order.R.id.right_tv)!!)
        assertTrue(HomeTab.idleUntil { order.status == BackendStore.COMPLETED })

        // Received, the order offers the backend's reasons at once; the one tapped opens the application with it.
        detail.onCountDownFinish()
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { "Completed" in HomeTab.texts() })
        Thread.sleep(400)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().containsAll(listOf("Missing item", "Wrong item")) })
        assertTrue(HomeTab.click("Wrong item"))
        val apply = shadowOf(detail).nextStartedActivity
        assertEquals(com.ca.jalvabex.customer.app.aftersales.view.AfterSalesSubmitActivity::class.java.name, apply.component!!.className)
        assertTrue(apply.extras.toString(), apply.extras!!.keySet().map { apply.extras!!.get(it) }.containsAll(listOf(order.sn, "2", "Wrong item")))
    }

    /** A delivery of two soups to the user's home, paid, which its courier [courier] brought. */
    private fun deliveredOrder(courier: String): BackendStore.Order {
        val home = store.saveAddress(user, com.google.gson.Gson().fromJson("""{"name":"Ann","mobile":"4165550100",
            "full_address":"1 King St W, Toronto"}""", com.google.gson.JsonObject::class.java))
        val order = store.placeOrder(user, store.changeItem(user, null, "r1g1", 2, false).id, BackendStore.DELIVERY,
            home.get("id").asString, "card", null, null)
        store.settlePayment(order.sn)
        store.assignCourier(order.sn, courier)
        repeat(3) { store.advance(order.sn) }
        return order
    }

    /** The first fragment of that type under the main screen, however deep. */
    private fun <F : androidx.fragment.app.Fragment> fragment(type: Class<F>, fragments: androidx.fragment.app.FragmentManager =
        (main as androidx.fragment.app.FragmentActivity).supportFragmentManager): F? =
        fragments.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else fragment(type, it.childFragmentManager) }

    @Test
    fun theOrdersTabAsksWhetherADeliveryItsCourierHandedOverCameAndSendsTheAnswer() {
        lateinit var order: BackendStore.Order
        logInAndStart()
        order = deliveredOrder("Sam Rider") // its courier hands it over once the app is open
        HomeTab.click(main.getString(R.string.main_tab_orders))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("Did you get your order?") })
        // The dialog's confirm waits for a choice; the choice is sent and kept.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        assertTrue(HomeTab.click("Yes, I got it"))
        Thread.sleep(400)
        HomeTab.click(inWindows(ca.jalvabex.android.order.R.id.tv_sure))
        assertTrue(HomeTab.idleUntil { order.mealReceived == true })
    }

    /** With the service conversation switched on in the search config, the Orders tab's service icon opens it. */
    @Test
    fun theOrdersTabsServiceIconOpensTheServiceConversation() {
        store.switchConfig.add("kv", com.google.gson.JsonObject().apply { addProperty("udeskSwitchFeature", "1") })
        try {
            logInAndStart()
            HomeTab.click(main.getString(R.string.main_tab_orders))
            val service = { main.findViewById<android.view.View>(ca.jalvabex.android.order.R.id.iv_order_list_service) }
            assertTrue(HomeTab.idleUntil { service()?.isShown == true })
            // it and the search icon beside it show their art
            for (icon in listOf(service()!!, main.findViewById(ca.jalvabex.android.order.R.id.iv_order_list_search)!!))
                assertTrue((icon as android.widget.ImageView).drawable != null && icon.isShown && icon.width > 0)
            Thread.sleep(400) // past the double-tap guard, which counts real time
            HomeTab.click(service()!!)
        } finally {
            store.switchConfig.remove("kv")
        }
        assertTrue(HomeTab.idleUntil { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(ca.jalvabex.android.udesk.core.UDeskSessionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theOrdersTabsSecondPageListsTheFinishedOrdersNotReviewedYet() {
        lateinit var finished: BackendStore.Order
        logInAndStart {
            finished = finishedOrder()
            store.placeOrder(user, store.changeItem(user, null, "r2g1", 1, false).id, BackendStore.PICKUP, null, "card", null, null)
        }
        HomeTab.click(main.getString(R.string.main_tab_orders))
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.click("Order list tab 2") })
        // the strip names the pager's two pages, no more
        assertEquals(listOf("Order list tab 1", "Order list tab 2"), HomeTab.texts().filter { it.startsWith("Order list tab") })
        val toReview = fragment(OrderEvaluatedFragment::class.java)!!
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { "Lanzhou Noodle House" in shown(toReview.requireView()) })
        assertTrue(shown(toReview.requireView()).toString(), "Golden Dumpling" !in shown(toReview.requireView()))
        assertTrue(!store.reviewed(finished.sn))
    }

    /** The Orders tab's "more" on its strip of the restaurants bought from opens their page, its back icon and title at
     *  its top, the list under them. */
    @Test
    fun theStoresPurchasedPageHasItsBackIconAndTitleAboveItsList() {
        logInAndStart { store.settlePayment(unpaidOrder().sn) }
        HomeTab.click(main.getString(R.string.main_tab_orders))
        assertTrue(HomeTab.idleUntil { main.findViewById<android.view.View>(R.id.v_order_list_stores_purchased_view)?.isShown == true })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(main.findViewById<android.view.View>(R.id.tv_order_list_more)!!)
        val page = Robolectric.buildActivity(com.ca.jalvabex.customer.app.p_order.purchased.view.OrderStoresPurchasedActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        val back = page.findViewById<android.widget.ImageView>(R.id.iv_stores_purchased_back)!!
        val list = page.findViewById<android.view.View>(R.id.cr_stores_purchased_list)!!
        for (v in listOf<android.view.View>(back, page.findViewById(R.id.tv_stores_purchased_title_big)!!)) assertTrue("${top(v)}", top(v) + v.height <= top(list))
        assertTrue(back.drawable != null)
    }

    @Test
    fun theThankYouPageOfACourierDeliveredOrderShowsItsCourierAndOpensTheOrdersLeftToReview() {
        logInAndStart()
        val other = store.placeOrder(user, store.changeItem(user, null, "r2g1", 1, false).id, BackendStore.PICKUP, null, "card", null, null)
        store.settlePayment(other.sn)
        repeat(2) { store.advance(other.sn) }
        val order = deliveredOrder("Sam Rider")
        PublishEvaluateActivity.startActivity(main, order.sn, "1", "orderDetail")
        val review = open<PublishEvaluateActivity>(shadowOf(main).nextStartedActivity)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("How was the delivery?") })
        assertTrue(HomeTab.click("Satisfied"))
        rateWithoutWords(review, 4f)
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(inWindows(R.id.tv_confirm))
        assertTrue(HomeTab.idleUntil { store.reviewed(order.sn) })
        assertTrue(HomeTab.idleUntil { shadowOf(review).peekNextStartedActivity() != null }) // the app has the answer

        // A courier brought it: the thank-you page offers the courier's review and reward; "more" opens the orders left to review.
        val thanks = open<com.ca.jalvabex.customer.app.evaluate.view.EvaluateSuccessV2Activity>(shadowOf(review).nextStartedActivity)
        assertTrue(HomeTab.texts(thanks).toString(), HomeTab.idleUntil { HomeTab.texts(thanks).containsAll(listOf("Sam Rider", "Reward your courier")) })
        Thread.sleep(400)
        HomeTab.click(HomeTab.find(com.ca.jalvabex.customer.app.p_order.common.dialog.VoucherExclusiveDiscountDialog::class.java)!!
            .findViewById<android.view.View>(R.id.iv_exclusive_discount_close)!!) // the voucher's dialog is closed first
        Thread.sleep(400)
        HomeTab.click(thanks.findViewById<android.view.View>(R.id.tv_more)!!)
        val mine = open<com.ca.jalvabex.customer.app.evaluate.view.MyEvaluateActivity>(shadowOf(thanks).nextStartedActivity)
        assertTrue(HomeTab.texts(mine).toString(), HomeTab.idleUntil { "Golden Dumpling" in HomeTab.texts(mine) })
    }

    @Test
    fun aPaidOrderForATimeTheUserChoseSaysWhyWhenItsStatusIsTapped() {
        logInAndStart()
        val cart = store.changeItem(user, null, "r1g1", 2, false)
        store.choose(cart, BackendStore.timeSlots(System.currentTimeMillis()).last().toString(), null, null, -1, null, null)
        val order = store.placeOrder(user, cart.id, BackendStore.PICKUP, null, "card", null, null)
        store.settlePayment(order.sn)
        val detail = openDetail(order)
        assertTrue(HomeTab.texts().toString(), HomeTab.texts().any { it.startsWith("Scheduled for") })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(HomeTab.find(detail.window.decorView, com.ca.jalvabex.android.orders.detail.views.cards.OrderDetailDeliveryStatusInfoCard::class.java)!!
            .findViewById<android.view.View>(ca.jalvabex.android.order.R.id.desc_str_layout)!!)
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { HomeTab.texts().contains("You chose this time: your order is ready to pick up then") })
    }

    private fun shown(v: android.view.View): List<String> = if (!v.isShown) emptyList() else if (v is TextView) listOf(v.text.toString())
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else emptyList()

    /** The order search page, opened by the Orders tab's search icon. */
    private fun openSearch(): Activity {
        HomeTab.click(main.getString(R.string.main_tab_orders))
        assertTrue(HomeTab.idleUntil { main.findViewById<android.view.View>(ca.jalvabex.android.order.R.id.iv_order_list_search) != null })
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(main.findViewById<android.view.View>(ca.jalvabex.android.order.R.id.iv_order_list_search)!!)
        return open<com.ca.jalvabex.customer.app.p_order.search.view.OrderSearchActivity>(shadowOf(main).nextStartedActivity)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as wide as drawn
    fun theOrderSearchPageHasTheBackIconSearchBoxAndSearchWordInOneRowAboveTheResults() {
        logInAndStart()
        val search = openSearch()
        fun view(id: Int) = search.findViewById<android.view.View>(id)!!
        val back = view(R.id.iv_order_search_back)
        val box = view(R.id.cl_order_search_search_box_view)
        val word = view(R.id.tv_order_search_search)
        // under the title view, above the results
        assertTrue(top(back) >= top(view(R.id.ll_order_search_title_view)) + view(R.id.ll_order_search_title_view).height)
        assertTrue("${top(back) + back.height} > ${top(view(R.id.fl_order_search_container))}",
            top(back) + back.height <= top(view(R.id.fl_order_search_container)))
        // the box and the word in the back icon's row, side by side after it; the text field inside the box
        for (v in listOf(box, word)) assertTrue("${top(v)}", top(v) + v.height / 2 in top(back) until top(back) + back.height)
        assertTrue(back.right <= box.left && box.right <= word.left && word.right <= search.window.decorView.width)
        assertEquals(box, view(R.id.et_order_search_search_box).parent)
    }

    @Test
    fun searchingTheOrdersListsOnlyThoseWhoseRestaurantOrGoodsMatch() {
        lateinit var dumplings: BackendStore.Order
        logInAndStart {
            unpaidOrder()
            store.changeItem(user, null, "r2g1", 1, false)
            dumplings = store.placeOrder(user, store.changeItem(user, null, "r2g2", 1, false).id, BackendStore.PICKUP, null, "card", null, null)
        }
        // The user types a goods word.
        val search = openSearch()
        search.findViewById<android.widget.EditText>(R.id.et_order_search_search_box)!!.setText("dumpling")
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { "Golden Dumpling" in shown(search.window.decorView) })
        assertTrue(shown(search.window.decorView).toString(), "Lanzhou Noodle House" !in shown(search.window.decorView))
        // the row lists the order's dishes side by side, and its total in the backend's currency
        assertTrue(shown(search.window.decorView).toString(), shown(search.window.decorView).containsAll(listOf("Pork & Chive Dumplings (12)",
            "Shrimp Dumplings (8)", "CAD" + BackendStore.money(dumplings.quote.totalCents()))))

        // A second word searches again.
        search.findViewById<android.widget.EditText>(R.id.et_order_search_search_box)!!.setText("noodle")
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil { "Lanzhou Noodle House" in shown(search.window.decorView) })
        assertTrue(shown(search.window.decorView).toString(), "Golden Dumpling" !in shown(search.window.decorView))
        // its back icon, and the close icon the typed text shows, show their art
        for (icon in listOf(R.id.iv_order_search_back, R.id.iv_order_search_close_icon).map { search.findViewById<android.widget.ImageView>(it)!! })
            assertTrue("${icon.id}", icon.isShown && icon.drawable != null && icon.width > 0)
    }
}
