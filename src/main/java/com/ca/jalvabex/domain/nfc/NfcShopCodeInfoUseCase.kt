/*
 * Looks up the shop code through the repository and zips that single query with a two-second
 * timer. The emitted item is the query's own response; the timer value is dropped, so the result
 * arrives when the slower of the two sources finishes.
 */
package com.ca.jalvabex.domain.nfc

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase2
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.nfc.repository.NfcApiRepository
import com.ca.jalvabex.domain.nfc.request.NfcShopCodeInfoRequestModel
import com.ca.jalvabex.model.nfc.NfcShopCodeInfoModel

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * 判断店铺逻辑
 * 查询结果与 2 秒计时合并，至少等待 2 秒后返回
 */
class NfcShopCodeInfoUseCase(
    owner: LifecycleOwner,
    private val repository: NfcApiRepository
) : NetUseCase2<NfcShopCodeInfoRequestModel, NfcShopCodeInfoModel, ExtraData>(owner) {


    override fun getObserver(request: NfcShopCodeInfoRequestModel): Observable<BaseResponse2<NfcShopCodeInfoModel, ExtraData>> {
        val query = repository.queryVipManagerInfo(request.shopCode)
        val time = Observable.timer(2, TimeUnit.SECONDS)
        // zip pairs the first item of each source, so a query error ends the stream at once
        // without waiting for the timer, and only one response is ever paired because the timer
        // emits once.
        return Observable.zip(query, time) { nfcShopCodeInfoResponse, _ ->
            nfcShopCodeInfoResponse
        }
    }

}
