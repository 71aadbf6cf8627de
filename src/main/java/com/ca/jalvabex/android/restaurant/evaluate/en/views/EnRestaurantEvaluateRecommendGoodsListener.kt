/*
 * Unlike the normal item listener, the recommend click here carries only the goods entry, with no
 * goods id or review.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.views

import com.ca.jalvabex.model.restaurant.evaluate.RestaurantEvaluateBean

interface EnRestaurantEvaluateRecommendGoodsListener {

    /** 跳转套餐/菜品的详情*/
    fun onSkipToGoodDetail(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO?)

    /**
     * 点击推荐的菜品/套餐
     * @param data 推荐的菜品/套餐
     */
    fun onRecommendGoodsClick(data: RestaurantEvaluateBean.ReviewInfoVosDTO.ChosenGoodsListDTO?)
}
