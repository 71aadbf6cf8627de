/*
 * Checks the title bars. CHONavigationTitleView shows its left icon, hides the right one when none
 * is set, and writes the title and subtitle into its middle view. CHONavigationView hides its
 * bottom line by default and shows it when nv_hide_bottom_line is false.
 */
package com.talmetec.talmetec.view.titleview

import android.view.View
import com.talmetec.talmetec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.NavigationTitleBinding

@RunWith(RobolectricTestRunner::class)
class CHONavigationTitleViewTest {
    @Test
    fun theTitleBarShowsBackHidesAnUnsetRightIconAndSetsItsTitles() {
        val view = CHONavigationTitleView(RuntimeEnvironment.getApplication(), null)
        val bar = view.titleLayoutBinding
        assertEquals(View.VISIBLE, bar.ivLeft.visibility)
        assertEquals(View.GONE, bar.ivRight.visibility)

        view.setTitle("Orders")
        view.setSubTitle("Today")
        // Hiding the subtitle keeps its text, as the checks below show.
        view.setSubTitleVisible(false)
        // The middle view is bound again with NavigationTitleBinding to reach its title and
        // subtitle fields.
        val middle = NavigationTitleBinding.bind(view.middleView!!)
        assertEquals("Orders", middle.tvTitle.text.toString())
        assertEquals("Today", middle.tvSubTitle.text.toString())
        assertEquals(View.GONE, middle.tvSubTitle.visibility)
    }

    @Test
    fun theBottomLineIsHiddenUnlessTheLayoutAsksForIt() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(View.GONE, CHONavigationView(app, null).titleLayoutBinding.viewBottomLine.visibility)

        val showLine = Robolectric.buildAttributeSet().addAttribute(R.attr.nv_hide_bottom_line, "false").build()
        assertEquals(View.VISIBLE, CHONavigationView(app, showLine).titleLayoutBinding.viewBottomLine.visibility)
    }
}
