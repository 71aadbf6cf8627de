/*
 * Checks ChoBottomTabLayout. setTabs builds one tab view per BottomTab, marks the given tab
 * selected and reports it to the OnBottomTabSelectListener. A click on another tab moves the
 * selection and reports again. An empty list leaves the existing tabs and selection untouched, and
 * the built tab views form a ConstraintLayout chain bound to the parent's left and right edges.
 */
package com.talmetec.talmetec.view

import androidx.constraintlayout.widget.ConstraintSet
import com.talmetec.talmetec.home.enums.BottomTab
import com.talmetec.talmetec.home.enums.HomeTab
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChoBottomTabLayoutTest {
    /**
     * Every tab the listener reports, in order, so a test can check both the first report and the
     * latest one.
     */
    private val selected = ArrayList<BottomTab>()
    private val listener = object : OnBottomTabSelectListener {
        override fun onTabSelect(tab: BottomTab) {
            selected.add(tab)
        }
    }

    @Test
    fun theHomeTabsAreBuiltAndATapSelectsItsTab() {
        val bar = Screens.show(ChoBottomTabLayout(RuntimeEnvironment.getApplication()))
        val tabs = listOf(HomeTab.DELIVERY, HomeTab.PICKUP, HomeTab.WALLET).map { BottomTab.Home(it) }
        bar.setTabs(tabs, BottomTab.Home(HomeTab.PICKUP), listener)
        // setTabs itself reports the initial tab before any tap, so exactly one entry is present
        // here.
        assertEquals(listOf<BottomTab>(BottomTab.Home(HomeTab.PICKUP)), selected)
        assertTrue(bar.findTabItem(HomeTab.PICKUP)!!.isSelected)

        Screens.click(bar.findTabItem(HomeTab.WALLET)!!)
        assertEquals(BottomTab.Home(HomeTab.WALLET), bar.currentTab)
        assertEquals(BottomTab.Home(HomeTab.WALLET), selected.last())
        assertTrue(bar.findTabItem(HomeTab.WALLET)!!.isSelected)
        assertFalse(bar.findTabItem(HomeTab.PICKUP)!!.isSelected)
        // isInitialSetup still returns true after a tap, so a tap does not change what it reports.
        assertTrue(bar.isInitialSetup())
    }

    @Test
    fun anEmptyTabListKeepsTheTabsThereAre() {
        val bar = ChoBottomTabLayout(RuntimeEnvironment.getApplication())
        bar.setTabs(listOf(BottomTab.Home(HomeTab.DELIVERY), BottomTab.Home(HomeTab.LUNCH)), BottomTab.Home(HomeTab.DELIVERY), listener)
        // The empty list is ignored. The current tab stays DELIVERY rather than the LUNCH passed
        // here, and the two view ids from the first call remain.
        bar.setTabs(emptyList(), BottomTab.Home(HomeTab.LUNCH), listener)
        assertEquals(BottomTab.Home(HomeTab.DELIVERY), bar.currentTab)
        assertEquals(2, bar.newViewIds.size)
    }

    @Test
    fun theTabChainRunsFromTheParentsLeftEdgeToItsRightEdge() {
        val bar = ChoBottomTabLayout(RuntimeEnvironment.getApplication())
        val tabs = listOf(HomeTab.DELIVERY, HomeTab.PICKUP, HomeTab.WALLET).map { BottomTab.Home(it) }
        bar.setTabs(tabs, tabs.first(), listener)
        // Cloning the root copies the constraints the bar set on its tab views. The first tab's
        // left side and the last tab's right side must be bound to the parent.
        val constraints = ConstraintSet().apply { clone(bar.binding.root) }
        assertEquals(ConstraintSet.PARENT_ID, constraints.getConstraint(bar.newViewIds.first()).layout.leftToLeft)
        assertEquals(ConstraintSet.PARENT_ID, constraints.getConstraint(bar.newViewIds.last()).layout.rightToRight)
    }
}
