/*
 * Implements the detail-page repository by forwarding each call unchanged to a
 * RestaurantDetailApiService built from FTRetrofitClientV3. No scheduling, mapping or error
 * handling is added, so callers choose threads and read the BaseResponse2 themselves.
 */
package com.ca.jalvabex.datasource.restaurant.detail.repository

import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.detail.RestaurantDetailApiService
import com.ca.jalvabex.model.restaurant.detail.DineInChoiceNote
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackSubmitRequest
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo

import io.reactivex.Observable

/**
 * internal limits the class to its module; code elsewhere has to go through
 * IRestaurantDetailApiRepository.
 */
internal class RestaurantDetailApiRepository: IRestaurantDetailApiRepository {

    /**
     * Created on first use rather than at construction; Kotlin's default lazy is synchronized, so
     * concurrent first calls still build only one service.
     */
    private val apiService: RestaurantDetailApiService by lazy {
        FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, RestaurantDetailApiService::class.java)
    }

    override fun queryDineInChoiceNote(restaurantId: String): Observable<BaseResponse2<DineInChoiceNote, ExtraData>> {
        // Returns the Observable without subscribing, so nothing in this method starts the
        // request.
        return apiService.queryDineInChoiceNote(restaurantId)
    }

    override fun getGoodsPhotoFeedbackConfig(): Observable<BaseResponse2<GoodsPhotoFeedbackDialogInfoBean, ExtraData>> {
        return apiService.getGoodsPhotoFeedbackConfig()
    }

    override fun submitGoodsPhotoFeedback(request: GoodsPhotoFeedbackSubmitRequest): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.submitGoodsPhotoFeedback(request)
    }

    override fun querySchoolMealsRestaurantDetailInfo(institutionId: String): Observable<BaseResponse2<SchoolMealsRestaurantDetailInfo, ExtraData>> {
        return apiService.querySchoolMealsRestaurantDetailInfo(institutionId)
    }

    override fun reportGuideOverLayShow(): Observable<BaseResponse2<Any, ExtraData>> {
        return apiService.reportGuideOverLayShow()
    }
}
