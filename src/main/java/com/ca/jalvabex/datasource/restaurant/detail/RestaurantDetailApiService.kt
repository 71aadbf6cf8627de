/*
 * Declares the Retrofit endpoints behind the restaurant detail page: the dine-in note, photo
 * feedback config and submission, school cafeteria menu, store points detail and the points guide
 * overlay report. GET calls send their single argument as a URL query parameter, while POST calls
 * send a typed request object or no body. Every call returns an RxJava Observable of BaseResponse2
 * with ExtraData.
 */
package com.ca.jalvabex.datasource.restaurant.detail

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.restaurant.detail.DineInChoiceNote
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackSubmitRequest
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailInfoBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailRequest
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RestaurantDetailApiService {

    @GET("/api/search/restaurants/v4/note")
    fun queryDineInChoiceNote(@Query("restaurantId") restaurantId: String): Observable<BaseResponse2<DineInChoiceNote, ExtraData>>

    @GET("/api/search/feedback/getPhotoFeedbackConfig")
    fun getGoodsPhotoFeedbackConfig(): Observable<BaseResponse2<GoodsPhotoFeedbackDialogInfoBean, ExtraData>>

    /**
     * The payload is typed Any, so callers get no typed result beyond the wrapper itself.
     */
    @POST("/api/search/feedback/submitPhotoFeedback")
    fun submitGoodsPhotoFeedback(@Body request: GoodsPhotoFeedbackSubmitRequest): Observable<BaseResponse2<Any, ExtraData>>

    @GET("/api/search/schoolCafeteria/getMenuInfo")
    fun querySchoolMealsRestaurantDetailInfo(@Query("institutionId") institutionId: String): Observable<BaseResponse2<SchoolMealsRestaurantDetailInfo, ExtraData>>

    /**
     * 根据店铺id获取积分详情
     */
    @POST("/api/task/public/userRestaurantScore/detailPage")
    fun getRestaurantStorePointsDetail(@Body request: RestaurantPointsDetailRequest): Observable<BaseResponse2<RestaurantPointsDetailInfoBean, ExtraData>>

    /**
     * 上报点引导浮层出现
     */
    @POST("/api/search/restaurants/v4/points/guideOverlay/report")
    fun reportGuideOverLayShow(): Observable<BaseResponse2<Any, ExtraData>>
}
