/*
 * Declares the two click callbacks a normal review row reports: opening a chosen goods entry, and
 * a recommended goods click that carries its goods id and the review.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.adapter.provider

import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

interface EnRestaurantEvaluateNormalEvaluateItemListener {

    fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO?)

    fun onRecommendGoodsClick(
        goodId: String?,
        data: RestaurantEvaluateBean.ReviewInfoVosDTO?
    )
}
