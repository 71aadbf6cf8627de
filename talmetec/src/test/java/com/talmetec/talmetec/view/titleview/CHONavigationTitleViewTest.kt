package com.talmetec.talmetec.view.titleview

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        view.setSubTitleVisible(false)
        val middle = NavigationTitleBinding.bind(view.middleView!!)
        assertEquals("Orders", middle.tvTitle.text.toString())
        assertEquals("Today", middle.tvSubTitle.text.toString())
        assertEquals(View.GONE, middle.tvSubTitle.visibility)
    }
}
