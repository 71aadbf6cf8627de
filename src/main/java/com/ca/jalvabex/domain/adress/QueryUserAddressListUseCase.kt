/*
 * Loads the signed-in user's saved addresses and shapes them into a display list. Logged-out users
 * get an immediate success response with no data and no network call. Otherwise the repository's
 * code, extra and message are copied, and each address is wrapped by the delegate. A title model
 * leads the list, and any addresses past the first MIN_COUNT are folded into one expand model that
 * starts collapsed.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.request.QueryUserAddressListRequest
import com.ca.jalvabex.model.address.UserAddressExpandModel
import com.ca.jalvabex.model.address.UserLocationAddressTypeModelDelegate
import com.ca.jalvabex.model.address.UserLocationTypeModel
import io.reactivex.Observable

class QueryUserAddressListUseCase(
    owner: LifecycleOwner,
    private val repository: AddressApiRepositoryImpl
) : NetUseCase<QueryUserAddressListRequest, List<UserLocationTypeModel<*>>, ExtraData>(owner) {
    override fun getObserver(request: QueryUserAddressListRequest?): Observable<BaseResponse2<List<UserLocationTypeModel<*>>, ExtraData>> {
        // The login state is checked when the observable is built, not when it is subscribed.
        if(!UserInfoHolder.getmInstance().isLogin) {
            val response = BaseResponse2<List<UserLocationTypeModel<*>>, ExtraData>().apply {
                code = ApiStatusCode.SUCCESS_CODE_JAVA.getApiStatusCode()
            }
            return Observable.just(response)
        }
        // A null request sends null coordinates and a null country code to the repository.
        return repository.queryUserAddressList(
            request?.lat,
            request?.lng,
            request?.countryCode
        ).map {
            BaseResponse2<List<UserLocationTypeModel<*>>, ExtraData>().apply {
                code = it.code
                extra = it.extra
                message = it.message
                // A null or empty address list leaves data null, so no title entry appears.
                data = it.data?.takeIf { it.isNotEmpty() }?.map { userAddressModel ->
                    UserLocationAddressTypeModelDelegate.ofUserAddress(userAddressModel)
                }?.let {
                    val list = it
                    mutableListOf<UserLocationTypeModel<*>>().apply {
                        add(UserLocationAddressTypeModelDelegate.ofUserAddressTitle())
                        // With MIN_COUNT at 4 and six addresses, the list holds the title,
                        // addresses one to four, then an expand model carrying the last two. With
                        // four or fewer addresses, all are shown and no expand entry is added.
                        if (list.size <= MIN_COUNT) {
                            addAll(list)
                        } else {
                            addAll(list.subList(0, MIN_COUNT))
                            add(
                                UserLocationAddressTypeModelDelegate.ofUserAddressExpand(
                                    UserAddressExpandModel(
                                        false,
                                        list.subList(MIN_COUNT, list.size).toMutableList()
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val MIN_COUNT = 4
    }
}
