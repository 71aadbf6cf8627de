/*
 * Contract for the search result screen, split into a first query and paging. The view has one
 * callback for the first page, which carries the keyword and the whole list bean, and another for
 * later pages, which carries only a next-page flag and the added items.
 */
package com.ca.jalvabex.customer.app.p_goods.search

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_goods.group.usecase.LandingFanDealsFilterItemRequest
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchGoodsListBean
import com.ca.jalvabex.customer.app.p_goods.search.model.FanDealsGoodsSearchUIModuleBean

interface FanDealsGoodsSearchResultContact {

    interface View : IView {

        fun loadGoodsDataComplete(keyword: String?, dataBean: FanDealsGoodsSearchGoodsListBean?)
        fun loadMoreGoodsDataComplete(hasNext: Boolean?, goodsList: List<FanDealsGoodsSearchUIModuleBean>?)

    }

    interface Presenter : IPresenter<View> {

        /**
         * Every parameter defaults to null, so a caller may leave out any of them.
         */
        fun queryGoodsList(
                mKeyword: String? = null,
                categoryFilterType: String? = null,
                filterList: List<LandingFanDealsFilterItemRequest>? = null
        )

        /**
         * Unlike queryGoodsList, this takes no keyword, only the category type and filters.
         */
        fun loadMoreGoodList(
                categoryFilterType: String? = null,
                filterList: List<LandingFanDealsFilterItemRequest>? = null
        )

    }
}
