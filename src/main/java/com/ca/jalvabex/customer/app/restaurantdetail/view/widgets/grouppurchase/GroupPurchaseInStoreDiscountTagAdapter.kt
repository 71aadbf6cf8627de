/*
 * Turns a list of PayCodeTag into tag views for a MaterialTagFlowLayout. onCreateView inflates one
 * item per position, and onBindView styles it by its tagType. A tag whose type equals TYPE_NORMAL
 * is drawn selected and shows its icon. Any other type, including TYPE_DISCOUNT or null, is
 * unselected and has no icon.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.restaurant.detail.InStoreInfo
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class GroupPurchaseInStoreDiscountTagAdapter(val tagList: List<InStoreInfo.PayCodeTag>) :
    MaterialTagFlowLayout.TagFlowAdapter() {

    override fun onCreateView(context: Context, flowLayout: MaterialTagFlowLayout, position: Int): View {
        // Inflated with no parent, so the flow layout attaches the item itself.
        return LayoutInflater.from(context).inflate(R.layout.group_purchase_in_store_tag_list_item_layout, null)
    }

    override fun onBindView(view: View, position: Int) {
        val rootContainer = view.findViewById<LinearLayoutCompat>(R.id.ll_in_store_tag)
        // Selected state and icon visibility use the same test, so they always agree for a given
        // tag.
        rootContainer.isSelected = tagList[position].tagType == TYPE_NORMAL
        val tagIv = view.findViewById<View>(R.id.iv_tag_icon)
        tagIv.visibility = if (tagList[position].tagType == TYPE_NORMAL) View.VISIBLE else View.GONE

        view.findViewById<AppCompatTextView>(R.id.tv_tag).text = tagList[position].tagText.getFTHtmlFormatValue()
    }

    /**
     * Positions passed to onBindView index tagList directly, so they range from 0 to size minus 1.
     */
    override fun getCount(): Int {
        return tagList.size
    }

    companion object {
        const val TYPE_DISCOUNT = "discount"
        const val TYPE_NORMAL = "normal"
    }
}
