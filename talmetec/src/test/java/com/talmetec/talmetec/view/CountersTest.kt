package com.talmetec.talmetec.view

import android.view.LayoutInflater
import android.widget.TextView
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
        val selector = MealCountSelectionBinding.inflate(inflater).countSelector
        val counts = ArrayList<Int>()
        selector.setListener { counts.add(it) }
        selector.getChildAt(0).performClick()
        selector.getChildAt(2).performClick()
        selector.getChildAt(2).performClick()
        selector.getChildAt(0).performClick()
        assertEquals(listOf(2, 3, 2), counts)
        assertEquals("2", (selector.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun anOptionsMinusHandsOnTheLowerCountDownToNone() {
        val counter = OptionItemBinding.inflate(inflater).counter
        val counts = ArrayList<Int>()
        counter.setValueChangeListener { counts.add(it) }
        counter.setCountForAnimation(2)
        repeat(3) { counter.getChildAt(0).performClick() }
        assertEquals(listOf(1, 0), counts)
        counter.isSingleSelect = true
        counter.setCount(3, false)
        assertEquals(1, counter.count)
    }
}
