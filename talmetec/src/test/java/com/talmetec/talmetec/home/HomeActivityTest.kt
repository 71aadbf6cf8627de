package com.talmetec.talmetec.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.backend.Backend
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.SplashActivity
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.fragment.meal.MealCustomizationDialogFragment
import com.talmetec.talmetec.fragment.meal.RestaurantsMealMenuFragment
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.home.viewmodel.HomeViewModel
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    /** A user back in the app who picked an address in San Francisco, as the address screens keep it. */
    private fun openHome(): HomeActivity {
        TalmetecApplication.getInstance().serviceManager.dinnerMenuService.selectedAddress = Address().apply {
            address_1 = "1 Dr Carlton B Goodlett Pl"; city = "San Francisco"; latitude = 37.7793f; longitude = -122.4193f
        }
        val app = RuntimeEnvironment.getApplication()
        TalmetecApplication.getInstance().appPreferences.edit().putBoolean("didSeeHome", true).commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val home = Screens.follow(splash) as HomeActivity
        assertTrue(Screens.idleUntil({ home.viewModel.getViewState().value == HomeViewModel.HomeState.Idle && rows(home).isNotEmpty() }, 15_000))
        return home
    }

    /** The rows of the restaurant list the shown tab holds. */
    private fun rows(home: HomeActivity): List<TextView> {
        val list = home.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun theHomeShowsTheTabsOfTheServicesNearbyAndTheDeliveryTabListsTheRestaurantsOpenThere() {
        val home = openHome()

        // pickup and dine-in restaurants in the address's service region
        assertEquals(listOf(HomeTab.DELIVERY, HomeTab.PICKUP, HomeTab.DINE_IN), home.viewModel.getVisibleTabs())
        assertEquals(HomeTab.DELIVERY, home.getSelectedTab())
        // the delivery groups around it, less the one whose only restaurant is closed now; Los Angeles' is too far
        assertEquals(listOf("Golden Dragon", "Canton Kitchen", "Hunan Garden"), rows(home).map { it.text.toString().lines().first() })
    }

    @Test
    fun aRestaurantTappedOpensItsMenu() {
        val home = openHome()

        rows(home).first { it.text.startsWith("Golden Dragon") }.performClick()
        assertTrue(Screens.idleUntil({ menu(home)?.meals?.isNotEmpty() == true }, 15_000))
        assertEquals(listOf("Spring Rolls", "Kung Pao Chicken", "Mapo Tofu"), menu(home)!!.meals.map { it.name })
    }

    @Test
    fun aMealsOptionsAreChosenBeforeItGoesToTheCart() {
        val home = openHome()
        rows(home).first { it.text.startsWith("Golden Dragon") }.performClick()
        assertTrue(Screens.idleUntil({ menu(home)?.meals?.isNotEmpty() == true }, 15_000))
        val menu = menu(home)!!

        menu.onClickAddMeal(menu.meals.first { it.name == "Kung Pao Chicken" })
        var dialog: View? = null
        assertTrue(Screens.idleUntil({
            dialog = (home.supportFragmentManager.findFragmentByTag("Meal Customization") as? MealCustomizationDialogFragment)?.view
            dialog != null
        }, 15_000))
        val add = dialog!!.findViewById<View>(R.id.add_to_cart_button)
        assertFalse(add.isEnabled) // the spice level is to be chosen
        val options = dialog!!.findViewById<RecyclerView>(R.id.options_recycler_view)
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        options.layout(0, 0, 1080, 4000)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { row -> row.findViewById<TextView>(R.id.title_text)?.text?.toString() == "Hot" }.performClick()
        assertTrue(add.isEnabled)
        add.performClick()
        Screens.idle()

        val cart = TalmetecApplication.getInstance().serviceManager.dinnerMenuService.mealQuantities
        assertEquals(listOf("Kung Pao Chicken"), cart.keys.map { it.name })
        assertEquals(listOf("Hot"), cart.keys.single().orderedCustomizedOptions.keys.map { it.name })
    }

    private fun menu(home: HomeActivity): RestaurantsMealMenuFragment? =
        home.supportFragmentManager.fragments.firstNotNullOfOrNull { host ->
            host.childFragmentManager.fragments.filterIsInstance<RestaurantsMealMenuFragment>().firstOrNull()
        }
}
