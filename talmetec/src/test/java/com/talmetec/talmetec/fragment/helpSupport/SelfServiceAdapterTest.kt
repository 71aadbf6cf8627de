/*
 * Binds SelfServiceAdapter to a RecyclerView over three options and lays it out at phone size so
 * the rows exist. It then checks that each row's title is its option's titleRes, in list order,
 * and that a tap on one row hands that row's option to the listener.
 */
package com.talmetec.talmetec.fragment.helpSupport

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.OnItemClickListener
import com.talmetec.talmetec.fragment.helpSupport.SelfServiceAdapter.SelfServiceOption
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelfServiceAdapterTest {

    @Test
    fun eachRowShowsItsOptionAndATapHandsItOn() {
        val context = RuntimeEnvironment.getApplication()
        // Only the overload that takes a position records the item, so the final check also shows
        // which callback a tap reaches.
        val tapped = ArrayList<SelfServiceOption?>()
        val options = arrayListOf(SelfServiceOption.MISSING_ITEMS, SelfServiceOption.CANCEL_ORDER, SelfServiceOption.OTHER)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SelfServiceAdapter(object : OnItemClickListener<SelfServiceOption> {
                override fun onItemClicked(item: SelfServiceOption?) = Unit
                override fun onItemClicked(position: Int, item: SelfServiceOption?) {
                    tapped.add(item)
                }
            }, options)
            // A RecyclerView creates its rows only when laid out; without measure and layout,
            // childCount stays 0 and the title list comes out empty.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            Screens.show(this)
        }

        val titles = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.self_service_option_title).text.toString()
        }
        assertEquals(options.map { context.getString(it.titleRes) }, titles)

        // Row 1 holds CANCEL_ORDER, the second option, so exactly that one value should be
        // recorded.
        Screens.click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(listOf(SelfServiceOption.CANCEL_ORDER), tapped)
    }
}
