package com.talmetec.talmetec.fragment.checkout

import android.content.ClipboardManager
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.braintreepayments.api.models.VenmoAccountNonce
import com.google.gson.JsonObject
import com.talmetec.backend.Backend
import com.talmetec.backend.BackendStore
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.SplashActivity
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.dialogFragments.socialShare.MainShareDialogFragment
import com.talmetec.talmetec.dialogFragments.socialShare.SelectRestaurantAndMethodDialogFragment
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.home.grocery.v1.GroceryMenuFragment
import com.talmetec.talmetec.fragment.meal.RestaurantsMealMenuFragment
import com.talmetec.talmetec.fragment.payment.SelectPaymentMethodDialogFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.couponchoosing.CouponChoosingDialogFragment
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.model.payment.PaymentType
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.AuthInfo
import com.talmetec.talmetec.start.Screens
import com.talmetec.talmetec.util.GsonHelper
import com.talmetec.talmetec.view.checkout.PaymentMethodView
import com.talmetec.talmetec.view.ChoBottomTabLayout
import com.talmetec.talmetec.view.checkout.PromoCodeView
import com.talmetec.talmetec.view.checkout.SubTotalView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * Checking out the delivery cart (a meal put in it from a restaurant's menu, as HomeActivityTest does): the checkout
 * screen the menu's checkout button opens, its quote from the backend stand-in, and the order placed.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }

        /** A verified, returning customer signed in (the tokens kept as SignInActivity keeps them), who picked a saved
         * San Francisco address to deliver to, with what they did before ({@code before}); then the home, as the
         * splash opens it for them. */
        @JvmStatic
        fun signedIn(email: String, before: (BackendStore.User) -> Unit = {}): Pair<BackendStore.User, HomeActivity> {
            val store = Backend.store()
            val user = store.signUp(email, "Mei", "Chen", "4155550123", "dumplings8")
            user.json.addProperty("verified", true)
            user.json.addProperty("service_region_id", "1")
            user.json.addProperty("is_new_user", false)
            val saved = JsonObject().apply {
                addProperty("id", (5000 + user.id.toInt()).toString()); addProperty("address_1", "1 Dr Carlton B Goodlett Pl")
                addProperty("city", "San Francisco"); addProperty("latitude", 37.7793); addProperty("longitude", -122.4193)
            }
            user.json.getAsJsonArray("addresses").add(saved)
            before(user)
            val services = TalmetecApplication.getInstance().serviceManager
            services.dinnerMenuService.selectedAddress = Address().apply {
                id = saved.get("id").asString; address_1 = "1 Dr Carlton B Goodlett Pl"; city = "San Francisco"
                latitude = 37.7793f; longitude = -122.4193f
            }
            services.dinnerMenuService.deliveryAddress = services.dinnerMenuService.selectedAddress
            services.userProfileService.storeAuthInfo(GsonHelper.getGson().fromJson(store.signIn(email, "dumplings8"), AuthInfo::class.java))
            TalmetecApplication.getInstance().appPreferences.edit().putBoolean("didSeeHome", true).commit()
            val app = RuntimeEnvironment.getApplication()
            val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            return user to Screens.follow(splash) as HomeActivity
        }
    }

    private lateinit var user: BackendStore.User

    /** A customer's cart with a meal of Golden Dragon, put in from its menu. */
    private fun cartOf(email: String, meal: String, before: (BackendStore.User) -> Unit = {}): Pair<HomeActivity, RestaurantsMealMenuFragment> {
        val (customer, home) = signedIn(email, before)
        user = customer
        assertTrue(Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle && rows(home).isNotEmpty() }, 15_000))

        Screens.click(rows(home).first { it.text.startsWith("Golden Dragon") })
        assertTrue(Screens.idleUntil({ fragment<RestaurantsMealMenuFragment>(home)?.meals?.isNotEmpty() == true }, 15_000))
        val menu = fragment<RestaurantsMealMenuFragment>(home)!!
        menu.onClickAddMeal(menu.meals.first { it.name == meal })
        Screens.idle()
        return home to menu
    }

    private fun rows(home: HomeActivity): List<TextView> {
        val list = home.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }.also { Screens.relayOut(list) }
    }

    private inline fun <reified T : Fragment> fragment(home: HomeActivity): T? =
        home.supportFragmentManager.fragments.firstNotNullOfOrNull { host ->
            host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
        }

    /** The checkout screen the menu's checkout button opens, once its quote is in. */
    private fun checkout(home: HomeActivity, menu: RestaurantsMealMenuFragment): CheckoutFragment {
        val checkout = checkoutWithoutPayment(home, menu)
        // the payment the selector hands over (placeOrder gives its own)
        checkout.requireView().findViewById<PaymentMethodView>(R.id.payment_method_view).paymentMethod = TalmetecPaymentMethod().apply {
            type = PaymentType.PaymentMethodTypeVenmo
            setBraintreePaymentMethodNonce(VenmoAccountNonce("venmo-nonce", "Venmo", "meichen"))
        }
        Screens.idle()
        return checkout
    }

    /** The checkout screen the menu's checkout button opens, once its quote is in, its payment selector closed. */
    private fun checkoutWithoutPayment(home: HomeActivity, menu: RestaurantsMealMenuFragment): CheckoutFragment {
        Screens.click(menu.cartButton)
        assertTrue(Screens.idleUntil({ fragment<CheckoutFragment>(home)?.view != null }, 15_000))
        val checkout = fragment<CheckoutFragment>(home)!!
        assertTrue(Screens.idleUntil({ subTotal(checkout).subtotal > 0 }, 15_000))
        closePaymentSelector(home)
        return checkout
    }

    /** The payment selector the checkout opens over itself, closed as the user closes it (the back key), without a pick. */
    private fun closePaymentSelector(home: androidx.fragment.app.FragmentActivity) {
        var selector: SelectPaymentMethodDialogFragment? = null
        assertTrue(Screens.idleUntil({ selector = home.supportFragmentManager.findFragmentByTag("Select payment") as SelectPaymentMethodDialogFragment?
            selector?.dialog?.isShowing == true }, 15_000))
        selector!!.requireDialog().onBackPressed()
        Screens.idle()
    }

    private fun subTotal(checkout: CheckoutFragment) = checkout.requireView().findViewById<SubTotalView>(R.id.sub_total_view)

    private fun placeOrder(home: HomeActivity, checkout: CheckoutFragment, nonce: String) = placeOrder(home, checkout.requireView(), nonce)

    /** Pays with a Venmo account (as the payment selector hands it to the screen) and places the order. */
    private fun placeOrder(screen: androidx.fragment.app.FragmentActivity, checkout: View, nonce: String) {
        checkout.findViewById<PaymentMethodView>(R.id.payment_method_view).paymentMethod = TalmetecPaymentMethod().apply {
            type = PaymentType.PaymentMethodTypeVenmo
            setBraintreePaymentMethodNonce(VenmoAccountNonce(nonce, "Venmo", "meichen"))
        }
        // the choice of coupons and promo codes, if the user opened it, stays over the checkout: closed with its ×
        (screen.supportFragmentManager.findFragmentByTag("CouponChoosingDialogFragment") as CouponChoosingDialogFragment?)?.let {
            Screens.click(it.requireView().findViewById<View>(R.id.btn_close))
        }
        Screens.click(checkout.findViewById<View>(R.id.place_order_button))
        // a customer who'd save more than $3 as a member is offered Plus first: declined
        assertTrue(Screens.idleUntil({ screen.supportFragmentManager.findFragmentByTag("Recommend TalmetecPlus")?.view != null }, 15_000))
        Screens.click(screen.supportFragmentManager.findFragmentByTag("Recommend TalmetecPlus")!!.requireView().findViewById<View>(R.id.no_thanks_button))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the row's contrast
    fun theCartIsQuotedAndTheOrderPlaced() {
        val (home, menu) = cartOf("checkout@talmetec.example", "Spring Rolls")
        // the menu's checkout button shows once the meal is in, with the cart's count
        assertTrue(menu.cartButton.isShown)
        assertEquals(home.resources.getQuantityString(R.plurals.pluar_cart_button, 1, 1), menu.cartButton.text.toString())

        val checkout = checkout(home, menu)
        // the meal's row shows its "-" and "+" with their art, drawn on their buttons, and its words read
        val buttons = listOf(R.id.minus_button, R.id.plus_button).map { checkout.requireView().findViewById<ImageView>(it) }
        assertTrue(buttons.all { it.isShown && it.width > 0 && it.drawable != null })
        Screens.iconsDrawn(*buttons.toTypedArray())
        Screens.wordsRead(buttons.first().parent as View)
        // the tip choices ("$2" … "Other") read on their box, scrolled to
        val tips = checkout.requireView().findViewById<View>(R.id.tips_view)
        tips.requestRectangleOnScreen(Rect(0, 0, tips.width, tips.height), true)
        Screens.idle()
        assertTrue(Screens.onScreen(tips))
        Screens.wordsRead(tips)
        val subTotal = subTotal(checkout)
        assertEquals(5.50f, subTotal.subtotal, 0.001f)
        assertEquals(5.50f + 3.99f + 0.47f, subTotal.total, 0.001f)
        assertEquals(3f, subTotal.tips, 0.001f)
        // the total with the tip, in dollars and cents
        val totalText = subTotal.findViewById<TextView>(R.id.layout_subtotal_view_totalView).text.toString()
        assertTrue(totalText, totalText.endsWith(" \$12.96"))

        Backend.store().settlePayment("venmo-nonce-1") // Venmo's charges go through (the payment stand-in's settlement)
        placeOrder(home, checkout, "venmo-nonce-1")

        assertTrue(Screens.idleUntil({ home.supportFragmentManager.findFragmentByTag("TalmetecAlertDialogFragment") != null }, 15_000))
        val order = Backend.store().ordersOf(user).single()
        assertEquals("paid", order.get("state").asString)
        assertEquals("12.96", order.getAsJsonArray("amounts").first { it.asJsonObject.get("name").asString == "total" }.asJsonObject.get("amount").asString)
    }

    @Test
    fun aPaymentSelectorClosedWithoutAPickLeavesTheCheckoutUsableWithNoCard() {
        val (home, menu) = cartOf("nocard@talmetec.example", "Spring Rolls")
        val checkout = checkoutWithoutPayment(home, menu)
        // the loading is over: the payment row says there is no card, and Place order, tapped, asks for one
        val card = checkout.requireView().findViewById<PaymentMethodView>(R.id.payment_method_view).findViewById<TextView>(R.id.paymentSetting_address)
        assertEquals(home.getString(R.string.no_card_is_found), card.text.toString())
        Screens.click(checkout.requireView().findViewById<View>(R.id.place_order_button))
        assertEquals(home.getString(R.string.error_payment_method_request), ShadowToast.getTextOfLatestToast())
        // the row's edit button opens the selector again
        Screens.click(checkout.requireView().findViewById<View>(R.id.edit_payment_button))
        closePaymentSelector(home)
    }

    @Test
    fun theRestaurantListsCheckoutButtonOpensTheCheckoutOfTheCart() {
        val (home, _) = cartOf("fromlist@talmetec.example", "Spring Rolls")
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screens.idleUntil({ fragment<RestaurantsMealMenuFragment>(home)?.view == null }, 15_000))
        // the list's checkout button counts the cart filled on the menu
        assertTrue(home.findViewById<View>(R.id.checkout_button).isShown)
        assertEquals(home.resources.getQuantityString(R.plurals.cart_checkout_button, 1, 1), home.findViewById<Button>(R.id.checkout_button).text.toString())

        Screens.click(home.findViewById<View>(R.id.checkout_button)) // the list's, the menu gone
        assertTrue(Screens.idleUntil({ fragment<CheckoutFragment>(home)?.view != null }, 15_000))
        val subTotal = subTotal(fragment<CheckoutFragment>(home)!!)
        assertTrue(Screens.idleUntil({ subTotal.subtotal > 0 }, 15_000))
        assertEquals(5.50f, subTotal.subtotal, 0.001f)
    }

    @Test
    fun aCartOfTwentyDollarsOrMoreTipsTheConfiguredShareOfItsSubtotal() {
        val (home, menu) = cartOf("bigorder@talmetec.example", "Spring Rolls")
        repeat(3) { menu.onClickAddMeal(menu.meals.first { it.name == "Spring Rolls" }) }

        val subTotal = subTotal(checkout(home, menu))
        assertEquals(22.00f, subTotal.subtotal, 0.001f)
        assertEquals(22.00f * 0.18f, subTotal.tips, 0.001f) // the on-demand default, the second of the config's rates
    }

    @Test
    fun aPaymentNotSettledLeavesTheOrderUnpaidAndTheCustomerIsTold() {
        val (home, menu) = cartOf("unpaid@talmetec.example", "Spring Rolls")
        val checkout = checkout(home, menu)

        placeOrder(home, checkout, "venmo-declined")

        // the loading dialog gives way to the refusal
        assertTrue(Screens.idleUntil({ ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.isNotEmpty() } == true }, 15_000))
        assertEquals("pending", Backend.store().ordersOf(user).single().get("state").asString)
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertTrue(message, message.startsWith("No available payment process"))
        assertTrue(checkout.requireView().findViewById<View>(R.id.place_order_button).isEnabled)
    }

    private fun buttons(root: View): List<Button> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { buttons(root.getChildAt(it)) } else listOfNotNull(root as? Button)

    @Test
    fun aPaidOrdersConfirmationOpensItsSharingWhoseLinkIsCopied() {
        val (home, menu) = cartOf("share@talmetec.example", "Spring Rolls")
        Backend.store().settlePayment("venmo-nonce-share")
        placeOrder(home, checkout(home, menu), "venmo-nonce-share")
        var done: TalmetecAlertDialogFragment? = null
        assertTrue(Screens.idleUntil({ done = home.supportFragmentManager.findFragmentByTag("TalmetecAlertDialogFragment") as TalmetecAlertDialogFragment?
            done?.dialog != null }, 15_000))

        // "Got it": the share page, the most sharing the order's restaurant earns (10% of its $5.50) in its title
        Screens.click(buttons(done!!.requireDialog().window!!.decorView).single { it.text == home.getString(R.string.got_it) })
        var share: MainShareDialogFragment? = null
        assertTrue(Screens.idleUntil({ share = home.supportFragmentManager.findFragmentByTag("Social share") as MainShareDialogFragment?
            share?.view != null }, 15_000))
        assertEquals(home.getString(R.string.share_cashback_title, "0.55"), share!!.binding.tvNotice.text.toString())

        // share -> copy the link made for Golden Dragon's share
        Screens.click(share!!.binding.shareButton)
        Screens.idle()
        val methods = share!!.childFragmentManager.findFragmentByTag("selectRestaurantAndMethodDialog") as SelectRestaurantAndMethodDialogFragment
        Screens.click(methods.binding.copyLinkView)
        val clipboard = home.getSystemService(ClipboardManager::class.java)
        assertTrue(Screens.idleUntil({ clipboard.hasPrimaryClip() }, 15_000))
        assertEquals("A treat from Golden Dragon on Talmetec\nOrder Golden Dragon through this link: your first order gets a discount and " +
            "your friend gets cashback.\n" + methods.shareUrl, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(methods.shareUrl, methods.shareUrl.startsWith("https://talmetec.example/s/"))
    }

    /** The checkout's coupon and promo code row opens the choice of coupons and promo codes (its page at {@code page}). */
    private fun promotions(home: HomeActivity, checkout: CheckoutFragment, page: Int): Fragment {
        Screens.click(checkout.requireView().findViewById<PromoCodeView>(R.id.promo_code_view).promoSection)
        var dialog: CouponChoosingDialogFragment? = null
        assertTrue(Screens.idleUntil({ dialog = home.supportFragmentManager.findFragmentByTag("CouponChoosingDialogFragment") as? CouponChoosingDialogFragment; dialog?.view != null }, 15_000))
        val tabs = dialog!!.requireView().findViewById<ViewGroup>(R.id.sliding_tab_layout).getChildAt(0) as ViewGroup
        Screens.click(tabs.getChildAt(page))
        var shown: Fragment? = null
        assertTrue(Screens.idleUntil({ shown = dialog!!.childFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null }; shown != null }, 15_000))
        return shown!!
    }

    @Test
    fun aCouponPickedAtCheckoutIsTakenOffTheQuoteAndUsedUpByThePaidOrder() {
        val (home, menu) = cartOf("cart.coupon@talmetec.example", "Spring Rolls") {
            Backend.store().giveCoupon(it, JsonObject().apply {
                addProperty("provider", "restaurant"); addProperty("restaurant_id", "11"); addProperty("provider_name", "Golden Dragon")
                addProperty("amount", "2.00"); addProperty("minimum_purchase", "5.00"); addProperty("expired_at", Instant.now().plus(7, ChronoUnit.DAYS).toString())
            })
        }
        val checkout = checkout(home, menu)
        // the row counts the coupon usable here
        assertTrue(Screens.idleUntil({ checkout.requireView().findViewById<View>(R.id.coupon_hint).isShown }, 15_000))

        val coupons = promotions(home, checkout, 0).requireView().findViewById<RecyclerView>(R.id.rv_coupon)
        assertTrue(Screens.idleUntil({ coupons.childCount == 1 }, 15_000))
        Screens.click(coupons.getChildAt(0))
        assertTrue(Screens.idleUntil({ Math.abs(subTotal(checkout).total - (5.50f + 3.99f + 0.47f - 2.00f)) < 0.001f }, 15_000))

        Backend.store().settlePayment("venmo-nonce-coupon")
        placeOrder(home, checkout, "venmo-nonce-coupon")
        assertTrue(Screens.idleUntil({ home.supportFragmentManager.findFragmentByTag("TalmetecAlertDialogFragment") != null }, 15_000))
        assertEquals("paid", Backend.store().ordersOf(user).single().get("state").asString)
        assertTrue(Backend.store().couponsOf(user).single().get("is_redeemed").asBoolean)
    }

    @Test
    fun placeOrderTappedRightAfterACouponIsPickedWaitsForItsQuote() {
        val (home, menu) = cartOf("cart.coupon.now@talmetec.example", "Spring Rolls") {
            Backend.store().giveCoupon(it, JsonObject().apply {
                addProperty("provider", "restaurant"); addProperty("restaurant_id", "11"); addProperty("provider_name", "Golden Dragon")
                addProperty("amount", "2.00"); addProperty("expired_at", Instant.now().plus(7, ChronoUnit.DAYS).toString())
            })
        }
        val checkout = checkout(home, menu)
        val coupons = promotions(home, checkout, 0).requireView().findViewById<RecyclerView>(R.id.rv_coupon)
        assertTrue(Screens.idleUntil({ coupons.childCount == 1 }, 15_000))

        // the pick quotes the cart again; the card handed over and Place order tapped meanwhile, the tap waits for that
        // quote, whose member savings bring the Plus offer
        Screens.click(coupons.getChildAt(0))
        placeOrder(home, checkout, "venmo-coupon-now")
    }

    @Test
    fun aPromoCodeEnteredAtCheckoutIsTakenOffTheQuoteAndUsedByThePaidOrder() {
        val (home, menu) = cartOf("cart.promo@talmetec.example", "Spring Rolls")
        val checkout = checkout(home, menu)

        val entry = promotions(home, checkout, 1).requireView()
        entry.findViewById<EditText>(R.id.et_input_code).setText("welcome5")
        Screens.click(entry.findViewById<View>(R.id.submit_button))
        assertTrue(Screens.idleUntil({ Math.abs(subTotal(checkout).total - (5.50f + 3.99f + 0.47f - 5.00f)) < 0.001f }, 15_000))

        Backend.store().settlePayment("venmo-nonce-promo")
        placeOrder(home, checkout, "venmo-nonce-promo")
        assertTrue(Screens.idleUntil({ home.supportFragmentManager.findFragmentByTag("TalmetecAlertDialogFragment") != null }, 15_000))
        assertEquals("paid", Backend.store().ordersOf(user).single().get("state").asString)
        // the code is for one use
        assertThrows(BackendStore.Refused::class.java) { Backend.store().checkPromo(user, "WELCOME5") }
    }

    @Test
    fun aFreeDeliveryPromoEnteredAtCheckoutTakesTheDeliveryFeeOffTheQuote() {
        val (home, menu) = cartOf("cart.freeship@talmetec.example", "Spring Rolls")
        val checkout = checkout(home, menu)

        val entry = promotions(home, checkout, 1).requireView()
        entry.findViewById<EditText>(R.id.et_input_code).setText("freeship")
        // as the promo test above taps it: Screens.click's tap on this button reaches no listener in about a third of
        // the class's runs (the page's windows to be looked into with the conversion of the taps here)
        Screens.click(entry.findViewById<View>(R.id.submit_button))
        // the quote's $3.99 delivery fee is what it takes off
        assertTrue(Screens.idleUntil({ Math.abs(subTotal(checkout).total - (5.50f + 0.47f)) < 0.001f }, 15_000))
    }

    @Test
    fun aPromoCodeTheOrderDoesNotQualifyForIsRefusedByTheQuoteWithItsReason() {
        val (home, menu) = cartOf("cart.referral@talmetec.example", "Spring Rolls")
        val friend = Backend.store().signUp("cart.friend@talmetec.example", "Lei", "Wu", "4155550199", "noodles42")
        val code = Backend.store().referralPromo(friend, friend.id).get("code").asString
        val checkout = checkout(home, menu)

        val entry = promotions(home, checkout, 1).requireView()
        entry.findViewById<EditText>(R.id.et_input_code).setText(code)
        Screens.click(entry.findViewById<View>(R.id.submit_button))
        // the friend's $10 referral promo is for a subtotal of $15 or more: the quote refuses it, the cart's stays
        assertTrue(Screens.idleUntil({ ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.isNotEmpty() } == true }, 15_000))
        assertEquals("Your order does not reach the promo code's minimum of $15.00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(5.50f + 3.99f + 0.47f, subTotal(checkout).total, 0.001f)
    }

    @Test
    fun aFirstOrderPromoIsTakenOffAfterAnUnpaidAttempt() {
        val (home, menu) = cartOf("cart.unpaid@talmetec.example", "Spring Rolls") {
            // an earlier order never paid (its payment not settled) is no first order
            Backend.store().order(it, "pickup", com.google.gson.JsonParser.parseString("""{"line_items": [{"meal_instance_id": "41",
                "meal_instance_quantity": 1}], "payment_method_nonce": "venmo-nonce-unpaid"}""").asJsonObject)
        }
        repeat(2) { menu.onClickAddMeal(menu.meals.first { it.name == "Spring Rolls" }) }
        val friend = Backend.store().signUp("cart.unpaid.friend@talmetec.example", "Lei", "Wu", "4155550198", "noodles42")
        val code = Backend.store().referralPromo(friend, friend.id).get("code").asString
        val checkout = checkout(home, menu)
        val quoted = subTotal(checkout).total

        val entry = promotions(home, checkout, 1).requireView()
        entry.findViewById<EditText>(R.id.et_input_code).setText(code)
        Screens.click(entry.findViewById<View>(R.id.submit_button))
        assertTrue(Screens.idleUntil({ Math.abs(subTotal(checkout).total - (quoted - 10.00f)) < 0.001f }, 15_000))
    }

    @Test
    fun aPickupCartIsQuotedWithoutDeliveryAndPlacedForPickup() {
        val (customer, home) = signedIn("cart.pickup@talmetec.example")
        user = customer
        assertTrue(Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle && rows(home).isNotEmpty() }, 15_000))
        Screens.click(home.findViewById<ChoBottomTabLayout>(R.id.bottom_tab_layout).findTabItem(HomeTab.PICKUP)!!)
        // the pickup deals promo shows on the tab's first visit, over the list: the user reads it and closes it
        assertTrue(Screens.idleUntil({ home.supportFragmentManager.findFragmentByTag("Pickup Deals") != null }, 15_000))
        assertTrue(Screens.click("OK"))
        assertTrue(Screens.idleUntil({ rows(home).any { it.text.startsWith("Canton Kitchen") } }, 15_000))
        Screens.click(rows(home).first { it.text.startsWith("Canton Kitchen") })
        var menu: RestaurantsMealMenuFragment? = null
        assertTrue(Screens.idleUntil({ menu = fragment<RestaurantsMealMenuFragment>(home)?.takeIf { it.isVisible && it.meals.isNotEmpty() }; menu != null }, 15_000))
        menu!!.onClickAddMeal(menu!!.meals.first { it.name == "Har Gow" })
        Screens.idle()

        // a quote with no delivery fee; no tip by default (the fourth of the config's rates)
        val checkout = checkout(home, menu!!)
        assertEquals(6.80f + 0.59f, subTotal(checkout).total, 0.001f)
        assertEquals(0f, subTotal(checkout).tips, 0.001f)

        Backend.store().settlePayment("venmo-nonce-pickup")
        checkout.requireView().findViewById<PaymentMethodView>(R.id.payment_method_view).paymentMethod = TalmetecPaymentMethod().apply {
            type = PaymentType.PaymentMethodTypeVenmo
            setBraintreePaymentMethodNonce(VenmoAccountNonce("venmo-nonce-pickup", "Venmo", "meichen"))
        }
        Screens.click(checkout.requireView().findViewById<View>(R.id.place_order_button))
        assertTrue(Screens.idleUntil({ home.supportFragmentManager.findFragmentByTag("TalmetecAlertDialogFragment") != null }, 15_000))
        val order = Backend.store().ordersOf(user).single()
        assertEquals("PickupOrder", order.get("type").asString)
        assertEquals("paid", order.get("state").asString)
    }

    @Test
    fun aGroceryCartIsCheckedOutByTheStoresCheckoutButtonAndPlaced() {
        val (customer, home) = signedIn("grocer@talmetec.example")
        assertTrue(Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle && rows(home).isNotEmpty() }, 15_000))
        val tabs = home.findViewById<ChoBottomTabLayout>(R.id.bottom_tab_layout)
        Screens.click(tabs.findTabItem(HomeTab.GROCERY)!!)
        assertTrue(Screens.idleUntil({ fragment<GroceryMenuFragment>(home)?.viewModel?.categoryItems?.value?.first?.isNotEmpty() == true }, 15_000))
        val grocery = fragment<GroceryMenuFragment>(home)!!
        val store = grocery.requireView()
        val button = store.findViewById<Button>(R.id.checkout_button)
        val list = store.findViewById<RecyclerView>(R.id.rv_grocery)
        /** The store's search for [query], once its answer has replaced the rows and is laid out: its one grocery's row. */
        fun found(query: String): View {
            val before = grocery.viewModel.categoryItems.value
            store.findViewById<EditText>(R.id.et_search).setText(query)
            var row: View? = null
            assertTrue(Screens.idleUntil({ row = list.findViewById<View>(R.id.add_button)?.parent as View?
                grocery.viewModel.categoryItems.value !== before && !list.isLayoutRequested
                        && row?.findViewById<TextView>(R.id.name_text)?.text?.contains(query, true) == true }, 15_000))
            return row!!
        }
        // a grocery's "+" shows the checkout button with the cart's count; taking the last one out hides it
        Screens.click(found("rice").findViewById<View>(R.id.add_button))
        assertTrue(button.isShown)
        Screens.click(found("rice").findViewById<ViewGroup>(R.id.count_button).getChildAt(0))
        assertFalse(button.isShown)
        Screens.click(found("rice").findViewById<View>(R.id.add_button))
        Screens.click(found("bok").findViewById<View>(R.id.add_button))
        Screens.click(tabs.findTabItem(HomeTab.DELIVERY)!!)
        Screens.click(tabs.findTabItem(HomeTab.GROCERY)!!)
        Screens.idle()
        val shown = fragment<GroceryMenuFragment>(home)!!.requireView().findViewById<Button>(R.id.checkout_button)
        assertTrue(shown.isShown)
        assertEquals(home.resources.getQuantityString(R.plurals.checkout_with_total, 2, 2), shown.text.toString())

        Screens.click(shown)
        val checkout = Screens.follow(home) as androidx.fragment.app.FragmentActivity
        // the quote in (its savings make the Plus offer)
        assertTrue(Screens.idleUntil({ checkout.findViewById<SubTotalView>(R.id.sub_total_view).subtotal > 0 }, 15_000))
        closePaymentSelector(checkout)
        Backend.store().settlePayment("venmo-nonce-grocery")
        placeOrder(checkout, checkout.findViewById(android.R.id.content), "venmo-nonce-grocery")
        assertTrue(Screens.idleUntil({ Backend.store().ordersOf(customer).isNotEmpty() }, 15_000))
        // the order the stand-in keeps: paid, delivering the store's two groceries
        val order = Backend.store().ordersOf(customer).single()
        assertEquals("paid", order.get("state").asString)
        assertEquals(setOf("48", "49"), order.getAsJsonArray("lines").map { it.asJsonObject.get("meal_instance_id").asString }.toSet())
    }
}
