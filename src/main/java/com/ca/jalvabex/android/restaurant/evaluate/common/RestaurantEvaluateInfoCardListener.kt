/*
 * Callbacks a host implements for the two ways an evaluate card navigates: to a chosen good's
 * detail or to the member screen.
 */
package com.ca.jalvabex.android.restaurant.evaluate.common

import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

/**
 * desc   : 底部商品的跳转监听
 */
interface RestaurantEvaluateInfoCardListener {
    fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO)
    fun onSkipToMemberActivity()
}
