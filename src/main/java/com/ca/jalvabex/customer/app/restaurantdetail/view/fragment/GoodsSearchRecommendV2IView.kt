/*
 * Callbacks the presenter uses to hand history and recommended keyword lists to the screen, report
 * a history deletion, and reach a Context.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.fragment

import android.content.Context
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurantssearch.model.RestaurantKeywordBean

interface GoodsSearchRecommendV2IView : IView {

    fun updateHistoryKeyword(keywordList: List<RestaurantKeywordBean>?)

    fun updateRecommendKeyword(keywordList: List<RestaurantKeywordBean>?)

    fun deleteHistorySuccess()

    fun getmContext(): Context?
}
