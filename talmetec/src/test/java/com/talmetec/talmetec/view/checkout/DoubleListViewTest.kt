/*
 * Checks that DoubleListView, inflated from its dialog layout, gives a date row that is not chosen
 * the text colour the test expects. It does this by driving the date list's adapter by hand.
 */
package com.talmetec.talmetec.view.checkout

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DoubleListViewTest {
    @Test
    fun aDateNotChosenIsWrittenInDarkText() {
        val context = RuntimeEnvironment.getApplication()
        val picker = LayoutInflater.from(context).inflate(R.layout.dialog_preorder_time, null) as DoubleListView
        // Two dates with null as the second argument, so the row bound at position 1 below is not
        // a chosen date.
        picker.setDaysAndTime(listOf("2024-05-01", "2024-05-02"), null)

        // the date list's own adapter, creating and binding a row as the list does
        @Suppress("UNCHECKED_CAST")
        val dates = picker.binding.rvDate.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // createViewHolder and bindViewHolder run the adapter the way RecyclerView would, without
        // needing a layout pass.
        val row = dates.createViewHolder(picker.binding.rvDate, 0)
        dates.bindViewHolder(row, 1)
        assertEquals(0xFF212121.toInt(), (row.itemView as TextView).currentTextColor)
    }
}
