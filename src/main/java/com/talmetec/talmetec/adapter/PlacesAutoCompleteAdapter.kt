package com.talmetec.talmetec.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/** One address suggestion as the address search lists it: its place id and the text it puts in the field. */
data class SuggestionItem(val placeId: String, val text: String) {
    override fun toString(): String = text
}

/**
 * The address search's suggestion list. The screen's view model does the searching and hands the results to
 * [updateItems]; the list shows them as they are (its filter keeps every item).
 */
class PlacesAutoCompleteAdapter(context: Context) :
    ArrayAdapter<SuggestionItem>(context, android.R.layout.simple_dropdown_item_1line) {

    private val items = ArrayList<SuggestionItem>()

    fun updateItems(suggestions: List<SuggestionItem>) {
        items.clear()
        items.addAll(suggestions)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): SuggestionItem? = items.getOrNull(position)

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply { values = items; count = items.size }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
