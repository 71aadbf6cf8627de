/*
 * Sends a system notification report by turning the request's fields into a map for the
 * repository.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import io.reactivex.Observable

class SystemNotificationReportUseCase(
    owner: LifecycleOwner?,
    private val repository: UserApiRepository
) : NetUseCase<SystemNotificationReportRequest, Boolean, ExtraData>(owner) {
    override fun getObserver(request: SystemNotificationReportRequest): Observable<BaseResponse2<Boolean, ExtraData>> {
        // Each field is copied as it is under a key named after its property, and null values stay
        // in the map.
        val map = mutableMapOf(
            "scene" to request.scene,
            "type" to request.type,
            "status" to request.status
        )
        return repository.reportSystemNotificationOperate(map)
    }
}
