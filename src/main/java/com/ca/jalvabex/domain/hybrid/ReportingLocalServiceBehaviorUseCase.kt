/*
 * Reports a contact-author behavior to the hybrid repository by turning the typed request into a
 * nested map payload. The use case is built with no lifecycle owner.
 */
package com.ca.jalvabex.domain.hybrid

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.hybrid.repository.IHybridApiRepository

import io.reactivex.Observable

class ReportingLocalServiceBehaviorUseCase(private val repository: IHybridApiRepository) :
    NetUseCase<LocalServiceBehaviorRequest, Any, ExtraData>(null) {

    override fun getObserver(request: LocalServiceBehaviorRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        // The top level holds the fixed behaviorType and the nested behaviorValueMap. Each field
        // is read through a safe call, so a null request still sends all four keys with null
        // values.
        val localServiceBehaviorRequest = mutableMapOf<String, Any>()
        localServiceBehaviorRequest["behaviorType"] = "contactAuthor"
        val localServiceBehaviorValueMapRequest = mutableMapOf<String, Any?>()
        localServiceBehaviorValueMapRequest["advertisementId"] = request?.advertisementId
        localServiceBehaviorValueMapRequest["contactType"] = request?.contactType
        localServiceBehaviorValueMapRequest["entranceSource"] = request?.entranceSource
        localServiceBehaviorValueMapRequest["actionStage"] = request?.actionStage
        localServiceBehaviorRequest["behaviorValueMap"] = localServiceBehaviorValueMapRequest
        return repository.reportingLocalServiceBehavior(localServiceBehaviorRequest)
    }
}
