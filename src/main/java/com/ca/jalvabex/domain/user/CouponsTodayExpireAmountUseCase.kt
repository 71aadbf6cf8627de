/*
 * Loads the coupon amount that expires today and delays the result by at least three seconds. The
 * query and a three-second timer are zipped, and only the query's response is kept. Query errors
 * become an empty response, so the stream does not fail because of them.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.coupon.repository.CouponApiRepository
import com.ca.jalvabex.model.user.CouponsTodayExpireAmountModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * 获取今日即将过期红包金额
 */
class CouponsTodayExpireAmountUseCase(
    owner: LifecycleOwner,
    private val repository: CouponApiRepository
) : NetUseCase<Unit, CouponsTodayExpireAmountModel, ExtraData>(owner) {
    override fun getObserver(request: Unit?): Observable<BaseResponse2<CouponsTodayExpireAmountModel, ExtraData>> {
        val queryCouponsTodayExpireAmountObservable = getQueryCouponsTodayExpireAmountObservable()
        val delayThreeSecondsObservable = getDelayThreeSecondsObservable()
        // zip waits for one item from each source. The timer emits once, so at most one response
        // is emitted, after whichever source finishes last.
        return Observable.zip(queryCouponsTodayExpireAmountObservable,delayThreeSecondsObservable, BiFunction { p0, p1 -> p0 })
    }

    private fun getDelayThreeSecondsObservable(): Observable<Long>{
        return Observable.timer(3,TimeUnit.SECONDS)
    }
    private fun getQueryCouponsTodayExpireAmountObservable(): Observable<BaseResponse2<CouponsTodayExpireAmountModel, ExtraData>> {
        return repository.queryCouponsTodayExpireAmount().onErrorReturn {
            // On failure the subscriber gets a response whose data is null instead of an error.
            val baseResponse2= BaseResponse2<CouponsTodayExpireAmountModel, ExtraData>()
            baseResponse2.data=null
            return@onErrorReturn baseResponse2
        }
    }

}
