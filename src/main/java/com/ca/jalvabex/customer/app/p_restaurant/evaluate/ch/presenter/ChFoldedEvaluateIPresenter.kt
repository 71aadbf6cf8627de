/*
 * Contract for a presenter bound to ChFoldedEvaluateView that loads the first page of folded
 * reviews, then further pages on demand, each from a nullable ChFoldedEvaluateModule.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.ChFoldedEvaluateView
import com.ca.jalvabex.model.restaurant.evaluate.ChFoldedEvaluateModule

interface ChFoldedEvaluateIPresenter : IPresenter<ChFoldedEvaluateView> {
    //查询评价列表
    fun queryGoodsReviewsList(pageModule: ChFoldedEvaluateModule?)

    //更多评价列表
    fun loadMoreGoodsReviews(pageModule: ChFoldedEvaluateModule?)
}
