package com.talmetec.talmetec.fragment.checkout

import android.view.View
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
import com.talmetec.talmetec.fragment.meal.RestaurantsMealMenuFragment
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.model.payment.PaymentType
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.AuthInfo
import com.talmetec.talmetec.util.GsonHelper
import com.talmetec.talmetec.start.Screens
import com.talmetec.talmetec.view.checkout.PaymentMethodView
import com.talmetec.talmetec.view.checkout.SubTotalView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
    }

    private val services get() = TalmetecApplication.getInstance().serviceManager
    private lateinit var user: BackendStore.User

    /** A verified customer signed in at a saved San Francisco address, with a meal of Golden Dragon in the cart. */
    private fun cartOf(email: String, meal: String): Pair<HomeActivity, RestaurantsMealMenuFragment> {
        val store = Backend.store()
        user = store.signUp(email, "Mei", "Chen", "4155550123", "dumplings8")
        user.json.addProperty("verified", true)
        user.json.addProperty("service_region_id", "1")
        user.json.addProperty("is_new_user", false)
        val saved = JsonObject().apply {
            addProperty("id", (5000 + user.id.toInt()).toString()); addProperty("address_1", "1 Dr Carlton B Goodlett Pl")
            addProperty("city", "San Francisco"); addProperty("latitude", 37.7793); addProperty("longitude", -122.4193)
        }
        user.json.getAsJsonArray("addresses").add(saved)
        val address = Address().apply {
            id = saved.get("id").asString; address_1 = "1 Dr Carlton B Goodlett Pl"; city = "San Francisco"
            latitude = 37.7793f; longitude = -122.4193f
        }
        services.dinnerMenuService.selectedAddress = address
        services.dinnerMenuService.deliveryAddress = address
        TalmetecApplication.getInstance().appPreferences.edit().putBoolean("didSeeHome", true).commit()
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val home = Screens.follow(splash) as HomeActivity
        assertTrue(Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle && rows(home).isNotEmpty() }, 15_000))
        // signed in (as SignInActivity stores the tokens)
        services.userProfileService.storeAuthInfo(GsonHelper.getGson().fromJson(store.signIn(email, "dumplings8"), AuthInfo::class.java))

        rows(home).first { it.text.startsWith("Golden Dragon") }.performClick()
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
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    private inline fun <reified T : Fragment> fragment(home: HomeActivity): T? =
        home.supportFragmentManager.fragments.firstNotNullOfOrNull { host ->
            host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
        }

    /** The checkout screen the menu's checkout button opens, once its quote is in. */
    private fun checkout(home: HomeActivity, menu: RestaurantsMealMenuFragment): CheckoutFragment {
        menu.cartButton.performClick()
        assertTrue(Screens.idleUntil({ fragment<CheckoutFragment>(home)?.view != null }, 15_000))
        val checkout = fragment<CheckoutFragment>(home)!!
        assertTrue(Screens.idleUntil({ subTotal(checkout).subtotal > 0 }, 15_000))
        return checkout
    }

    private fun subTotal(checkout: CheckoutFragment) = checkout.requireView().findViewById<SubTotalView>(R.id.sub_total_view)

    @Test
    fun theCartIsQuotedAndTheOrderPlaced() {
        val (home, menu) = cartOf("checkout@talmetec.example", "Spring Rolls")

        val checkout = checkout(home, menu)
        val subTotal = subTotal(checkout)
        assertEquals(5.50f, subTotal.subtotal, 0.001f)
        assertEquals(5.50f + 3.99f + 0.47f, subTotal.total, 0.001f)
        assertEquals(3f, subTotal.tips, 0.001f)

        val venmo = TalmetecPaymentMethod().apply {
            type = PaymentType.PaymentMethodTypeVenmo
            setBraintreePaymentMethodNonce(VenmoAccountNonce("venmo-nonce-1", "Venmo", "meichen"))
        }
        Backend.store().settlePayment("venmo-nonce-1") // Venmo's charges go through (the payment stand-in's settlement)
        checkout.requireView().findViewById<PaymentMethodView>(R.id.payment_method_view).paymentMethod = venmo
        checkout.requireView().findViewById<View>(R.id.place_order_button).performClick()
        // a customer who'd save more than $3 as a member is offered Plus first: declined
        assertTrue(Screens.idleUntil({ home.supportFragmentManager.findFragmentByTag("Recommend TalmetecPlus")?.view != null }, 15_000))
        home.supportFragmentManager.findFragmentByTag("Recommend TalmetecPlus")!!.requireView().findViewById<View>(R.id.no_thanks_button).performClick()

        assertTrue(Screens.idleUntil({ home.supportFragmentManager.findFragmentByTag("TalmetecAlertDialogFragment") != null }, 15_000))
        val order = Backend.store().ordersOf(user).single()
        assertEquals("paid", order.get("state").asString)
        assertEquals("12.96", order.getAsJsonArray("amounts").first { it.asJsonObject.get("name").asString == "total" }.asJsonObject.get("amount").asString)
    }
}
