/*
 * Queries the app rate state for a scene and returns the response unchanged. A Sentry event is
 * recorded when a successful response asks for the prompt but has no usable linkId. The check runs
 * in doOnNext, so it only observes and never alters or blocks the emitted item.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.evaluate.AppRateBean

import io.reactivex.Observable

class AppRateUseCase(
    owner: LifecycleOwner?,
    private val repository: IOrderApiRepository
) : NetUseCase<String, AppRateBean, ExtraData>(owner) {
    override fun getObserver(scene: String?): Observable<BaseResponse2<AppRateBean, ExtraData>> {
        return repository.queryAppRate(scene).doOnNext {
            if (it != null && it.isSuccess) {
                it.data?.let { appRateBean: AppRateBean ->
                    // 需要弹出但缺少 linkId 时上报
                    val bean =
                        if (appRateBean.alert == true && appRateBean.linkId.isNullOrEmptyOrBlank()) appRateBean else null
                    bean?.let {
                        // A null scene is reported as an empty string, so the map never holds
                        // null.
                        SentryMetrics.catchEvent(
                            "RATE_LOSE_LINK_ID_ERROR", "lose_link_Id", mapOf(
                                "scene" to (scene ?: "")
                            )
                        )
                    }
                }
            }
        }
    }
}
