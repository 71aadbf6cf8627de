/*
 * Wraps PursuitOperateLogApi in a NetUseCase whose LifecycleOwner may be null. getObserver builds
 * the operate-log Observable, and disposableUseCase lets callers cancel the running request early.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.Observable

class PursuitOperateLogUseCase(owner: LifecycleOwner?) :
    NetUseCase<PursuitOperateLogRequest, Any, ExtraData>(owner) {
    /**
     * A null request sends both query parameters as null.
     */
    override fun getObserver(request: PursuitOperateLogRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        return FTRetrofitClientV3.getService(PursuitOperateLogApi::class.java)
            .operateLog(request?.orderSn, request?.operateType)
    }

    fun disposableUseCase() {
        // The inherited disposable is copied to a local, so the null check, the isDisposed check
        // and dispose all act on one reference.
        val disposable = disposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
