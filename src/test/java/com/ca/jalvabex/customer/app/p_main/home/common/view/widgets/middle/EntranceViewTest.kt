package com.ca.jalvabex.customer.app.p_main.home.common.view.widgets.middle

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.start.HomeTab
import com.ca.jalvabex.customer.widget.ChangeHeightCustomViewPager
import com.ca.jalvabex.model.common.HomeEntranceBean
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home page's entrances (EntranceView): their pager takes the height of the page it shows. */
@RunWith(RobolectricTestRunner::class)
class EntranceViewTest {

    @After
    fun closeAll() {
        HomeTab.closeAll()
    }

    /** 21 small entrances: two full pages of two rows of five, and a last page of one row. */
    private fun entrances(): List<HomeEntranceBean> =
        (1..21).map { HomeEntranceBean(null, "Entry $it", "0", null, null, null, null, null, null) }

    /** An entrance view on a screen with the entrances bound, all three pages built; its pager. */
    private fun shownPager(): ChangeHeightCustomViewPager {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val entrance = EntranceView(activity)
        activity.setContentView(entrance)
        entrance.bindDataUpdateView(entrances())
        idle()
        val pager = entrance.findViewById<ChangeHeightCustomViewPager>(R.id.vp_page_menu)
        assertEquals(3, pager.adapter!!.count)
        return pager
    }

    /** Turns the pager to the page and lets it lay out. */
    private fun turnTo(pager: ChangeHeightCustomViewPager, page: Int) {
        pager.setCurrentItem(page, false)
        idle()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The pager's page (its child) that shows the text. */
    private fun pageShowing(pager: ViewGroup, text: String): View =
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { shows(it, text) }

    private fun shows(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    @Test
    fun thePagerMeasuredToWrapTheLastPageIsAsTallAsThatPage() {
        val pager = shownPager()
        turnTo(pager, 1)
        turnTo(pager, 2) // the first page is let go, so the last page is the pager's second child, not its third

        // measured as a parent that wraps it measures it (its layout's wrap_content)
        val width = MeasureSpec.makeMeasureSpec(pager.width, MeasureSpec.EXACTLY)
        pager.measure(width, MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST))

        val lastPage = pageShowing(pager, "Entry 21")
        lastPage.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(lastPage.measuredHeight, pager.measuredHeight)
    }

    @Test
    fun aTwoRowPageTurnedBackToFromTheOneRowPageShowsBothItsRows() {
        val pager = shownPager()
        turnTo(pager, 1)
        turnTo(pager, 2)
        turnTo(pager, 1) // back from the last page

        assertTrue(HomeTab.whole("Entry 20")) // the second page's second row
    }
}
