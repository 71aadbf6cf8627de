/*
 * Contract a view implements to receive the first page and later pages of goods list data, either
 * of which may be null, and to supply the request parameters used to query goods.
 */
package com.ca.jalvabex.customer.app.p_goods.group.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsGoodsListBean
import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingGroupGoodsRequest

interface LandingFanDealsGoodsIView: IView {

    /**
     * 绘制商品列表数据
     */
    fun loadGoodsDataComplete(data: LandingFanDealsGoodsListBean?)

    /**
     * 商品列表数据分页
     */
    fun loadMoreGoodsDataComplete(data: LandingFanDealsGoodsListBean?)

    /**
     * 后期查询所有商品条件入参
     */
    fun createRequestGoodsListParams(): LandingGroupGoodsRequest
}
