/*
 * Submits a user's feedback on an item photo to the detail repository under LoadingNetUseCase.
 */
package com.ca.jalvabex.domain.restaurant.detail

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.detail.repository.IRestaurantDetailApiRepository
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackSubmitRequest

import io.reactivex.Observable

/**
 * fun:提交item反馈
 *
 */
class SubmitGoodsFeedbackReasonUseCase(
    lifecycleOwner: LifecycleOwner?,
    private val repository: IRestaurantDetailApiRepository
) : LoadingNetUseCase<GoodsPhotoFeedbackSubmitRequest, Any, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: GoodsPhotoFeedbackSubmitRequest): Observable<BaseResponse2<Any, ExtraData>> {
        // The request object is sent whole, not unpacked into fields, so its shape is exactly what
        // the repository receives; the result is typed Any.
        return repository.submitGoodsPhotoFeedback(request)
    }
}
