/*
 * Builds the tag views of a flow layout from style tags. Each position inflates item_label_item as
 * a TextView. Its text colour, fill, optional border and margins come from the StyleTagsBean.
 */
package com.ca.jalvabex.customer.app.groupdelivery.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.StyleTagsBean
import com.ca.jalvabex.customer.widget.flow.FlowLayout
import com.ca.jalvabex.customer.widget.flow.TagAdapter

@Deprecated("已废弃, 待删除")
class GroupDeliveryLabelItemTagAdapter constructor(data: List<StyleTagsBean>) :
    TagAdapter<StyleTagsBean>(data) {

    override fun getView(parent: FlowLayout, position: Int, itemBean: StyleTagsBean?): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_label_item, null)
            .also {
                // The cast throws if the layout root is not a TextView.
                it as TextView
                // A null bean returns the inflated view with no styling.
                if (itemBean != null) {
                    it.setTextColor(itemBean.textColor)
                    it.text = itemBean.title
                    val drawable = GradientDrawable()
                    drawable.setColor(itemBean.bgColor)
                    drawable.cornerRadius = dp2px(2f).toFloat()
                    // A borderColor of 0 means no stroke; any other value draws a 1dp border.
                    if (itemBean.borderColor != 0) {
                        drawable.setStroke(dp2px(1), itemBean.borderColor)
                    }
                    it.background = drawable
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The 6dp top and right margins give the gap between tags in the flow.
                    params.setMargins(0, dp2px(6), dp2px(6), 0)
                    it.layoutParams = params
                }
            }
    }
}
