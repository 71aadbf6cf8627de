/*
 * Creates and binds the empty-category row of a multi-type goods list. onCreate inflates the
 * binding without attaching it to the parent, and onBind copies the item's empty-info text into
 * that binding.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantChCategoryEmptyEnLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnGoodsListCategoryEmptyItemVHAdapterListener : BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsListViewTypeBean, EnGoodsListCategoryEmptyItemVH>{

    override fun onBind(
        holder: EnGoodsListCategoryEmptyItemVH,
        position: Int,
        item: GoodsListViewTypeBean?
    ) {
        // A null item or null info sets the text to null, which clears any text left over from a
        // recycled row.
        holder.viewBinding.categoryEmptyInfo.text = item?.categoryEmptyInfoData
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EnGoodsListCategoryEmptyItemVH {
        val binding = RestaurantChCategoryEmptyEnLayoutBinding.inflate(LayoutInflater.from(context),parent,false)
        return EnGoodsListCategoryEmptyItemVH(binding)
    }
}
