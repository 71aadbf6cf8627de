package com.talmetec.talmetec.fragment.helpSupport

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talmetec.backend.Backend
import com.talmetec.backend.BackendStore
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.review.OrderReviewActivity
import com.talmetec.talmetec.fragment.checkout.CheckoutFragmentTest
import com.talmetec.talmetec.fragment.helpSupport.missing.MissingItemsActivity
import com.talmetec.talmetec.fragment.helpSupport.missing.missingItems.MissingItemsSelectionFragment
import com.talmetec.talmetec.fragment.helpSupport.missing.refundMethod.RefundMethodSelectionFragment
import com.talmetec.talmetec.fragment.selfService.SelfServiceFragment
import com.talmetec.talmetec.fragment.selfService.SelfServiceEntrypointFragment
import com.talmetec.talmetec.fragment.selfService.OrdersListFragment
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.action.HomeActionCreator
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.fragment.selfService.SelfServiceOrderParentFragment
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.start.Screens
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.util.PriceFormatter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * A signed-in customer's orders as the app reaches them: the home counts the ones under way and asks for the review of
 * one just delivered (sent to the stand-in); the review's "Get help" opens that order's self-service sheet, whose
 * options lead on (missing items refunded, the order's status).
 */
@RunWith(RobolectricTestRunner::class)
class OrderHelpTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    /** An order of Golden Dragon's spring rolls (or of [meals] of delivery group [group]), placed and paid by Venmo as the checkout places it. */
    private fun order(user: BackendStore.User, nonce: String, group: String = "21", vararg meals: Int = intArrayOf(41)): JsonObject {
        Backend.store().settlePayment(nonce)
        val body = JsonObject().apply {
            add("line_items", JsonArray().apply {
                meals.forEach { meal -> add(JsonObject().apply { addProperty("meal_instance_id", meal); addProperty("meal_instance_quantity", 2) }) }
            })
            addProperty("delivery_group_id", group); addProperty("tips", "3"); addProperty("checkout_mode", false)
            addProperty("delivery_datetime", DateUtils2.format(Date(System.currentTimeMillis() + 45 * 60_000), "yyyy-MM-dd'T'HH:mm:ssZ"))
            addProperty("address_id", (5000 + user.id.toInt()).toString()); addProperty("payment_method_nonce", nonce)
        }
        return Backend.store().order(user, "on_demand", body)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, so that a tap on the status's link finds the letters under it
    fun theHomeAsksForTheDeliveredOrdersReviewWhoseHelpOffersWhatCanStillBeTakenUp() {
        lateinit var delivered: JsonObject
        val (_, home) = CheckoutFragmentTest.signedIn("orders@talmetec.example") { user ->
            order(user, "venmo-orders-1")
            delivered = order(user, "venmo-orders-2")
            Backend.store().deliver(delivered)
        }
        assertTrue(Screens.idleUntil({ shadowOf(home).peekNextStartedActivity() != null }, 15_000))
        val next = shadowOf(home).peekNextStartedActivity()
        assertEquals(OrderReviewActivity::class.java.name, next.component!!.className)
        assertEquals(delivered.get("number").asString, (next.getSerializableExtra(OrderReviewActivity.EXTRA_ORDER) as Order).number)
        Screens.idle()
        assertEquals("1", home.findViewById<TextView>(R.id.tv_order_badge).text.toString()) // the other one, under way

        val review = Screens.follow(home) as OrderReviewActivity
        Screens.click(review.findViewById<View>(R.id.btn_get_help))
        Screens.idle()
        val sheet = review.supportFragmentManager.findFragmentByTag("Self Service") as SelfServiceOrderParentFragment
        val help = sheet.childFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<SelfServiceFragment>().single()
        assertEquals(review.getString(R.string.self_service_order_number, delivered.get("number").asString), help.binding.header.text.toString())
        // just delivered: its status and missing items can still be taken up (no cancelling a delivery order)
        val list = help.binding.recycler
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.self_service_option_title).text.toString() }
        assertEquals(listOf(R.string.help_and_support_missing_items, R.string.help_and_support_order_status, R.string.help_and_support_membership,
            R.string.help_and_support_other).map { review.getString(it) }, titles)

        Screens.relayOut(list)
        Screens.click(list.getChildAt(0))
        val missing = shadowOf(review).nextStartedActivityForResult
        assertEquals(MissingItemsActivity::class.java.name, missing.intent.component!!.className)
        assertEquals(delivered.get("number").asString, (missing.intent.getSerializableExtra("MISSING_ITEM_ORDER") as Order).number)

        // its status: the restaurant's part ready, the driver's delivery complete
        Screens.click(list.getChildAt(1))
        Screens.idle()
        val status = sheet.childFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<OrderStatusFragment>().single()
        assertEquals(review.getString(R.string.order_status_complete), status.requireView().findViewById<TextView>(R.id.tv_status).text.toString())

        // its "cancel your order" link: the sheet asks, then sends it; the server refuses a delivered order with its reason
        tapLink(status.requireView(), review.getString(R.string.order_status_cancel_order))
        Screens.idle()
        Screens.click(button(review, review.getString(R.string.order_menu_alert_cancel_confirmation_btn_yes)))
        assertTrue(Screens.idleUntil({ texts(review).contains("This order can no longer be cancelled") }, Screens.NETWORK_TIMEOUT_MILLIS))
        assertEquals("paid", delivered.get("state").asString)
    }

    /** The views of type [T] under [root]. */
    private inline fun <reified T : View> views(root: View): List<T> = all(root).filterIsInstance<T>()

    private fun all(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the link [link] of the status screen's text that holds it, as a finger does (the text's LinkMovementMethod takes the tap). */
    private fun tapLink(screen: View, link: String) {
        val caption = views<TextView>(screen).first { it.text is Spanned && it.text.contains(link) }
        val text = caption.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == link }
        Screens.clickText(caption, text.getSpanStart(span), text.getSpanEnd(span))
    }

    /** The app's alerts shown over [activity] (TalmetecAlertDialogFragment). */
    private fun alerts(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<TalmetecAlertDialogFragment>().filter { it.isAdded }

    private fun texts(activity: FragmentActivity) = alerts(activity).flatMap { views<TextView>(it.requireDialog().window!!.decorView) }.map { it.text.toString() }

    private fun button(activity: FragmentActivity, label: String) =
        alerts(activity).flatMap { views<Button>(it.requireDialog().window!!.decorView) }.single { it.text.toString() == label }

    /** The fragments of type [T] shown anywhere under [fragments]. */
    private inline fun <reified T : Fragment> shown(fragments: List<Fragment>): T? = shown(T::class.java, fragments)

    private fun <T : Fragment> shown(type: Class<T>, fragments: List<Fragment>): T? =
        fragments.filterIsInstance(type).firstOrNull { it.view != null } ?: fragments.firstNotNullOfOrNull { shown(type, it.childFragmentManager.fragments) }

    private fun rows(list: RecyclerView): List<TextView> = laidOut(list).map { it as TextView }

    /** The rows of [list], laid out on a phone's screen. */
    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.also { Screens.relayOut(list) }
    }

    /** The review the home opens for the order [delivered] hands over (placed, then delivered, before the start). */
    private fun reviewOf(email: String, delivered: (BackendStore.User) -> JsonObject): Pair<OrderReviewActivity, JsonObject> {
        lateinit var order: JsonObject
        val (_, home) = CheckoutFragmentTest.signedIn(email) { user -> order = delivered(user).also { Backend.store().deliver(it) } }
        return Screens.follow(home) as OrderReviewActivity to order
    }

    /** The profile's Help -> "Issues with an order": the user's orders, loaded. */
    private fun openOrders(home: HomeActivity): OrdersListFragment {
        // the home loaded (its tabs set up), as the user waits for it
        Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle }, Screens.NETWORK_TIMEOUT_MILLIS)
        HomeActionCreator.showProfile(home)
        Screens.idle()
        Screens.click(home.findViewById<View>(R.id.rl_help))
        var entry: SelfServiceEntrypointFragment? = null
        assertTrue(Screens.idleUntil({ entry = shown(home.supportFragmentManager.fragments); entry != null }, 15_000))
        Screens.click(rows(entry!!.binding.recycler)[0]) // issues with an order: the user's orders
        var orders: OrdersListFragment? = null
        assertTrue(Screens.idleUntil({ orders = shown(home.supportFragmentManager.fragments); orders?.let { rows(it.binding.recycler).isNotEmpty() } == true },
            Screens.NETWORK_TIMEOUT_MILLIS))
        return orders!!
    }

    @Test
    fun theProfilesHelpFindsAnOrderUnderWayAndShowsItsKitchenThenItsDriver() {
        lateinit var cooking: JsonObject
        val (_, home) = CheckoutFragmentTest.signedIn("kitchen@talmetec.example") { user ->
            cooking = order(user, "venmo-kitchen-1")
            Backend.store().cook(cooking, 20)
        }
        val orders = openOrders(home)
        val row = rows(orders.binding.recycler).single()
        assertEquals(home.getString(R.string.self_service_order_number, cooking.get("number").asString), row.text.toString())

        Screens.click(row)
        Screens.idle()
        val status = shown<OrderStatusFragment>(home.supportFragmentManager.fragments)!!
        // the kitchen's part, with the time it should be ready
        assertEquals(home.getString(R.string.prep_started_delivery, "Golden Dragon"), status.requireView().findViewById<TextView>(R.id.tv_status).text.toString())

        // back to the orders, which load again: a driver has picked it up
        Backend.store().pickUp(cooking, "Sam")
        status.findNavController().navigateUp()
        assertTrue(Screens.idleUntil({ orders.viewModel.orders.value?.single()?.order?.deliveryState == "started" && orders.view != null },
            Screens.NETWORK_TIMEOUT_MILLIS))
        Screens.click(rows(orders.binding.recycler).single())
        Screens.idle()
        val driving = shown<OrderStatusFragment>(home.supportFragmentManager.fragments)!!.requireView()
        assertEquals(home.getString(R.string.order_status_driver_en_route), driving.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun aBundledOrdersStatusSumsUpItsKitchensOverEachOnesLineWhichFold() {
        lateinit var bundled: JsonObject
        val (_, home) = CheckoutFragmentTest.signedIn("bundle@talmetec.example") { user ->
            bundled = order(user, "venmo-bundle-1", "22", 44, 46) // Canton Kitchen's and Hunan Garden's meals
            Backend.store().cook(bundled, 20, "Canton Kitchen")
        }
        Screens.click(rows(openOrders(home).binding.recycler).single())
        Screens.idle()
        val status = shown<OrderStatusFragment>(home.supportFragmentManager.fragments)!!.requireView()

        // one kitchen cooking, the other not yet started: the summary, then each restaurant's line
        assertEquals(home.getString(R.string.prep_summary_cooking), status.findViewById<TextView>(R.id.tv_restaurants_status).text.toString())
        val lines = status.findViewById<ViewGroup>(R.id.status_desc_view_container)
        assertEquals(listOf(home.getString(R.string.prep_started_delivery, "Canton Kitchen"), home.getString(R.string.sent_to_restaurant_scheduled, "Hunan Garden")),
            views<TextView>(lines).filter { it.id == R.id.tv_status }.map { it.text.toString() })
        // a scheduled part still waiting: the order is not offered for cancelling
        assertTrue(views<TextView>(status).none { it.text.contains(home.getString(R.string.order_status_cancel_order)) })

        Screens.click(status.findViewById<View>(R.id.iv_drop_down_restaurant_status))
        assertEquals(View.GONE, lines.visibility)
    }

    @Test
    fun theReviewOfTheMealsAndTheDriverIsSentAndTheScreenClosesWithTheOrdersNumber() {
        val (review, delivered) = reviewOf("review@talmetec.example") { user -> order(user, "venmo-review-1").also { Backend.store().pickUp(it, "Sam") } }
        review.findViewById<RatingBar>(R.id.rb_driver_rating).rating = 5f
        review.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        review.findViewById<EditText>(R.id.add_comment).setText("Crispy")
        Screens.click(review.findViewById<View>(R.id.btn_submit))

        // the driver's review, then the meal's: the prompt that the review is finished
        assertTrue(Screens.idleUntil({ ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message } == review.getString(R.string.you_have_finished_review) },
            Screens.NETWORK_TIMEOUT_MILLIS))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && views<ProgressBar>(it.window!!.decorView).isNotEmpty() }) // the sending indicator gone
        assertEquals(listOf(5f to null, 4f to "Crispy"), Backend.store().reviewsOf(delivered).map { it.get("rate").asFloat to it.get("content").asString.ifEmpty { null } })
        // not all five stars: no app-store rating asked for, the screen closes with the order reviewed
        Screens.click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE))
        Screens.idle()
        assertTrue(review.isFinishing)
        assertEquals(delivered.get("number").asString, shadowOf(review).resultIntent.getStringExtra(OrderReviewActivity.EXTRA_REVIEWED_ORDER_NUMBER))
    }

    @Test
    fun missingItemsAreRefundedByTheMethodChosenOnce() {
        lateinit var customer: BackendStore.User
        val (review, _) = reviewOf("missing@talmetec.example") { user -> customer = user; order(user, "venmo-missing-1") }
        // the review's help: missing items, the spring rolls marked missing
        fun springRollsMissing(): MissingItemsActivity {
            Screens.click(review.findViewById<View>(R.id.btn_get_help))
            Screens.idle()
            Screens.click(laidOut(shown<SelfServiceFragment>(review.supportFragmentManager.fragments)!!.binding.recycler)[0]) // missing items
            val missing = Screens.follow(review) as MissingItemsActivity
            val selection = shown<MissingItemsSelectionFragment>(missing.supportFragmentManager.fragments)!!.requireView()
            Screens.click(laidOut(selection.findViewById(R.id.rv_missing_items)).single { it.findViewById<TextView>(R.id.tv_name)?.text?.contains("Spring Rolls") == true })
            Screens.click(selection.findViewById<View>(R.id.btn_continue))
            return missing
        }

        // the refund they come to and its methods
        var missing = springRollsMissing()
        var refund: View? = null
        assertTrue(Screens.idleUntil({ refund = shown<RefundMethodSelectionFragment>(missing.supportFragmentManager.fragments)?.view
            refund?.findViewById<TextView>(R.id.tv_refund_title)?.text?.isNotEmpty() == true }, Screens.NETWORK_TIMEOUT_MILLIS))
        assertEquals(missing.getString(R.string.refund_amount_title, PriceFormatter.formatAmount(11f)), refund!!.findViewById<TextView>(R.id.tv_refund_title).text.toString())
        val methods = laidOut(refund!!.findViewById(R.id.rv_refund_methods))
        assertEquals(listOf(R.string.refund_method_original_payment, R.string.refund_method_account_credit).map { missing.getString(it) },
            methods.map { it.findViewById<CheckedTextView>(R.id.tv_name).text.toString() })

        // to the account's credit: granted, the screen closes with it; the same items again: already refunded
        Screens.click(methods[1])
        Screens.click(refund!!.findViewById<View>(R.id.btn_submit))
        assertTrue(Screens.idleUntil({ texts(missing).contains(missing.getString(R.string.refund_request_successful)) }, Screens.NETWORK_TIMEOUT_MILLIS))
        assertEquals("11.00", Backend.store().creditsOf(customer).getAsJsonArray("credit_additions").single().asJsonObject.get("amount").asString)
        assertTrue(Screens.click(missing.getString(R.string.got_it)))
        assertTrue(missing.isFinishing)
        shadowOf(review).receiveResult(missing.intent, shadowOf(missing).resultCode, shadowOf(missing).resultIntent)
        Screens.idle()
        missing = springRollsMissing()
        assertTrue(Screens.idleUntil({ shown<RefundMethodSelectionFragment>(missing.supportFragmentManager.fragments)?.view?.let { refundAgain ->
            laidOut(refundAgain.findViewById(R.id.rv_refund_methods)).any { it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "These items have already been refunded" } } == true },
            Screens.NETWORK_TIMEOUT_MILLIS))
        assertEquals(1, Backend.store().creditsOf(customer).getAsJsonArray("credit_additions").size())
    }
}
