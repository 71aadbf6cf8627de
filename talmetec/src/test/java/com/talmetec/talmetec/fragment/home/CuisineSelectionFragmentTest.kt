/*
 * Checks that a cuisine page created with newInstance from a tag still shows the tag's name after
 * the activity is recreated. That holds only if the page rebuilds its content from what the
 * framework restores.
 */
package com.talmetec.talmetec.fragment.home

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.model.app.Tag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CuisineSelectionFragmentTest {

    @Test
    fun thePageRebuiltAfterTheScreenTurnedStillNamesItsCuisine() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val cuisine = Tag().apply { id = "7"; name = "Sichuan" }
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CuisineSelectionFragment.newInstance(cuisine), "cuisine").commitNow()

        // Recreating destroys the activity and the fragment manager restores the page under the
        // same tag; idling the main looper lets posted work finish.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val page = screen.get().supportFragmentManager.findFragmentByTag("cuisine")!!
        // The first child of the page's root is read as the name's TextView.
        assertEquals("Sichuan", ((page.view as ViewGroup).getChildAt(0) as TextView).text.toString())
    }
}
