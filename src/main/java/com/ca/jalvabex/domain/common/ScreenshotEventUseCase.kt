/*
 * Uploads a screenshot event by passing the order serial number, type and source to
 * ICommonApiRepository. It extends NetUseCaseKtx, whose hook is createObserver rather than
 * getObserver.
 */
package com.ca.jalvabex.domain.common

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.common.repository.ICommonApiRepository

import io.reactivex.Observable

/**
 * 截图事件上报usecase
 */
class ScreenshotEventUseCase constructor(
    owner: LifecycleOwner,
    private val repository: ICommonApiRepository
) :
    NetUseCaseKtx<ScreenshotEventRequestParams, Any, ExtraData>(owner) {

    override fun createObserver(request: ScreenshotEventRequestParams): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.screenshotEvent(request.orderSn, request.type, request.source)
    }
}
