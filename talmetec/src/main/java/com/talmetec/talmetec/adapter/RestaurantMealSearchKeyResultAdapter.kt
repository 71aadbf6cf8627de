package com.talmetec.talmetec.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.fragment.home.search.MealRestaurantSearchViewModel.SearchKey
import com.talmetec.talmetec.fragment.home.search.MealRestaurantSearchViewModel.SearchKeyType
import com.talmetec.talmetec.util.ktExt.dpToPx

/**
 * The search screen's suggestions (the search view model's keys): a section's title in bold, then its recent,
 * trending or local terms; a tap on a term hands it to the listener to search for.
 */
class RestaurantMealSearchKeyResultAdapter(
    private val listener: OnClickSearchKeyResultListener
) : RecyclerView.Adapter<RestaurantMealSearchKeyResultAdapter.KeyRowHolder>() {

    interface OnClickSearchKeyResultListener {
        fun onClickSearchKeyResult(query: String)
    }

    class KeyRowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var results: List<SearchKey> = emptyList()

    fun setResults(results: List<SearchKey>?) {
        this.results = results ?: emptyList()
        notifyDataSetChanged()
    }

    /** [setResults] under the newer search screen's name. */
    fun updateResults(results: List<SearchKey>?) = setResults(results)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyRowHolder {
        val padding = 16f.dpToPx()
        return KeyRowHolder(TextView(parent.context).apply {
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: KeyRowHolder, position: Int) {
        val key = results[position]
        val isSection = key.type2 == SearchKeyType.SECTION
        holder.text.text = key.text
        holder.text.setTypeface(null, if (isSection) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener(if (isSection) null else View.OnClickListener { listener.onClickSearchKeyResult(key.text) })
        holder.text.isClickable = !isSection
    }

    override fun getItemCount() = results.size
}
