/*
 * Two Robolectric tests of how restaurant list rows treat the "not interested" feedback. The first
 * turns feedback on app-wide through the search config but off on one video restaurant module. It
 * binds that module through RestaurantListAdapter in a laid-out RecyclerView and checks that the
 * video widget hides its feedback button. The second fills a landing-page adapter with two
 * restaurants and takes, by reflection, the listener its restaurant item provider holds. It calls
 * that listener's removal for the first row and checks which restaurant is left. HomeTab.closeAll
 * runs after each test.
 */
package com.ca.jalvabex.customer.app.restaurants.view.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.entity.SearchConfigBeanV2
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.SimilarMerchantAdapterListener
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantListItemBean
import com.ca.jalvabex.customer.app.restaurants.model.ui.UIModuleBean
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NormalRestaurantVideoWidget
import com.ca.jalvabex.customer.start.HomeTab
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

/** The restaurant list's rows as its adapter draws them. */
@RunWith(RobolectricTestRunner::class)
class RestaurantListAdapterTest {

    @After
    fun closeAll() {
        HomeTab.closeAll()
    }

    @Test
    fun aVideoRestaurantWhoseModuleTakesNoFeedbackShowsNoFeedbackButton() {
        // feedback on app-wide, as the search config's userUnlikeOpen turns it on
        ApplicationMemory.getInstance().setSplashConfigBean(
            Gson().fromJson("""{"switchConfig":{"userUnlikeOpen":true}}""", SearchConfigBeanV2::class.java))
        // Without this check, a hidden button could come from feedback being off app-wide rather
        // than from the module's own flag, and the test would pass for the wrong reason.
        assertTrue(ApplicationMemory.getInstance().isOpenFeedback())
        val restaurant = Gson().fromJson("""{"restaurantId":"r1","restaurantName":"Lanzhou Noodle House"}""", RestaurantListItemBean::class.java)
        val video = UIModuleBean.createVideoRestaurantModule(restaurant, "restaurant", null)
        video.normalRestaurantModuleData.setIsShowOpenFeedback(false) // this module takes no feedback
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = RestaurantListAdapter(mutableListOf(video)) // no browse listener, as the app leaves it
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter

        activity.setContentView(list)

        // The RecyclerView binds rows only after setContentView lays it out, so the widget is
        // looked up only once idling has produced it; the assertion fails if it never appears.
        assertTrue(HomeTab.idleUntil { HomeTab.find(list, NormalRestaurantVideoWidget::class.java) != null })
        val card = HomeTab.find(list, NormalRestaurantVideoWidget::class.java)
        assertFalse(card.findViewById<View>(R.id.restaurant_feedback_iv).isShown)
    }

    @Test
    fun aLandingPageRestaurantTheUserSaysNoToLeavesTheList() {
        val restaurants = listOf("r1" to "Lanzhou Noodle House", "r2" to "Dim Sum King").map { (id, name) ->
            UIModuleBean.createNormalRestaurantModule(
                Gson().fromJson("""{"restaurantId":"$id","restaurantName":"$name"}""", RestaurantListItemBean::class.java),
                "restaurant", true, null)
        }
        // as SimpleRestaurantLandingPageActivity sets its list up
        val adapter = RestaurantLandingPageAdapter(null)
        adapter.finishInitialize()
        adapter.setNewData(restaurants.toMutableList())

        // what the restaurant rows hand their feedback panel (RestaurantFeedbackManager), which calls it once a reason is picked
        val rowsListener: SimilarMerchantAdapterListener<RestaurantListItemBean>? =
            ReflectionHelpers.getField(adapter.mRestaurantItemProvider, "similarMerchantAdapterListener")
        // The field is looked up by its name, so renaming it in the provider breaks the test here
        // at run time, not at compile time; a null value means the landing page gave its rows no
        // listener.
        assertNotNull("the landing page's restaurant rows hand their feedback panel no listener", rowsListener)
        // Removal goes by position, not by item, so index 0 with a null item still targets r1.
        rowsListener!!.removeRestaurantItem(null, 0) // the first restaurant: "not interested"

        // The list was [r1, r2], and removing position 0 leaves [r2].
        assertEquals(listOf("r2"), adapter.data.map { it.normalRestaurantModuleData.data.restaurantId })
    }
}
