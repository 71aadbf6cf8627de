/*
 * Checks that after the search screen shows its results and the second tab is selected, one of the
 * result pages still uses the dish adapter once the activity is recreated. The helper walks three
 * fragment levels: from the search fragment, to the fragment in the results container, to its
 * result pages. The test drives the view model and the tab directly and idles after each step.
 */
package com.talmetec.talmetec.fragment.home.delivery.search

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.MealSearchResultAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RestaurantMealSearchResultFragmentTest {

    /**
     * Runs the main looper's tasks, including those posted up to one second ahead, so delayed
     * fragment and pager work has happened before each check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Whether one of the search page's result pages lists dishes. */
    private fun aPageListsDishes(screen: AppCompatActivity): Boolean {
        // single fails the test if the activity holds no search fragment or more than one.
        val search = screen.supportFragmentManager.fragments.filterIsInstance<SearchMealAndRestaurantFragment>().single()
        val results = search.childFragmentManager.findFragmentById(R.id.fragmentResultsContainer)!!
        // The page counts only if its list's adapter is the dish adapter; a page without a view or
        // list does not count.
        return results.childFragmentManager.fragments.filterIsInstance<RestaurantMealSearchResultFragment>().any {
            it.view?.findViewById<RecyclerView>(R.id.rv_items)?.adapter is MealSearchResultAdapter
        }
    }

    @Test
    fun theDishesTabStillListsDishesWhenTheScreenIsRebuilt() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val search = SearchMealAndRestaurantFragment()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        idle()
        // the result pages shown, as a submitted search shows them; the user turns to the dishes' tab
        ViewModelProvider(search)[SearchMealAndRestaurantViewModel::class.java].setShowResult(true)
        idle()
        val results = search.childFragmentManager.findFragmentById(R.id.fragmentResultsContainer)!!
        // Index 1 is the second tab.
        results.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        assertTrue(aPageListsDishes(screen.get()))

        screen.recreate() // the screen turned: the framework rebuilds the pages from their saved state
        idle()
        assertTrue(aPageListsDishes(screen.get()))
    }
}
