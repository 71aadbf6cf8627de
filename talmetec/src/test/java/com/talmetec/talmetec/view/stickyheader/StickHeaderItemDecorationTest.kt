/*
 * Checks StickHeaderItemDecoration. On each onDrawOver it binds the header of the section at the
 * top of the list, asking the adapter through StickyHeaderInterface which rows are headers, which
 * header owns a row and which headers must not be pinned. The adapter has 30 rows with a header
 * every tenth row, and it records which header positions get bound.
 */
package com.talmetec.talmetec.view.stickyheader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StickHeaderItemDecorationTest {

    /** 30 rows of 50 px, a section header at 0 (a banner, not pinned), 10 and 20. */
    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {
        /**
         * Header positions in the order bindHeaderData was called; the test reads this list after
         * each draw.
         */
        val bound = mutableListOf<Int>()

        override fun getItemCount() = 30
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun isHeader(itemPosition: Int) = itemPosition % 10 == 0
        /**
         * Integer division rounds down to the start of the section, so 25 / 10 * 10 = 20.
         */
        override fun getHeaderPositionForItem(itemPosition: Int) = itemPosition / 10 * 10
        override fun getHeaderLayout(headerPosition: Int) = android.R.layout.simple_list_item_1
        override fun bindHeaderData(header: View, headerPosition: Int) {
            bound.add(headerPosition)
        }
        /**
         * Position 0 is the banner, so the decoration must not pin it.
         */
        override fun nonShowStickyHeaderPosition(headerPosition: Int) = headerPosition == 0
    }

    @Test
    fun theTopSectionsHeaderIsDrawnOverTheListButNotTheBanner() {
        val rows = Rows()
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = rows
        val decoration = StickHeaderItemDecoration(rows)
        val canvas = Canvas(Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888))
        // Puts the given row at the top, measures and lays out the list at 400 by 500 px so that
        // row is the first child, then draws once.
        fun drawAt(position: Int) {
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 500)
            decoration.onDrawOver(canvas, list, RecyclerView.State())
        }

        // Rows 3 to 12 fill the 500 px with 50 px rows. The top row's header is 0, the banner, so
        // nothing is bound.
        drawAt(3)
        assertEquals(emptyList<Int>(), rows.bound)
        // Row 12 belongs to section 10, so header 10 is bound once. Row 25 then adds header 20.
        drawAt(12)
        assertEquals(listOf(10), rows.bound)
        drawAt(25)
        assertEquals(listOf(10, 20), rows.bound)
    }
}
