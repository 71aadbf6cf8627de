/*
 * The cuisine choices are collected once, when the adapter is built, from the loader's current
 * restaurant list. On each bind the chosen cuisine is read again from the loader's cuisineFilter.
 * Taps go straight to the listener.
 */
package com.talmetec.talmetec.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.model.app.Tag
import com.talmetec.talmetec.viewmodel.restaurant.RestaurantLoader

/**
 * The cuisine sheet's choices: the tags of the list's restaurants, the one picked shown selected; a tap is told to the
 * listener with its place and tag.
 */
class CuisineAdapter(
    private val loader: RestaurantLoader?,
    private val listener: OnCuisineClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnCuisineClickListener {
        fun onCuisineClicked(position: Int, tag: Tag)
    }

    /**
     * Later changes to the restaurant list do not reach this list. A null loader or list gives no
     * rows. The first tag seen for each id is kept: restaurants tagged [A, B] and [B, C] give A,
     * B, C in that order.
     */
    private val tags: List<Tag> = loader?.restaurantList?.value.orEmpty()
        .flatMap { it.tags.orEmpty() }
        .distinctBy { it.id }

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextView(parent.context).apply {
            // Converts 12 dp to pixels. At density 2.0 this is 24 px on the sides and 12 px above
            // and below.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tag = tags[position]
        (holder.itemView as TextView).apply {
            text = tag.displayName
            // Matched by id, the same key the tags are deduplicated by.
            isSelected = loader?.cuisineFilter?.id == tag.id
            // The position is read when the tap happens, so it is correct even if the row has been
            // reused.
            setOnClickListener { listener.onCuisineClicked(holder.bindingAdapterPosition, tag) }
        }
    }
}
