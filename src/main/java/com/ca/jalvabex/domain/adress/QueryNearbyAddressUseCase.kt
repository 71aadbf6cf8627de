/*
 * Queries addresses near a latitude and longitude and turns them into a display list for a
 * loading-indicator use case. Repository results are wrapped in a new response whose code is
 * always the success code. A nearby title model is placed before the address models that the
 * delegate builds. Failures are turned into an empty successful response, so subscribers never
 * receive an error from this stream.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.UserLocationAddressTypeModelDelegate
import com.ca.jalvabex.model.address.UserLocationTypeModel
import io.reactivex.Observable

class QueryNearbyAddressUseCase(
    owner: LifecycleOwner,
    private val repository: AddressApiRepositoryImpl
) : LoadingNetUseCase<QueryNearbyAddressRequest, List<UserLocationTypeModel<*>>, ExtraData>(
    owner
) {

    override fun getObserver(request: QueryNearbyAddressRequest): Observable<BaseResponse2<List<UserLocationTypeModel<*>>, ExtraData>> {
        return repository.queryNearbyAddress(
            request.lat,
            request.lon
        ).map {
            // Only code and data are set here, so the repository's message and extra are dropped.
            BaseResponse2<List<UserLocationTypeModel<*>>, ExtraData>().apply {
                code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                // A null or empty result leaves data null, so no list holding only the title is
                // produced. Three addresses give four entries, with the title first.
                data = it.data?.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        mutableListOf<UserLocationTypeModel<*>>().apply {
                            add(getNearByTitleModel())
                            addAll(list.map {
                                getNearByAddress(it)
                            })
                        }
                    }
            }
        }.onErrorReturn {
            BaseResponse2<List<UserLocationTypeModel<*>>, ExtraData>().apply {
                code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            }
        }
    }

    /**
     * create nearBy title address
     */
    private fun getNearByTitleModel(): UserLocationTypeModel<*> {
        return UserLocationAddressTypeModelDelegate.ofNearbyTitle()
    }

    /**
     * create nearBy address
     */
    private fun getNearByAddress(address: AddressSearchModel): UserLocationTypeModel<AddressSearchModel> {
        return UserLocationAddressTypeModelDelegate.ofNearbyAddress(address)
    }
}
