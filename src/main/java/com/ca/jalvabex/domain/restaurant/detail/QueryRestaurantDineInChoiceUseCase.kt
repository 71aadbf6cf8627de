/*
 * Queries a restaurant's dine-in choice note from the detail repository and returns its Observable
 * unchanged.
 */
package com.ca.jalvabex.domain.restaurant.detail

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.detail.repository.IRestaurantDetailApiRepository
import com.ca.jalvabex.model.restaurant.detail.DineInChoiceNote

import io.reactivex.Observable

/**
 * fun: 餐厅堂食配置接口
 *
 */
class QueryRestaurantDineInChoiceUseCase(
    lifecycleOwner: LifecycleOwner?,
    private val repository: IRestaurantDetailApiRepository
) :
    NetUseCase<String, DineInChoiceNote, ExtraData>(lifecycleOwner) {

    /**
     * The request is a plain non-null String passed through as the only argument; no request model
     * wraps it and no check is made on it.
     */
    override fun getObserver(request: String): Observable<BaseResponse2<DineInChoiceNote, ExtraData>> {
        return repository.queryDineInChoiceNote(request)
    }
}
