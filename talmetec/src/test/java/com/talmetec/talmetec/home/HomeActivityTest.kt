package com.talmetec.talmetec.home

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.gson.JsonObject
import com.talmetec.backend.Backend
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.CheckInvalidateCouponActivity
import com.talmetec.talmetec.activity.CreditTransactionsActivity
import com.talmetec.talmetec.activity.PickUpAddressActivity
import com.talmetec.talmetec.activity.SplashActivity
import com.talmetec.talmetec.activity.WaitListActivity
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.SignInActivityTest
import com.talmetec.talmetec.fragment.home.delivery.search.SearchMealAndRestaurantFragment
import com.talmetec.talmetec.fragment.home.delivery.search.SearchMealAndRestaurantViewModel
import com.talmetec.talmetec.fragment.home.delivery.bundle.BundleRestaurantFragment
import com.talmetec.talmetec.fragment.home.grocery.v1.GroceryMenuFragment
import com.talmetec.talmetec.fragment.home.grocery.v1.GroceryMoreFragment
import com.talmetec.talmetec.fragment.meal.MealCustomizationDialogFragment
import com.talmetec.talmetec.fragment.meal.MealMenuFragment
import com.talmetec.talmetec.fragment.meal.RestaurantsMealMenuFragment
import com.talmetec.talmetec.fragment.meal.SearchMealFragment
import com.talmetec.talmetec.fragment.reward.MyWalletFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponFragment
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponRvAdapter
import com.talmetec.talmetec.fragment.waitlist.FinishCreateWaitListFragment
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.model.meal.FeaturedMealImpl
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.waitlist.WaitlistStatics
import com.talmetec.talmetec.start.Screens
import com.talmetec.talmetec.view.ChoBottomTabLayout
import com.talmetec.talmetec.view.SlidingTabLayout2
import com.talmetec.talmetec.view.couponitem.CouponItem
import com.talmetec.talmetec.viewmodel.RestaurantSelectionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen as a returning user reaches it (the splash screen opens it once the home was seen), its tabs and
 * the delivery tab's restaurants from the backend stand-in, and a restaurant's menu.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    @After
    fun settle() {
        Screens.settle() // the home's answers still coming would land in the next test's start
    }

    /** A user back in the app who picked an address (in San Francisco unless said), as the address screens keep it. */
    private fun openHome(place: Address = Address().apply {
        address_1 = "1 Dr Carlton B Goodlett Pl"; city = "San Francisco"; latitude = 37.7793f; longitude = -122.4193f
    }): HomeActivity {
        TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress = place
        val app = RuntimeEnvironment.getApplication()
        TalmetecApplication.getInstance().appPreferences.edit().putBoolean("didSeeHome", true).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val home = Screens.follow(splash) as HomeActivity
        assertTrue(Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle && rows(home).isNotEmpty() }, 15_000))
        // the tabs not selected don't resume under it: no dine-in tutorial over the delivery tab
        assertNull(home.supportFragmentManager.findFragmentByTag("Dine_in_tutorial"))
        return home
    }

    /** The rows of the restaurant list the shown tab holds. */
    private fun rows(home: HomeActivity): List<TextView> {
        val list = home.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }.also { Screens.relayOut(list) }
    }

    /** The rows of a list, laid out as on a phone's screen. */
    private fun children(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The meal names a grocery list shows, its rows' carousels included. */
    private fun names(list: RecyclerView): List<String> = children(list).flatMap { row ->
        row.findViewById<TextView>(R.id.name_text)?.let { listOf(it.text.toString()) }
            ?: row.findViewById<RecyclerView>(R.id.recycler_view)?.let { names(it) } ?: emptyList()
    }

    @Test
    fun theHomeShowsTheTabsOfTheServicesNearbyAndTheDeliveryTabListsTheRestaurantsOpenThere() {
        val home = openHome()

        // pickup and dine-in restaurants in the address's service region, a grocery store delivering there, a lunch stop
        // within the app config's distance
        assertEquals(listOf(HomeTab.DELIVERY, HomeTab.PICKUP, HomeTab.GROCERY, HomeTab.DINE_IN, HomeTab.LUNCH), home.viewModel.getVisibleTabs())
        assertEquals(HomeTab.DELIVERY, home.getSelectedTab())
        // the delivery groups around it, less the one whose only restaurant is closed now; Los Angeles' is too far
        assertEquals(listOf("Golden Dragon", "Canton Kitchen", "Hunan Garden"), rows(home).map { it.text.toString().lines().first() })
    }

    @Test
    fun theHomeLoadsTheBannersOfItsAddressForTheMembersPortal() {
        openHome()

        val banners = TalmetecApplication.getInstance().serviceManager.bannerService
        assertTrue(Screens.idleUntil({ banners.hasBanners() }, 15_000))
        // the app's free-delivery banner first, then the server's banner around San Francisco (Los Angeles' is too far)
        assertEquals(listOf(null, "Dim sum week"), banners.getBanners().map { it.name })
    }

    @Test
    fun theDeliveryListShowsTheServersCollectionsAsSectionsWhenTheConfigAsksForThem() {
        val config = Backend.store().appConfig
        config.addProperty("should_fetch_delivery_restaurant_sequence", "true")
        try {
            val home = openHome()
            assertEquals(listOf("Local favourites", "Golden Dragon", "Hunan Garden", "Dim sum", "Canton Kitchen"),
                rows(home).map { it.text.toString().lines().first() })
        } finally {
            config.remove("should_fetch_delivery_restaurant_sequence")
        }
    }

    @Test
    fun aRestaurantSharingItsDeliveryGroupOffersTheOthersOpenThereToOrderWithIt() {
        val home = openHome()

        Screens.click(rows(home).first { it.text.startsWith("Canton Kitchen") })
        assertTrue(Screens.idleUntil({ fragment<BundleRestaurantFragment>(home)?.viewModel?.restaurants?.value != null }, 15_000))
        // the delivery group's other restaurants, the grocery store among them, once the server finds Canton Kitchen open
        assertEquals(listOf("Hunan Garden", "Ranch Market"), fragment<BundleRestaurantFragment>(home)!!.viewModel.restaurants.value!!.map { it.name })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the tabs' contrast
    fun aBundlesRestaurantsArePickedOnItsPageAndContinueOpensTheMenuOfThosePicked() {
        SignInActivityTest.account("bundles@talmetec.example", "noodles42")
        signIn("bundles@talmetec.example")
        val home = openHome()

        Screens.click(rows(home).first { it.text.startsWith("Hunan Garden") })
        assertTrue(Screens.idleUntil({ fragment<BundleRestaurantFragment>(home)?.viewModel?.restaurants?.value != null }, 15_000))
        val list = fragment<BundleRestaurantFragment>(home)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // the group's other restaurants, each ticked; a finger unticks one
        fun shown() = (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView }.map { it.text.toString() to it.isChecked }
        assertEquals(listOf("Canton Kitchen" to true, "Ranch Market" to true), shown())
        Screens.click(list.getChildAt(1))
        Screens.idle()
        assertEquals(listOf("Canton Kitchen" to true, "Ranch Market" to false), shown())
        assertTrue(Screens.click("Continue"))
        assertTrue(Screens.idleUntil({ menu(home) != null }, 15_000))
        val menu = menu(home)!!
        assertEquals(listOf("Hunan Garden", "Canton Kitchen"),
            ViewModelProvider(menu, menu.vmFactory)[RestaurantSelectionViewModel::class.java].restaurantsLiveData.value!!.map { it.name })
        // a tab for each restaurant over the menus: both read, the one not selected too
        val tabs = menu.requireView().findViewById<SlidingTabLayout2>(R.id.tab_restaurant)
        assertTrue(Screens.idleUntil({ tabs.isShown && tabs.tabCount == 2 }, 15_000))
        Screens.wordsRead(tabs)
    }

    @Test
    fun aRestaurantTappedOpensItsMenu() {
        val home = openHome()

        Screens.click(rows(home).first { it.text.startsWith("Golden Dragon") })
        assertTrue(Screens.idleUntil({ menu(home)?.meals?.isNotEmpty() == true }, 15_000))
        assertEquals(listOf("Spring Rolls", "Kung Pao Chicken", "Mapo Tofu"), menu(home)!!.meals.map { it.name })
    }

    @Test
    fun aMealsOptionsAreChosenBeforeItGoesToTheCart() {
        val home = openHome()
        Screens.click(rows(home).first { it.text.startsWith("Golden Dragon") })
        assertTrue(Screens.idleUntil({ menu(home)?.meals?.isNotEmpty() == true }, 15_000))
        val menu = menu(home)!!

        menu.onClickAddMeal(menu.meals.first { it.name == "Kung Pao Chicken" })
        var dialog: View? = null
        assertTrue(Screens.idleUntil({
            dialog = (home.supportFragmentManager.findFragmentByTag("Meal Customization") as? MealCustomizationDialogFragment)?.view
            dialog != null
        }, 15_000))
        val customization = home.supportFragmentManager.findFragmentByTag("Meal Customization") as MealCustomizationDialogFragment
        assertEquals(R.style.FullScreenDialog, customization.theme) // the number it gives setStyle is this style
        val add = dialog!!.findViewById<View>(R.id.add_to_cart_button)
        assertFalse(add.isEnabled) // the spice level is to be chosen
        val options = dialog!!.findViewById<RecyclerView>(R.id.options_recycler_view)
        Screens.click((0 until options.childCount).map { options.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.title_text)?.text?.toString() == "Hot" })
        assertTrue(add.isEnabled)
        Screens.click(add)
        Screens.idle()

        val cart = TalmetecApplication.getInstance().serviceManager.dinnerMenuService.mealQuantities
        assertEquals(listOf("Kung Pao Chicken"), cart.keys.map { it.name })
        assertEquals(listOf("Hot"), cart.keys.single().orderedCustomizedOptions.keys.map { it.name })
    }

    @Test
    fun theMenusSearchFindsItsMealsAndTheOnePickedLeadsBackToTheMenu() {
        val home = openHome()
        Screens.click(rows(home).first { it.text.startsWith("Golden Dragon") })
        assertTrue(Screens.idleUntil({ menu(home)?.meals?.isNotEmpty() == true }, 15_000))

        shadowOf(home).clickMenuItem(R.id.menuSearch)
        assertTrue(Screens.idleUntil({ fragment<SearchMealFragment>(home) != null }, 15_000))
        val search = fragment<SearchMealFragment>(home)!!.requireView()
        search.findViewById<SearchView>(R.id.search_view).setQuery("tofu", false)
        val results = children(search.findViewById(R.id.rv_items))
        assertEquals(listOf("Mapo Tofu"), results.map { it.findViewById<TextView>(R.id.name_view).text.toString() })
        Screens.click(results.single())
        assertTrue(Screens.idleUntil({ menu(home) != null && fragment<SearchMealFragment>(home) == null }, 15_000))
    }

    @Test
    fun aPickupRestaurantTappedOpensItsMenu() {
        val home = openHome()
        select(home, HomeTab.PICKUP)

        assertTrue(Screens.idleUntil({ rows(home).any { it.text.startsWith("Canton Kitchen") } }, 15_000))
        Screens.click(rows(home).first { it.text.startsWith("Canton Kitchen") })
        assertTrue(Screens.idleUntil({ menu(home)?.meals?.isNotEmpty() == true }, 15_000))
        assertEquals(listOf("Har Gow", "Char Siu Bao"), menu(home)!!.meals.map { it.name })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the "+"s' contrast
    fun aGuestSeesTheMealsOnARestaurantsMenuPage() {
        val home = openHome() // no one signed in: the page asks for no coupons

        Screens.click(rows(home).first { it.text.startsWith("Golden Dragon") })
        var page: MealMenuFragment? = null
        assertTrue(Screens.idleUntil({
            page = menu(home)?.childFragmentManager?.fragments?.filterIsInstance<MealMenuFragment>()?.firstOrNull()
            page?.mAdapter?.items?.isNotEmpty() == true
        }, 15_000))
        // its meals have no pictures: each category lists them under its "more" button (the first one first: the rows
        // below it move down)
        val list = page!!.binding.rvMenuMeal
        repeat(page!!.mAdapter!!.items.count { it.type == FeaturedMealImpl.FeaturedMealType.MORE_BUTTON }) {
            val more = page!!.mAdapter!!.items.indexOfFirst { it.type == FeaturedMealImpl.FeaturedMealType.MORE_BUTTON }
            list.scrollToPosition(more)
            Screens.relayOut(list)
            Screens.click(list.findViewHolderForAdapterPosition(more)!!.itemView.findViewById<View>(R.id.more_button))
            assertTrue(Screens.idleUntil({ page!!.mAdapter!!.items[more].meal != null }, 15_000))
        }
        assertEquals(listOf("Spring Rolls", "Kung Pao Chicken", "Mapo Tofu"), page!!.mAdapter!!.items.mapNotNull { it.meal?.name })
        assertTrue(page!!.mAdapter!!.items.none { it.type == FeaturedMealImpl.FeaturedMealType.MORE_BUTTON })
        // each meal's counter shows its "+" whole, where a finger adds the meal
        page!!.mAdapter!!.items.forEachIndexed { position, item ->
            if (item.meal != null) {
                list.scrollToPosition(position)
                Screens.relayOut(list)
                val add = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.add_button)
                assertTrue(item.meal!!.name, Screens.onScreen(add))
                if (item.meal!!.isAvailable) Screens.iconsDrawn(add) // and reads on its page (a sold-out meal's row is dimmed)
            }
        }
    }

    @Test
    fun aPartyJoinsADineInRestaurantsWaitList() {
        val home = openHome()
        select(home, HomeTab.DINE_IN)
        assertTrue(Screens.idleUntil({ rows(home).any { it.text.startsWith("Golden Dragon") } }, 15_000))
        // each dine-in restaurant is followed by its join button
        val shown = rows(home)
        Screens.click(shown[shown.indexOfFirst { it.text.startsWith("Golden Dragon") } + 1].also { assertEquals(home.getString(R.string.join_waitlist), it.text.toString()) })

        val form = Robolectric.buildActivity(WaitListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.first_name_input).setText("Ann")
        form.findViewById<EditText>(R.id.phone_number_input).setText("4155550100")
        Screens.click(form.findViewById<View>(R.id.add_to_wait_list_button))
        assertTrue(Screens.idleUntil({ form.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.any { it is FinishCreateWaitListFragment } == true }, 15_000))
        val party = TalmetecApplication.getInstance().serviceManager.waitListService.joinedPartyInfo.value!!
        assertEquals("11", party.restaurantId)
        assertEquals(0, party.partiesAhead)
    }

    @Test
    fun aSignedInUserFindsTheirNameAndPhoneInTheWaitListFormAndJoins() {
        SignInActivityTest.account("waiter@talmetec.example", "noodles42")
        signIn("waiter@talmetec.example")
        val home = openHome()
        select(home, HomeTab.DINE_IN)
        assertTrue(Screens.idleUntil({ rows(home).any { it.text.startsWith("Golden Dragon") } }, 15_000))
        Screens.click(rows(home).let { it[it.indexOfFirst { row -> row.text.startsWith("Golden Dragon") } + 1] })

        val form = Robolectric.buildActivity(WaitListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Mei", form.findViewById<EditText>(R.id.first_name_input).text.toString())
        assertEquals("4155550123", form.findViewById<EditText>(R.id.phone_number_input).text.toString())
        Screens.click(form.findViewById<View>(R.id.add_to_wait_list_button))
        assertTrue(Screens.idleUntil({ form.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.any { it is FinishCreateWaitListFragment } == true }, 15_000))
        Screens.click(form.findViewById<View>(R.id.close_button)) // under the clip, its close ends the page
        assertTrue(form.isFinishing)
    }

    @Test
    fun aPartyJoiningBehindAnotherWaitsBehindItAndARestaurantWithoutAWaitListRefusesIt() {
        val waitList = TalmetecApplication.getInstance().serviceManager.waitListService
        var first: WaitlistStatics? = null
        waitList.addToWaitList("Bo", "4155550101", 2, "15").then(ThrowableCallback<Any?, Any?> { first = it as WaitlistStatics; null })
        assertTrue(Screens.idleUntil({ first != null }, 15_000))
        waitList.addToWaitList("Cy", "4155550102", 4, "15")
        assertTrue(Screens.idleUntil({ waitList.joinedPartyInfo.value?.partyId != first!!.partyId }, 15_000))
        assertEquals(1, waitList.joinedPartyInfo.value!!.partiesAhead)

        var refused: VolleyError? = null
        waitList.addToWaitList("Di", "4155550103", 2, "12").fail(ThrowableCallback<Any?, Any?> { refused = it as VolleyError; null })
        assertTrue(Screens.idleUntil({ refused != null }, 15_000))
        assertEquals(422, refused!!.networkResponse.statusCode) // Canton Kitchen has no dine-in
    }

    @Test
    fun theGroceryTabShowsTheStoresMenu() {
        val home = openHome()
        select(home, HomeTab.GROCERY)

        assertTrue(Screens.idleUntil({ fragment<GroceryMenuFragment>(home)?.viewModel?.categoryItems?.value?.first?.isNotEmpty() == true }, 15_000))
        // the store's meals by category, as the menu lists them; a meal without a picture goes to the last section
        val categories = fragment<GroceryMenuFragment>(home)!!.viewModel.categoryItems.value!!.first
        assertEquals(listOf(listOf("Bok Choy"), listOf("Jasmine Rice")), categories.map { (_, meals) -> meals.map { it.name } })
        assertEquals("Produce", categories.first().key.name)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.bottom_tab_layout).visibility) // the tabs stay at hand
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the words' contrast
    fun theGroceryTabListsTheStoresOfAnAddressServedByTwoOpensTheOneTappedAndLeavingItWithACartAsksFirst() {
        val home = openHome(Address().apply { address_1 = "1300 Noriega St"; city = "San Francisco"; latitude = 37.7540f; longitude = -122.4800f })
        select(home, HomeTab.GROCERY)

        assertTrue(Screens.idleUntil({ rows(home).any { it.text.startsWith("Sunset Grocer") } }, 15_000))
        Screens.click(rows(home).first { it.text.startsWith("Ranch Market") })
        assertTrue(Screens.idleUntil({ fragment<GroceryMenuFragment>(home)?.viewModel?.categoryItems?.value?.first?.isNotEmpty() == true }, 15_000))
        assertEquals("Produce", fragment<GroceryMenuFragment>(home)!!.viewModel.categoryItems.value!!.first.first().key.name)

        // a search that finds nothing says so, readable
        val store = fragment<GroceryMenuFragment>(home)!!.requireView()
        store.findViewById<EditText>(R.id.et_search).setText("durian")
        val none = store.findViewById<TextView>(R.id.tv_no_result)
        assertTrue(Screens.idleUntil({ Screens.onScreen(none) }, 15_000))
        assertEquals(home.getString(R.string.grocery_no_search_result), none.text.toString())
        Screens.wordsRead(none)
        // a grocery the store's search finds goes into the cart with its "+"
        store.findViewById<EditText>(R.id.et_search).setText("bok")
        var add: View? = null
        assertTrue(Screens.idleUntil({ add = store.findViewById<View>(R.id.rv_grocery).findViewById(R.id.add_button); add != null }, 15_000))
        Screens.click(add!!)
        val groceries = TalmetecApplication.getInstance().serviceManager.groceryMenuService
        assertEquals(1, groceries.cartItemCount())
        // the store's back asks first; OK empties the cart and the stores are listed again
        Screens.click(store.findViewById<View>(R.id.back_button))
        val asked = ShadowDialog.getLatestDialog()
        assertTrue(asked.isShowing && ArrayList<View>().apply { asked.window!!.decorView
            .findViewsWithText(this, home.getString(R.string.msg_leave_grocery_store), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        for (label in listOf(home.getString(R.string.ok), home.getString(R.string.btn_stay))) { // its buttons' words read
            val button = SignInActivityTest.button(asked.window!!.decorView, label)!!
            assertTrue(label, ColorUtils.calculateContrast(button.currentTextColor, (button.background as ColorDrawable).color) >= 4.5)
        }
        assertTrue(Screens.click(home.getString(R.string.ok)))
        assertEquals(0, groceries.cartItemCount())
        assertTrue(Screens.idleUntil({ rows(home).map { it.text.lines().first() } == listOf("Ranch Market", "Sunset Grocer") }, 15_000))
    }

    @Test
    fun aGroceryCategorysMoreOpensTheCategorysPage() {
        val home = openHome()
        select(home, HomeTab.GROCERY)
        assertTrue(Screens.idleUntil({ fragment<GroceryMenuFragment>(home)?.viewModel?.categoryItems?.value?.first?.isNotEmpty() == true }, 15_000))
        val grocery = fragment<GroceryMenuFragment>(home)!!

        // the category's More button (shown when it has more than ten meals) tells the menu its category
        grocery.didClickMore(grocery.viewModel.categoryItems.value!!.first.first().key)
        assertTrue(Screens.idleUntil({ fragment<GroceryMoreFragment>(home) != null }, 15_000))
        val page = fragment<GroceryMoreFragment>(home)!!.requireView().findViewById<RecyclerView>(R.id.rv_grocery)
        assertEquals(listOf("Bok Choy"), names(page))
    }

    @Test
    fun theLunchTabShowsTheMenuOfTheStopNearby() {
        phoneAt(37.7793, -122.4193) // the phone is at the address
        val home = openHome()
        select(home, HomeTab.LUNCH)

        val lunch = TalmetecApplication.getInstance().serviceManager.lunchMenuService
        assertTrue(Screens.idleUntil({ lunch.stop != null }, 15_000))
        assertEquals("Civic Center", lunch.stop.name)
        assertEquals(listOf("Chairman Mao's Pork"), lunch.menuMeals.map { it.name })
    }

    /** The phone's position, known to the app. */
    private fun phoneAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude })
    }

    @Test
    fun thePickupTabsAddressOpensThePickUpLocationsWhereTheOnePickedIsTaken() {
        phoneAt(37.7955, -122.3937) // at the Ferry Building
        // a pick-up address kept on the phone, as the map page keeps them
        TalmetecApplication.getInstance().appComponent.provideSimplePreferences()
            .setSavedAddresses("""[{"address_1":"200 N Spring St","city":"Los Angeles","latitude":34.0537,"longitude":-118.2427}]""")
        val home = openHome()
        select(home, HomeTab.PICKUP)

        Screens.click(home.findViewById(R.id.dinner_text_view))
        val page = Screens.follow(home) as PickUpAddressActivity
        assertTrue(Screens.idleUntil({ page.binding.currentPosition.street.text.toString() == "1 Ferry Building" && page.binding.addressList.childCount == 1 }, 15_000))
        assertEquals("Pick-up location", page.supportActionBar!!.title)
        assertTrue(Screens.click("200 N Spring St"))
        assertTrue(page.isFinishing)
        assertEquals("200 N Spring St", TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress.address_1)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the words' contrast
    fun theWalletTabShowsWhereRestaurantsGiveRewardsToAUserWhoOpenedTheWallet() {
        TalmetecApplication.getInstance().appComponent.provideSimplePreferences().saveWalletUserId(7)
        // Los Angeles: its restaurant gives points; no lunch stop near
        val home = openHome(losAngeles())

        assertEquals(listOf(HomeTab.DELIVERY, HomeTab.PICKUP, HomeTab.DINE_IN, HomeTab.WALLET), home.viewModel.getVisibleTabs())
        select(home, HomeTab.WALLET)
        assertTrue(Screens.idleUntil({ fragment<MyWalletFragment>(home)?.view != null }, 15_000))
        // no coupons: the coupon page's words under its video (once it plays) say where they will show
        var empty: TextView? = null
        assertTrue(Screens.idleUntil({
            empty = fragment<MyWalletFragment>(home)!!.childFragmentManager.fragments.filterIsInstance<CouponFragment>().firstOrNull()
                ?.binding?.emptyView?.tvEmptyReward
            empty?.let { Screens.onScreen(it) } == true
        }, 15_000))
        assertEquals(home.getString(R.string.coupons_will_show_here), empty!!.text.toString())
        Screens.wordsRead(empty!!)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the words' contrast
    fun theWalletListsASignedInUsersCouponOfARestaurantElsewhere() {
        val user = SignInActivityTest.account("wallet@talmetec.example", "coupons3")
        // a coupon of Golden Dragon, in San Francisco, without a title: the list asks the server for its restaurant
        Backend.store().giveCoupon(user, JsonObject().apply {
            addProperty("provider", "restaurant"); addProperty("restaurant_id", "11"); addProperty("description", "\$3 off")
            addProperty("amount", "3.0"); addProperty("expired_at", "2099-01-01T00:00:00Z")
        })
        Backend.store().giveCoupon(user, JsonObject().apply { // Talmetec's own, its words across its gradient
            addProperty("provider", "talmetec"); addProperty("amount", "5.0"); addProperty("expired_at", "2099-02-01T00:00:00Z")
            addProperty("title", "Talmetec"); addProperty("name", "\$5 off an order of \$20 or more on Talmetec")
            addProperty("description", "Any order of \$20 or more"); addProperty("discount_type", "amount")
        })
        SignInActivityTest.signIn("wallet@talmetec.example", "coupons3")
        TalmetecApplication.getInstance().appComponent.provideSimplePreferences().saveWalletUserId(user.id.toLong())
        val home = openHome(losAngeles())
        select(home, HomeTab.WALLET)

        var coupons: CouponFragment? = null
        assertTrue(Screens.idleUntil({
            coupons = fragment<MyWalletFragment>(home)?.childFragmentManager?.fragments?.filterIsInstance<CouponFragment>()?.firstOrNull()
            coupons?.showEmpty == false
        }, 15_000))
        val listed = ((coupons!!.binding.rvCoupon.adapter as ConcatAdapter).adapters.first() as CouponRvAdapter).snapshot().items
        assertEquals(listOf("\$3 off" to "Golden Dragon · 金龙", "Any order of \$20 or more" to null), listed.map { it.description to it.restaurantName })
        // the title's tabs, each whole, and every word of the cards (the days left, Talmetec's clear of its card's notch) read;
        // each card's rules row shows its arrow
        val tabs = fragment<MyWalletFragment>(home)!!.tabBinding!!.tabLayout
        (0 until tabs.tabCount).map { tabs.getTitleView(it) }.forEach { assertEquals(it.text.toString(), 0, it.layout.getEllipsisCount(0)) }
        // the tabs are the home's title alone: the delivery tab's address and its picker left with that tab
        assertFalse(home.findViewById<View>(R.id.dinner_text_view).isShown || home.findViewById<View>(R.id.iv_select_address).isShown)
        val cards = (0 until coupons!!.binding.rvCoupon.childCount).mapNotNull { coupons!!.binding.rvCoupon.getChildAt(it) as? CouponItem }
        Screens.iconsDrawn(*cards.map { it.binding.ivDetailArrow }.toTypedArray())
        // a tap on the restaurant's coupon's rules row shows its rules
        val card = cards.single { it.couponData?.provider == "restaurant" }
        Screens.click(card.binding.tvDetailRulesTitle)
        assertTrue(card.binding.tvDetailRules.isShown)
        assertEquals("\$3 off", card.binding.tvDetailRules.text.toString())
        Screens.wordsRead(tabs, coupons!!.binding.rvCoupon)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn, for the words' contrast
    fun theWalletsUsedAndExpiredCouponsOpenOnAPageOfTheirOwn() {
        val user = SignInActivityTest.account("expired@talmetec.example", "noodles42")
        for (expiry in listOf("2099-01-01T00:00:00Z", "2020-01-01T00:00:00Z")) Backend.store().giveCoupon(user, JsonObject().apply {
            addProperty("provider", "restaurant"); addProperty("restaurant_id", "11"); addProperty("amount", "3.0"); addProperty("expired_at", expiry)
            addProperty("title", "Golden Dragon"); addProperty("name", "\$3 off"); addProperty("discount_type", "amount")
        })
        Backend.store().giveCoupon(user, JsonObject().apply { // Talmetec's own, its words across its gradient
            addProperty("provider", "talmetec"); addProperty("amount", "5.0"); addProperty("expired_at", "2020-01-01T00:00:00Z")
            addProperty("title", "Talmetec"); addProperty("name", "\$5 off an order of \$20 or more on Talmetec")
            addProperty("discount_type", "amount")
        })
        signIn("expired@talmetec.example")
        TalmetecApplication.getInstance().appComponent.provideSimplePreferences().saveWalletUserId(user.id.toLong())
        val home = openHome(losAngeles())
        select(home, HomeTab.WALLET)

        assertTrue(Screens.idleUntil({ Screens.click(home.getString(R.string.used_and_expired_coupons)) }, 15_000)) // under the list
        val page = Screens.follow(home) as CheckInvalidateCouponActivity
        assertTrue(Screens.idleUntil({ children(page.findViewById(R.id.rv_coupon)).map { it.findViewById<TextView>(R.id.tv_invalidate_status)?.text?.toString() }
            .contains(page.getString(R.string.coupon_expired)) }, 15_000))
        Screens.relayOut(page.findViewById(R.id.rv_coupon)) // as on the screen, where every word of its cards reads
        Screens.wordsRead(page.findViewById(R.id.rv_coupon))
        Screens.click(page.findViewById<View>(R.id.btn_back))
        assertTrue(page.isFinishing)
    }

    @Test
    fun theWalletCreditListsASignedInUsersCreditNewestFirst() {
        val user = SignInActivityTest.account("lin@talmetec.example", "noodles42")
        Backend.store().addCredit(user, "10.00", "Referral reward")
        Backend.store().addCredit(user, "-3.50", "Order 1042")
        signIn("lin@talmetec.example")
        val home = openHome()

        Screens.click(home.findViewById<View>(R.id.iv_wallet_credit))
        val next = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == CreditTransactionsActivity::class.java.name }
        val credit = Robolectric.buildActivity(CreditTransactionsActivity::class.java, next).setup().get()
        // its back and chat show their art where a finger reaches them
        assertTrue(listOf(R.id.btn_back, R.id.btn_chat).map { credit.findViewById<ImageView>(it) }.all { Screens.onScreen(it) && it.drawable != null })
        val list = credit.findViewById<RecyclerView>(R.id.rv_credit_history)
        assertTrue(Screens.idleUntil({ list.adapter != null }, 15_000))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        assertEquals(listOf("Order 1042" to "-$3.50", "Referral reward" to "$10.00"), (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.txt_info).text.toString() to it.findViewById<TextView>(R.id.txt_reward).text.toString() })
    }

    @Test
    fun aPickupMenuShowsTheRestaurantsPickupDiscount() {
        SignInActivityTest.account("pickup@talmetec.example", "noodles42")
        signIn("pickup@talmetec.example") // the menu's rows are built once the user's coupons there are known
        val page = mealPage(openHome(), HomeTab.PICKUP, "Canton Kitchen")

        // the restaurant's row over the menu carries the discount the pickup menu asks for (the delivery menu has none)
        assertTrue(Screens.idleUntil({ (page.mAdapter?.itemCount ?: 0) > 0 }, 15_000))
        val list = page.view!!.findViewById<RecyclerView>(R.id.rv_menu_meal)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        assertEquals("\$2 off pickup orders over \$20", list.getChildAt(0).findViewById<TextView>(R.id.discount_text).text.toString())
    }

    @Test
    fun aPickupMenuListsTheMealsOfThePickupCollectionFirst() {
        val page = mealPage(openHome(), HomeTab.PICKUP, "Canton Kitchen")

        // Char Siu Bao is in the pickup meal collection: ahead of Har Gow, which scores higher
        assertEquals(listOf("Char Siu Bao", "Har Gow"), page.categoryMeals.entries.single { it.key.name == "Dim Sum" }.value.map { it.name })
    }

    @Test
    fun aDineInMenusRestaurantGetsItsDealsOnSale() {
        val home = openHome()
        mealPage(home, HomeTab.DINE_IN, "Golden Dragon")

        // what the menu's voucher row lists: the restaurant's deals on sale now
        val menu = menu(home)!!
        val restaurant = ViewModelProvider(menu, menu.vmFactory)[RestaurantSelectionViewModel::class.java].restaurantsLiveData.value!!.single()
        assertEquals(listOf("\$15 voucher for \$10"), restaurant.vouchers.map { it.name })
    }

    @Test
    fun aSignedInUsersFavouriteMealsComeFromTheServerAndLeadTheirCategory() {
        val user = SignInActivityTest.account("fav@talmetec.example", "noodles42")
        Backend.store().addFavouriteMeal(user, "44")
        signIn("fav@talmetec.example")

        val page = mealPage(openHome(), HomeTab.PICKUP, "Canton Kitchen")
        // Har Gow, the user's favourite, ahead of Char Siu Bao, which the pickup collection puts first for others
        assertEquals(listOf("Har Gow", "Char Siu Bao"), page.categoryMeals.entries.single { it.key.name == "Dim Sum" }.value.map { it.name })
    }

    @Test
    fun theDeliverySearchFindsTheMealsDeliveredToTheAddress() {
        val home = openHome()
        Screens.click(home.findViewById<View>(R.id.et_search))
        var search: SearchMealAndRestaurantFragment? = null
        assertTrue(Screens.idleUntil({ search = fragment(home); search?.view != null }, 15_000))

        search!!.requireView().findViewById<SearchView>(R.id.search_view).setQuery("bao", true)
        val results = ViewModelProvider(search!!)[SearchMealAndRestaurantViewModel::class.java].mealResults
        assertTrue(Screens.idleUntil({ results.value?.isNotEmpty() == true }, 15_000))
        assertEquals(listOf("Char Siu Bao"), results.value!!.map { it.name })
    }

    @Test
    fun theHomeAsksAUserTheServerAsksForConsentToMarketingTexts() {
        val user = SignInActivityTest.account("texts@talmetec.example", "noodles42")
        Backend.store().askSmsConsent(user)
        signIn("texts@talmetec.example")

        val home = openHome()
        // in the server's words (PromoModalManager shows the question once per process: the state the home hands it)
        val asked = home.viewModel.getPromoModalState()
        assertTrue(Screens.idleUntil({ asked.value?.first == PromoModalManager.PromoType.SMS_CONSENT_REQUEST }, 15_000))
        assertEquals("Texts from Talmetec", (asked.value!!.second as PromoModalManager.PromoModalAction.SmsConsentAction).title)
    }

    /** Signs in on the sign-in screen with the password the accounts here have. */
    private fun signIn(email: String) {
        val signIn = SignInActivityTest.openSignIn()
        signIn.binding.inputEmail.setText(email)
        signIn.binding.inputPassword.setText("noodles42")
        Screens.click(signIn.binding.btnSignin)
        assertTrue(Screens.idleUntil({ SignInActivityTest.users().authToken != null }, 15_000))
    }

    /** Opens a restaurant's menu from a tab's list; its page, once its meals are there. */
    private fun mealPage(home: HomeActivity, tab: HomeTab, restaurant: String): MealMenuFragment {
        select(home, tab)
        assertTrue(Screens.idleUntil({ rows(home).any { it.text.startsWith(restaurant) } }, 15_000))
        Screens.click(rows(home).first { it.text.startsWith(restaurant) })
        var page: MealMenuFragment? = null
        assertTrue(Screens.idleUntil({
            page = menu(home)?.childFragmentManager?.fragments?.filterIsInstance<MealMenuFragment>()?.firstOrNull { it.view != null }
            page?.categoryMeals?.isNotEmpty() == true
        }, 15_000))
        return page!!
    }
    /** An address in Los Angeles. */
    private fun losAngeles() = Address().apply { address_1 = "727 N Broadway"; city = "Los Angeles"; latitude = 34.0614f; longitude = -118.2385f }

    /** Taps a tab of the bottom bar. */
    private fun select(home: HomeActivity, tab: HomeTab) {
        val item = home.findViewById<ChoBottomTabLayout>(R.id.bottom_tab_layout).findTabItem(tab)!!
        assertTrue(item.width > 0) // the bar is as wide as the page: its tabs share the width
        Screens.click(item)
        Screens.idle()
        if (tab == HomeTab.DINE_IN && home.supportFragmentManager.findFragmentByTag("Dine_in_tutorial") != null) {
            assertTrue(Screens.click("OK")) // the tutorial shows on the tab's first visit, over it alone: the user closes it
        }
        if (tab == HomeTab.PICKUP && Screens.idleUntil({ home.supportFragmentManager.findFragmentByTag("Pickup Deals") != null }, 3_000)) {
            assertTrue(Screens.click("OK")) // the pickup deals promo shows once an install, over the tab: the user closes it
        }
    }

    private inline fun <reified T : Fragment> fragment(home: HomeActivity): T? =
        home.supportFragmentManager.fragments.firstNotNullOfOrNull { host ->
            host.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }
        }

    private fun menu(home: HomeActivity): RestaurantsMealMenuFragment? = fragment(home)
}
