/*
 * Multi-type adapter whose list is held by an AsyncListDiffer instead of being set directly. Each
 * add, remove, set, swap or move copies the committed list, edits the copy and submits it, and the
 * differ reports the resulting changes to this adapter. Each mutator also has a variant that takes
 * a commitCallback. A list listener keeps the empty-view row at position 0 in step and then calls
 * onCurrentListChanged.
 */
package com.jalvabex.ca.dapter.differ

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter4.BaseMultiItemAdapter
import java.util.Collections

abstract class BaseMultiItemDifferAdapter<T : Any> : BaseMultiItemAdapter<T> {

    constructor(diffCallback: DiffUtil.ItemCallback<T>) : this(
        diffCallback,
        emptyList()
    )

    constructor(diffCallback: DiffUtil.ItemCallback<T>, items: List<T>) : this(
        AsyncDifferConfig.Builder(diffCallback).build(),
        items
    )

    constructor(config: AsyncDifferConfig<T>) : this(config, emptyList())

    /**
     * All other constructors end here. The differ and listener are set up before the first
     * submission, so the initial items also go through the differ and the listener.
     */
    constructor(config: AsyncDifferConfig<T>, items: List<T>) : super(items) {

        mDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), config)
        mListener = AsyncListDiffer.ListListener { previousList: List<T>, currentList: List<T> ->
            val previousEmpty = displayEmptyView(previousList)
            val currentEmpty = displayEmptyView(currentList)
            // Handles the row at position 0 when the empty-view state changes. The row is removed
            // when the empty view stops showing, inserted when the empty view starts showing, and
            // refreshed with payload 0 when both the old and new lists show it.
            if (previousEmpty && !currentEmpty) {
                notifyItemRemoved(0)
                //scroll the recyclerview to top
                recyclerView.scrollToPosition(0)
            } else if (currentEmpty && !previousEmpty) {
                notifyItemInserted(0)
            } else if (previousEmpty) {
                notifyItemChanged(0, 0)
            }
            onCurrentListChanged(previousList, currentList)
        }
        mDiffer.addListListener(mListener)
        mDiffer.submitList(items)

    }

    private val mDiffer: AsyncListDiffer<T>
    private val mListener: AsyncListDiffer.ListListener<T>

    /**
     * Reads return the differ's committed list. Assigning a value submits it, and the list takes
     * effect only after the diff has run.
     */
    final override var items: List<T>
        get() = mDiffer.currentList
        set(value) = mDiffer.submitList(value)

    override fun submitList(list: List<T>?) {
        mDiffer.submitList(list)
    }

    /**
     * The differ runs commitCallback once this list is committed. The overloads without a callback
     * pass null.
     */
    open fun submitList(list: List<T>?, commitCallback: Runnable?) {
        mDiffer.submitList(list, commitCallback)
    }

    override fun set(position: Int, data: T) = set(position, data, null)

    override fun add(data: T) = add(data, null)

    override fun add(position: Int, data: T) = add(position, data, null)

    override fun addAll(collection: Collection<T>) = addAll(collection, null)

    override fun addAll(position: Int, collection: Collection<T>) =
        addAll(position, collection, null)

    override fun removeAt(position: Int) = removeAt(position, null)

    override fun remove(data: T) = remove(data, null)

    override fun removeAtRange(range: IntRange) = removeAtRange(range, null)

    override fun swap(fromPosition: Int, toPosition: Int) = swap(fromPosition, toPosition, null)

    override fun move(fromPosition: Int, toPosition: Int) = move(fromPosition, toPosition, null)

    /**
     * Replaces the item at [position] and runs [commitCallback] once the new list is committed.
     */
    open operator fun set(position: Int, data: T, commitCallback: Runnable?) {
        // Each call makes a fresh copy because the differ ignores a resubmission of the list
        // instance it already holds. An invalid position throws from the copy's set.
        val mutableList = items.toMutableList()
        mutableList[position] = data
        submitList(mutableList, commitCallback)
    }

    /**
     * Every mutator starts from items, which is the last committed list. A change made while an
     * earlier submission is still diffing therefore starts from the older list. To build on a
     * pending change, make the new change from that submission's commitCallback.
     */
    open fun add(data: T, commitCallback: Runnable?) {
        val mutableList = items.toMutableList()
        mutableList.add(data)
        submitList(mutableList, commitCallback)
    }

    open fun add(position: Int, data: T, commitCallback: Runnable?) {
        // A position equal to size is allowed and appends at the end.
        if (position > items.size || position < 0) {
            throw IndexOutOfBoundsException("position: $position. size:" + items.size)
        }
        val mutableList = items.toMutableList()
        mutableList.add(position, data)
        submitList(mutableList, commitCallback)
    }

    open fun addAll(collection: Collection<T>, commitCallback: Runnable?) {
        val mutableList = items.toMutableList()
        mutableList.addAll(collection)
        submitList(mutableList, commitCallback)
    }

    open fun addAll(position: Int, collection: Collection<T>, commitCallback: Runnable?) {
        if (position > items.size || position < 0) {
            throw IndexOutOfBoundsException("position: $position. size:" + items.size)
        }
        val mutableList = items.toMutableList()
        mutableList.addAll(position, collection)
        submitList(mutableList, commitCallback)
    }

    open fun removeAt(position: Int, commitCallback: Runnable?) {
        if (position >= items.size) {
            throw IndexOutOfBoundsException("position: $position. size:" + items.size)
        }
        val mutableList = items.toMutableList()
        mutableList.removeAt(position)
        submitList(mutableList, commitCallback)
    }

    open fun remove(data: T, commitCallback: Runnable?) {
        val mutableList = items.toMutableList()
        // Removes only the first element equal to data. If nothing matches, the unchanged copy is
        // still submitted.
        mutableList.remove(data)
        submitList(mutableList, commitCallback)
    }

    open fun removeAtRange(range: IntRange, commitCallback: Runnable?) {
        if (range.isEmpty()) {
            return
        }
        if (range.first >= items.size) {
            throw IndexOutOfBoundsException("Range first position: " + range.first + " - last position: " + range.last + ". size:" + items.size)
        }
        // Only the start of the range must be in bounds, and an overlong end is clamped. For
        // example, with size 5 the range 3..10 removes indices 4 and then 3, leaving 3 items.
        var end = range.last
        if (end >= items.size) {
            end = items.size - 1
        }
        val mutableList = items.toMutableList()
        // Removing from the highest index downward stops the lower indices from shifting before
        // they are removed.
        for (i in end downTo range.first) {
            mutableList.removeAt(i)
        }
        submitList(mutableList, commitCallback)
    }

    open fun swap(fromPosition: Int, toPosition: Int, commitCallback: Runnable?) {
        // If either position is out of range, nothing is submitted and the call does nothing.
        if (fromPosition in items.indices && toPosition in items.indices) {
            val mutableList = items.toMutableList()
            Collections.swap(mutableList, fromPosition, toPosition)
            submitList(mutableList, commitCallback)
        }
    }

    open fun move(fromPosition: Int, toPosition: Int, commitCallback: Runnable?) {
        if (fromPosition in items.indices && toPosition in items.indices) {
            val mutableList = items.toMutableList()
            // The item ends up at toPosition in the final list. For example, moving 0 to 2 in
            // A,B,C,D gives B,C,A,D.
            mutableList.add(toPosition, mutableList.removeAt(fromPosition))
            submitList(mutableList, commitCallback)
        }
    }

    /**
     * [AsyncListDiffer.ListListener.onCurrentListChanged]
     *
     * @param previousList the `List` that was previously being displayed.
     * @param currentList the `List` that is being displayed.
     */
    open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}

}
