/*
 * Checks that PaginationRecyclerViewScrollListener, in top-to-bottom mode, calls loadMore on a
 * scroll that reaches the end of the list. It does so only when hasMorePages is true and isLoading
 * is false. A helper builds a real RecyclerView with a fixed adapter, lays it out at its last row
 * and feeds the listener one downward scroll. It returns how many loads were asked for.
 */
package com.talmetec.talmetec.util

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
class PaginationRecyclerViewScrollListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * An adapter of count plain TextViews, each 100 px high, so the layout manager can place rows
     * without any data.
     */
    private class Rows(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 100 }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    /** Loads asked for after one scroll of a list of [rows] 100 px rows in a 1000 px window, at its end. */
    private fun loadsAtTheEnd(rows: Int, morePages: Boolean, loading: Boolean): Int {
        val manager = LinearLayoutManager(context)
        val list = RecyclerView(context).apply {
            layoutManager = manager
            adapter = Rows(rows)
            // The first measure and layout give the list its 500 by 1000 px size so that rows can
            // be placed at all.
            measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 500, 1000)
        }
        // scrollToPosition only records the target. The second measure and layout apply it, so the
        // last row is laid out before the listener reads the visible positions.
        manager.scrollToPosition(rows - 1)
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 1000)
        var loads = 0
        // Only loadMore is counted. loadNextPage and loadPreviousPage are left empty, so the
        // result reflects loadMore calls alone.
        val listener = object : PaginationRecyclerViewScrollListener(manager, LoadDirection.TOP_TO_BOTTOM) {
            override fun isLoading() = loading
            override fun hasMorePages() = morePages
            override fun loadPreviousPage() {}
            override fun loadNextPage() {}
            override fun loadMore() { loads++ }
        }
        // A dy of 100 is a downward scroll. The listener is called directly rather than through a
        // real scroll, so it sees the layout exactly as it was set above.
        listener.onScrolled(list, 0, 100)
        return loads
    }

    @Test
    fun theNextPageLoadsAtTheEndOnlyWhileMorePagesRemainAndNoneIsLoading() {
        // 30 rows of 100 px make 3000 px, more than the 1000 px window, so the list really is at
        // its end rather than fully visible from the start.
        assertEquals(1, loadsAtTheEnd(30, morePages = true, loading = false))
        assertEquals(0, loadsAtTheEnd(30, morePages = false, loading = false))
        assertEquals(0, loadsAtTheEnd(30, morePages = true, loading = true))
    }
}
