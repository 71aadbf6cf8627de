/*
 * Checks how CalendarFilterAdapter.setData picks its selectPackage from the days whose isSelected
 * is 1, and how a new list replaces or keeps the old one. Robolectric runs it with a plain
 * Application.
 */
package com.ca.jalvabex.customer.app.groupdelivery.adapter

import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryCalendarBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarFilterAdapterTest {

    /**
     * Builds a day with the key in both string fields; selected becomes isSelected 1, otherwise 0.
     */
    private fun day(key: String, selected: Boolean = false) =
        GroupDeliveryCalendarBean(1, key, "Mon", 0, key).apply { isSelected = if (selected) 1 else 0 }

    @Test
    fun selectionComesFromTheDaysTheServerMarksSelected() {
        val adapter = CalendarFilterAdapter(true, null)
        val monday = day("12-14")
        val tuesday = day("12-15", selected = true)
        val wednesday = day("12-16", selected = true)

        adapter.setData(listOf(monday, tuesday, wednesday))

        // when several days are marked, the last one wins
        assertSame(wednesday, adapter.selectPackage)
        assertEquals(3, adapter.data.size)

        // A new list with no marked day clears the earlier selection and does not keep wednesday.
        adapter.setData(listOf(day("12-21"), day("12-22")))
        assertNull(adapter.selectPackage)
    }

    @Test
    fun emptyListKeepsTheDaysAndSelectionShown() {
        val adapter = CalendarFilterAdapter(true, null)
        val today = day("12-14", selected = true)
        adapter.setData(listOf(today))

        // An empty list leaves the earlier days and selection in place.
        adapter.setData(emptyList())

        assertEquals(listOf(today), adapter.data)
        assertSame(today, adapter.selectPackage)
    }
}
