/*
 * Fetches the daily special deals through the goods repository as a network use case tied to an
 * optional lifecycle owner. It takes no request input and always asks for the same placement.
 */
package com.ca.jalvabex.domain.good.home

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.good.home.repository.GoodApiRepository
import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean

import io.reactivex.Observable

class HomeDailySpecialDealsUseCase(
    owner: LifecycleOwner?,
    private val repository: GoodApiRepository
) :
    NetUseCase<Void, HomeDailySpecialDealsBean, ExtraData>(owner) {
    override fun getObserver(request: Void?): Observable<BaseResponse2<HomeDailySpecialDealsBean, ExtraData>> {
        // The Void request is ignored; the placement value is fixed rather than taken from the
        // caller.
        return repository.queryDailySpecialDeals("HOME")
    }
}
