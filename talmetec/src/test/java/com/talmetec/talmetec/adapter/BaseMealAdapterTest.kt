/*
 * Checks that a BaseMealAdapter row acts as a lifecycle owner whose LiveData observers are active
 * only while the adapter has it attached to the window. The test row registers an observer on cart
 * in onViewAttached, and the adapter's attach and detach calls switch that observer on and off.
 */
package com.talmetec.talmetec.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseMealAdapterTest {
    private val cart = MutableLiveData<Int>()
    private val seen = mutableListOf<Int>()

    /**
     * Every attach adds a fresh observer. The single 3 in the expected list therefore requires
     * detaching to drop the earlier observer.
     */
    private inner class Row(view: View) : BaseMealViewHolder(view) {
        override fun onViewAttached() {
            super.onViewAttached()
            cart.observe(this) { seen.add(it) }
        }
    }

    /**
     * The adapter supplies only holder creation. setMeals and itemCount come from BaseMealAdapter.
     */
    private val adapter = object : BaseMealAdapter<String>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
            Row(View(parent.context))
    }

    @Test
    fun aRowObservesOnlyWhileItIsShown() {
        adapter.setMeals(listOf("rice", "soup"))
        assertEquals(2, adapter.itemCount)
        // The FrameLayout parent only supplies a context for the row's plain View.
        val row = adapter.onCreateViewHolder(android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0)

        adapter.onViewAttachedToWindow(row)
        cart.value = 1
        adapter.onViewDetachedFromWindow(row)
        // A value set while the row is detached is not delivered then. LiveData hands the latest
        // value to an observer that becomes active, so 2 arrives on the next attach.
        cart.value = 2
        adapter.onViewAttachedToWindow(row)
        cart.value = 3

        // shown: 1; hidden: nothing; shown again: the current 2 on registering, then 3 (one observer, not two)
        assertEquals(listOf(1, 2, 3), seen)
    }
}
