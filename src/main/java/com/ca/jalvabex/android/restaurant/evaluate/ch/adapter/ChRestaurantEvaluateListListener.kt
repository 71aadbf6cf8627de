/*
 * The callbacks review rows forward to: onSkipToMemberActivity with no arguments, and
 * onSkipToGoodDetail carrying the chosen goods entry.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter

import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

/**
 * 中华版评论区监听
 * */
interface ChRestaurantEvaluateListListener {

    fun onSkipToMemberActivity()

    fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO)
}
