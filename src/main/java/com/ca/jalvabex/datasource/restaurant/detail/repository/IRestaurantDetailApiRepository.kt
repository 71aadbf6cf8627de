/*
 * Defines the detail-page repository contract that RestaurantDetailApiRepository fulfils, covering
 * every RestaurantDetailApiService call except the store points detail query.
 */
package com.ca.jalvabex.datasource.restaurant.detail.repository

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.IRepository
import com.ca.jalvabex.model.restaurant.detail.DineInChoiceNote
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackSubmitRequest
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo

import io.reactivex.Observable

interface IRestaurantDetailApiRepository: IRepository {
    /**
     * Each method hands back the raw BaseResponse2 Observable, so unwrapping the payload is left
     * to callers; restaurantId goes out as a query parameter.
     */
    fun queryDineInChoiceNote(restaurantId: String): Observable<BaseResponse2<DineInChoiceNote, ExtraData>>
    fun getGoodsPhotoFeedbackConfig(): Observable<BaseResponse2<GoodsPhotoFeedbackDialogInfoBean, ExtraData>>
    fun submitGoodsPhotoFeedback(request: GoodsPhotoFeedbackSubmitRequest): Observable<BaseResponse2<Any, ExtraData>>
    /**
     * institutionId is sent as the institutionId query parameter of the school cafeteria menu
     * request.
     */
    fun querySchoolMealsRestaurantDetailInfo(institutionId: String): Observable<BaseResponse2<SchoolMealsRestaurantDetailInfo, ExtraData>>
    fun reportGuideOverLayShow(): Observable<BaseResponse2<Any, ExtraData>>
}
