/*
 * Wraps the hybrid repository's red-package-show report as a network use case tied to the given
 * lifecycle owner. getObserver passes the request, which may be null, straight to the repository
 * and returns its response stream unchanged.
 */
package com.ca.jalvabex.domain.hybrid

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.hybrid.repository.IHybridApiRepository
import com.ca.jalvabex.model.hybrid.request.ReportRedPackageShowRequest

import io.reactivex.Observable

class ReportRedPackageShowUseCase(owner: LifecycleOwner?, private val repository: IHybridApiRepository) :
    NetUseCase<ReportRedPackageShowRequest, Any, ExtraData>(owner) {

    override fun getObserver(request: ReportRedPackageShowRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.reportRedPackageShow(request)
    }
}
