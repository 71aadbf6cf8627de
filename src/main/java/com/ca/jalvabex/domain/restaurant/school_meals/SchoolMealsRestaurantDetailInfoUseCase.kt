/*
 * Loading network use case that fetches a school-meals restaurant's detail info by passing a plain
 * string request to the detail repository. The base LoadingNetUseCase receives the lifecycle
 * owner, which may be null here.
 */
package com.ca.jalvabex.domain.restaurant.school_meals

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.detail.repository.IRestaurantDetailApiRepository
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo

import io.reactivex.Observable

/**
 * @description 学餐门店详情
 */
class SchoolMealsRestaurantDetailInfoUseCase(
    lifeOwner: LifecycleOwner?,
    private val repository: IRestaurantDetailApiRepository
) :  LoadingNetUseCase<String, SchoolMealsRestaurantDetailInfo, ExtraData>(lifeOwner) {

    override fun getObserver(request: String):  Observable<BaseResponse2<SchoolMealsRestaurantDetailInfo, ExtraData>> {
        // The request string is forwarded unchanged, and no mapping or error handling is added on
        // top of the repository stream.
        return  repository.querySchoolMealsRestaurantDetailInfo(request)
    }

}
