/*
 * Feeds a MaterialTagFlowLayout one tag view per string in tagList. The view count is the list
 * size, and each view's text is the string formatted through getFTHtmlFormatValue.
 */
package com.ca.jalvabex.customer.app.mine_v3.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

/**
 *user in user mine store pay tag list
 */

class MineInStorePayTagListAdapter(val tagList: List<String>) : MaterialTagFlowLayout.TagFlowAdapter() {

    override fun onCreateView(context: Context?, flowLayout: MaterialTagFlowLayout?, position: Int): View {
        // Inflating with a null root gives the view no layout params from the flow layout.
        return LayoutInflater.from(context).inflate(R.layout.mine_in_store_pay_tag_list_item_layout,null)
    }

    override fun onBindView(view: View, position: Int) {
        view.findViewById<AppCompatTextView>(R.id.tv_tag)
            .text = tagList[position].getFTHtmlFormatValue()
    }

    override fun getCount(): Int {
        return tagList.size
    }

}
