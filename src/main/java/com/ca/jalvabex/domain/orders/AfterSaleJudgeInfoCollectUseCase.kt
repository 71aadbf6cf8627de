/*
 * Forwards a string-to-string map unchanged to the repository's saveAfterSaleJudgeInfo call and
 * returns that response stream. The data type is Any, so no typed payload is read here.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository

import io.reactivex.Observable

class AfterSaleJudgeInfoCollectUseCase(
    owner: LifecycleOwner?,
    private val repository: IOrderApiRepository
):LoadingNetUseCase<Map<String,String>,Any, ExtraData>(owner) {

    /**
     * The caller builds the map's keys and values; nothing is added or checked before sending.
     */
    override fun getObserver(request: Map<String,String>): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.saveAfterSaleJudgeInfo(request)
    }
}
