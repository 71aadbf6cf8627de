/*
 * End-to-end tests of a signed-in user's rewards, coupons, promo codes, vouchers and referral, run
 * against a backend the class starts once and whose store each test seeds. Every test uses its own
 * account, so what one test leaves in the shared store does not change another. Helpers sign in,
 * find shown views by id while laying lists out tall enough to bind their rows, open a
 * restaurant's menu or a deal's voucher screen, and enter a promo code through the profile dialog.
 * Each wait polls through Screens.idleUntil with a timeout, and the test asserts that the wait
 * succeeded.
 */
package com.talmetec.talmetec.fragment.reward

import androidx.appcompat.app.AlertDialog
import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.backend.Backend
import com.talmetec.talmetec.fragment.payment.SelectPaymentMethodDialogFragment
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.SignInActivityTest
import com.talmetec.talmetec.fragment.meal.MealMenuFragment
import com.talmetec.talmetec.fragment.meal.RestaurantsMealMenuFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponShowsInRestaurantDialogFragment
import com.google.gson.JsonObject
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.view.ChoBottomTabLayout
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.model.meal.FeaturedMealImpl
import com.talmetec.talmetec.home.action.HomeActionCreator
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.start.Screens
import com.talmetec.talmetec.model.voucher.Deal
import com.talmetec.talmetec.fragment.voucher.VoucherActivity
import com.talmetec.talmetec.fragment.user.InviteFriendsDialogFragment
import com.talmetec.talmetec.fragment.voucher.checkout.VoucherCheckoutFragment
import com.talmetec.talmetec.model.payment.PaymentType
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.stripe.android.model.parsers.PaymentMethodJsonParser
import org.json.JSONObject
import com.talmetec.talmetec.util.PriceFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.activity.SplashActivity
import com.talmetec.talmetec.dialogFragments.socialShare.CouponHorizontalScrollDialogFragment
import com.talmetec.talmetec.fragment.dialogFragments.BTS188DollarPopUpDialogFragment
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.view.couponitem.CouponItem
import unnamed.FreeDeliveryDialogFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponFragment
import com.talmetec.talmetec.fragment.home.delivery.RestaurantSelectionFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A signed-in user's rewards and coupons at a restaurant's menu, and promo codes entered on the profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private fun signIn(email: String): HomeActivity {
        // The account is created with the fixed password only if the store does not hold that
        // address yet, so a test that made the account earlier can still call this.
        if (Backend.store().userByEmail(email) == null) SignInActivityTest.account(email, "noodles42")
        // The cast fails the test if sign-in ends on any activity other than the home.
        return SignInActivityTest.signIn(email, "noodles42") as HomeActivity
    }

    /** The views shown whose id is [id], anywhere under [root] (lists laid out on a large screen). */
    private fun find(root: View, id: Int): List<View> {
        // Each RecyclerView is laid out 4000 pixels tall before its children are searched, so more
        // of its rows are bound and reachable.
        if (root is RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
        }
        // Only shown views count, so hidden views with the same id are skipped; passing View.NO_ID
        // collects the shown views that have no id.
        val found = if (root.id == id && root.isShown) mutableListOf(root) else mutableListOf()
        if (root is ViewGroup) (0 until root.childCount).forEach { found += find(root.getChildAt(it), id) }
        // After its children are searched, the list goes through Screens.relayOut, which lays it
        // out again after the oversized pass.
        if (root is RecyclerView) Screens.relayOut(root)
        return found
    }

    /**
     * Every child of the list is cast to TextView, so this suits only lists whose rows are plain
     * text views and throws on any other.
     */
    private fun rows(list: View) = (0 until (list as RecyclerView).childCount).map { list.getChildAt(it) as TextView }

    /** Golden Dragon's menu page as a signed-in user opens it from the delivery tab (the address picked in San Francisco). */
    private fun openMenu(email: String): MealMenuFragment {
        // The address is chosen before sign-in, so the home loads restaurants for that location.
        TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress = Address().apply {
            address_1 = "1 Dr Carlton B Goodlett Pl"; city = "San Francisco"; latitude = 37.7793f; longitude = -122.4193f
        }
        val home = signIn(email)
        // Waits up to 15 seconds until some list on the screen has rows, then taps the first row
        // whose text starts with the restaurant's name.
        assertTrue(Screens.idleUntil({ find(home.window.decorView, R.id.recycler_view).any { rows(it).isNotEmpty() } }, 15_000))
        Screens.click(find(home.window.decorView, R.id.recycler_view).flatMap { rows(it) }.first { it.text.startsWith("Golden Dragon") })
        var page: MealMenuFragment? = null
        assertTrue(Screens.idleUntil({
            // The menu page sits two fragment levels down: a home fragment's children hold the
            // restaurant menu fragment, whose children hold the meal menu page. The wait ends once
            // that page has a view.
            page = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<RestaurantsMealMenuFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<MealMenuFragment>()?.firstOrNull()
            page?.view != null
        }, 15_000))
        return page!!
    }

    /** The views [id] of the menu's row of a type, once the list shows it (scrolled to it). */
    private fun rowViews(page: MealMenuFragment, type: FeaturedMealImpl.FeaturedMealType, id: Int, found: (List<View>) -> Boolean): List<View> {
        var views: List<View> = emptyList()
        assertTrue(Screens.idleUntil({
            // indexOfFirst gives -1 while no item has the type, and takeIf turns that into no
            // scroll; otherwise the list scrolls to the row so it is bound before the search.
            page.mAdapter?.items?.indexOfFirst { it.type == type }?.takeIf { it >= 0 }
                ?.let { page.requireView().findViewById<RecyclerView>(R.id.rv_menu_meal).scrollToPosition(it) }
            views = find(page.requireView(), id)
            found(views)
        }, 15_000))
        return views
    }

    @Test
    fun theMenuShowsTheUsersPointsAndTheOffersTheyCoverWhichGoIntoTheCartWhileUnspentPointsLast() {
        // The 120 points are given at restaurant 11, the restaurant whose menu the test opens.
        Backend.store().givePoints(SignInActivityTest.account("points@talmetec.example", "noodles42"), "11", 120)
        val page = openMenu("points@talmetec.example")

        val offers = rowViews(page, FeaturedMealImpl.FeaturedMealType.REWARD, R.id.offer_list) { it.any { list -> rows(list).isNotEmpty() } }
            .flatMap { rows(it) }
        assertEquals("120", (find(page.requireView(), R.id.points_text).single() as TextView).text.toString())
        // the 300-point offer is beyond the points
        assertEquals(listOf("Free Spring Rolls", "\$5 off"), offers.map { it.text.toString() })

        // Only the first tap adds an offer; the cart check below shows the second tap was refused.
        Screens.click(offers[0])
        Screens.click(offers[1]) // 20 points left: not enough
        val cart = TalmetecApplication.getInstance().serviceManager.dinnerMenuService.rewardOffers
        assertEquals(listOf("Free Spring Rolls"), cart.map { it.description })
    }

    private fun coupon(vararg fields: Pair<String, Any>) = JsonObject().apply {
        // Numbers go in as JSON numbers and every other value as its string, including the Boolean
        // used for is_redeemed.
        fields.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
    }

    @Test
    fun theMenuListsTheUsersCouponsUsableThere() {
        val user = SignInActivityTest.account("coupons@talmetec.example", "noodles42")
        val store = Backend.store()
        // Of the four coupons, two should be usable at restaurant 11: the first, which is tied to
        // it, and the second, which names no restaurant. The third has already expired and the
        // fourth belongs to restaurant 12, so the count below is 2.
        store.giveCoupon(user, coupon("provider" to "restaurant", "restaurant_id" to "11", "description" to "\$3 off", "amount" to "3.0",
            "expired_at" to "2099-01-01T00:00:00Z"))
        store.giveCoupon(user, coupon("provider" to "talmetec", "provider_name" to "Talmetec", "description" to "\$2 off any order",
            "amount" to "2.0", "expired_at" to "2099-01-01T00:00:00Z"))
        store.giveCoupon(user, coupon("provider" to "restaurant", "restaurant_id" to "11", "description" to "Expired", "amount" to "4.0",
            "expired_at" to "2025-01-01T00:00:00Z"))
        store.giveCoupon(user, coupon("provider" to "restaurant", "restaurant_id" to "12", "description" to "Elsewhere", "amount" to "5.0",
            "expired_at" to "2099-01-01T00:00:00Z"))
        val page = openMenu("coupons@talmetec.example")

        val count = rowViews(page, FeaturedMealImpl.FeaturedMealType.NEW_VOUCHER_NOTICE, R.id.coupon_count) {
            // The predicate waits for the count's text to be filled in, and single fails if more
            // than one such view is shown.
            it.any { v -> (v as TextView).text.isNotEmpty() }
        }.single() as TextView
        assertEquals(page.getString(R.string.available_coupons, "2"), count.text.toString())
        // the notice's row as the list shows it (find laid the list out larger to read it)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_menu_meal)
        val notice = page.mAdapter!!.items.indexOfFirst { it.type == FeaturedMealImpl.FeaturedMealType.NEW_VOUCHER_NOTICE }
        list.scrollToPosition(notice)
        Screens.relayOut(list)
        Screens.click(list.findViewHolderForAdapterPosition(notice)!!.itemView.findViewById<View>(R.id.coupon_button))
        Screens.idle()
        // The dialog is looked up by its tag in the menu page's parent manager; its argument under
        // RESTAURANT_ID carries the coupon list it shows.
        val shown = page.parentFragmentManager.findFragmentByTag("CouponShowsInRestaurantDialog") as CouponShowsInRestaurantDialogFragment
        val listed = shown.requireArguments().getSerializable("RESTAURANT_ID") as CouponList
        // Comparing as sets means the order the dialog lists them in does not matter.
        assertEquals(setOf("\$3 off", "\$2 off any order"), listed.list!!.map { it.description }.toSet())
    }

    /** The fragments shown anywhere in the home, dialogs in fragments too. */
    private fun shown(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }

    @Test
    fun aNewUsersPackageIsRemindedOnceOnTheHomeAndThenItsCouponsExpiringSoon() {
        val user = SignInActivityTest.account("package@talmetec.example", "noodles42")
        // The first coupon expires two days from now, truncated to whole seconds so its ISO string
        // has no fraction; the second expires far later, so only the first should count as
        // expiring soon.
        Backend.store().givePackage(user, coupon("provider" to "restaurant", "provider_name" to "Dumpling House", "restaurant_id" to "15",
            "description" to "\$8 off", "amount" to "8.0", "discount_type" to "amount",
            "expired_at" to java.time.Instant.now().plus(java.time.Duration.ofDays(2)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()),
            coupon("provider" to "talmetec", "provider_name" to "Talmetec", "description" to "\$5 off any order", "amount" to "5.0",
                "expired_at" to "2099-01-01T00:00:00Z"))
        // in Los Angeles, whose restaurant gives rewards, having opened the wallet before: the wallet tab shows
        TalmetecApplication.getInstance().appComponent.provideSimplePreferences().saveWalletUserId(7)
        TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress = Address().apply {
            address_1 = "727 N Broadway"; city = "Los Angeles"; latitude = 34.0614f; longitude = -118.2385f
        }
        val home = signIn("package@talmetec.example")
        var remind: BTS188DollarPopUpDialogFragment? = null
        // Polls the added fragments anywhere under the home, nested ones included, for exactly one
        // reminder dialog that has a view.
        assertTrue(Screens.idleUntil({ remind = shown(home.supportFragmentManager).filterIsInstance<BTS188DollarPopUpDialogFragment>()
            .singleOrNull(); remind?.view != null }, 15_000))
        Screens.click(remind!!.requireView().findViewById<View>(R.id.btn_check_it_out))
        // the wallet, its coupon page listing the package's two coupons (and the row to the used and expired ones)
        var page: CouponFragment? = null
        assertTrue(Screens.idleUntil({ page = shown(home.supportFragmentManager).filterIsInstance<CouponFragment>().singleOrNull()
            // itemCount counts the adapter's items, not laid-out rows, so this can hold before the
            // list is laid out.
            page?.view?.findViewById<RecyclerView>(R.id.rv_coupon)?.adapter?.itemCount == 3 }, 15_000))
        // a row shows its coupon's title, amount and conditions
        val row = find(page!!.requireView(), R.id.tv_coupon_restaurant_name).map { (it.parent as CouponItem).binding }
            .single { it.tvCouponRestaurantName.text.toString() == "Dumpling House" }
        // The row is reached through the name view's parent CouponItem binding. The amount "8.0"
        // is expected as 8, between the two resource strings and split over two lines.
        assertEquals(home.getString(R.string.at) + "8\n" + home.getString(R.string.txt_off), row.tvCouponAmount.text.toString())
        assertEquals("\$8 off", row.tvDetailRules.text.toString())
        // Tapping the reminder's button also closed the reminder.
        assertTrue(shown(home.supportFragmentManager).none { it is BTS188DollarPopUpDialogFragment })

        // the next time: reminded already, the home shows the package's coupon expiring in two days; "give up" closes it
        val app = RuntimeEnvironment.getApplication()
        // A new SplashActivity, launched with the package's launch intent, starts the app again;
        // Screens.follow gives the activity it goes on to, which must be the home.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val again = Screens.follow(splash) as HomeActivity
        var expiring: CouponHorizontalScrollDialogFragment? = null
        assertTrue(Screens.idleUntil({ expiring = shown(again.supportFragmentManager).filterIsInstance<CouponHorizontalScrollDialogFragment>()
            .singleOrNull(); expiring?.view != null }, 15_000))
        // The reminder is not shown a second time to the same user.
        assertTrue(shown(again.supportFragmentManager).none { it is BTS188DollarPopUpDialogFragment })
        val coupons = expiring!!.requireArguments().getSerializable("key_coupons") as ArrayList<*>
        // Only the coupon due in two days is listed; the package's other coupon is left out.
        assertEquals(listOf("\$8 off"), coupons.map { (it as Coupon).description })
        // The title uses the plural resource's form for one coupon.
        assertEquals(again.resources.getQuantityString(R.plurals.coupon_popup_title, 1, 1),
            expiring!!.requireView().findViewById<TextView>(R.id.txt_msg).text.toString())
        Screens.click(expiring!!.requireView().findViewById<View>(R.id.tv_give_up))
        Screens.idle()
        assertTrue(shown(again.supportFragmentManager).none { it is CouponHorizontalScrollDialogFragment })
        // on the WALLET tab a tap on the coupon's card opens Dumpling House's menu; back on the delivery list, the main thread comes to rest
        Screens.click(again.findViewById<ChoBottomTabLayout>(R.id.bottom_tab_layout).findTabItem(HomeTab.WALLET)!!)
        var card: View? = null
        // The card is the parent of the text showing the restaurant's name; the wait ends once
        // such a text is shown.
        assertTrue(Screens.idleUntil({ card = find(again.window.decorView, R.id.tv_coupon_restaurant_name)
            .firstOrNull { (it as TextView).text.toString() == "Dumpling House" }?.parent as View?; card != null }, 15_000))
        Screens.click(card!!)
        // The restaurant's menu counts as open once its fragment has loaded meals; the action bar
        // then names the restaurant.
        assertTrue(Screens.idleUntil({ shown(again.supportFragmentManager).filterIsInstance<RestaurantsMealMenuFragment>().singleOrNull()?.meals?.isNotEmpty() == true }, 15_000))
        assertEquals("Dumpling House", again.supportActionBar!!.title)
        again.onBackPressedDispatcher.onBackPressed()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs queued main-looper tasks one at a time, at most 10,000, so a task that keeps
        // reposting itself ends the loop instead of hanging it; the next line then shows whether
        // the queue emptied.
        for (task in 1..10_000) if (!looper.isIdle) looper.runOneTask()
        assertTrue(looper.isIdle)
        // After back, the delivery list fragment is visible again.
        assertTrue(shown(again.supportFragmentManager).any { it is RestaurantSelectionFragment && it.isVisible })
    }

    @Test
    fun aUsedUpPackageIsNotRemindedAndANewUserWithNoCouponExpiringSoonIsOfferedFreeDelivery() {
        val user = SignInActivityTest.account("usedpackage@talmetec.example", "noodles42")
        // The package's only coupon is marked redeemed, so there is nothing to remind about or to
        // expire soon.
        Backend.store().givePackage(user, coupon("provider" to "talmetec", "provider_name" to "Talmetec", "description" to "\$5 off any order",
            "amount" to "5.0", "expired_at" to "2099-01-01T00:00:00Z", "is_redeemed" to true))

        val home = signIn("usedpackage@talmetec.example")
        // The free-delivery dialog is the one expected to appear.
        assertTrue(Screens.idleUntil({ shown(home.supportFragmentManager).any { it is FreeDeliveryDialogFragment } }, 15_000))
        assertTrue(shown(home.supportFragmentManager).none { it is BTS188DollarPopUpDialogFragment || it is CouponHorizontalScrollDialogFragment })
    }

    /**
     * Opens the profile, taps the referral row and types the code into the first id-less EditText
     * of the newest AlertDialog. It then confirms and returns the next AlertDialog to appear,
     * which holds the outcome.
     */
    private fun enterPromoCode(home: HomeActivity, code: String): AlertDialog {
        // once the home has loaded (no dialog of its own comes after the entry)
        assertTrue(Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle }, Screens.NETWORK_TIMEOUT_MILLIS))
        HomeActionCreator.showProfile(home)
        Screens.idle()
        Screens.click(home.findViewById<View>(R.id.ll_referral_code))
        // find with View.NO_ID matches only shown views without an id, so this relies on the entry
        // field having none.
        assertTrue(Screens.idleUntil({ (ShadowDialog.getLatestDialog() as? AlertDialog)?.window?.decorView?.let { find(it, View.NO_ID).any { v -> v is EditText } } == true },
            Screens.NETWORK_TIMEOUT_MILLIS))
        val entry = ShadowDialog.getLatestDialog() as AlertDialog
        (find(entry.window!!.decorView, View.NO_ID).first { it is EditText } as EditText).setText(code)
        Screens.click(entry.getButton(AlertDialog.BUTTON_POSITIVE))
        // The result is any newer AlertDialog; the reference comparison keeps the entry dialog
        // itself from counting.
        assertTrue(Screens.idleUntil({ ShadowDialog.getLatestDialog().let { it !== entry && it is AlertDialog } }, Screens.NETWORK_TIMEOUT_MILLIS))
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aPromoCodeEnteredOnTheProfileIsCheckedAndAddedAsCredit() {
        val home = signIn("promo@talmetec.example")

        val added = enterPromoCode(home, "WELCOME5")

        // An accepted code gives the result dialog the credits-added title and is saved as the
        // preferences' referral code.
        assertEquals(home.getString(R.string.credits_added), text(added, androidx.appcompat.R.id.alertTitle))
        assertEquals("WELCOME5", TalmetecApplication.getInstance().appComponent.provideSimplePreferences().referralCode)
    }

    @Test
    fun anExpiredPromoCodeIsRefusedWithTheServersReason() {
        val home = signIn("late@talmetec.example")

        val refused = enterPromoCode(home, "SUMMER24")

        // The refusal shows the server's reason as the dialog's message.
        assertEquals("The promo code has expired", text(refused, android.R.id.message))
    }

    /**
     * The !! fails the test if the dialog has no view with that id.
     */
    private fun text(dialog: AlertDialog, id: Int) = dialog.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aVoucherBoughtFromTheDealsDetailWithACardStaysUnpaidUntilTheChargeIsSettled() {
        val user = SignInActivityTest.account("buyer@talmetec.example", "noodles42")
        val voucher = openVoucher("buyer@talmetec.example")

        Screens.click(voucher.findViewById<View>(R.id.cl_place_order))
        var checkout: VoucherCheckoutFragment? = null
        // The checkout fragment sits one level under the voucher activity's fragments; the wait
        // ends when its view model holds the checked-out voucher.
        assertTrue(Screens.idleUntil({ checkout = voucher.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<VoucherCheckoutFragment>().singleOrNull(); checkout?.viewModel?.checkedOutVoucherData?.value != null }, 15_000))
        // the payment picker opens over the checkout: the user closes it (the back key), the test hands over its card
        var selector: SelectPaymentMethodDialogFragment? = null
        assertTrue(Screens.idleUntil({ selector = voucher.supportFragmentManager.findFragmentByTag("Select payment") as SelectPaymentMethodDialogFragment?
            selector?.dialog?.isShowing == true }, 15_000))
        // Pressing back on the picker's dialog closes it without a method being chosen there.
        selector!!.requireDialog().onBackPressed()
        // the card the payment picker hands over: the button then shows the deal's price
        checkout!!.viewModel.paymentMethodData.value = TalmetecPaymentMethod().apply {
            type = PaymentType.PaymentMethodTypeCreditAndDebitCard
            // The payment method is built by the payment library's parser from inline JSON.
            setStripeCustomerSource(PaymentMethodJsonParser().parse(JSONObject("""{"id": "pm_visa", "type": "card", "card": {"brand": "visa", "last4": "4242"}}""")))
        }
        val place = checkout!!.requireView().findViewById<TextView>(R.id.btn_place_order)
        // The order button must show the deal's price of 10, formatted by the app's price
        // formatter.
        assertEquals(voucher.getString(R.string.place_order_with_price, PriceFormatter.formatAmount(10f)), place.text.toString())

        Screens.click(place)
        assertTrue(Screens.idleUntil({ checkout!!.viewModel.errorMessage().value != null }, Screens.NETWORK_TIMEOUT_MILLIS))
        assertEquals("Failed to process payment. Please try again", checkout!!.viewModel.errorMessage().value)
        // After the failed charge the user has exactly one voucher, left in the unauthorized
        // state.
        assertEquals("unauthorized", Backend.store().vouchersOf(user).single().get("state").asString)
        val alerts = ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>()
            .filter { it.isShowing && shadowOf(it).message.toString() == "Failed to process payment. Please try again" }
        assertTrue(alerts.isNotEmpty())
        // Every showing alert with that message is acknowledged, since more than one may be on
        // screen.
        alerts.forEach { Screens.click(it.getButton(DialogInterface.BUTTON_POSITIVE)) } // "Got it"

        // the charge settled: bought and paid, the activity's confirmation closes the purchase
        Backend.store().settleNextCharge(user)
        Screens.click(place)
        var confirmation: TalmetecAlertDialogFragment? = null
        assertTrue(Screens.idleUntil({ confirmation = voucher.supportFragmentManager.fragments.filterIsInstance<TalmetecAlertDialogFragment>()
            .singleOrNull(); confirmation != null }, Screens.NETWORK_TIMEOUT_MILLIS))
        // last rather than single: the retry may add a second voucher to the user's list, and the
        // newest is the one that must be paid.
        assertEquals("paid", Backend.store().vouchersOf(user).last().get("state").asString)
        // The paid voucher's number must match the one the view model holds.
        assertEquals(Backend.store().vouchersOf(user).last().get("number").asString, checkout!!.viewModel.voucherData.value!!.number)
        // The confirmation's buttons have no id, so the confirm button is picked by its text.
        Screens.click(find(confirmation!!.requireDialog().window!!.decorView, View.NO_ID).filterIsInstance<Button>()
            .single { it.text == voucher.getString(R.string.confirm) })
        Screens.idle()
        assertTrue(voucher.isFinishing)
        // openVoucher started this activity for a result, so its result code can be checked here.
        assertEquals(Activity.RESULT_OK, shadowOf(voucher).resultCode)
    }

    @Test
    fun theProfileInvitesFriendsWithTheUsersOwnReferralCode() {
        val user = SignInActivityTest.account("referrer@talmetec.example", "noodles42")
        val home = signIn("referrer@talmetec.example")
        HomeActionCreator.showProfile(home)
        assertTrue(Screens.idleUntil({ home.findViewById<View>(R.id.ll_invite_friends)?.isShown == true }, Screens.NETWORK_TIMEOUT_MILLIS))
        // the seed's referral terms: a $10 reward
        assertEquals(home.getString(R.string.share_talmetec, "\$10"), home.findViewById<TextView>(R.id.tv_invite_friends).text.toString())

        val bars = listOf(R.id.toolbar, R.id.group_title, R.id.bottom_tab_layout).map { home.findViewById<View>(it) }
        // The visibilities of the action bar, title row and tabs are recorded before the sheet
        // opens, to compare after.
        val shown = bars.map { it.visibility }
        Screens.click(home.findViewById<View>(R.id.ll_invite_friends))
        var code: TextView? = null
        assertTrue(Screens.idleUntil({ code = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<InviteFriendsDialogFragment>().singleOrNull()?.view?.findViewById(R.id.tv_referral_code); code != null }, 15_000))
        // The referral code is the fixed prefix followed by the user's id.
        assertEquals("MEI${user.id}", code!!.text.toString())
        assertEquals(shown, bars.map { it.visibility }) // the sheet leaves the action bar, the title row and the tabs as they were
    }

    /**
     * Golden Dragon's "$15 voucher for $10", among the deals the home loads and hands to the pickup restaurants, opened as
     * the menu's voucher row does (OnDemandMealListenerImplementation.onClickDineInVoucher), its detail shown.
     */
    private fun openVoucher(email: String): VoucherActivity {
        // Signs in and waits until the pickup restaurant list holds restaurant 11 with exactly one
        // deal. It then starts the voucher activity for that deal for a result, so the activity's
        // result returns to the home.
        val home = signIn(email)
        var deal: Deal? = null
        assertTrue(Screens.idleUntil({
            deal = TalmetecApplication.getInstance().serviceManager.pickupService.allRestaurants
                ?.firstOrNull { it.id == "11" }?.vouchers?.singleOrNull()
            deal != null
        }, 15_000))
        home.startActivityForResult(VoucherActivity.createDealIntent(home, deal!!), 1500)
        // Screens.follow returns the activity the home started; the wait ends once the detail text
        // begins with the deal's worth.
        val voucher = Screens.follow(home) as VoucherActivity
        assertTrue(Screens.idleUntil({ voucher.findViewById<TextView>(R.id.tv_voucher_detail)?.text?.startsWith("Worth \$15") == true },
            Screens.NETWORK_TIMEOUT_MILLIS))
        return voucher
    }

    @Test
    fun aDealTheHomeLoadedOpensOnItsDetailWithItsPriceAndRichContent() {
        SignInActivityTest.account("voucher@talmetec.example", "noodles42")

        val voucher = openVoucher("voucher@talmetec.example")

        assertEquals("\$15 voucher for \$10 · 10元抵15元", voucher.findViewById<TextView>(R.id.tv_deal_name).text.toString())
        assertEquals(voucher.getString(R.string.deal_price, PriceFormatter.formatAmount(10f)),
            voucher.findViewById<TextView>(R.id.tv_order_now_with_discount_price).text.toString())
        // The detail is trimmed before comparing, so surrounding whitespace in the loaded text
        // does not matter.
        assertEquals("Worth \$15 on any order at Golden Dragon.\n\nOne voucher per visit; not valid with other offers.",
            voucher.findViewById<TextView>(R.id.tv_voucher_detail).text.toString().trim())
    }
}
