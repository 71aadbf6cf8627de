/*
 * Lists the paths of the restaurant detail endpoints; each value repeats a literal written in a
 * RestaurantDetailApiService annotation. @JvmName fixes the facade class name that Java callers
 * see, rather than letting it follow the file name.
 */
@file:JvmName("RestaurantDetailApiServiceKt")

package com.ca.jalvabex.datasource.restaurant.detail

private const val RESTAURANT_DETAIL_CHOICE_NOTE = "/api/search/restaurants/v4/note"

/**
 * 商品评价展示反馈弹窗
 */
private const val RESTAURANT_DETAIL_GOODS_PHOTO_FEEDBACK_CONFIG = "/api/search/feedback/getPhotoFeedbackConfig"
/**
 * 提交用户的商品评价反馈
 */
private const val RESTAURANT_DETAIL_GOODS_PHOTO_FEEDBACK_SUBMIT = "/api/search/feedback/submitPhotoFeedback"

/**
 * 校园餐店铺详情
 */
private const val SCHOOL_MEALS_RESTAURANT_DETAIL_INFO = "/api/search/schoolCafeteria/getMenuInfo"

/**
 * 根据店铺id获取积分明细
 */
private const val RESTAURANT_STORE_POINT_DETAIL = "/api/task/public/userRestaurantScore/detailPage"

/**
 * 上报积分引导浮层展示
 */
private const val REPORT_STORE_POINT_GUIDE_OVERLAY = "/api/search/restaurants/v4/points/guideOverlay/report"
