/*
 * Sends a metric report through CommonApiRepository; the response body is typed Any and carries no
 * typed result. The lifecycle owner may be null here.
 */
package com.ca.jalvabex.domain.common

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.common.request.ReportGrafanaMetricRequest

import io.reactivex.Observable

class ReportGrafanaMetricUseCase(
    owner: LifecycleOwner?,
    private val repository: CommonApiRepository
) :
    NetUseCase<ReportGrafanaMetricRequest, Any, ExtraData>(owner) {
    override fun getObserver(request: ReportGrafanaMetricRequest): Observable<BaseResponse2<Any, ExtraData>> {
        // type and deviceType arrive already filled by the ReportGrafanaMetricRequest defaults
        // when the caller omits them.
        return repository.reportGrafanaMetric(
            request.name, request.type, request.deviceType, request.source
        )
    }
}
