/*
 * Reports a raw search command string to the repository and returns its untyped response.
 */
package com.ca.jalvabex.domain.common

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.common.repository.CommonApiRepository

import io.reactivex.Observable

class ReportSearchCommandUseCase(
    owner: LifecycleOwner,
    private val repository: CommonApiRepository
) : NetUseCase<String, Any, ExtraData>(owner) {

    /**
     * The parameter is nullable despite the String type argument; a null is forwarded as is.
     */
    override fun getObserver(request: String?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.reportSearchCommand(request)
    }
}
