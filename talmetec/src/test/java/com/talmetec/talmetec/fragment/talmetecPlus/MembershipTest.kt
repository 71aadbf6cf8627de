package com.talmetec.talmetec.fragment.talmetecPlus

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.stripe.android.model.parsers.PaymentMethodJsonParser
import com.talmetec.backend.Backend
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusSignUpActivity
import com.talmetec.talmetec.authentication.SignInActivityTest
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment
import com.talmetec.talmetec.fragment.talmetecPlus.signUp.TalmetecPlusSignUpFragment
import com.talmetec.talmetec.fragment.user.profile.ProfileFragment
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.action.HomeActionCreator
import com.talmetec.talmetec.model.payment.PaymentType
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.start.Screens
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.graphics.PixelFormat
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale

/** Talmetec Plus as a signed-in user reaches it from the main screen's Plus button: the plan offered, enrolling with a card. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private fun openPlus(email: String): TalmetecPlusSignUpFragment {
        SignInActivityTest.account(email, "noodles42")
        val signIn = SignInActivityTest.openSignIn()
        signIn.binding.inputEmail.setText(email)
        signIn.binding.inputPassword.setText("noodles42")
        Screens.click(signIn.binding.btnSignin)
        val home = Screens.follow(signIn) as HomeActivity
        assertTrue(Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle }, Screens.NETWORK_TIMEOUT_MILLIS)) // the home ready
        assertTrue(home.findViewById<android.widget.ImageView>(R.id.iv_benefits).drawable.intrinsicWidth > 0) // the Plus button has art to tap
        Screens.click(home.findViewById<android.view.View>(R.id.iv_benefits))
        val plus = Screens.follow(home) as TalmetecPlusSignUpActivity
        val signUp = plus.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.single() as TalmetecPlusSignUpFragment
        assertTrue(Screens.idleUntil({ signUp.viewModel.loading.value == false }, Screens.NETWORK_TIMEOUT_MILLIS))
        return signUp
    }

    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** A Visa card, as the payment picker hands it to the screen. */
    private fun card() = TalmetecPaymentMethod().apply {
        type = PaymentType.PaymentMethodTypeCreditAndDebitCard
        setStripeCustomerSource(PaymentMethodJsonParser().parse(JSONObject("""{"id": "pm_visa", "type": "card", "livemode": false,
            "card": {"brand": "visa", "last4": "4242", "exp_month": 12, "exp_year": 2030}}""")))
    }

    @Test
    fun theCardsChargeStaysUnpaidSoThePendingSubscriptionIsCancelledAndTheUserIsNoMember() {
        val signUp = openPlus("plus@talmetec.example")
        val users = SignInActivityTest.users()
        assertEquals("Talmetec Plus", users.membership?.name) // the plan offered
        // the page shows its plan (a user never subscribed: the new user's), its price and the call to start the trial
        assertEquals(signUp.getString(R.string.zero_dollar_plan_annually, "9.99"), signUp.binding.tvSubtitle.text.toString())
        assertEquals(signUp.getString(R.string.plus_membership_plan, "9.99"), signUp.binding.tvPriceLabel.text.toString())
        assertEquals(signUp.getString(R.string.zero_dollar_plan_start_trial), signUp.binding.tvPayButton.text.toString())
        // the card processors hold no saved card here: enrolling asks for one first
        assertNull(signUp.viewModel.selectedPaymentMethod.value)
        val toasts = ShadowToast.shownToastCount()
        Screens.click(signUp.binding.tvPayButton)
        assertEquals(signUp.getString(R.string.something_went_wrong), signUp.viewModel.errorMessage.value)
        assertEquals(toasts + 1, ShadowToast.shownToastCount()) // the page tells the user, once
        assertEquals(signUp.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())

        signUp.viewModel.selectedPaymentMethod.value = card()
        Screens.click(signUp.binding.tvPayButton)

        assertTrue(Screens.idleUntil({ signUp.viewModel.errorMessage.value == "Payment failed. Please try again" },
            Screens.NETWORK_TIMEOUT_MILLIS))
        val subscription = Backend.store().subscriptionsOf(Backend.store().userByEmail("plus@talmetec.example")).single()
        assertEquals("cancelled", subscription.get("state").asString)
        assertEquals("payment_failed", subscription.get("cancellation_reason").asString)
        assertFalse(users.isActiveSubscriber)
    }

    @Test
    fun aSettledChargeMakesTheUserAMember() {
        val signUp = openPlus("paid@talmetec.example")
        val user = Backend.store().userByEmail("paid@talmetec.example")
        Backend.store().settleNextCharge(user)

        signUp.viewModel.selectedPaymentMethod.value = card()
        Screens.click(signUp.binding.tvPayButton)

        assertTrue(Screens.idleUntil({
            signUp.requireActivity().supportFragmentManager.fragments.any { it is TalmetecAlertDialogFragment }
        }, Screens.NETWORK_TIMEOUT_MILLIS))
        assertTrue(Backend.store().subscriptionsOf(user).single().get("is_active").asBoolean)
        Screens.idle()
        assertTrue(SignInActivityTest.users().isActiveSubscriber)
    }

    @Test
    fun aMemberCancelsFromTheProfilesPlusRow() {
        val user = SignInActivityTest.account("member@talmetec.example", "noodles42")
        Backend.store().settleNextCharge(user)
        val subscription = Backend.store().subscribe(user, "71", "visa")
        val home = SignInActivityTest.signIn("member@talmetec.example", "noodles42") as HomeActivity
        HomeActionCreator.showProfile(home)
        assertTrue(Screens.idleUntil({ home.findViewById<TextView>(R.id.tv_talmetec_plus).text == home.getString(R.string.about_talmetec_plus) },
            Screens.NETWORK_TIMEOUT_MILLIS))

        Screens.click(home.findViewById<View>(R.id.rl_subscription)) // a member: the user portal
        val cancel = arrayOfNulls<TextView>(1)
        assertTrue(Screens.idleUntil({
            cancel[0] = home.findViewById<View?>(R.id.membership_card)?.findViewById(R.id.primary_button)
            cancel[0]?.text == home.getString(R.string.membership_cancellation_link_text)
        }, Screens.NETWORK_TIMEOUT_MILLIS))
        Screens.click(cancel[0]!!)
        assertTrue(Screens.onScreen(cancel[0]!!)) // the page scrolls the cancel link, below the banners and perks, onto the screen
        assertTrue(Screens.idleUntil({ home.supportFragmentManager.findFragmentByTag("MembershipCancellationDialogFragment") != null },
            Screens.NETWORK_TIMEOUT_MILLIS))
        val reasons = (home.supportFragmentManager.findFragmentByTag("MembershipCancellationDialogFragment")
                as MembershipCancellationDialogFragment).dialog as AlertDialog
        assertFalse(reasons.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled) // no reason chosen yet
        Screens.click(reasons.listView.getChildAt(0)) // the first reason's row, "too_expensive"
        assertTrue(Screens.idleUntil({ reasons.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled }, Screens.NETWORK_TIMEOUT_MILLIS))
        Screens.click(reasons.getButton(AlertDialog.BUTTON_POSITIVE))

        assertTrue(Screens.idleUntil({ home.supportFragmentManager.fragments.any { it is TalmetecAlertDialogFragment } },
            Screens.NETWORK_TIMEOUT_MILLIS)) // thanked, with the end date
        val thanks = home.supportFragmentManager.fragments.first { it is TalmetecAlertDialogFragment } as TalmetecAlertDialogFragment
        val renewal = SimpleDateFormat("MMM dd, yyyy", Locale.US).format(Date.from(ZonedDateTime.now().plusMonths(1).toInstant()))
        assertTrue(texts(thanks.requireDialog().window!!.decorView).contains(home.getString(R.string.membership_cancellation_success, renewal)))
        assertEquals("cancelled", subscription.get("state").asString)
        assertEquals("too_expensive", subscription.get("cancellation_reason").asString)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, so that the payment rows are as high as their words, and drawn, for the icons
    fun aMembersSavingsShowOnTheProfileAndInTheirPortal() {
        val user = SignInActivityTest.account("saver@talmetec.example", "noodles42")
        Backend.store().settleNextCharge(user)
        Backend.store().subscribe(user, "71", "visa")
        Backend.store().settlePayment("venmo-saver") // an order of Golden Dragon's, paid: a member's delivery ($3.99) is free
        Backend.store().order(user, "on_demand", JsonParser.parseString("""{"line_items": [{"meal_instance_id": 41, "meal_instance_quantity": 1}],
            "delivery_group_id": "21", "address_id": "a${user.id}", "payment_method_nonce": "venmo-saver", "checkout_mode": false}""").asJsonObject)
        val home = SignInActivityTest.signIn("saver@talmetec.example", "noodles42") as HomeActivity
        HomeActionCreator.showProfile(home)
        assertTrue(Screens.idleUntil({ home.findViewById<TextView?>(R.id.layout_savings)?.text?.toString() == "\$3.99" }, Screens.NETWORK_TIMEOUT_MILLIS))
        // the Plus row in a member's words: the profile knows the membership, so its tap leads to the portal
        assertTrue(Screens.idleUntil({ home.findViewById<TextView>(R.id.tv_talmetec_plus).text == home.getString(R.string.about_talmetec_plus) },
            Screens.NETWORK_TIMEOUT_MILLIS))

        Screens.click(home.findViewById<View>(R.id.rl_subscription)) // a member: the user portal, in whole dollars (the cents dropped)
        assertTrue(Screens.idleUntil({ home.findViewById<TextView?>(R.id.savings_view)?.text?.toString() == "\$3" }, Screens.NETWORK_TIMEOUT_MILLIS))
        // the portal hides the home under it (its page is opaque) and takes the taps made on it
        val portal = FragmentManager.findFragment<Fragment>(home.findViewById(R.id.savings_view)).requireView()
        assertEquals(PixelFormat.OPAQUE, portal.background?.opacity)
        assertTrue(portal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, portal.width / 2f, portal.height / 2f, 0)))
        // the payment card's list holds its rows whole: the card on file, then the update row
        val payments = home.findViewById<View>(R.id.subscription_card).findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(Screens.idleUntil({ payments.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_payment_title)
            ?.text == home.getString(R.string.user_portal_update_payment_method) }, Screens.NETWORK_TIMEOUT_MILLIS))
        assertTrue((0 until payments.childCount).all { payments.getChildAt(it).bottom <= payments.height })
        // a perk shows its icon
        val perks = home.findViewById<View>(R.id.membership_card).findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(Screens.idleUntil({ perks.getChildAt(0)?.findViewById<ImageView>(R.id.iv_perk_icon)?.drawable != null },
            Screens.NETWORK_TIMEOUT_MILLIS))
        // the perks' icons and the payment card's read at 3:1 or more on the portal's page
        val icons = (0 until perks.childCount).map { perks.getChildAt(it).findViewById<ImageView>(R.id.iv_perk_icon) } +
            home.findViewById<View>(R.id.subscription_card).findViewById<ImageView>(R.id.icon)
        for (icon in icons) {
            val drawn = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            icon.drawable.apply { setBounds(0, 0, 8, 8) }.draw(android.graphics.Canvas(drawn))
            val contrast = androidx.core.graphics.ColorUtils.calculateContrast(drawn.getPixel(4, 4),
                (portal.background as android.graphics.drawable.ColorDrawable).color)
            assertTrue(icon.resources.getResourceEntryName(icon.id) + " " + contrast, contrast >= 3)
        }
        // the page scrolls to its foot, where "Refer a friend" takes a finger, the savings on the screen above it
        Screens.click(home.findViewById<View>(R.id.btn_invite))
        assertTrue(Screens.onScreen(home.findViewById(R.id.savings_view)))
    }

    @Test
    fun theProfilesSubscriptionsRefusedAreToldOnce() {
        val user = SignInActivityTest.account("refused@talmetec.example", "noodles42")
        Backend.store().subscriptionsOf(user).add(JsonObject()) // a subscription the server can't read: it answers 500
        val home = SignInActivityTest.signIn("refused@talmetec.example", "noodles42") as HomeActivity
        val toasts = ShadowToast.shownToastCount()
        HomeActionCreator.showProfile(home)
        assertTrue(Screens.idleUntil({ ShadowToast.shownToastCount() == toasts + 1 }, Screens.NETWORK_TIMEOUT_MILLIS))
        val profile = FragmentManager.findFragment<ProfileFragment>(home.findViewById(R.id.rl_pref))
        assertEquals(profile.viewModel.errorMessage.value, ShadowToast.getTextOfLatestToast()) // the profile's error, told
        Backend.store().subscriptionsOf(user).clear() // the server answers again

        Screens.click(home.findViewById<View>(R.id.rl_pref)) // another profile page, then the back key to the profile
        assertTrue(Screens.idleUntil({ home.findViewById<View?>(R.id.preference_container) != null }, Screens.NETWORK_TIMEOUT_MILLIS))
        home.onBackPressed()
        assertTrue(Screens.idleUntil({ home.findViewById<View?>(R.id.rl_pref)?.isShown == true }, Screens.NETWORK_TIMEOUT_MILLIS))
        Screens.idle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount()) // the error is not told again
    }

    @Test
    fun aFormerMemberSeesTheirSubscriptionsFromTheProfile() {
        val user = SignInActivityTest.account("former@talmetec.example", "noodles42")
        Backend.store().settleNextCharge(user)
        val subscription = Backend.store().subscribe(user, "71", "visa")
        Backend.store().cancelSubscription(user, subscription.get("id").asString, "other")
        val home = SignInActivityTest.signIn("former@talmetec.example", "noodles42") as HomeActivity
        HomeActionCreator.showProfile(home)
        assertTrue(Screens.idleUntil({ home.findViewById<TextView>(R.id.tv_talmetec_plus).text == home.getString(R.string.about_talmetec_plus) },
            Screens.NETWORK_TIMEOUT_MILLIS))

        Screens.click(home.findViewById<View>(R.id.rl_subscription)) // no active subscription: the list
        val list = arrayOfNulls<androidx.recyclerview.widget.RecyclerView>(1)
        assertTrue(Screens.idleUntil({
            list[0] = home.findViewById(R.id.rv_subscriptions)
            list[0]?.adapter?.itemCount == 2 // the cancelled one, and joining again
        }, Screens.NETWORK_TIMEOUT_MILLIS))
        Screens.idle()
        // the list hides the home under it (its page is opaque)
        assertEquals(PixelFormat.OPAQUE, FragmentManager.findFragment<Fragment>(list[0]!!).requireView().background?.opacity)
        val row = list[0]!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Talmetec Plus - cancelled", (row as TextView).text.toString())
        Screens.click(row)
        assertTrue(Screens.idleUntil({
            home.findViewById<TextView?>(R.id.tv_expired)?.text?.startsWith(home.getString(R.string.txt_expired_small)) == true
        }, Screens.NETWORK_TIMEOUT_MILLIS)) // its detail: ended, nothing to cancel
        assertEquals(home.getString(R.string.txt_expired_small) + " " + SimpleDateFormat("MMM dd, yyyy", Locale.US).format(Date()),
            home.findViewById<TextView>(R.id.tv_expired).text.toString()) // today, when it was cancelled
        assertEquals(View.GONE, home.findViewById<View>(R.id.ll_cancel_subscription).visibility)
        home.onBackPressed() // the back key: one page back, to the list, the profile still open
        assertTrue(Screens.idleUntil({ home.findViewById<View?>(R.id.rv_subscriptions)?.isShown == true }, Screens.NETWORK_TIMEOUT_MILLIS))
    }
}
