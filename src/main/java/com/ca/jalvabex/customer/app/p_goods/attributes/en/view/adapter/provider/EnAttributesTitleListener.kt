/*
 * Supplies the attribute-title item type to a multi-type list adapter. `onCreate` inflates a fresh
 * title layout for each new holder, and `onBind` passes the bound item's `attrData` to the
 * layout's root view, which does all the rendering.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.en.view.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.databinding.EnAttributesTitleLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class EnAttributesTitleListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel, EnAttributesTitleItemVH> {
    override fun onBind(
        holder: EnAttributesTitleItemVH,
        position: Int,
        item: GoodAttributesUIModel?
    ) {
        // A null item passes null here, so the root view decides how an empty title looks.
        holder.viewBinding.root.updateViewWithData(item?.attrData)
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = EnAttributesTitleItemVH(
        EnAttributesTitleLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    )

}
