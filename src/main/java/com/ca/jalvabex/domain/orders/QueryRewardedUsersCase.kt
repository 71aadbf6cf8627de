/*
 * Loads one page of rewarded users for a deliverer. It maps QueryRewardedUsesRequest onto
 * queryRewardedUsers on the repository interface, and the base class handles loading and
 * lifecycle.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.deliverer.RewardedUsersData

import io.reactivex.Observable

class QueryRewardedUsersCase(
    lifecycleOwner: LifecycleOwner, private val repository: IOrderApiRepository
) : LoadingNetUseCase<QueryRewardedUsesRequest, RewardedUsersData, ExtraData>(lifecycleOwner) {
    override fun getObserver(params: QueryRewardedUsesRequest?): Observable<BaseResponse2<RewardedUsersData, ExtraData>> =
        repository.queryRewardedUsers(params?.delivererId, params?.pageNum ?: 1)
}
