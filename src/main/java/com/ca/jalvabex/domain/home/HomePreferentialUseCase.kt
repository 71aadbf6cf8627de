/*
 * Loads the home page preferential activity model from the home page repository. Unlike most
 * sibling use cases, this one requires a non-null lifecycle owner and takes no request input.
 */
package com.ca.jalvabex.domain.home

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository
import com.ca.jalvabex.model.home.HomeBottomActivityModel

import io.reactivex.Observable

class HomePreferentialUseCase (
    owner: LifecycleOwner,
    private val repository: HomePageApiRepository
) : NetUseCase<Unit, HomeBottomActivityModel, ExtraData>(owner){

    /**
     * The Unit request carries nothing; every call issues the same query.
     */
    override fun getObserver(request: Unit?): Observable<BaseResponse2<HomeBottomActivityModel, ExtraData>> {
        return repository.getHomePreferential()
    }
}
