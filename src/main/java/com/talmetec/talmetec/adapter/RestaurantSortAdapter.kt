/*
 * Lists the given sorts as check rows, ticking each one the loader reports as selected. Observing
 * the loader's restaurant filter rebinds every row, so the tick moves when the selection changes.
 * A tap passes the row's current position and its sort to the listener, and the listener decides
 * what happens.
 */
package com.talmetec.talmetec.adapter

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantLoader
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantSort

/**
 * The sort sheet's choices: each sort, the one in force ticked (it follows the list while the owner lives); a tap is
 * told to the listener with the sort.
 */
class RestaurantSortAdapter(
    private val sorts: ArrayList<RestaurantSort>,
    private val listener: OnItemClickListener<Any>,
    private val loader: RestaurantLoader?,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // With no loader there is nothing to observe, and no row is ever ticked.
        loader?.restaurantFilter?.observe(lifecycleOwner) { notifyDataSetChanged() }
    }

    override fun getItemCount(): Int = sorts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = CheckedTextView(parent.context).apply {
            // toInt truncates the pixel value: at density 1.5 this gives 24 px.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sort = sorts[position]
        (holder.itemView as CheckedTextView).apply {
            setText(sort.label)
            // The comparison with true makes a null loader count as not selected.
            isChecked = loader?.isSelectedSort(sort) == true
            // Resource 0 removes the check mark, so only the selected row shows a box.
            setCheckMarkDrawable(if (isChecked) android.R.drawable.checkbox_on_background else 0)
            // The position is read when the tap happens, so the row's current place is reported
            // even after the list has changed.
            setOnClickListener { listener.onItemClicked(holder.bindingAdapterPosition, sort) }
        }
    }
}
