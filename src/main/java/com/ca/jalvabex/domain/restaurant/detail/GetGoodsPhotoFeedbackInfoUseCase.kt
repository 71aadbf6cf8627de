/*
 * Loads the configuration for the item photo feedback dialog from the restaurant detail
 * repository, under LoadingNetUseCase.
 */
package com.ca.jalvabex.domain.restaurant.detail

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.detail.repository.IRestaurantDetailApiRepository
import com.ca.jalvabex.model.restaurant.detail.GoodsPhotoFeedbackDialogInfoBean

import io.reactivex.Observable

/**
 * fun:item图片反馈接口
 *
 */
class GetGoodsPhotoFeedbackInfoUseCase(
    lifecycleOwner: LifecycleOwner?,
    private val repository: IRestaurantDetailApiRepository
) :
    LoadingNetUseCase<Any, GoodsPhotoFeedbackDialogInfoBean, ExtraData>(lifecycleOwner) {

    /**
     * The request is never read, so it may be null or any value; the repository call takes no
     * parameters and its Observable is returned unchanged.
     */
    override fun getObserver(request: Any?): Observable<BaseResponse2<GoodsPhotoFeedbackDialogInfoBean, ExtraData>> {
        return repository.getGoodsPhotoFeedbackConfig()
    }
}
