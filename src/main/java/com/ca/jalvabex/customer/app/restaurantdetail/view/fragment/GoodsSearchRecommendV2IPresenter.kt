/*
 * Presenter contract for the goods search recommendation screen: loading, saving and deleting
 * per-restaurant keyword history, and requesting recommended keywords.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import ca.jalvabex.common.base.iml.IPresenter

interface GoodsSearchRecommendV2IPresenter : IPresenter<GoodsSearchRecommendV2IView> {

    fun queryHistoryDao(restaurantId: String?)

    fun requestRecommendKeyword(restaurantId: String?)

    fun saveHistoryKeyword(keyword: String, restaurantId: String?)

    fun deleteHistoryDao(restaurantId: String?)
}
