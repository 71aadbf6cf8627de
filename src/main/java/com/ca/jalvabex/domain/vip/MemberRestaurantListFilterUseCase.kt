/*
 * Loads the member restaurant filter list for an optional tag id via the repository, using the
 * plain net use case base.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.model.vip.MemberRestaurantFilterBean

import io.reactivex.Observable

class MemberRestaurantListFilterUseCase(owner: LifecycleOwner, val repository: VipApiRepository) :
    NetUseCase<MemberRestaurantListFilterRequest, MemberRestaurantFilterBean, ExtraData>(owner) {
    /**
     * A null request gives a null tag id rather than an error, because of the safe call.
     */
    override fun getObserver(request: MemberRestaurantListFilterRequest?): Observable<BaseResponse2<MemberRestaurantFilterBean, ExtraData>> {
        return repository.getMemberFilterList(request?.filterTagId)
    }

}
