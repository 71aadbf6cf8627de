/*
 * Turns a chosen AddressSearchModel into the result the view finishes with. An address that passes
 * isSimpleAddress is first resolved through QueryAddressByPlaceIdUseCase using its placeId and
 * fullAddress, and the returned data goes to finishWithResult. Any other address is passed to
 * finishWithResult unchanged. The repository is protected so subclasses can build their own use
 * cases on the same instance.
 */
package com.ca.jalvabex.address.change.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2
import com.ca.jalvabex.address.change.SearchAddressLogicContact
import com.ca.jalvabex.address.change.model.isSimpleAddress
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.QueryAddressByPlaceIdUseCase
import com.ca.jalvabex.domain.adress.request.QueryAddressByPlaceIdRequest
import com.ca.jalvabex.model.address.AddressSearchModel

open class SearchAddressLogicPresenter<V : SearchAddressLogicContact.View>:
    BasePresenter<V>(), SearchAddressLogicContact.Presenter<V>{
    protected val repository = AddressApiRepositoryImpl()


    override fun adjustAddressSearchModel(addressSearchModel: AddressSearchModel) {
        val simpleAddress = addressSearchModel.takeIf { it.isSimpleAddress() }
        if (simpleAddress != null) {
            //简单地址需要转成详细地址
            queryAddressByPlaceId(simpleAddress.placeId, simpleAddress.fullAddress)
        }else view?.finishWithResult(addressSearchModel)
    }

    /**
     * Built on first use, so getLifecycleOwnerCompat() is only called once a simple address
     * actually needs resolving, not when the presenter is constructed.
     */
    private val queryAddressByPlaceIdUseCase by lazy {
        QueryAddressByPlaceIdUseCase(getLifecycleOwnerCompat(), repository)
    }

    /**
     * 查询详细地址，只有简单地址才需要查
     * @param placeId String?
     * @param fullAddress String?
     */
    open fun queryAddressByPlaceId(placeId: String?, fullAddress: String?) {
        queryAddressByPlaceIdUseCase.ktxExecute2 {
            request = QueryAddressByPlaceIdRequest(placeId, fullAddress)
            onSuccess {
                // If the response or its data is null, finishWithResult is never called, so the
                // view stays open without a result.
                it?.data?.let {resp->
                    view?.finishWithResult(resp)
                }
            }
        }
    }
}
