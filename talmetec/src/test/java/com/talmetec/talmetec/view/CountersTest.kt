/*
 * Checks two counter widgets inflated from their layouts. The meal count selector never lets its
 * count drop below one. The option counter's minus button lowers the count down to zero, and its
 * single-select mode limits the count to one.
 */
package com.talmetec.talmetec.view

import android.view.LayoutInflater
import android.widget.TextView
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.MealCountSelectionBinding
import unnamed.OptionItemBinding

@RunWith(RobolectricTestRunner::class)
class CountersTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun aMealIsCountedAtLeastOnce() {
        val selector = MealCountSelectionBinding.inflate(inflater).also { Screens.show(it.root) }.countSelector
        val counts = ArrayList<Int>()
        selector.setListener { counts.add(it) }
        // Children 0 and 2 act as minus and plus and child 1 holds the count. Starting from 1,
        // minus is refused with no report; plus then gives 2 and 3, and minus gives 2.
        Screens.click(selector.getChildAt(0))
        Screens.click(selector.getChildAt(2))
        Screens.click(selector.getChildAt(2))
        Screens.click(selector.getChildAt(0))
        assertEquals(listOf(2, 3, 2), counts)
        assertEquals("2", (selector.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun anOptionsMinusHandsOnTheLowerCountDownToNone() {
        val counter = OptionItemBinding.inflate(inflater).also { Screens.show(it.root) }.counter
        val counts = ArrayList<Int>()
        counter.setValueChangeListener { counts.add(it) }
        counter.setCountForAnimation(2)
        // From 2, three minus clicks report 1 and 0. The third click, at zero, reports nothing.
        repeat(3) { Screens.click(counter.getChildAt(0)) }
        assertEquals(listOf(1, 0), counts)
        counter.isSingleSelect = true
        // In single-select mode, asking for 3 leaves a count of 1.
        counter.setCount(3, false)
        assertEquals(1, counter.count)
    }
}
