/*
 * Adapter delegate for the home category row. It binds the item's category model into
 * EnCategoryView and installs a click listener for the categories. A click opens the category's
 * link and then reports an analytics event with the matching raw bean from originalData. A row
 * with no categories, or one whose view is not an EnCategoryView, is collapsed to zero height.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnCategoryListener
import com.ca.jalvabex.customer.app.main.view.adapter_en.view.EnCategoryView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.view.HomeInformalFlowItemClickGioListener
import com.ca.jalvabex.customer.databinding.EnHomeInformationCategoryLayoutBinding
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnCategoryItemProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<EnHomeInformationModuleBean, EnCategoryItemVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): EnCategoryItemVH {
        val viewBinding =
            EnHomeInformationCategoryLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return EnCategoryItemVH(viewBinding)
    }

    @Suppress("MagicNumber")
    override fun onBind(
        holder: EnCategoryItemVH,
        position: Int,
        item: EnHomeInformationModuleBean?,
    ) {
        // Reset first, because a recycled holder may still carry the zero height from a collapsed
        // item.
        holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        item?.enCategoryModel?.takeIf {
            it.categoriesList.isNotEmpty()
        }?.let { categoryModel ->
            (holder.itemView as? EnCategoryView)?.apply {
                // A fresh listener is made on each bind, so it captures this bind's item and
                // adapter position rather than a recycled one.
                setEnCategoryListener(object : EnCategoryListener {
                    override fun onCategoryItemClick(link: String?, itemPosition: Int) {
                        // itemPosition indexes both the view's list and originalData.categoryList.
                        // If it is out of range, getOrNull gives null and tracking gets a null
                        // bean instead of throwing.
                        clickCategoryItem(
                            holder.itemView.context,
                            link,
                            item?.originalData?.categoryList?.getOrNull(itemPosition),
                            position
                        )
                    }
                })
                updateViewWithData(categoryModel)
            }
        } ?: run {
            // Collapses rows whose category list is empty, whose model or item is null, or whose
            // view is of another type.
            holder.itemView.layoutParams.height = 0
        }
    }

    /**
     * Navigation runs before tracking. position is the row's adapter position from bind time, not
     * the category's index inside the row.
     */
    private fun clickCategoryItem(
        context: Context,
        link: String?,
        categoryData: InformationModuleBean.CategoryItemBean?,
        position: Int
    ) {
        LinkSkipActivityManager.skipActivity(context, link)
        HomeInformalFlowItemClickGioListener().V2HomeCateRestsClick(categoryData, position)
    }
}
