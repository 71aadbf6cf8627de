/*
 * Callback through which a caller receives an updated GoodsListViewTypeBean for the subtitle row
 * at a position.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean

/**
 * @Description:    二级标题，跟新数据接口
 */
interface SubTitleItemListener {
    fun updateSubTitleData(position: Int, itemBean: GoodsListViewTypeBean)
}
