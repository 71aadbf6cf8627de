/*
 * Fetches VIP account info and stores each successful result in UserAccountVipCacheUtil as a side
 * effect of the stream.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.datastore.user.UserAccountVipCacheUtil
import com.ca.jalvabex.model.user.UserAccountVipBean
import io.reactivex.Observable

class QueryMineVipCardUseCase(
    owner: LifecycleOwner?,
    private val repository: UserApiRepository
) : NetUseCase<Void, UserAccountVipBean, ExtraData>(owner) {

    override fun getObserver(request: Void?): Observable<BaseResponse2<UserAccountVipBean, ExtraData>> {
        // There is no error fallback here, so a failed request skips the cache write and the error
        // reaches the subscriber.
        return repository.queryMineVipInfo()
            .doOnNext {
                // doOnNext runs before downstream observers get the item, so the cache is already
                // updated when they handle the response.
                it?.takeIf { it.isSuccess }?.let {
                    UserAccountVipCacheUtil.instance.setUserAccountVipData(it.data)
                }
            }
    }
}
