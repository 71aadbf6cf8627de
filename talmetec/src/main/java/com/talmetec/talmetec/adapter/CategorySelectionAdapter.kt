/*
 * Builds each row in code as a full-width TextView padded on all sides and binds it from the list
 * given at construction, read by position. The click listener is set again on every bind, so a
 * recycled row reports the category it now shows.
 */
package com.talmetec.talmetec.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.model.meal.category.Category
import com.talmetec.talmetec.model.meal.category.CategoryImpl
import com.talmetec.talmetec.util.ktExt.dpToPx

/**
 * The menu's categories to jump to (the category selection dialog): one row each, its name and meal count; a tap
 * hands the category to the listener.
 */
class CategorySelectionAdapter(
    private val categories: List<CategoryImpl>,
    private val listener: OnClickCategoryListener
) : RecyclerView.Adapter<CategorySelectionAdapter.CategoryRowHolder>() {

    interface OnClickCategoryListener {
        fun onClickCategory(category: Category)
    }

    class CategoryRowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryRowHolder {
        val padding = 16f.dpToPx()
        return CategoryRowHolder(TextView(parent.context).apply {
            setPadding(padding, padding, padding, padding)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: CategoryRowHolder, position: Int) {
        val item = categories[position]
        // For example, a category whose displayName is "Drinks" with a mealCount of 4 reads
        // "Drinks (4)".
        holder.text.text = "${item.category.displayName} (${item.mealCount})"
        holder.text.setOnClickListener { listener.onClickCategory(item.category) }
    }

    override fun getItemCount() = categories.size
}
