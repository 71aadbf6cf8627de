/*
 * Binds a category subtitle row for items of view type 2, passing the item's subtitle title
 * through getFTHtmlFormatValue before setting it as the title text.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.view.View

import ca.jalvabex.common.ktx.getFTHtmlFormatValue

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 副标题Provider
 */
class CategorySubTitleProvider : BaseItemProvider<GoodsListViewTypeBean, BaseViewHolder>() {
    override fun viewType(): Int {
        return 2
    }

    override fun layout(): Int {
        return R.layout.restaurant_ch_category_sub_title_layout
    }

    override fun convert(helper: BaseViewHolder, data: GoodsListViewTypeBean, position: Int) {
        // When subTitleData is null the safe call yields null, and the extension is still called,
        // with a null receiver.
        helper.setText(R.id.title, data.subTitleData?.title.getFTHtmlFormatValue())
    }

    override fun createViewHolder(view: View) = BaseViewHolder(view)
}
