/*
 * Creates and fills title rows in the multi-type attribute list. onCreate inflates the title
 * layout, and onBind passes the row's attribute group to the layout's root view, which does all of
 * the drawing.
 */
package com.ca.jalvabex.customer.app.p_goods.attributes.ch.view.adapter.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ca.jalvabex.customer.app.p_goods.attributes.common.model.GoodAttributesUIModel
import com.ca.jalvabex.customer.databinding.ChAttributesTitleLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class ChAttributesTitleListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodAttributesUIModel, ChAttributesTitleItemVH> {
    override fun onBind(
        holder: ChAttributesTitleItemVH,
        position: Int,
        item: GoodAttributesUIModel?
    ) {
        // A missing item or missing attrData is passed on as null; how that shows depends on
        // updateViewWithData.
        holder.viewBinding.root.updateViewWithData(item?.attrData)
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ChAttributesTitleItemVH {
        // attachToParent is false because the RecyclerView attaches the holder's view itself.
        return ChAttributesTitleItemVH(
            ChAttributesTitleLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


}
