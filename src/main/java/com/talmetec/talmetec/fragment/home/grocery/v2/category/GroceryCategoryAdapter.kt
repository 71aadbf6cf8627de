/*
 * RecyclerView adapter that shows grocery categories as a circular image above a name and marks
 * the selected one. Each view holder binds from the base adapter's items list. The selected item
 * gets an accent colour on its name and indicator, and every other item gets a transparent
 * background and a muted name. A tap only passes the category to the optional listener; changing
 * the selection is up to the caller.
 */
package com.talmetec.talmetec.fragment.home.grocery.v2.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.BaseMealAdapter
import com.talmetec.talmetec.adapter.BaseRecyclerViewHolder
import com.talmetec.talmetec.model.meal.category.CategoryImpl
import unnamed.GlideOptions
import unnamed.LiGroceryCategoryCatetorBinding

class  GroceryCategoryAdapter(val listener: OnGroceryCategoryListener?) : BaseMealAdapter<CategoryImpl>() {
    interface OnGroceryCategoryListener {
        fun onClickCategory(category: CategoryImpl)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiGroceryCategoryCatetorBinding.inflate(inflater, parent, false)
        return CategoryViewHolder(binding)
    }
    inner class CategoryViewHolder(private val binding: LiGroceryCategoryCatetorBinding) : BaseRecyclerViewHolder(binding.root) {
        override fun bind(position: Int) {
           // The base list is cast per item, so anything other than a CategoryImpl here throws
           // ClassCastException.
           val item = items[position] as CategoryImpl
            binding.tvCategoryName.text = item.category.displayName
              // The placeholder shows while the image loads, and the circle crop makes every image
              // round.
              Glide.with(itemView.context).load(item.category.image_url)
                  .placeholder(R.drawable.placeholder_menu_item_square)
                  .apply(RequestOptions.circleCropTransform())
                  .transition(GlideOptions.defaultTransition())
                  .into(binding.ivCategoryImage)
            // Both branches set background, text colour and indicator, because recycled holders
            // keep the styling of their last item.
            if (item.isSelected) {
                binding.root.setBackgroundResource(0)
                val color: Int = ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.colorMangoTango,
                    itemView.context.theme
                )
                binding.tvCategoryName.setTextColor(color)
                binding.vSelectedIndicator.setBackgroundColor(color)
            } else {
                binding.root.setBackgroundColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        R.color.colorTransparent,
                        itemView.context.theme
                    )
                )
                binding.tvCategoryName.setTextColor(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        R.color.colorSilverSand,
                        itemView.context.theme
                    )
                )
                // A colour value of 0 is fully transparent, which hides the indicator.
                binding.vSelectedIndicator.setBackgroundColor(
                  0
                )
            }
            // Set on every bind so the click reports the item now shown; with a null listener a
            // tap does nothing.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    listener?.onClickCategory(item)
                }
            })
        }

    }
}
