/*
 * RecyclerView that hides itself and tells an IEmptyViewHandler whenever its adapter has no items.
 * It watches the current adapter with its own data observer, and every adapter change or
 * notification reruns the empty check. Without a handler, its visibility is never touched.
 */
package com.jalvabex.ca.common.widgets.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jalvabex.ca.common.widgets.recyclerview.empty.IEmptyViewHandler

@Suppress("unused")
open class EmptyRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptyViewHandler: IEmptyViewHandler? = null
    private val emptyViewDataObserver: EmptyViewDataObserverImpl = EmptyViewDataObserverImpl()

    fun setEmptyViewHandler(handler: IEmptyViewHandler) {
        emptyViewHandler = handler
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter's observer is removed first, so later changes in the old adapter no
        // longer run the empty check.
        this.adapter?.let {
            it.unregisterAdapterDataObserver(emptyViewDataObserver)
        }
        super.setAdapter(adapter)
        adapter?.let {
            adapter?.registerAdapterDataObserver(emptyViewDataObserver)
        }
        // Runs the check right away, so a new empty or null adapter hides the list without waiting
        // for a notification.
        checkIfEmpty()
    }

    private fun checkIfEmpty() {
        if (emptyViewHandler == null) {
            return
        }
        // A null adapter counts as empty.
        val emptyViewVisible = adapter?.let {
            adapter!!.itemCount <= 0
        } ?: true

        emptyViewHandler?.onVisibleChanged(emptyViewVisible)

        // The handler learns the state before the list switches between GONE and VISIBLE.
        visibility = if (emptyViewVisible) {
            View.GONE
        } else {
            View.VISIBLE
        }

    }

    /**
     * Each notification kind, including moves and changes that keep the item count, reruns the
     * full check.
     */
    private inner class EmptyViewDataObserverImpl : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            checkIfEmpty()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            checkIfEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            checkIfEmpty()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            checkIfEmpty()
        }
    }
}
