/*
 * Shows the store page's row of categories. setCategories swaps in a new list and redraws every
 * row. Each holder made in onCreateViewHolder keeps its own binding and reads the current list
 * when it binds. A tap forwards that row's category to the listener, and nothing happens when the
 * listener is null.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.adapter.BaseRecyclerViewHolder
import com.talmetec.talmetec.model.meal.category.Category
import unnamed.LiGroceryCategoryCatetorBinding

/** The store page's row of categories (round picture and name): a tap hands the category to the page's listener. */
class GroceryCategoryAdapter(private val listener: GroceryCollectionAdapter.OnClickGroceryCollectionListener?) :
    RecyclerView.Adapter<BaseRecyclerViewHolder>() {
    private var categories: List<Category> = emptyList()

    /**
     * The list is kept by reference, not copied; notifyDataSetChanged rebinds every visible row.
     */
    fun setCategories(categories: List<Category>) {
        this.categories = categories
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) = holder.bind(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = LiGroceryCategoryCatetorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : BaseRecyclerViewHolder(binding.root) {
            override fun onBindData(position: Int) {
                // Read at bind time from the latest list, so the position must fall within the
                // list last set.
                val category = categories[position]
                binding.tvCategoryName.text = category.displayName
                // circleCropTransform makes the category image round.
                Glide.with(itemView.context).load(category.image_url).apply(RequestOptions.circleCropTransform())
                    .into(binding.ivCategoryImage)
                // Set again on each bind, so a recycled row reports its newest category rather
                // than the one it first showed.
                itemView.setOnClickListener { listener?.onClickCategory(category) }
            }
        }
    }
}
