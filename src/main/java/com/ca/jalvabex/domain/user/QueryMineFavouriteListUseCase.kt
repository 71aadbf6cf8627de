/*
 * Wraps the repository's favourite-list query as a NetUseCase with no request value, yielding a
 * list of UserMineFavouriteModel.
 */
package com.ca.jalvabex.domain.user

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.user.repositorys.UserApiRepository
import com.ca.jalvabex.model.user.UserMineFavouriteModel
import io.reactivex.Observable

class QueryMineFavouriteListUseCase(
    owner: LifecycleOwner,
    private val repository: UserApiRepository
) : NetUseCase<Void, List<UserMineFavouriteModel>, ExtraData>(owner) {

    /**
     * The stream is passed through unchanged; an empty list or a null one comes straight from the
     * repository.
     */
    override fun getObserver(request: Void?): Observable<BaseResponse2<List<UserMineFavouriteModel>, ExtraData>> {
        return repository.getMineFavouriteList()
    }
}
